/*
 * Runs a text button whose label is an icon glyph from BTIconView.Icon followed by a string,
 * configured either as a favourite toggle or as a trailer launcher. The button starts hidden and
 * controls its own visibility through super.setVisibility, because its public setVisibility always
 * throws. In favourite mode it registers with FavouritesManager under its item's id while attached
 * to a window, and onFavouriteChanged refreshes the icon and label when that id changes. A
 * logged-out user sees an add button that opens login instead.
 */
package com.bt.tve.otg.widgets;

import android.view.View.OnClickListener;
import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.bt.tve.otg.R;
import com.bt.tve.otg.data.Asset;
import com.bt.tve.otg.data.Content;
import com.bt.tve.otg.data.FavouritesManager;
import com.bt.tve.otg.data.VodItem;
import com.bt.tve.otg.login.LoginManager;
import com.bt.tve.otg.reporting.Analytics;
import com.bt.tve.otg.requests.FavouriteRequest;
import com.bt.tve.otg.ui.player.VodPlayerFragment;
import com.bt.tve.otg.util.FontUtils;
import com.bt.tve.otg.util.LinkSpan;

import o.TrackerEvent;

/**
 * Implements FavouriteListener so FavouritesManager can call onFavouriteChanged for the registered
 * item id.
 */
public class IconButton extends androidx.appcompat.widget.g implements FavouritesManager.FavouriteListener {

    @SuppressWarnings("unused")
    private static final String TAG = IconButton.class.getSimpleName();

    /**
     * Holds each mode's unselected and selected icons; TRAILER and DOWNLOAD have no selected icon,
     * so they are null.
     */
    public enum FavouriteMode {

        FAVOURITE(BTIconView.Icon.FAVOURITE_EMPTY, BTIconView.Icon.FAVOURITE_FULL),
        TRAILER(BTIconView.Icon.PLAY, null),
        DOWNLOAD(BTIconView.Icon.DOWNLOAD, null);

        private final BTIconView.Icon iconUnselected;
        private final BTIconView.Icon iconSelected;

        FavouriteMode(BTIconView.Icon iconUnselected, BTIconView.Icon iconSelected) {
            this.iconUnselected = iconUnselected;
            this.iconSelected = iconSelected;
        }
    }

    /**
     * Registration and unregistration act only while this is FAVOURITE, so it must still be
     * FAVOURITE whenever the old listener is removed.
     */
    private FavouriteMode mode = FavouriteMode.FAVOURITE;

    private Asset item;

    /**
     * A copy of the item's favourite state, read by the click listener to choose between adding
     * and removing.
     */
    private boolean favourite;

    public IconButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public IconButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IconButton(Context context) {
        super(context);
        init();
    }

    private void init() {
        // Goes through super because this class's setVisibility throws.
        super.setVisibility(GONE);
        setTypeface(FontUtils.getTypeface());
        setGravity(Gravity.CENTER);
    }

    @SuppressLint("SetTextI18n")
    private void setIconWithLabel(BTIconView.Icon icon, int labelResId) {
        // The text is the glyph, two spaces, then the label; for a label of three characters the
        // length is 6, the glyph (0 to 1) grows 1.4 times, LinkSpan covers the glyph and both
        // spaces (0 to 3), and the baseline shift covers 2 to 6; these fixed offsets assume a
        // one-character glyph.
        SpannableString text = new SpannableString(icon.getUnicodeString() + "  " + getContext().getString(labelResId));
        text.setSpan(new RelativeSizeSpan(1.4f), 0, 1, 0);
        text.setSpan(new LinkSpan("", FontUtils.getLinkTypeface()), 0, 3, 0);
        text.setSpan(new BaselineShiftSpan(), 2, text.length(), 0);
        setText(text);
    }

    final class BaselineShiftSpan extends MetricAffectingSpan {

        /**
         * The constructor always overwrites this default with 0.15.
         */
        double shift = 1d;

        public BaselineShiftSpan() {
            this.shift = 0.15000000596046448;
        }

        private void applyBaselineShift(TextPaint ds) {
            // ascent() is negative, so the text rises by 15 percent of it; for an ascent of -20
            // and a shift of 0 this gives -3.
            ds.baselineShift = (int) (ds.baselineShift + ds.ascent() * shift);

        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Applied in both draw and measure so the measured height matches where the text is
            // drawn.
            applyBaselineShift(ds);
        }

