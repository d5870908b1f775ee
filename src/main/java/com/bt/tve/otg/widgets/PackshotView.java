/*
 * Builds a content card from an inflated layout, sizes and styles it from XML attributes, and
 * keeps its favourite icon and call-to-action in step with the favourites and login managers. The
 * two-argument constructor inflates the layout, binds the child views into fields and applies the
 * attributes. setPackshot then fills the text and image and registers listeners for that content's
 * id. Attaching to a window refreshes state and registers again; detaching unregisters and
 * dismisses any open popover. The entitled, nowPlaying and staticPackshot flags together decide
 * what the call-to-action shows.
 */
package com.bt.tve.otg.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bt.tve.otg.AppResources;
import com.bt.tve.otg.R;
import com.bt.tve.otg.TVEApplication;
import com.bt.tve.otg.reporting.ChannelReporter;
import com.bt.tve.otg.reporting.PackshotReporter;
import com.bt.tve.otg.login.LoginManager;
import o.Channel;
import com.bt.tve.otg.data.Content;
import o.FavouritesManager;
import com.bt.tve.otg.model.ImageSource;
import com.bt.tve.otg.data.Offer;
import com.bt.tve.otg.data.PackshotData;
import com.bt.tve.otg.reporting.Analytics;
import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.util.FontUtils;

import app.PromoLabelView;
import ui.PackshotMenuPopUpWindow;

import java.security.InvalidParameterException;
import java.util.Locale;

/**
 * Card showing a content packshot image with its title, strapline, favourite icon,
 * overflow menu and call to action.
 */
