/*
 * Looks up its title and image children once inflation finishes, then directs image updates to the
 * image view and packshot clicks to the whole tile.
 */
package o;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bt.tve.otg.R;
import com.bt.tve.otg.model.ImageSource;

/** A menu's tile: its image under its title (a phone shows no focused or blurred tile). */
public class ImageTileView extends FrameLayout implements TileView {
    TextView titleView;
    private RemoteImageView imageView;

    public ImageTileView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The children are found only here, so setImages must not run before inflation completes,
        // or imageView is still null.
        titleView = findViewById(R.id.tile_title);
        imageView = findViewById(R.id.tile_image);
    }

    final void setImages(ImageSource image, ImageSource blurredImage, ImageSource focusedImage) {
        // Only the plain image is shown.
        imageView.setImage(image);
    }

    @Override
    public void setOnPackshotClickListener(View.OnClickListener listener) {
        // The listener goes on the frame itself, so a tap anywhere on the tile reaches it.
        setOnClickListener(listener);
    }
}
