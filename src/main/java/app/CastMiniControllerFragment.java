/*
 * Customizes the Cast framework's mini controller by letting the stock layout inflate first and
 * then widening its icon view. The width comes from the framework's icon-height dimension, so the
 * artwork box keeps the control's height while taking a wide 16:9 shape.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import com.google.android.gms.cast.framework.R;
import com.google.android.gms.cast.framework.media.widget.MiniControllerFragment;

public final class CastMiniControllerFragment extends MiniControllerFragment {
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "");
        View view = super.onCreateView(layoutInflater, viewGroup, bundle);
        Intrinsics.checkNotNullExpressionValue(view, "");
        ImageView imageView = (ImageView) view.findViewById(R.id.icon_view);
        ViewGroup.LayoutParams layoutParams = null;
        if (imageView != null) {
            layoutParams = imageView.getLayoutParams();
        }
        // The icon view or its layout params may be missing, and then the stock layout is returned
        // unchanged. For example, a 90px height becomes (int) (90 × 1.7777778) = 160px wide.
        if (layoutParams != null) {
            // Give the icon a 16:9 width based on the mini controller icon height.
            layoutParams.width = (int) (((float) getResources().getDimensionPixelSize(R.dimen.cast_mini_controller_icon_height)) * 1.7777778f);
        }
        return view;
    }
}
