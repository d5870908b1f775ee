// Stand-in for the Google Cast framework (not served): the full-screen controller of the cast media: its toolbar as the action bar,
// the background image over its placeholder, a loading indicator and a row of control buttons, with the play/pause toggle (it pauses
// and plays the receiver) in its middle.
package com.google.android.gms.cast.framework.media.widget;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.R;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

/**
 * Builds the controller screen in code: two center-cropped full-size images, the placeholder under
 * the background, the toolbar made the action bar, a centered loading indicator, and a bottom row
 * of five equal-weight views: slots 0 and 1, the play/pause toggle, then slots 2 and 3. The toggle
 * reads the current session on each tap; the slot views stay empty.
 */
public class ExpandedControllerActivity extends AppCompatActivity {
    private static final int BUTTON_SLOTS = 4;

    private final ImageView[] buttonImageViews = new ImageView[BUTTON_SLOTS];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RelativeLayout root = new RelativeLayout(this);
        root.setId(R.id.expanded_controller_layout);
        int[] images = {R.id.background_place_holder_image_view, R.id.background_image_view};
        for (int id : images) {
            ImageView image = new AppCompatImageView(this);
            image.setId(id);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            root.addView(image, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        }
        Toolbar toolbar = new Toolbar(this);
        toolbar.setId(R.id.toolbar);
        root.addView(toolbar, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        ProgressBar loading = new ProgressBar(this);
        loading.setId(R.id.loading_indicator);
        RelativeLayout.LayoutParams center = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        center.addRule(RelativeLayout.CENTER_IN_PARENT);
        root.addView(loading, center);
        LinearLayout buttons = new LinearLayout(this);
        ImageView playPause = new ImageView(this);
        playPause.setId(R.id.button_play_pause_toggle);
        playPause.setOnClickListener(view -> {
            CastSession session = CastContext.getSharedInstance(this).getSessionManager().getCurrentCastSession();
            RemoteMediaClient client = session != null ? session.getRemoteMediaClient() : null;
            if (client != null && client.isPlaying()) {
                client.pause();
            } else if (client != null) {
                client.play();
            }
        });
        for (int i = 0; i < BUTTON_SLOTS; i++) {
            if (i == BUTTON_SLOTS / 2) {
                buttons.addView(playPause, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            }
            buttonImageViews[i] = new ImageView(this);
            buttons.addView(buttonImageViews[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        root.addView(buttons, params);
        setContentView(root);
        setSupportActionBar(toolbar);
    }

    public final ImageView getButtonImageViewAt(int slotIndex) {
        return buttonImageViews[slotIndex];
    }
}
