package o;

import com.google.gson.annotations.SerializedName;

/** A carousel of a menu, with the size of its tiles (a CarouselType.CarouselSize). */
public abstract class CarouselModel extends Component {
    @SerializedName("size")
    public String mSize;
}
