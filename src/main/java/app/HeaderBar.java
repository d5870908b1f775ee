/*
 * Toolbar view that inflates its own layout and wires the back button, back label and close menu
 * item to handleClose. handleClose picks one route in order: a set CloseHandler, then finishing
 * the current activity when finishOnClose is on, then Navigator.closeTo with the stored close tag.
 * XML attributes can preset the close style, title and title centring, and setters change them
 * later. The edit menu item calls a stored EditListener, and setContentAlpha cross-fades the
 * content against the back label.
 */
package app;

import com.bt.tve.otg.R;
import o.DeleteBarView;
import androidx.fragment.app.FragmentActivity;
import com.bt.tve.otg.TVEApplication;
import com.bt.tve.otg.reporting.Analytics;
import o.AnalyticsEvent;
import o.Styleables;
import ui.HeaderTitleView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bt.tv.common.reporting.Log;
import com.conviva.instrumentation.tracker.ViewInstrumentation;

public class HeaderBar extends RelativeLayout implements View.OnClickListener
{
    private static String TAG = "com.bt.tve.otg.widgets.HeaderBar";
    /** The tag this bar carries, for a lookup with findViewWithTag */
    public static final String CLASS_NAME = TAG;
    /**
     * Tapping it calls handleClose, unless setDownloadHeader has replaced its listener.
     */
    private View backButton;
    private View extraView;
    private View contentView;
    private TextView backLabel;
    
    public HeaderTitleView titleBar;
    public DeleteBarView deleteBar;
    private boolean centerTitle;

    public MenuBar menuBar;
    /** The bar as the details page's toolbar names it: its header bar is the bar itself */
    public final HeaderBar headerBar = this;

    private EditListener editListener;

    /**
     * Each style carries the integer that the closeStyle XML attribute uses: 1 is BACK, 2 is CLOSE
     * and 3 is NONE.
     */
    public enum CloseStyle
    {
        BACK(1),
        CLOSE(2),
        NONE(3);

        private final int value;

        CloseStyle(int value)
        {
            this.value = value;
        }

        public static CloseStyle fromValue(int value)
        {
            for (CloseStyle closeStyle : CloseStyle.values())
            {
                if (closeStyle.value == value)
                {
                    return closeStyle;
                }
            }
            // Any other integer yields null.
            return null;
        }
    }

    /**
     * Passed to Navigator.closeTo; it is used only when no close handler is set and finishOnClose
     * is false.
     */
    private String closeTag;
    private boolean finishOnClose = false;

    /**
     * When set, it takes over closing entirely and the tag and finish flag are ignored.
     */
    private CloseHandler closeHandler;

    public interface CloseHandler
    {
        void onClose();
    }

    public interface EditListener
    {
        void onEdit();
    }

    public HeaderBar(final Context context)
    {
        super(context);
        initView(context, null);
    }

