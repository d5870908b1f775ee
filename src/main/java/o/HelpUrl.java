package o;

import com.google.gson.annotations.SerializedName;

/** The user help page that bt_get_user_help_url answers. */
public final class HelpUrl {
    @SerializedName("url")
    public String mUrl;
}