        @Override
        public void updateMeasureState(TextPaint ds) {
            applyBaselineShift(ds);

        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Listening only while attached lets a detached button be released; registration still
        // needs FAVOURITE mode and a non-null item.
        registerFavouriteListener();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unregisterFavouriteListener();
    }

    private void updateFavouriteIcon() {
        // Refreshes the copied flag before the icon so the click listener sees the same state the
        // label shows.
        favourite = FavouritesManager.isFavourite(item.mId);
        if (FavouritesManager.isFavourite(item.mId)) {
            setIconWithLabel(FavouriteMode.FAVOURITE.iconSelected, R.string.remove_favourite);
        } else {
            setIconWithLabel(FavouriteMode.FAVOURITE.iconUnselected, R.string.add_favourite);
        }

    }

    /*
     * media item methods
     */
    public void setFavourite(Asset mediaItem) {
        mode = FavouriteMode.FAVOURITE;
        // Runs while item still holds the old asset, removing that id's listener before item is
        // replaced.
        unregisterFavouriteListener();
        item = mediaItem;
        OnClickListener favouriteClickListener = null;

        // This check comes before the null check, so a logged-out user sees the button even when
        // mediaItem is null.
        if (!LoginManager.isLoggedIn()) {
            super.setVisibility(VISIBLE);
            setIconWithLabel(mode.iconUnselected, R.string.add_favourite);
            favouriteClickListener = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    LoginManager.launchLogin();
                    LoginManager.showLoginMessage(R.string.login_favourite_message);
                }
            };
        } else if (mediaItem == null) {
            // The click listener stays null here, so the setOnClickListener below clears any
            // earlier one.
            super.setVisibility(GONE);
        } else {
            registerFavouriteListener();
            updateFavouriteIcon();
            super.setVisibility(VISIBLE);
            favouriteClickListener = new OnClickListener() {

                @Override
                public void onClick(View v) {

                    // When favourite is true the tap removes the item, otherwise it adds it; the
                    // icon changes only when onFavouriteChanged arrives, not here.
                    Analytics.AnalyticsAction action = !favourite ? Analytics.AnalyticsAction.FAVOURITE_ADD_DETAIL : Analytics.AnalyticsAction.FAVOURITE_REMOVE_DETAIL;
                    Analytics.track(action);
                    new FavouriteRequest(favourite, item.mId, item.getResumePoint()).setExecutor(TrackerEvent.ExecutorType.DEFAULT);
                }

            };
        }

        // Always replaces the previous listener, including with null.
        setOnClickListener(favouriteClickListener);
    }

    /*
     * favourites listener methods
     */

    private void registerFavouriteListener() {
        if (mode.equals(FavouriteMode.FAVOURITE) && item != null) {
            FavouritesManager.addListener(item.mId, this);
        }
    }

    private void unregisterFavouriteListener() {
        if (mode.equals(FavouriteMode.FAVOURITE) && item != null) {
            FavouritesManager.removeListener(item.mId, this);
        }
    }

    public final void setTrailer(final Content content, final Asset mediaItem, final String trailerUrl) {
        // Unregisters before mode changes, because once mode is TRAILER the guard would skip the
        // removal.
        unregisterFavouriteListener();
        mode = FavouriteMode.TRAILER;
        if (mediaItem != null && mediaItem.hasTrailer()) {
            super.setVisibility(VISIBLE);
            setIconWithLabel(BTIconView.Icon.PLAY, R.string.view_trailer);
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Analytics.track(Analytics.AnalyticsAction.PLAY_TRAILER);
                    // The cast requires mediaItem to be a VodItem at click time, and the content's
                    // resume point is copied onto it before the trailer plays.
                    VodItem vodItem = (VodItem) mediaItem;
                    vodItem.resumePoint = content.getResumePoint();
                    VodPlayerFragment.play(vodItem, trailerUrl);
                }
            });
        } else {
            super.setVisibility(GONE);
            setOnClickListener(null);
        }
    }

    @Override
    public final void onFavouriteChanged(String itemId, boolean isFavourite) {
        // Ignores changes to any other id.
        if (itemId.equals(item.mId)) {
            updateFavouriteIcon();
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // All visibility changes go through setFavourite, setTrailer or init, which call
        // super.setVisibility directly.
        throw new UnsupportedOperationException("Don't directly control visibility - use the setter for the type of IconButton in use");
    }

}
