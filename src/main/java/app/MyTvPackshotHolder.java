/*
 * View holder that finds a packshot's click target, title and indicator views in an item layout,
 * gives the packshot image a placeholder, and routes packshot clicks to a listener.
 */
package app;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.bt.tve.otg.R;

public final class MyTvPackshotHolder implements PackshotClickable
{

    public static final String TAG = "MyTvPackshotView";

    private View packshotView;
    public TextView titleText;
    public ImageView indicatorImage;

    public MyTvPackshotHolder(View view)
    {
        packshotView = view.findViewById(2131362036);
        PackshotImageView packshot = view.findViewById(2131362749);
        titleText = view.findViewById(R.id.title);
        indicatorImage = view.findViewById(2131362750);

        // The placeholder is set once here, at bind time.
        packshot.setPlaceholder(2131231549);
    }

    @Override
    public final void setOnPackshotClickListener(View.OnClickListener listener)
    {
        // The listener goes on the outer packshot view, not on the image itself.
        packshotView.setOnClickListener(listener);
    }
}
