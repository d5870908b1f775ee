/*
 * A button that shows a favourite icon glyph for one content item and keeps it in step with
 * favourite changes. setFavourite binds the item. While logged out, the button shows the empty
 * icon and a click starts login. While logged in, it hides itself for null content, or otherwise
 * shows the icon for the item's current favourite flag with a FavouriteClickListener. Its
 * FavouritesManager listener is added on attach and removed on detach, and onFavouriteChanged
 * refreshes the icon. Visibility is changed only through super, because the public setVisibility
 * throws.
 */
package app;

import android.view.Gravity;
import android.view.View;
import com.bt.tve.otg.R;
import model.ContentItem;

import o.HTTPTask;

import com.bt.tve.otg.util.FontUtils;
import o.AnalyticsTracker;
import com.bt.tve.otg.widgets.BTIconView;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.bt.tve.otg.login.LoginRepository;
import o.FavouritesManager;
import com.conviva.instrumentation.tracker.ViewInstrumentation;

public class IconButton extends AppCompatButton implements FavouritesManager.FavouriteListener
{
    /**
     * The bound item. setFavourite sets it, and its id keys listener registration.
     */
    ContentItem content;
    /**
     * Copy of the item's favourite flag, taken on each refreshIcon.
     */
    boolean isFavourite;
    /**
     * Set to FAVOURITE in every constructor and in setFavourite, so the state checks in this class
     * always pass.
     */
    private Type state;
    
    public IconButton(final Context context) {
        super(context);
        this.state = Type.FAVOURITE;
        // The button starts hidden until setFavourite decides. super is used because this class's
        // own setVisibility throws.
        super.setVisibility(View.GONE);
        this.setTypeface(FontUtils.getIconTypeface());
        this.setGravity(Gravity.CENTER);
    }
    
    public IconButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.state = Type.FAVOURITE;
        super.setVisibility(View.GONE);
        this.setTypeface(FontUtils.getIconTypeface());
        this.setGravity(Gravity.CENTER);
    }
    
    public IconButton(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.state = Type.FAVOURITE;
        super.setVisibility(View.GONE);
        this.setTypeface(FontUtils.getIconTypeface());
        this.setGravity(Gravity.CENTER);
    }
    
    public void setFavourite(final ContentItem content, final String source, final HTTPTask httpTask) {
        this.state = Type.FAVOURITE;
        // The listener for the previously bound item is removed before that item is replaced, so
        // changes to the old item no longer reach this button.
        if (this.state.equals(Type.FAVOURITE) && this.content != null) {
            FavouritesManager.removeListener(this.content.getId(), this);
        }
        this.content = content;
        final LoginRepository loginRepository = LoginRepository.INSTANCE;
        // While logged out, the button is always shown as not-favourite (even with null content), no
        // favourites listener is registered, and a click starts login.
        if (!LoginRepository.isLoggedIn()) {
            super.setVisibility(View.VISIBLE);
            this.setIconText(Type.FAVOURITE.offIcon);
            this.setBackgroundDrawable(ContextCompat.getDrawable(this.getContext(), R.drawable.favourite_button_off));
            this.setOnClickListener(view -> {
                ViewInstrumentation.onClick(view);
                if (content != null) {
                    AnalyticsTracker.trackFavouriteClick(content.getId(), content.getTracking().name());
                }
                LoginRepository.INSTANCE.login((Activity) null);
            });
            return;
        }
        if (content == null) {
            super.setVisibility(View.GONE);
            this.setOnClickListener(null);
            return;
        }
        // Registers only when already attached; otherwise onAttachedToWindow registers later.
        if (this.state.equals(Type.FAVOURITE) && this.content != null && this.isAttachedToWindow()) {
            FavouritesManager.addListener(this.content.getId(), this);
        }
        this.refreshIcon();
        super.setVisibility(View.VISIBLE);
        this.setOnClickListener(new FavouriteClickListener(this, source, httpTask));
    }
    
    /**
     * Requires non-null content. A favourite gets the filled icon and the on background; anything
     * else gets the empty icon and the off background.
     */
    private void refreshIcon() {
        this.isFavourite = this.content.isFavourite();
        if (this.content.isFavourite()) {
            this.setIconText(Type.FAVOURITE.onIcon);
            this.setBackgroundDrawable(ContextCompat.getDrawable(this.getContext(), R.drawable.favourite_button_on));
            return;
        }
        this.setIconText(Type.FAVOURITE.offIcon);
        this.setBackgroundDrawable(ContextCompat.getDrawable(this.getContext(), R.drawable.favourite_button_off));
    }
    
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.state.equals(Type.FAVOURITE) && this.content != null) {
            FavouritesManager.addListener(this.content.getId(), this);
        }
    }
    
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.state.equals(Type.FAVOURITE) && this.content != null) {
            FavouritesManager.removeListener(this.content.getId(), this);
        }
    }
    
    private void setIconText(final BTIconView.Icon icon) {
        final SpannableString text = new SpannableString(icon.getUnicodeString());
        // Both spans cover only the first character, so the icon string must be at least one
        // character long. That character is drawn at 1.4 times the text size in the icon typeface.
        text.setSpan(new RelativeSizeSpan(1.4f), 0, 1, 0);
        text.setSpan(new CustomTypefaceSpan("", FontUtils.getIconTypeface()), 0, 1, 0);
        this.setText(text);
    }
    
    @Override
    public void setVisibility(final int visibility) {
        // Every outside call fails, which keeps visibility under setFavourite's control.
        throw new UnsupportedOperationException("Don't directly control visibility - use the setter for the type of IconButton in use");
    }
    
    @Override
    public final void onFavouriteChanged(final String id, final boolean favourite) {
        // Events for any other id are ignored.
        if (id.equals(this.content.getId())) {
            this.refreshIcon();
        }
    }
    
    /**
     * Each type pairs an off icon with an on icon. TRAILER and DOWNLOAD have no on icon, and only
     * FAVOURITE's icons are used in this class.
     */
    public enum Type
    {
        FAVOURITE(BTIconView.Icon.FAVOURITE_EMPTY, BTIconView.Icon.FAVOURITE_FULL),
        TRAILER(BTIconView.Icon.PLAY, null),
        DOWNLOAD(BTIconView.Icon.DOWNLOAD, null);
        
        private final BTIconView.Icon offIcon;
        private final BTIconView.Icon onIcon;
        
        Type(final BTIconView.Icon offIcon, final BTIconView.Icon onIcon) {
            this.offIcon = offIcon;
            this.onIcon = onIcon;
        }
    }
}
