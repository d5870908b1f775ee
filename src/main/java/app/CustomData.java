package app;

import com.google.gson.annotations.SerializedName;

/** The custom data of an item on the cast receiver (app.RemoteMediaItem). */
public final class CustomData {
    @SerializedName("title")
    public String mTitle;
}