    public HeaderBar(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);
        initView(context, attrs);
    }

    public HeaderBar(final Context context, final AttributeSet attrs, final int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * The constructors call this after super, so instance field initializers such as menuListener
     * have already run and are non-null here.
     */
    private void initView(final Context context, final AttributeSet attrs)
    {
        LayoutInflater inflater = LayoutInflater.from(context);

        // With attachToRoot true, the returned view is this bar itself, so the lookups below
        // search the inflated children.
        View layout = inflater.inflate(R.layout.app_header_bar, this, true);

        backButton = layout.findViewById(R.id.header_back_button);
        backLabel = layout.findViewById(R.id.header_back_label);
        extraView = layout.findViewById(R.id.header_extra);
        deleteBar = layout.findViewById(R.id.header_delete_bar);
        contentView = layout.findViewById(R.id.header_content);

        // Both the arrow and the label route their taps through onClick to handleClose.
        backButton.setOnClickListener(this);
        backLabel.setOnClickListener(this);

        menuBar = layout.findViewById(R.id.header_menu_bar);

        menuBar.setOnMenuItemClickListener(menuListener);

        titleBar = layout.findViewById(R.id.header_title_bar);

        // Lets callers find the bar with findViewWithTag using CLASS_NAME, which holds the same
        // string.
        setTag(TAG);

        if (attrs != null)
        {
            TypedArray a = context.obtainStyledAttributes(attrs, Styleables.HeaderBarAttrs.attrs);

            // A result of -1 means the attribute was not given, and the close style is then left
            // as laid out.
            int closeValue = a.getInt(Styleables.HeaderBarAttrs.closeStyle, -1);
            String title = a.getString(Styleables.HeaderBarAttrs.title);
            int titleColor = Styleables.HeaderBarAttrs.titleColor;
            // Read by index 2 with a default of true, so titles are centred unless the XML turns
            // it off.
            centerTitle = a.getBoolean(2, true);

            // All values are read into locals before the array is recycled, since a recycled
            // TypedArray must not be read.
            a.recycle();

            if (closeValue >= 0)
            {
                setCloseStyle(CloseStyle.fromValue(closeValue));
            }

            if (title != null && title.length() > 0)
            {
                titleBar.setTitle(title, null, centerTitle);
            }
        }
    }

    /** The view that holds the bar's content: the bar, which the status bar's inset pads */
    public final View getContainer()
    {
        return this;
    }

    /**
     * Content, title and extra view fade together while the back label takes the inverse: alpha
     * 0.25 gives the label 0.75, so one shows as the other hides.
     */
    public final void setContentAlpha(final float alpha)
    {
        contentView.setAlpha(alpha);

        titleBar.setAlpha(alpha);
        extraView.setAlpha(alpha);
        backLabel.setAlpha(1 - alpha);
    }

    /**
     * Only warns when finishOnClose is already on; the tag is still stored, but handleClose checks
     * finishOnClose first.
     */
    public void setCloseTag(String tag)
    {
        if (finishOnClose == true)
        {
            Log.w(TAG, "FinishOnClose is set to CloseTag will be ignored");
        }
        this.closeTag = tag;
    }

    /**
     * The warning does not clear the close tag; the tag is simply skipped while this flag is true.
     */
    public void setFinishOnClose(boolean finishOnClose)
    {
        if (closeTag != null)
        {
            Log.w(TAG, "Setting FinishOnClose overrides CloseTag");
        }
        this.finishOnClose = finishOnClose;
    }

    public void setCloseHandler(CloseHandler closeHandler)
    {
        this.closeHandler = closeHandler;
    }

    public void setCloseStyle(CloseStyle closeStyle)
    {
        switch (closeStyle)
        {
            // BACK leaves the back button's visibility unchanged; it shows the label and posts an
            // ExpandTouchAreaTask for the button's parent, so that work runs later on the UI
            // thread rather than during this call.
            case BACK:
            {
                backLabel.setText("Back");
                backLabel.setVisibility(VISIBLE);
                final View v = backButton;
                View parent = (View) v.getParent();
                parent.post(new ExpandTouchAreaTask(parent, v));
                break;
            }
            // The close menu item is shown only if the menu contains it, and its tap reaches
            // handleClose through menuListener.
            case CLOSE:
            {
                MenuItem item = menuBar.getMenu().findItem(R.id.header_close);
                backButton.setVisibility(GONE);
                backLabel.setVisibility(GONE);

                if (item != null)
                {
                    item.setVisible(true);
                }
                break;
            }
            case NONE:
            {
                backButton.setVisibility(GONE);
                backLabel.setVisibility(GONE);
                break;
            }
            default:
                break;
        }
    }

    public void setTitle(String title)
    {
        titleBar.setTitle(title, null, centerTitle);
    }

    /**
     * Passing a listener also puts an arrow on the title.
     */
    public void setTitle(String title, View.OnClickListener listener)
    {
        titleBar.setTitle(title, listener, centerTitle);
        titleBar.setTitleArrow(listener);
    }

    /**
     * Unlike setTitle, the title here is never centred, and both branches set the same left
     * margin.
     */
    public void setDownloadHeader(String title, boolean hideBack, View.OnClickListener listener)
    {
        titleBar.setTitle(title, listener, false);

        extraView.setVisibility(GONE);
        ViewGroup.MarginLayoutParams fromParentLayoutParams = (ViewGroup.MarginLayoutParams) titleBar.titleView.getLayoutParams();

        if (hideBack)
        {
            fromParentLayoutParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.toolbar_title_margin);
            backButton.setVisibility(GONE);
        }
        else
        {
            backButton.setVisibility(VISIBLE);
            fromParentLayoutParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.toolbar_title_margin);
        }

        // This replaces the bar's own listener, so a tap on the back button then calls this
        // listener instead of handleClose; the back label still closes the bar.
        backButton.setOnClickListener(listener);
    }

    @Override
    public void onClick(final View v)
    {
        ViewInstrumentation.onClick(v);

        handleClose();
    }


    /**
     * The listener is stored even when the menu has no edit item, and a null listener makes an
     * edit tap do nothing.
     */
    public void setEditButtonVisibility(final boolean visible, final EditListener listener)
    {
        MenuItem item = menuBar.getMenu().findItem(R.id.header_edit);

        if (item != null)
        {
            item.setVisible(visible);
        }

        editListener = listener;
    }

    private final MenuBar.MenuItemClickListener menuListener = new MenuBar.MenuItemClickListener()
    {
        @Override
        public final boolean onMenuItemClick(MenuItem item)
        {
            // Close and edit taps return true to mark the item handled; any other item returns
            // false and is left to the caller.
            if (R.id.header_close == item.getItemId())
            {
                handleClose();
                return true;
            }
            else if (R.id.header_edit == item.getItemId())
            {
                if (editListener != null)
                {
                    editListener.onEdit();
                }
                return true;
            }

            return false;
        }
    };

    public final void handleClose()
    {
        try
        {
            // A close handler wins over every other route and ends the method.
            if (closeHandler != null)
            {
                closeHandler.onClose();
                return;
            }

            if (finishOnClose == true)
            {
                // Look up the activity that is currently shown
                FragmentActivity a = (FragmentActivity) CurrentActivity.resolve(
                        new Object[]{CurrentActivity.holder()}, -1991544025, 1991544027, (((Context) Class
                                .forName("android.app.ActivityThread")
                                .getMethod("currentApplication", new Class[0])
                                .invoke(null, new Object[0]))
                                .getApplicationContext()
                                .getApplicationInfo()
                                .targetSdkVersion + 602960815));

                // With no activity found, only an error is logged and the method returns without
                // trying the navigator.
                if (a == null)
                {
                    Log.e(TAG, "Attempt to close screen with no current activity");
                }
                else
                {
                    a.finish();
                }
                return;
            }

            // When the navigator refuses, nothing happens and no analytics event is sent.
            if (!Navigator.canNavigate())
            {
                return;
            }

            // The close event is labelled "Arrow" and is sent only when the navigator asks for
            // reporting, before the navigation itself.
            if (Navigator.shouldReport())
            {
                Analytics.trackEvent(AnalyticsEvent.ASSET_DETAILS_CLOSE, "Arrow");
            }

            // closeTag may still be null here if setCloseTag was never called.
            Navigator.closeTo(closeTag);
        }
        catch (Throwable thrown)
        {
            // Anything thrown, including checked exceptions from the reflective lookup, is
            // rethrown unchanged instead of being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Grows the child's touch area on every side by half of the height it lacks against its parent
    static void expandTouchArea(View parent, View child)
    {
        Rect childRect = new Rect();
        Rect parentRect = new Rect();
        parent.getHitRect(parentRect);
        child.getHitRect(childRect);
        // Example: a 48 px parent and a 24 px child give extra 12, so the child's rect grows by 12
        // on every side; a 25 px gap truncates to 12, and a child taller than its parent gets a
        // negative extra and shrinks.
        int extra = (parentRect.height() - childRect.height()) / 2;
        childRect.top -= extra;
        childRect.bottom += extra;
        childRect.right += extra;
        childRect.left -= extra;
        // The child's hit rect is already in the parent's coordinates, as TouchDelegate expects;
        // only the parent's height is used, so its own offset does not matter, and this replaces
        // any delegate the parent had.
        parent.setTouchDelegate(new TouchDelegate(childRect, child));
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // The cast is unchecked, so the original throwable leaves as is; the RuntimeException
        // return type only lets callers write throw so the compiler sees the branch end.
        throw (T) thrown;
    }
}
