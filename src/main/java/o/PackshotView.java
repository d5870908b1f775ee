package o;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.login.LoginRepository;

/**
 * Hosts the inflated packshot layout and keeps its lock overlay in step with the entitlement flag.
 * The listener is registered with the static ChangeNotifier only once a packshot is set, and
 * removed on detach.
 */
public class PackshotView extends FrameLayout implements PackshotClickable {
    private static final String TAG = "PackshotView";
    private final ChangeListener listener;

    private ViewGroup packshotFrame;
    private View container;
    private PackshotLockView lockView;
    private PackshotImageView image;
    private PackshotBannerView bannerView;

    private Packshot packshot;
    private boolean entitled;

    public PackshotView(Context context) {
        this(context, null);
    }

    public PackshotView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PackshotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Ignores its arguments. It re-applies the stored flag, so lock visibility follows the
        // current shouldShowLocks answer, then refreshes refreshable packshots.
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
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent, so it is attached by the addView call at the end of the
        // constructor.
        View view = inflater.inflate(R.layout.bttve2_packshot, null, false);

        container = view.findViewById(R.id.packshot_container);
        packshotFrame = view.findViewById(R.id.packshot_frame);
        image = view.findViewById(R.id.packshot_image);
        lockView = view.findViewById(R.id.packshot_lock);
        bannerView = view.findViewById(R.id.mdot_online_cover_image_upper_view);

        // Sets the image to the grid item size. These params are changed before the view is added,
        // so the first layout pass uses them.
        ViewGroup.LayoutParams lp = image.getLayoutParams();
        lp.width = getResources().getDimensionPixelSize(R.dimen.grid_item_layout_width);
        lp.height = getResources().getDimensionPixelSize(R.dimen.grid_item_layout_height);

        addView(view);
    }

    /**
     * Re-applies the lock state on attach because the lock setting may have changed while the view
     * was detached.
     */
    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setEntitled(entitled);
        if (packshot != null) {
            if (packshot instanceof RefreshablePackshot) {
                ((RefreshablePackshot) packshot).refresh();
            }
        }
        if (packshot != null) {
            ChangeNotifier.listeners.add(listener);
        }
    }

    @Override protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The anonymous listener holds this view, so leaving it in the static list after detach
        // would keep the view reachable.
        ChangeNotifier.listeners.remove(listener);
    }

    /**
     * The flag is stored even when locks are hidden, so a later re-apply can still show the lock.
     * Outside edit mode with locks off, the overlay is always hidden and reset. In the layout
     * editor the login check is skipped.
     */
    public void setEntitled(boolean isEntitled) {
        entitled = isEntitled;
        if (!isInEditMode() &&
                !LoginRepository.INSTANCE.shouldShowLocks()) {
            lockView.setVisibility(View.GONE);
            lockView.reset();
            lockView.setEntitled(entitled);
            return;
        }
        if (!isEntitled) {
            lockView.setVisibility(View.VISIBLE);
        } else {
            lockView.setVisibility(View.GONE);
            lockView.reset();
        }
        lockView.setEntitled(entitled);
    }

    /**
     * The packshot must be non-null because its image is read straight away.
     */
    public void setPackshot(Packshot packshot) {
        this.packshot = packshot;
        image.setImage(packshot.getImage());
        setEntitled(packshot.isEntitled());
        if (this.packshot != null) {
            ChangeNotifier.listeners.add(listener);
        }
    }

    public void setBannerView(boolean isDealOfWeek, boolean isAvailable, boolean showComingSoon) {
        if (bannerView == null) {
            Log.d(TAG, "Deal of the week view and Coming Soon View are both null.");
            return;
        }

        ViewGroup.LayoutParams lp = bannerView.getLayoutParams();
        lp.width = getResources().getDimensionPixelSize(R.dimen.grid_item_layout_width);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // && binds tighter than ||. The banner shows for an unavailable deal of the week, or for
        // coming soon. Labels below are set even when the banner is hidden.
        bannerView.setVisibility(isDealOfWeek && !isAvailable || showComingSoon ? VISIBLE : GONE);
        if (showComingSoon) {
            bannerView.setComingSoonLabel();
        }
        // Applied after coming soon, so this label is the last one set when both flags are true.
        if (isDealOfWeek) {
            bannerView.setDealoftheWeekLabel();
        }
    }

    public void setImage(ImageSource source) {
        image.setImage(source);
    }

    /**
     * The image gets the same dispatcher. Once it has a click listener it takes its own taps, so
     * without this, taps on the image would not reach the frame's listener.
     */
    @Override
    public void setOnPackshotClickListener(OnClickListener listener) {
        PackshotClickListener dispatch  = new PackshotClickListener(this, listener);
        setOnClickListener(dispatch);
        image.setOnClickListener(dispatch);
    }

    @Override public String toString() {
        return getClass().getSimpleName() + "@" + Integer.toHexString(hashCode())
                + " <" + (packshot == null ? "null" : packshot.toString()) + ">";
    }
}
