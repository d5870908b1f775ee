/*
 * Binds a Packshot, a stream PackshotData or a bare image to the views of whichever packshot
 * layout the constructor inflated, and keeps entitlement, favourite and refreshable state current
 * through static notifier lists. The constructor fills the view fields through bindViews; fields
 * the chosen layout lacks stay null, and only some setters check for that. Listeners are added in
 * onAttachedToWindow, or in setPackshot when already attached, and removed on detach or when
 * another packshot replaces the current one. Taps go through setOnPackshotClickListener and the
 * overflow button through setOverflowContext, which dispatches a navigation request or shows a
 * PackshotPopover; openPackshot launches the programme or item directly.
 */
package o;

import com.bt.tve.otg.model.ImageSource;
import com.bt.tve.otg.TVEApplication;
import com.bt.tve.otg.data.PackshotData;
import com.bt.tve.otg.reporting.Analytics;
import com.bt.tve.otg.util.FontUtils;
import com.bt.tve.otg.widgets.BTDraweeView;
import com.bt.tve.otg.widgets.BTIconView;
import com.bt.tve.otg.widgets.CallToActionExpandView;

import app.PackshotClickable;
import app.PackshotImageView;
import app.PromoLabelView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.R;
import com.bt.tve.otg.login.LoginRepository;
import com.conviva.instrumentation.tracker.ViewInstrumentation;

import java.util.Locale;
import java.util.Objects;

/**
 * Hosts the inflated packshot layout. Built in code (no attributes) it inflates the layout with the
 * lock overlay and the banner, and keeps the lock in step with the entitlement flag; the listener
 * is registered with the static ChangeNotifier while attached once a packshot is set, and removed
 * on detach.
 * Inflated from XML it takes the layout its attributes choose, with the entitlement lozenge,
 * favourite icon and overflow menu.
 */
