package com.bt.tve.otg.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bt.tve.otg.R;
import com.bt.tve.otg.data.AnchoredVodItem;
import com.bt.tve.otg.data.Content;
import com.bt.tve.otg.data.VodItem;
import com.bt.tv.common.reporting.Log;

/**
 * Progress packshot with a play button shown when the content can be played.
 */
public class PlayBtnPackshotView extends ProgressPackshotView {
    private static final String TAG3 = PlayBtnPackshotView.class.getSimpleName();
    private View playButtonView;

    public static enum PlayableState {
        UNKNOWN,
        PLAYABLE,
        NOT_PLAYABLE,
    }

    /**
     * Set the initial state of the play button. The button size and visibility
     * will be fixed once the packshot has loaded.
     */
    private PlayableState playableState = PlayableState.UNKNOWN;

    public PlayBtnPackshotView(final Context context) {
        this(context, null);
    }

    public PlayBtnPackshotView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        playButtonView = LayoutInflater.from(context).inflate(R.layout.packshot_play_btn, null, false);
        final LinearLayout.LayoutParams wrap = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                , ViewGroup.LayoutParams.WRAP_CONTENT);
        wrap.gravity = Gravity.RIGHT;
        playButtonView.setLayoutParams(wrap);
        // Index 0 places the button above the progress bar in the vertical container built by the
        // superclass.
        progressContainer.addView(playButtonView, 0);

        favouriteIcon.setVisibility(GONE);
    }

    /**
     * Set the height of play button based on the size of the packshot.
     */
    private void setPlayButtonHeight(final float h) {
        // Height is 0 before the image has been measured, and a zero-size button would disappear.
        if (h == 0) { return; }
        // Posted so the layout params are changed outside the measure pass that triggered this.
        post(new Runnable() {
            @Override
            public void run() {
                final TextView triangleView = playButtonView.findViewById(R.id.play_triangle);
                // For example, a 400 px tall image gives a 50 px triangle and a 100x100 px button.
                final int triangleTextSize = (int) (h / 8);
                final int buttonSize = (int) (h / 4);
                triangleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, triangleTextSize);
                playButtonView.setPadding(0, 0, 0, 0);

                final ViewGroup.LayoutParams layoutParams = playButtonView.getLayoutParams();
                layoutParams.width = buttonSize;
                layoutParams.height = buttonSize;
            }
        });
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final float measuredHeight = packshotImage.getMeasuredHeight();
        // Runs on every measure pass, so a resize of the image rescales the button.
        setPlayButtonHeight(measuredHeight);
    }

    @Override
    public void setIsFavourite(final boolean isFav) {
        // A playable asset never shows the favourite icon.
        if (playableState != PlayableState.PLAYABLE) {
            super.setIsFavourite(isFav);
        } else {
            Log.v(TAG3, "Favourite icon not supported when asset is playable");
        }
    }

    @Override
    public void setPackshot(final Content packshot) {
        playableState = PlayableState.UNKNOWN;
        super.setPackshot(packshot);
        boolean isPlayable = false;
        if (packshot instanceof VodItem) {
            VodItem vodItem = (VodItem) packshot;
            if (packshot instanceof AnchoredVodItem) {
                // For an anchored item, playability is judged on the item it anchors.
                vodItem = ((AnchoredVodItem) packshot).mAnchoredItem;
            }
            // Playable only when entitled and there is either a playable asset or a deeplink.
            if (vodItem.isEntitled() && (vodItem.getPlayableAsset(false) != null ||
                    (vodItem.getDeeplinkInfo() != null && vodItem.getDeeplinkInfo().mDeeplink != null))) {
                isPlayable = true;
            }
        }
        // super.setPackshot has already applied the favourite state under the UNKNOWN playableState;
        // PLAYABLE hides it again here.
        setPlayable(isPlayable ? PlayableState.PLAYABLE : PlayableState.NOT_PLAYABLE);
    }

    /** Hides the play button, or shows it again where the content can be played. */
    public void setPlayIconVisibility(final int visibility) {
        playButtonView.setVisibility(playableState == PlayableState.PLAYABLE ? visibility : GONE);
    }

    /**
     * Playable determines whether the play button will be visible. If the packshot is playable you
     * won't be able to favourite it.
     *
     * @param isPlayable - PLAYABLE if user is entitled and there is an asset to play
     */
    public void setPlayable(final PlayableState isPlayable) {
        playableState = isPlayable;
        switch (playableState) {
            case UNKNOWN:
            case NOT_PLAYABLE:
                playButtonView.setVisibility(GONE);
                break;
            case PLAYABLE:
                // Calls the superclass method to bypass the override above. NOT_PLAYABLE does not
                // bring the icon back until the next favourite update or refresh.
                super.setIsFavourite(false);
                playButtonView.setVisibility(VISIBLE);
                break;
            default:
                break;
        }
    }
}
