/*
 * Carousel read from JSON with a description, background image path and title; after parsing,
 * onDeserialized copies that title into a transient field.
 */
package o;

import com.bt.tve.otg.util.GsonParser;
import com.google.gson.annotations.SerializedName;

public class Banner extends Carousel implements GsonParser.PostProcessable {
    @SerializedName("description")
    public String mDescription;
    @SerializedName("backgroundImagePath")
    public String mImageUrl;
    @SerializedName("title")
    public String mTitle;
    public transient String title;

    @Override
    public final void onDeserialized() {
        // Gson skips transient fields, so title stays null until this copy runs.
        this.title = this.mTitle;
    }
}