public class PackshotView extends FrameLayout implements PackshotClickable,
        FavouritesManager.FavouriteListener, BoundView {
    private static final String TAG = "PackshotView";
    protected TextView durationText;
    protected TextView strapline;
    protected TextView title;
    protected View actionView;
    /**
     * Null until a Packshot overload of setPackshot runs; the PackshotData overload leaves it
     * unchanged.
     */
    protected Packshot packshot;
    protected PackshotImageView packshotImage;
    protected BTIconView overflowButton;
    protected PackshotImageView imageOverlay;
    protected ViewGroup rootContainer;
    /**
     * Last value passed to setEntitled, re-applied whenever a notifier fires or the view is
     * attached.
     */
    protected boolean entitled;
    protected String itemContext;
    protected CallToActionExpandView statusLabel;
    protected PackshotPopover popover = null;
    protected ViewGroup bottomContainer;
    protected ProgressBar progressBar;
    protected WatchProgressOverlay overlayView;
    protected boolean showSubtitle;
    View footer;
    View frame;
    private View constraintLayout;
    private BTIconView favouriteIcon;
    /**
     * Set by the PackshotData overload and never cleared here; once true, setEntitled stops
     * touching the lozenge on layouts without a lock.
     */
    private boolean fromStream;
    /**
     * -1 when the attribute is absent; only values 0 to 6 change the image size.
     */
    private int layoutMode;
    protected boolean nowPlaying = false;
    private PromoLabelView badge;
    /**
     * Registered with ChangeNotifier; it re-applies the stored entitlement and refreshes a
     * RefreshablePackshot, ignoring the values it is passed.
     */
    private final ChangeListener listener;

    private ViewGroup packshotFrame;
    /** The packshot's frame, whose taps open it */
    protected View packshotContainer;
    /** A channel's logo and the state of a channel with nothing known on now (ChannelPackshotView) */
    protected BTDraweeView logoImage;
    protected View unavailableView;
    protected String contextName;
    private View playIcon;
    private CallToActionExpandView lockView;
    private PackshotImageView image;
    private PromoLabelView bannerView;

    public PackshotView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.listener = new ChangeListener() {
            @Override
            public final void onChanged(boolean z, String str, String str2, String str3) {
                setEntitled(entitled);
                if (packshot != null) {
                    if (packshot instanceof RefreshablePackshot) {
                        ((RefreshablePackshot) packshot).refresh();
                    }
                }
            }
        };

        // Each flag stays false unless the XML attributes set it.
        boolean adjustable = false, shelf = false, search = false;

        TypedArray temp = null;
        showSubtitle = false;
        if (attrs != null) {
            // The array is handed to bindViews, which recycles it; without attrs none is obtained
            // and bindViews skips all attribute handling.
            temp = context.obtainStyledAttributes(attrs, Styleable.PackshotAttrs.attrs);

            adjustable = temp.getBoolean(Styleable.PackshotAttrs.adjustable, adjustable);
            shelf = temp.getBoolean(Styleable.PackshotAttrs.shelfItem, shelf);
            search = temp.getBoolean(Styleable.PackshotAttrs.search, search);
            showSubtitle = temp.getBoolean(Styleable.PackshotAttrs.showSubtitle, showSubtitle);
        }

        View packshotView;
        // Without attributes, the lock-and-banner layout is used; otherwise the first true flag in
        // the order adjustable, shelf, search picks the layout, else the plain item layout.
        if (attrs == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.bttve2_packshot, null, false);
            packshotView = view;
        } else if (adjustable) {
            packshotView = LayoutInflater.from(context).inflate(2131558647, null, false);
        } else if (shelf) {
            packshotView = LayoutInflater.from(context).inflate(2131558441, null, false);

        } else if (search) {
            packshotView = LayoutInflater.from(context).inflate(2131558566, null, false);
        } else {
            packshotView = LayoutInflater.from(context).inflate(R.layout.bttve2_packshot_item, null, false);
        }

        // Fields are bound before the view is added, so every setter can be called straight after
        // construction.
        bindViews(packshotView,temp);
        addView(packshotView);
    }

    public PackshotView(Context context) {
        this(context, null, 0);
    }

    public PackshotView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        refreshState();
        if (packshot!=null) {
            FavouritesManager.addListener(packshot.getId(), this);
            final EntitlementNotifier c = EntitlementNotifier.INSTANCE;
            EntitlementNotifier.listeners.add(favouriteListener);
            ChangeNotifier.listeners.add(listener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ChangeNotifier.listeners.remove(listener);
        if (packshot!=null) {
            FavouritesManager.removeListener(packshot.getId(), this);
        }
        final EntitlementNotifier c = EntitlementNotifier.INSTANCE;
        EntitlementNotifier.listeners.remove(favouriteListener);
        if (popover != null) {
            popover.dismissed = true;
            popover.popupWindow.dismiss();
            popover = null;
        }
    }

    // Re-applies entitlement and favourite state when notified
    private final EntitlementListener favouriteListener = (aBoolean, s, s1, s2) -> refreshState();

    /**
     * Shared by attach and the entitlement callback: it re-applies entitlement, then reads the
     * favourite flag for the current id and refreshes a refreshable packshot.
     */
    private void refreshState() {
        setEntitled(entitled);
        if (packshot!=null) {
            setIsFavourite(FavouritesManager.isFavourite(packshot.getId()));
            if (packshot instanceof RefreshablePackshot) {
                ((RefreshablePackshot) packshot).refresh();
            }
        }
    }

    /**
     * findViewById returns null for ids the inflated layout lacks, so each field may be null
     * depending on the layout chosen in the constructor.
     */
    protected void bindViews(View view, TypedArray typedAttributes) {

        frame = view.findViewById(R.id.packshot_image_border);
        rootContainer = view.findViewById(R.id.packshot_image_container);

        packshotImage = view.findViewById(R.id.packshot_image);
        favouriteIcon = view.findViewById(R.id.packshot_icon_favourite);
        constraintLayout = view.findViewById(R.id.text_container);
        title = view.findViewById(R.id.packshot_title);
        strapline = view.findViewById(R.id.packshot_strapline);
        overflowButton = view.findViewById(R.id.threeDotOverflowMenu);
        footer = view.findViewById(R.id.packshot_info);
        actionView = view.findViewById(R.id.packshot_action_view);
        durationText = view.findViewById(R.id.duration_text);
        statusLabel = view.findViewById(R.id.packshot_icon_entitlement_lozenge);
        badge = view.findViewById(R.id.packshot_badge);
        bottomContainer = view.findViewById(R.id.bottom_section_container);
        progressBar = view.findViewById(R.id.progress_bar_bottom);
        overlayView = view.findViewById(R.id.last_watch_overlay);
        imageOverlay = view.findViewById(R.id.image_overlay);

        packshotContainer = view.findViewById(R.id.packshot_container);
        logoImage = view.findViewById(R.id.channel_logo);
        unavailableView = view.findViewById(R.id.packshot_unavailable);
        playIcon = view.findViewById(R.id.packshot_play_icon);
        packshotFrame = view.findViewById(R.id.packshot_frame);
        // Same id as packshotImage, so image and packshotImage refer to the same view; the lock
        // layout's setters use image.
        image = view.findViewById(R.id.packshot_image);
        lockView = view.findViewById(R.id.packshot_lock);
        bannerView = view.findViewById(R.id.mdot_online_cover_image_upper_view);
        // A lock view is present only in the layout inflated without attributes, which gets a
        // fixed grid-item size.
        if (lockView != null) {
            ViewGroup.LayoutParams lp = image.getLayoutParams();
            lp.width = getResources().getDimensionPixelSize(R.dimen.grid_item_layout_width);
            lp.height = getResources().getDimensionPixelSize(R.dimen.grid_item_layout_height);
        }

        // Only the XML-inflated path has an array; everything below reads attributes and then
        // recycles the array.
        if (typedAttributes != null) {
            layoutMode = typedAttributes.getInt(Styleable.PackshotAttrs.layoutMode, -1);
            final ViewGroup.LayoutParams lp = packshotImage.getLayoutParams();
            // Mode 0 fills the width, mode 1 fills the height, and modes 2 to 6 set fixed pixel
            // sizes from dimension resources; -1 or any other value keeps the layout's own size.
            switch (layoutMode) {
                case 0:
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    rootContainer.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                    break;
                case 1:
                    lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    rootContainer.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                    break;
                case 2:
                    lp.width = getResources().getDimensionPixelSize(R.dimen.placeholder_small_width);
                    lp.height = getResources().getDimensionPixelSize(R.dimen.placeholder_small_height);
                    break;
                case 3:
                    lp.width = getResources().getDimensionPixelSize(R.dimen.placeholder_medium_width);
                    lp.height = getResources().getDimensionPixelSize(R.dimen.placeholder_medium_height);
                    break;
                case 4:
                    lp.width = getResources().getDimensionPixelSize(2131166234);
                    lp.height = getResources().getDimensionPixelSize(2131166233);
                    break;
                case 5:
                    lp.width = getResources().getDimensionPixelSize(R.dimen.recording_history_logo_width);
                    lp.height = getResources().getDimensionPixelSize(R.dimen.recording_history_logo_height);
                    break;
                case 6:
                    lp.width = getResources().getDimensionPixelSize(2131165422);
                    lp.height = getResources().getDimensionPixelSize(2131165421);
                    break;
            }

            // -1 means the attribute is absent, leaving the margin from the layout; the cast
            // requires the text container's parent to be a RelativeLayout.
            int startMargin = typedAttributes.getDimensionPixelSize(Styleable.PackshotAttrs.textStartMargin, -1);
            if (startMargin !=-1) {
                RelativeLayout.LayoutParams constraintLayoutParams = (RelativeLayout.LayoutParams) constraintLayout.getLayoutParams();
                constraintLayoutParams.leftMargin = startMargin;
            }

            String overflowIconType = typedAttributes.getString(Styleable.PackshotAttrs.overflowIcon);
            if (overflowIconType != null) {
                // The attribute text is upper-cased with the UK locale and matched by enum name,
                // so "play" selects Icon.PLAY; a name with no matching constant makes valueOf
                // throw IllegalArgumentException.
                overflowButton.setIcon(BTIconView.Icon.valueOf(overflowIconType.toUpperCase(Locale.UK)));
            }

            int color = typedAttributes.getColor(5, ContextCompat.getColor(getContext(), R.color.packshot_overflow_icon));
            overflowButton.setTextColor(color);

            int endMargin = typedAttributes.getDimensionPixelSize(Styleable.PackshotAttrs.overflowEndMargin, -1);
            if (endMargin !=-1) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) overflowButton.getLayoutParams();
                layoutParams.rightMargin = endMargin;
            }

            // Recycled here rather than in the constructor, because this is the last place the
            // array is read.
            typedAttributes.recycle();
        }
    }

    /**
     * The added view must have an id, since constraints are keyed by id; the text container must
     * be a ConstraintLayout.
     */
    protected final void addContentView(final View view) {
        ((ConstraintLayout) constraintLayout).addView(view);

        // Copying the layout's current constraints before connecting means applying the set back
        // keeps the existing constraints and only adds the new one.
        final Constraints constraintSet = new Constraints();
        constraintSet.cloneFrom((ConstraintLayout) constraintLayout);

        // Place the view's top below the strapline's bottom
        constraintSet.connect(view.getId(),
                3, R.id.packshot_strapline, 4, getResources().getDimensionPixelSize(R.dimen.icon_padding));

        ((ConstraintLayout) constraintLayout).setConstraintSet(constraintSet);
    }

    /**
     * With the lock overlay, the flag is stored even when locks are hidden, so a later re-apply can
     * still show the lock. Outside edit mode with locks off, the overlay is always hidden and
     * reset. In the layout editor the login check is skipped.
     */
    public void setEntitled(final boolean entitled) {
        this.entitled = entitled;
        if (lockView != null) {
            if (!isInEditMode() &&
                    !LoginRepository.INSTANCE.shouldShowLocks()) {
                lockView.setVisibility(View.GONE);
                lockView.reset();
                lockView.setEntitled(entitled);
                return;
            }
            if (!entitled) {
                lockView.setVisibility(View.VISIBLE);
            } else {
                lockView.setVisibility(View.GONE);
                lockView.reset();
            }
            lockView.setEntitled(entitled);
            return;
        }
        // On layouts without a lock, stream packshots and entitled now-playing items keep the
        // lozenge as it is; the flag has still been stored above.
        if (fromStream) {
            return;
        } else if (entitled && nowPlaying ) {
            return;
        }
        // The lozenge shows only for an authenticated user without entitlement; logged-out users
        // and entitled items see it hidden.
        if (LoginRepository.INSTANCE.isAuthenticated() && !entitled) {
            statusLabel.setVisibility(VISIBLE);
        } else {
            statusLabel.setVisibility(GONE);
        }
        statusLabel.setEntitled(this.entitled);
    }

    public final Packshot getPackshot() {
        return packshot;
    }

    /**
     * Used with the lock layout: it sets the image through image and applies entitlement, but it
     * neither sets favourite state nor adds a favourites listener for the new id.
     */
    public void setPackshot(Packshot packshot) {
        if (this.packshot != null) {
            FavouritesManager.removeListener(this.packshot.getId(), this);
        }
        this.packshot = packshot;
        image.setImage(packshot.getPackshotImage());
        setEntitled(packshot.isEntitled());
        // Only while attached, and once: onAttachedToWindow adds it otherwise, or did for an
        // earlier packshot.
        if (this.packshot != null && isAttachedToWindow() && !ChangeNotifier.listeners.contains(listener)) {
            // The contains check keeps the same listener from being listed twice when packshots
            // change while attached.
            ChangeNotifier.listeners.add(listener);
        }
    }

    /**
     * The banner shows for an unavailable deal of the week or for coming soon. If both flags are
     * true, both labels are applied and the deal label is applied last.
     */
    public void setBannerView(boolean isDealOfWeek, boolean isAvailable, boolean showComingSoon) {
        if (bannerView == null) {
            Log.d(TAG, "Deal of the week view and Coming Soon View are both null.");
            return;
        }

        ViewGroup.LayoutParams lp = bannerView.getLayoutParams();
        lp.width = getResources().getDimensionPixelSize(R.dimen.grid_item_layout_width);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // For example, a deal of the week that is available and not coming soon gives GONE, yet
        // the deal label below is still set on the hidden view.
        bannerView.setVisibility(isDealOfWeek && !isAvailable || showComingSoon ? VISIBLE : GONE);
        if (showComingSoon) {
            bannerView.setComingSoonLabel();
        }
        if (isDealOfWeek) {
            bannerView.setDealoftheWeekLabel();
        }
    }

    public void setImage(ImageSource source) {
        image.setImage(source);
    }

    /**
     * Old listeners are removed first, so the view never tracks favourites for two ids; the
     * favourite flag is read immediately so the icon is right before any callback arrives.
     */
    public void setPackshot(Packshot packshot, String itemContext) {
        if (this.packshot != null) {
            FavouritesManager.removeListener(this.packshot.getId(), this);
            EntitlementNotifier.listeners.remove(favouriteListener);
        }
        this.packshot = packshot;
        title.setText(packshot.getTitle());

        strapline.setText(packshot.getStrapline());

        packshotImage.setImage(packshot.getPackshotImage());
        setIsFavourite(FavouritesManager.isFavourite(packshot.getId()));
        setEntitled(packshot.isEntitled());

        // Only while attached: onAttachedToWindow registers them otherwise.
        if (packshot!=null && isAttachedToWindow()) {
            // Only while attached: onAttachedToWindow registers them otherwise, so a detached view
            // never lingers in the static lists.
            FavouritesManager.addListener(packshot.getId(), this);
            final EntitlementNotifier c = EntitlementNotifier.INSTANCE;
            EntitlementNotifier.listeners.add(favouriteListener);
        }
        overflowButton.setContentDescription(packshot.getTitle());

        if (badge == null) {
            Log.d(TAG, "Deal of the week view and Coming soon view are both null.");
        } else {
            // Same rule as the banner, with entitlement in place of availability: visible for an
            // unentitled deal of the week or for coming soon.
            badge.setVisibility((packshot.isDow() && !packshot.isEntitled()) || packshot.isComingSoon() ? VISIBLE : GONE);
            if (packshot.isDow()) { badge.setDealoftheWeekLabel(); }
            if (packshot.isComingSoon()) { badge.setComingSoonLabel(); }
        }

        // Stored last; the overflow handler, openPackshot and the click wrapper read it at tap
        // time.
        this.itemContext = itemContext;
    }
    public void setTitle(final String newString) {
        title.setText(newString);
    }

    /**
     * The packshot field and its listeners are left as they were, so favourite and entitlement
     * callbacks still follow any earlier packshot.
     */
    public void setPackshot(PackshotData group) {
        fromStream = true;
        title.setText(group.mTitle);

        strapline.setText(group.mStrapline);

        packshotImage.setImage(ImageSource.create(ImageSource.Source.METABROADCAST, group.mPackshot, group.mTitle, true));

        setOverflowIconVisibility(GONE);
        statusLabel.setVisibility(GONE);
    }

    public final void setStrapline(final String newString) {
        strapline.setText(newString);
    }

    // Shows the bitmap only when the load result is 0
    static void setImageIfLoaded(ImageView imageView, Bitmap bitmap, int result) {
        if (result == 0) {
            imageView.setImageBitmap(bitmap);
        }
    }

    public final Rect getPackshotBounds() {
        final TVEApplication app = TVEApplication.getInstance();
        return (Rect) TVEApplication.dispatch(new Object[]{app, packshotImage}, 1552156108, -1552156108,
                System.identityHashCode(app));
    }

    public void setOverflowContext(View anchor) {
        setOverflowContext(anchor, -1, null);
    }

    /**
     * The touch area is enlarged after a post, so the hit rect is read once the parent has laid
     * out the button.
     */
    public void setOverflowContext(View anchor, final int deviceId, final Registries.Registry registry) {
        final View parent = (View) overflowButton.getParent();
        parent.post(() -> {
            final Rect r = new Rect();
            overflowButton.getHitRect(r);
            // For a hit rect of height 40 and width 24, rim is 20 and leftRight is (80 - 24) / 2 =
            // 28, giving an 80-by-80 area centred on the button, twice the height on each side
            // (integer division may drop one pixel).
            int rim = r.height() / 2;
            int leftRight = ((r.height() << 1) - r.width()) / 2;
            r.top -= rim;
            r.bottom += rim;
            r.right += leftRight;
            r.left -= leftRight;

            // Enlarge the overflow button's touch area
            parent.setTouchDelegate(new TouchDelegate(r, overflowButton));
        });

        // A NowPlayingProgrammeView is tracked by programme with an empty referrer, any other
        // packshot by its Packshot; the root view is disabled while the tap is handled and
        // re-enabled afterwards.
        overflowButton.setOnClickListener(v -> {
            ViewInstrumentation.onClick(v);
            final String itemContext2 = itemContext;
            if (PackshotView.this instanceof NowPlayingProgrammeView) {
                final NowPlayingProgrammeView nowPlayingProgrammeView = (NowPlayingProgrammeView) PackshotView.this;
                final Programme programme = nowPlayingProgrammeView.programme;
                if (programme != null) {
                    String genericReferrer = "";
                    final String deviceId2 = genericReferrer;
                    AnalyticsTracker.trackProgrammeAction(Analytics.AnalyticsAction.POPOVER, itemContext2, programme, deviceId2);
                }
            } else {
                final Packshot ip = PackshotView.this.packshot;
                AnalyticsTracker.trackPackshotAction(Analytics.AnalyticsAction.POPOVER, ip, itemContext2);
            }
            rootContainer.getRootView().setEnabled(false);

            // When the isPhone resource is true, a PackshotNavigationRequest anchored to this view
            // is dispatched; otherwise a popover is shown.
            boolean isTablet = TVEApplication
                    .getInstance().getResources().getBoolean(R.bool.isPhone);
            if(isTablet){
                NavigationRequest intent = new PackshotNavigationRequest(itemContext);
                intent.anchorView = PackshotView.this;
                intent.deviceId = deviceId;
                intent.registry = registry;
                intent.dispatch();
            } else {
                // One popover is created per attachment and reused while not showing; the
                // device-aware constructor is used only when deviceId is not -1 and registry is
                // not null.
                if (PackshotView.this.popover == null) {
                    if ( (deviceId != -1) && registry != null ) {
                        PackshotView.this.popover = new PackshotPopover(anchor, PackshotView.this, itemContext,  deviceId,  registry);
                    } else {
                        PackshotView.this.popover = new PackshotPopover(anchor, PackshotView.this, itemContext);
                    }
                    PackshotView.this.popover.show();
                } else {
                    if (!PackshotView.this.popover.popupWindow.isShowing()) {
                        PackshotView.this.popover.show();
                    }
                }
            }
            rootContainer.getRootView().setEnabled(true);
        });

        // Long presses on the image are handled separately from the overflow taps set up above.
        packshotImage.setOnLongClickListener(new PackshotLongClickListener(this));
    }

    /**
     * Returns true only when something was launched. A NowPlayingProgrammeView without a programme
     * returns false without falling back to the packshot.
     */
    final boolean openPackshot() {
        final String itemContext2 = itemContext;
        if (PackshotView.this instanceof NowPlayingProgrammeView) {
            final NowPlayingProgrammeView nowPlayingProgrammeView = (NowPlayingProgrammeView) PackshotView.this;
            final Programme programme = nowPlayingProgrammeView.programme;
            if (programme != null) {
                ProgrammeLauncher.launch(programme.getTitle(), programme.channelNumber, programme.getChannelId(), programme.isWatchable);
                return true;
            }
        } else {
            final Packshot ip = PackshotView.this.packshot;
            if (ip != null) {
                NavigationRequest intent = new PackshotNavigationRequest(itemContext2);
                intent.packshot = ip;
                intent.openDirectly = true;
                intent.dispatch();
                return true;
            }
        }
        return false;
    }

    public void setIsFavourite(boolean shouldShow) {
        favouriteIcon.setVisibility(shouldShow ? VISIBLE : GONE);
    }

    public void setOverflowIconVisibility(int visible) {
        overflowButton.setVisibility(visible);
    }

    protected boolean isChannelPackshot() {
        return false;
    }

    /**
     * Null-checked because only some layouts contain a play icon or a progress bar.
     */
    public void setPlayIconVisibility(int visibility) {
        if (playIcon != null) {
            playIcon.setVisibility(visibility);
        }
    }

    public void setProgressBarVisibility(int visibility) {
        if (progressBar != null) {
            progressBar.setVisibility(visibility);
        }
    }

    public void setFooterVisibility(int visible) {
        footer.setVisibility(visible);
    }

    public final int getImageWidth() {
        return packshotImage.getWidth();
    }

    /**
     * -1 leaves a property unchanged and size is in pixels; since -1 is also opaque white as a
     * colour int, that colour cannot be set through this method.
     */
    public void setTitleProperties(int maxLines, int color, int size) {
        if (maxLines != -1) {
            title.setSingleLine(false);
            title.setMaxLines(maxLines);
        }

        if (color != -1) {
            title.setTextColor(color);
        }

        if (size != -1) {
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    /**
     * Switches to the player-overlay look: the overflow is hidden, the duration is shown, only the
     * title size changes, and the strapline takes its colour from a resource.
     */
    public void setPlayerOverlayView(int titleTextSize, int straplineMaxLines, int straplineTextSize, int topMargin, int overflowMargin) {

        overflowButton.setVisibility(GONE);
        durationText.setVisibility(VISIBLE);

        setTitleProperties(-1,-1, titleTextSize);

        final int white = ContextCompat.getColor(getContext(), R.color.series_selector_selected);
        if (straplineMaxLines != -1) {
            strapline.setSingleLine(false);
            strapline.setMaxLines(straplineMaxLines);
        }

        if (white != -1) {
            strapline.setTextColor(white);
        }

        if (straplineTextSize != -1) {
            strapline.setTextSize(TypedValue.COMPLEX_UNIT_PX, straplineTextSize);
        }
        FontUtils.applyDefault(strapline);
        // Adds 7 pixels between strapline lines on top of the normal height, with the multiplier
        // left at 1.
        strapline.setLineSpacing(7.0f, 1.0f);
        footer.setPadding(0, 0, 0, 0);
        ((MarginLayoutParams) strapline.getLayoutParams()).setMargins(0, topMargin, overflowMargin, 0);
    }

    public void setDuration(String duration) {
        durationText.setText(duration);
    }

    @Override
    public void setOnPackshotClickListener(final View.OnClickListener listener) {
        // With the lock layout, the frame and the image share one PackshotClickListener and the
        // method returns before the wrapper below is built.
        if (lockView != null) {
            PackshotClickListener dispatch  = new PackshotClickListener(this, listener);
            super.setOnClickListener(dispatch);
            image.setOnClickListener(dispatch);
            return;
        }
        // The wrapper records a pending login action when an item context is set, then calls the
        // caller's listener with this view rather than the tapped child, so the callback always
        // gets the PackshotView.
        final View.OnClickListener hydraListener = v -> {
            ViewInstrumentation.onClick(v);
            if(itemContext != null) {
                setupPendingLoginTaskForChannel();
            } else {
                Log.d(TAG, "ItemContext null, not setting a pending action");
            }

            listener.onClick(PackshotView.this);
        };
        // super is used because this class's setOnClickListener throws.
        super.setOnClickListener(hydraListener);
        packshotImage.setOnClickListener(hydraListener);
        title.setOnClickListener(hydraListener);
        strapline.setOnClickListener(hydraListener);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        throw new RuntimeException("setOnClickListener should not be called directly - use setOnPackshotClickListener");
    }

    /**
     * Only true updates the lozenge; false just stores the flag, leaving the "Now playing" label
     * in place. While the flag is true, setEntitled(true) leaves the lozenge alone.
     */
    public void setNowPlaying(boolean nowPlaying) {
        this.nowPlaying = nowPlaying;
        if (nowPlaying) {
            statusLabel.setText("Now playing", CallToActionType.ENTITLED_TEXT);
            statusLabel.setVisibility(VISIBLE);
            statusLabel.setEntitled(true);
        }
    }

    @Override
    public final void onFavouriteChanged(String packshotId, boolean isFavourite) {
        Packshot packshot = this.packshot;
        // Callbacks for other ids are only logged; an update for the shown id with no packshot set
        // is ignored the same way.
        if (packshot != null && packshot.getId().equals(packshotId)) {
            setIsFavourite(isFavourite);
        } else {
            Log.v(TAG, "Ignoring favourite state update for " + packshotId);
        }
    }

    public void setupPendingLoginTaskForChannel() {

        // Only an unentitled, logged-out NowPlayingProgrammeView with a programme records a
        // channel action; requireNonNull throws if that programme has no channel.
        if (entitled) {
            Log.d(TAG, "Item entitled, not setting a pending action");
            return;
        }

        if (!LoginRepository.INSTANCE.isLoggedIn() && PackshotView.this instanceof NowPlayingProgrammeView) {
            NowPlayingProgrammeView nowPlayingProgrammeView = (NowPlayingProgrammeView) PackshotView.this;
            ScheduledItem programme = nowPlayingProgrammeView.programme;
            if (programme != null) {
                Log.d(TAG, "Added pending action for Channel");
                PendingLoginActions.addChannelAction(Objects.requireNonNull(programme.getChannel()));
            }
        }
    }

    @Override
    public String toString() {
        // Class name, hex hash and the packshot's text, for example "PackshotView@1a2b3c <null>"
        // before any packshot is set.
        return (getClass().getSimpleName()) + "@" + java.lang.Integer.toHexString(hashCode())
                + " <" + ((packshot == null )  ? "null" : packshot.toString() ) + ">";
    }
}
