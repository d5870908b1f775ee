/*
 * Changing style alone does nothing on screen until refresh applies it, and setImage loads the
 * picture whatever the style.
 */
package player;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Shows the advert's picture over the player; refresh applies the chosen style. */
public class AdInfoView extends ImageView {
    public ImageView.ScaleType style = AdImage.defaultStyle;

    public AdInfoView(Context context) {
        super(context);
    }

    public AdInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void refresh() {
        setScaleType(style);
    }

    public void setImage(AdImage image) {
        // A null url is passed on as a null URI rather than parsed, since Uri.parse throws on
        // null.
        setImageURI(image.url == null ? null : Uri.parse(image.url));
    }
}
