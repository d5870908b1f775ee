// Stand-in for the Google Cast framework (not served): the full-screen controller of the cast media, a background image and a row of control buttons.
package com.google.android.gms.cast.framework.media.widget;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

public class ExpandedControllerActivity extends AppCompatActivity {
    private static final int BUTTON_SLOTS = 4;

    private final ImageView[] buttonImageViews = new ImageView[BUTTON_SLOTS];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RelativeLayout root = new RelativeLayout(this);
        LinearLayout buttons = new LinearLayout(this);
        for (int i = 0; i < BUTTON_SLOTS; i++) {
            buttonImageViews[i] = new ImageView(this);
            buttons.addView(buttonImageViews[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        root.addView(buttons, params);
        setContentView(root);
    }

    public final ImageView getButtonImageViewAt(int slotIndex) {
        return buttonImageViews[slotIndex];
    }
}
