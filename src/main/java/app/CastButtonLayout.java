package app;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.mediarouter.app.MediaRouteButton;

import com.bt.tve.otg.cast.ThemeableMediaRouteButton;

/** The cast button of a screen without a toolbar menu: a route button in its own frame. */
public class CastButtonLayout extends FrameLayout {
    private final MediaRouteButton routeButton;

    public CastButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        routeButton = new ThemeableMediaRouteButton(context);
        addView(routeButton);
    }

    public MediaRouteButton getRouteButton() {
        return routeButton;
    }
}
