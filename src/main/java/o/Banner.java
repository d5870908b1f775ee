package o;

import com.bt.tve.otg.util.GsonParser;

public class Banner extends Carousel implements GsonParser.DeserializationCallback {
    @JsonKey(value = "description")
    public String mDescription;
    @JsonKey(value = "backgroundImagePath")
    public String mImageUrl;
    @JsonKey(value = "title")
    public String mTitle;
    public transient String title;

    @Override
    public final void onDeserialized() {
        // Runs after parsing. The transient title field is not read from JSON, so it is filled
        // here from mTitle.
        this.title = this.mTitle;
    }
}