public class PackshotView extends FrameLayout implements LoginManager.EntitlementObserver,
        FavouritesManager.FavouriteListener, PackshotCallbacks {
    private static final String TAG = PackshotView.class.getSimpleName();

    public BTDraweeView packshotImage;
    /** The deal-of-the-week or coming-soon label over the image; null in a layout without one. */
    private PromoLabelView bannerView;

    /**
     * The content bound by setPackshot(Content). It is null until then, and also for a card filled
     * from PackshotData; its id keys the favourites listener.
     */
    protected Content packshot;
    
    protected TextView titleView;

    protected BTIconView menuButton;

    protected View footerLayout;

    protected TextView straplineView;

    protected BTIconView favouriteIcon;

    /**
     * Created on the first tablet menu click and reused after that, so the anchor and label from
     * that first setup stay with it until detach clears it.
     */
    private PackshotMenuPopUpWindow overflowPopover = null;

    /**
     * The last entitlement passed to setEntitled; refreshState re-applies it on attach and on
     * every entitlement change.
     */
    private boolean entitled;

    /**
     * While true, setCtaVisible does nothing, and setEntitled leaves an entitled card's
     * now-playing CTA in place.
     */
    private boolean nowPlaying = false;

    protected CallToActionExpandView ctaView;

    protected View loadingSpinner;

    protected View titlesContainer;

    protected View cardParent;

    /**
     * Set by setPackshot(PackshotData) and never cleared here; once it is true, setEntitled only
     * stores the flag.
     */
    private boolean staticPackshot;

    protected TextView durationView;

    /**
     * The size constant read from attribute index 0; it stays 0 when the card was built without
     * attributes.
     */
    protected int sizeType;
    
    protected ViewGroup packshotContainer;

    /**
     * Does not inflate a layout, so every child view field stays null; only the attribute
     * constructor builds the card.
     */
    public PackshotView(final Context context) {
        super(context);
    }

    @SuppressLint("InflateParams")
    public PackshotView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        final TypedArray a;
        // Without attributes the standard layout is used and no sizing or styling is applied.
        boolean mytvLayout = false;
        if (attrs != null) {
            a = context.obtainStyledAttributes(attrs, AppResources.Styleable.PackshotView);
            // index 1: use the My TV layout
            mytvLayout = a.getBoolean(1, false);
        } else {
            a = null;
        }

        final View view;
        if (mytvLayout) {
            // With a null root, the inflated root gets no layout params from its parent here;
            // addView below then supplies the FrameLayout's default params.
            view = LayoutInflater.from(context).inflate(R.layout.mytv_packshot_view, null, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.packshot_view, null, false);
        }
        cardParent = view.findViewById(R.id.card_parent);
        packshotContainer = view.findViewById(R.id.packshot_container);
        packshotImage = view.findViewById(R.id.drawee_view);
        favouriteIcon = view.findViewById(R.id.packshot_favourite_icon);

        titlesContainer = view.findViewById(R.id.titles_container);
        titleView = view.findViewById(R.id.title);
        straplineView = view.findViewById(R.id.strapline);
        menuButton = view.findViewById(R.id.btn_menu);
        footerLayout = view.findViewById(R.id.layout_footer);
        loadingSpinner = view.findViewById(R.id.loading_spinner);
        durationView = view.findViewById(R.id.duration_text);

        ctaView = view.findViewById(R.id.call_to_action);
        bannerView = view.findViewById(R.id.packshot_banner);

        // Runs after every child is bound, because the attribute helpers change the image, menu
        // button and title params; it also recycles the array.
        setCustomAttributes(a);

        addView(view);
    }

    /**
     * Re-applies the stored entitlement, reads the current favourite state for the bound id and
     * asks an Offer to refresh itself, so a card coming back on screen shows changes made while it
     * was detached.
     */
    private void refreshState() {
        setEntitled(entitled);
        if (packshot != null) {
            setIsFavourite(FavouritesManager.isFavourite(packshot.getId()));
            if (packshot instanceof Offer) {
                ((Offer) packshot).refreshOffer();
            }
        }
    }

    /**
     * Registers only for a bound packshot; with none, neither manager hears of this card.
     */
    private void registerListeners() {
        if (packshot != null) {
            FavouritesManager.addListener(packshot.getId(), this);
            LoginManager.getInstance().addEntitlementObserver(this);
        }
    }

    /**
     * Renders the footer's current drawing into a new ARGB bitmap. The footer must already be laid
     * out, because createBitmap rejects a zero width or height.
     */
    private Bitmap getFooterBitmap() {
        final Bitmap bitmap = Bitmap.createBitmap(footerLayout.getWidth(), footerLayout.getHeight(),
                Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        footerLayout.draw(canvas);
        return bitmap;
    }

    private void setCustomAttributes(final TypedArray a) {

        if (a != null) {
            // drawee props
            setDraweeSize(a);

            setTitleMarginProperties(a);
            // Overflow icon properties
            setOverflowIconProperties(a);

            // Recycled only after all three helpers have read it, so nothing may read the array
            // after this call.
            a.recycle();
        }
    }

    private void setDraweeSize(final TypedArray a) {
        // index 0: packshot size constant
        sizeType = a.getInt(0, -1);
        final ViewGroup.LayoutParams wrapper = packshotImage.getLayoutParams();
        // A missing index 0 gives -1 and falls to default, so any card declared in XML must set a
        // size. Sizes 2 to 4 take fixed pixel sizes from dimens. Sizes 0 and 1 stretch the image
        // and its container in one direction.
        switch (sizeType) {
            case 2:
                wrapper.width = getResources().getDimensionPixelSize(R.dimen.carousel_small_w);
                wrapper.height = getResources().getDimensionPixelSize(R.dimen.carousel_small_h);
                break;
            case 3:
                wrapper.width = getResources().getDimensionPixelSize(R.dimen.carousel_medium_w);
                wrapper.height = getResources().getDimensionPixelSize(R.dimen.carousel_medium_h);
                break;
            case 4:
                wrapper.width = getResources().getDimensionPixelSize(R.dimen.upnext_packshot_w);
                wrapper.height = getResources().getDimensionPixelSize(R.dimen.upnext_packshot_h);
                break;
            case 0:
                wrapper.width = ViewGroup.LayoutParams.MATCH_PARENT;
                wrapper.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                packshotContainer.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                break;
            case 1:
                wrapper.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                wrapper.height = ViewGroup.LayoutParams.MATCH_PARENT;
                packshotContainer.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                break;
            default:
                throw new InvalidParameterException("Unknown size constant:" + sizeType);
        }
    }

    private void setOverflowIconProperties(final TypedArray a) {
        // indices 2-4: overflow icon, colour and right margin
        final String overflowIconChar = a.getString(2);
        if (overflowIconChar != null) {
            // valueOf throws IllegalArgumentException for any string that is not a constant name
            // once it is upper-cased.
            final BTIconView.Icon overflowIcon = BTIconView.Icon.valueOf(overflowIconChar.toUpperCase(Locale.UK));
            menuButton.setIcon(overflowIcon);
        }
        final int menuTextColour = a.getColor(3,
                ContextCompat.getColor(getContext(), R.color.white_50));
        menuButton.setTextColor(menuTextColour);

        final int overflowMarginRight = a
                .getDimensionPixelSize(4, -1);
        // -1 is the unset marker. The cast needs the menu button to sit in a RelativeLayout.
        if (overflowMarginRight != -1) {
            ((RelativeLayout.LayoutParams) menuButton.getLayoutParams()).rightMargin = overflowMarginRight;
        }
    }

    private void setTitleMarginProperties(final TypedArray a) {
        // index 5: title left margin
        final int titleLeftMargin = a.getDimensionPixelSize(5, -1);
        // -1 marks the attribute as absent. The cast needs titlesContainer to sit in a
        // RelativeLayout.
        if (titleLeftMargin != -1) {
            ((RelativeLayout.LayoutParams) titlesContainer.getLayoutParams()).leftMargin = titleLeftMargin;
        }
    }

    /*
    * Text-only footer style: hides the overflow menu, shows the duration and restyles the strapline.
    */
    public final void applyTextStyle(final int titleFontSize, final int straplineMaxLines, final int straplineFontSize,
                                     final int straplineMarginTop, final int straplineMarginRight) {
        // Each size and line-count argument uses -1 to keep the layout's current value; the two
        // strapline margins are always applied.
        menuButton.setVisibility(GONE);
        durationView.setVisibility(VISIBLE);

        if (titleFontSize != -1) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleFontSize);
        }

        final int straplineTextColor = ContextCompat.getColor(getContext(), R.color.white_80);

        if (straplineMaxLines != -1) {
            // Single-line is cleared first so that setMaxLines can allow more than one line; for
            // example, 3 lets the strapline wrap onto three lines.
            straplineView.setSingleLine(false);
            straplineView.setMaxLines(straplineMaxLines);
        }

        if (straplineTextColor != -1) {
            straplineView.setTextColor(straplineTextColor);
        }
        if (straplineFontSize != -1) {
            straplineView.setTextSize(TypedValue.COMPLEX_UNIT_PX, straplineFontSize);
        }

        straplineView.setTypeface(FontUtils.getTypeface());

        final float scaler = 7f;
        // Adds 7 extra pixels between strapline lines and keeps the normal spacing multiplier of
        // 1.
        straplineView.setLineSpacing(scaler, 1);

        // The footer padding is cleared, and the strapline margins replace those from the layout;
        // the cast needs the strapline to sit in a LinearLayout.
        footerLayout.setPadding(0, 0, 0, 0);

        ((LinearLayout.LayoutParams) straplineView.getLayoutParams())
                .setMargins(0, straplineMarginTop, straplineMarginRight, 0);
    }

    /**
     * Set up the overflow menu button
     *
     * @param label Analytics label for Reporting options
     */
    public final void setupOverflowMenu(final View anchor, final String label) {
        // The hit rect is read in a posted runnable because it is only valid after the parent has
        // laid out the button. Each call replaces the touch delegate and both listeners.
        final View parent = (View) menuButton.getParent();
        parent.post(new Runnable() {
            @Override
            public final void run() {
                final Rect r = new Rect();
                menuButton.getHitRect(r);
                // Grows the rect by half its height above and below, and widens it to twice its
                // height. For example, a 40x40 rect gives mountainWidth 20 and extraWidth
                // (80-40)/2 = 20, so the touch area becomes 80x80 around the button.
                int mountainWidth = r.height() / 2;
                final int extraWidth = (r.height() * 2 - r.width()) / 2;
                //Increase touch area by width and height
                r.top -= mountainWidth;
                r.bottom += mountainWidth;
                r.right += extraWidth;
                r.left -= extraWidth;
                //Add delegate to the menu button's parent view
                parent.setTouchDelegate(new TouchDelegate(r, menuButton));
            }
        });

        packshotImage.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public final boolean onLongClick(final View v) {
                // Channel cards report their channel; other cards report their content with the
                // label. With nothing bound it returns false, so the long press is not consumed.
                if (PackshotView.this instanceof ChannelPackshotView) {
                    final Channel channel = ((ChannelPackshotView) PackshotView.this).getChannel();
                    if (channel != null) {
                        ChannelReporter.report(channel);
                        return true;
                    }
                } else {
                    final Content packshot = getPackshot();
                    if (packshot != null) {
                        PackshotReporter.report(packshot, label);
                        return true;
                    }
                }
                return false;
            }
        });

        this.menuButton.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(final View view) {
                Analytics.track(Analytics.AnalyticsAction.POPOVER);
                // The root is disabled while the sheet or popover is created and enabled again
                // before onClick returns.
                packshotContainer.getRootView().setEnabled(false);
                // Phones get a new sheet on each click. Tablets reuse one popover and only call
                // show when it is not already showing.
                if (TVEApplication.getInstance().isPhone()) {
                    //Display a Dialog Fragment
                    final OverflowSheet sheet = new OverflowSheet(PackshotView.this, label);
                    sheet.show();
                } else {
                    if (overflowPopover == null) {
                        overflowPopover = new PackshotMenuPopUpWindow(anchor, PackshotView.this, label);
                        overflowPopover.show();
                    } else if (!overflowPopover.popupWindow.isShowing()) {
                        overflowPopover.show();
                    }
                }
                packshotContainer.getRootView().setEnabled(true);
            }
        });
    }

    /**
     * Set up the overflow menu button
     *
     * @param label Analytics label for Reporting options
     */
    public final void setupOverflowMenuWithAction(final View anchor, final String label,
                                                  final int newTitle,
                                                  final MenuAction.MenuActionItem action) {

        // Wires the same touch area and listeners as setupOverflowMenu, but also passes newTitle
        // and action to the sheet and popover. A popover already created by an earlier setup is
        // reused without them.
        final View parent = (View) menuButton.getParent();
        parent.post(new Runnable() {
            @Override
            public final void run() {
            final Rect r = new Rect();
                menuButton.getHitRect(r);

                int mountainWidth = r.height() / 2;
                final int extraWidth = (r.height() * 2 - r.width()) / 2;

                //Increase touch area by width and height
                r.top -= mountainWidth;
                r.bottom += mountainWidth;
                r.right += extraWidth;
                r.left -= extraWidth;

                //Add delegate to the menu button's parent view
                parent.setTouchDelegate(new TouchDelegate(r, menuButton));

            }
        });

        packshotImage.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public final boolean onLongClick(final View v) {
                if (PackshotView.this instanceof ChannelPackshotView) {
                    final Channel channel = ((ChannelPackshotView) PackshotView.this).getChannel();
                    if (channel != null) {
                        ChannelReporter.report(channel);
                        return true;
                    }
                } else {
                    final Content packshot = getPackshot();
                    if (packshot != null) {
                        PackshotReporter.report(packshot, label);
                        return true;
                    }
                }
                return false;
            }
        });

        this.menuButton.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(final View view) {
                Analytics.track(Analytics.AnalyticsAction.POPOVER);
                packshotContainer.getRootView().setEnabled(false);
                if (TVEApplication.getInstance().isPhone()) {
                    //Display a Sheet Fragment
                    final OverflowSheet sheet = 
                    						new OverflowSheet(PackshotView.this, label, newTitle, action);
                    sheet.show();
                } else {
                    if (overflowPopover == null) {
                        overflowPopover 
		                		= new PackshotMenuPopUpWindow(anchor, PackshotView.this, label, newTitle, action);
                        overflowPopover.show();
                    } else if (!overflowPopover.popupWindow.isShowing()) {
                        overflowPopover.show();
                    }
                }
                packshotContainer.getRootView().setEnabled(true);
            }
        });
    }

    public void setBannerView(boolean isDealOfWeek, boolean isAvailable, boolean showComingSoon) {
        if (bannerView == null) {
            Log.d(TAG, "Deal of the week view and Coming Soon View are both null.");
            return;
        }
        // && binds before ||, so the view shows for a deal that is not available, or whenever
        // coming soon is set. For example, an available deal with coming soon off hides the view,
        // but its deal label is still applied. When both flags are set, the deal label is applied
        // last.
        bannerView.setVisibility(isDealOfWeek && !isAvailable || showComingSoon ? VISIBLE : GONE);
        if (showComingSoon) {
            bannerView.setComingSoonLabel();
        }
        if (isDealOfWeek) {
            bannerView.setDealoftheWeekLabel();
        }
    }

    /** The kind of card, as the analytics name it */
    public String getAnalyticsName() {
        // Subclasses without their own override report their class name, for example
        // "PlayNowPackshotView".
        return getClass().getSimpleName();
    }

    /**
     * Set the strapline string
     * @param strapline string to display
     */
    public final void setStrapline(final String strapline) {
        straplineView.setText(strapline);
    }

    @Override
    public final void onFavouriteChanged(final String assetId, final boolean isFavourite) {
        // Updates for every asset id arrive here; those for other ids are only logged.
        if (packshot != null && packshot.getId().equals(assetId)) {
            setIsFavourite(isFavourite);
        } else {
            Log.v(TAG, "Ignoring favourite state update for " + assetId);
        }
    }

    /**
     * Toggle the CTA icon
     *
     * @param visible value for the status of visibility
     */
    public final void setCtaVisible(final boolean visible) {
        // While now playing, the CTA keeps its now-playing state. A reset only takes effect after
        // setNowPlaying(false), which clears the flag first.
        if (!nowPlaying) {
            ctaView.reset(visible);
        }
    }

    /** Whether this packshot stands for a live channel rather than an item of content */
    protected boolean isChannelPackshot() {
        return false;
    }

    protected final void addToContainer(final View view) {
        packshotContainer.addView(view);
    }

    /** The name the channel tile adds its logo by: addToContainer */
    protected final void addOverlayView(final View view) {
        addToContainer(view);
    }

    /**
     * Set the text which appears in the CTA element
     *
     * @param text to display
     */
    public final void setCtaText(final String text) {
        ctaView.setText(text);
        ctaView.show(true);
    }

    protected final void unregisterListeners() {
        if (packshot != null) {
            FavouritesManager.removeListener(packshot.getId(), this);
        }
        // The entitlement observer is removed even when no packshot is bound; the favourites
        // listener needs the id.
        LoginManager.getInstance().removeEntitlementObserver(this);
    }

    protected final void removeFromContainer(final View view) {
        packshotContainer.removeView(view);
    }

    @Override
    public final void onEntitlementChanged(final boolean entitled) {
        // The argument is not read. refreshState re-applies the stored entitled field and re-reads
        // the favourite state.
        refreshState();
    }

    public final boolean isFooterVisible() {
        return footerLayout.getVisibility() == VISIBLE;
    }

    public final void hideCallToAction() {
        ctaView.applyDefaultMargins();
    }

    public final void applyCompactLayout() {
        final CallToActionExpandView cta = ctaView;
        // The same offset sets the CTA's top and right margins. The container's top and right
        // margins are then zeroed, along with all of its padding except the bottom.
        final int offset = TVEApplication.getPixelDimension(R.dimen.packshot_offset_total);
        ((MarginLayoutParams) cta.getLayoutParams()).topMargin = offset;
        ((MarginLayoutParams) cta.getLayoutParams()).rightMargin = offset;
        cta.label.setTextSize(TypedValue.COMPLEX_UNIT_PX, TVEApplication.getPixelDimension(R.dimen.text_xxl));
        cta.updateLayout();
        cta.requestLayout();

        ((MarginLayoutParams) packshotContainer.getLayoutParams()).rightMargin = 0;
        ((MarginLayoutParams) packshotContainer.getLayoutParams()).topMargin = 0;
        packshotContainer.setPadding(0, 0, 0, packshotContainer.getPaddingBottom());
    }

    /**
     * Returns a bitmap snapshot of the footer, placed at the footer's rect from getViewRect and
     * sharing the footer's LayoutParams object. The footer must be laid out first.
     */
    public ImageView getFooterClone() {
        final ImageView image = new ImageView(this.getContext());
        image.setLayoutParams(footerLayout.getLayoutParams());
        image.setImageBitmap(getFooterBitmap());
        final Rect footerLocation = TVEApplication.getInstance().getViewRect(footerLayout);
        image.setX(footerLocation.left);
        image.setY(footerLocation.top);
        return image;
    }

    protected View getFooterView() {
        return footerLayout;
    }

    public Content getPackshot() {
        return packshot;
    }

    public View getPackshotContainer() {
        // Returns the card_parent view, not packshotContainer.
        return cardParent;
    }

    public Rect getPackshotPosition() {
        return TVEApplication.getInstance().getViewRect(packshotImage);
    }

    public int getPackshotWidth() {
        return packshotImage.getWidth();
    }

    public Rect getParentPositionRelativeToRoot() {
        return TVEApplication.getInstance().getViewRect(cardParent);
    }

	@Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Refreshes before registering, so the card shows the current state even if no change
        // event follows.
        refreshState();
        registerListeners();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unregisterListeners();
        
        if (overflowPopover != null) {
        	// deferRemoval is set before the dismiss, and the field is nulled so the next tablet
        	// click builds a new popover.
        	overflowPopover.deferRemoval = true;
        	overflowPopover.popupWindow.dismiss();
        	overflowPopover = null;
        }
    }

    /**
     * Set the video duration for display in a footer
     *
     * @param duration text to display
     */
    public void setDuration(final String duration) {
        durationView.setText(duration);
    }

    /**
     * Set entitlement on the packshot
     *
     * @param entitled flag for main entitlement
     */
    public void setEntitled(final boolean entitled) {
        // The flag is stored even for a static card, so a later refreshState keeps it.
        this.entitled = entitled;
        if (staticPackshot) {
            return;
        }
        // An entitled card that is now playing keeps its CTA. Otherwise, a logged-in user without
        // entitlement sees the CTA, and every other case hides and resets it.
        if (!this.entitled || !nowPlaying) {
            if (LoginManager.isLoggedIn() && !this.entitled) {
                ctaView.setVisibility(VISIBLE);
            } else {
                ctaView.setVisibility(GONE);
                setCtaVisible(false);
            }
            ctaView.setEntitled(this.entitled);
        }
    }

    public void setFooterVisibility(final int visibility) {
        footerLayout.setVisibility(visibility);
    }

    public void setImage(final ImageSource image) {
        packshotImage.setImage(image);
    }

    /**
     * Set whether the packshot is a favourite
     *
     * @param isFav favourite status
     */
    public void setIsFavourite(final boolean isFav) {
        favouriteIcon.setVisibility(isFav ? VISIBLE : GONE);
    }

    public void setNowPlaying(final boolean nowPlaying) {
        // Stored before the branch, so that setCtaVisible(false) in the off case is no longer
        // blocked by the flag.
        this.nowPlaying = nowPlaying;
        if (this.nowPlaying) {
            ctaView.setText(getResources().getString(R.string.now_playing));
            ctaView.show(false);
            ctaView.setVisibility(VISIBLE);
            ctaView.setEntitled(true);
        } else {
            setCtaVisible(false);
        }
    }

    @Override
    public void setOnPackshotClickListener(final OnClickListener listener) {
        // Each wrapped view passes this card, not the inner view that was clicked, to the
        // listener.
        final OnClickListener wrapper = new OnClickListener() {
            @Override
            public final void onClick(final View v) {
                listener.onClick(PackshotView.this);
            }
        };

        setOnClickListener(wrapper);
        packshotImage.setOnClickListener(wrapper);
        titleView.setOnClickListener(wrapper);
        straplineView.setOnClickListener(wrapper);
    }

    /**
     * Set up a default analytics label string.
     *
     * @param anchor View to anchor the overflow menu, could be the menu button or
     *               another view dependent on the size and position of the menu popover.
     */
    public void setOverflowContext(final View anchor) {
        // The long-press reporting and the menu both receive an empty label.
        setupOverflowMenu(anchor, "");
    }

    public void setOverflowIconVisibility(final int visibility) {
        menuButton.setVisibility(visibility);
    }

    /**
     * Sets the packshot data
     *
     * @param packshotdata template for information to display
     */
    public void setPackshot(final PackshotData packshotdata) {
        // Marks the card static, so later entitlement changes leave the CTA hidden. No packshot is
        // bound and no listeners are registered.
        staticPackshot = true;
        titleView.setText(packshotdata.mTitle);
        straplineView.setText(packshotdata.mStrapline);

        packshotImage.setImage(ImageSource.create(ImageSource.Source.PACKSHOT,
                packshotdata.mPackshot, packshotdata.mTitle, true));

        this.setOverflowIconVisibility(GONE);
        ctaView.setVisibility(GONE);
    }

    /**
     * Sets the packshot data
     *
     * @param packshotdata content for information to display
     */
    public void setPackshot(final Content packshotdata) {
        // Unregisters from the previous id before packshot is replaced; otherwise the old id's
        // favourite listener would remain. A null argument throws NullPointerException at
        // getTitle.
        unregisterListeners();
        this.packshot = packshotdata;
        titleView.setText(packshotdata.getTitle());
        straplineView.setText(packshotdata.getStrapline());

        packshotImage.setImage(packshotdata.getImageSource());

        this.setIsFavourite(packshotdata.isFavourite());
        // Returns early, leaving the CTA alone, if the card was earlier filled from PackshotData.
        this.setEntitled(packshotdata.isEntitled());
        this.registerListeners();
        menuButton.setContentDescription(packshotdata.getTitle());
    }

    /**
     * Set the title displayed with the packshot
     *
     * @param title to display
     */
    public void setTitle(final String title) {
    	titleView.setText(title);
    }

    @Override
    public String toString() {
        // For example, a card with nothing bound prints PackshotView@1b2c3d <null>.
        return this.getClass().getSimpleName() + "@" + Integer.toHexString(this.hashCode()) +
                " <" + (this.packshot == null ? "null" : this.packshot.toString()) + ">";
    }
}
