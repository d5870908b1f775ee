/*
 * Shows the player's HD quality menu as a popup anchored to the HD button of the player menu. Show
 * and hide requests go through PlayerOverlayStateManager. The constructor registers an
 * OverlayCallback with it, the state manager calls setMenuVisible, and requestToHideHdMenu asks it
 * to hide the menu. The popup lives in the static PopupWindowHelper.instance, which all callers
 * share. Its rows come from HdMenuAdapter, which lists each HdMode and marks the selected one.
 * Hiding through setMenuVisible also notifies the dismiss Listener.
 */
package app;

import androidx.core.content.ContextCompat;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.R;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import o.QualityOptionClickListener;
import o.VideoQuality;
import player.PlayerMenuController;

public final class HdOverlayManager implements HdMenuPopup.Listener {
    public final String TAG = "HDOverlayManager";
    final PlayerMenuController host;
    final Listener listener;
    final HdMenuAdapter adapter = new HdMenuAdapter();
    public final PlayerOverlayStateManager overlayStateManager;

    public HdOverlayManager(PlayerMenuController overlayHost, Listener dismissListener, final PlayerComponents playerComponents) {
        this.host = overlayHost;
        this.listener = dismissListener;
        // Without player components there is no state manager, so no callback is registered and
        // the menu cannot be shown through it. requestToHideHdMenu then only logs.
        if (playerComponents != null) {
            this.overlayStateManager = playerComponents.getOverlayComponents().overlayStateManager;
        } else {
            this.overlayStateManager = null;
        }
        PlayerOverlayStateManager stateManager = this.overlayStateManager;
        if (stateManager != null) {
            stateManager.attach(stateManager.key, new OverlayCallback());
            return;
        }
        Log.w("HDOverlayManager", "PlayerOverlayStateManager is null, can't add listener");
    }

    /**
     * Show and hide notifications need no action here.
     */
    @Override
    public void onHdMenuShown() {
    }

    @Override
    public void onHdMenuHidden() {
    }

    @Override
    public void requestToHideHdMenu() {
        PlayerOverlayStateManager stateManager = this.overlayStateManager;
        if (stateManager != null) {
            stateManager.hideHdMenu();
            return;
        }
        Log.w(this.TAG, "PlayerOverlayStateManager is null, can't requestToHideHdMenu");
    }

    public interface Listener {
        void onDismiss();
    }

    final class OverlayCallback implements PlayerOverlayStateManager.Callback {
        private HdOverlayManager presenter = HdOverlayManager.this;

        private OverlayCallback() {
        }

        @Override
        public Task<Boolean> setMenuVisible(boolean visible) {
            // True builds or reuses the popup. False dismisses it and tells the listener.
            if (visible) {
                View anchorView = this.presenter.host.menuView.findViewById(R.id.player_menu_hd);
                boolean result = false;
                if (anchorView == null) {
                    Log.e(HdOverlayManager.this.TAG, "HD menu button not found");
                } else {
                    // Popup width is four times the button width, kept between 140dp and 200dp.
                    int desiredWidth = anchorView.getWidth() << 2;
                    // Example at density 2.0: a 40px button wants 160px, which is below the 280px
                    // minimum, so the popup is 280px wide. A 60px button gives 240px, which is
                    // kept.
                    DisplayMetrics displayMetrics = ContextProvider.getInstance().getContext().getResources().getDisplayMetrics();
                    int minWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 140.0f, displayMetrics);
                    int maxWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200.0f, displayMetrics);
                    int width = desiredWidth < minWidth ? minWidth : desiredWidth > maxWidth ? maxWidth : desiredWidth;
                    HdOverlayManager owner = this.presenter;
                    // A popup is only created when none exists. The next line reads
                    // PopupWindowHelper.instance, not the new object, so it relies on construction
                    // having set it.
                    if (PopupWindowHelper.instance == null) {
                        new PopupWindowHelper(owner, false);
                    }
                    result = PopupWindowHelper.instance.show(this.presenter.adapter, anchorView, true, width, -1, false, null, true);
                }
                // The result comes back as an already completed Task, and it is false when the HD
                // button is missing from the menu view.
                return Tasks.forResult(Boolean.valueOf(result));
            }
            PopupWindowHelper popup = PopupWindowHelper.instance;
            // Hiding dismisses the shared popup when one exists, then always notifies the listener
            // and reports success.
            if (popup != null && popup.overlay != null) {
                PopupWindow popupWindow = popup.overlay;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
            this.presenter.listener.onDismiss();
            return Tasks.forResult(Boolean.TRUE);
        }

        @Override
        public void onMenuClosed(boolean cancelled) {
            // Unlike hiding through setMenuVisible, this only dismisses the popup and does not
            // call the dismiss listener.
            PopupWindowHelper popup = PopupWindowHelper.instance;
            if (popup != null && popup.overlay != null) {
                PopupWindow popupWindow = popup.overlay;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        }
    }

    public static final class HdMenuAdapter extends RecyclerView.Adapter {
        /**
         * This is read once, when the adapter is created, so rows show the quality that was
         * current at that moment.
         */
        public VideoQuality.HdMode selected = VideoQuality.Companion.currentHdMode();

        public HdMenuAdapter() {
        }

        @Override
        public int getItemCount() {
            // There is one row per HdMode constant, and row positions follow the order of
            // values().
            return VideoQuality.HdMode.values().length;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hd_menu_row, parent, false);
            return new HdMenuViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            HdMenuViewHolder viewHolder = (HdMenuViewHolder) holder;
            VideoQuality.HdMode item = VideoQuality.HdMode.values()[position];
            viewHolder.label.setText(item.label);
            // Both branches set the colour and the checkmark, because a recycled row may keep the
            // styling of a row bound earlier.
            if (this.selected.equals(item)) {
                TextView textView = viewHolder.label;
                textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.hd_menu_selected));
                viewHolder.checkmark.setVisibility(View.VISIBLE);
            } else {
                TextView textView = viewHolder.label;
                textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.guide_label_text));
                viewHolder.checkmark.setVisibility(View.GONE);
            }
            // A new listener is attached on every bind so that it carries this row's HdMode.
            viewHolder.itemView.setOnClickListener(new QualityOptionClickListener(this, item));
        }

        static final class HdMenuViewHolder extends RecyclerView.ViewHolder {
            final TextView checkmark;
            final TextView label;

            public HdMenuViewHolder(View itemView) {
                super(itemView);
                // Both views are looked up once per holder and reused on every bind.
                this.label = (TextView) itemView.findViewById(R.id.hd_menu_label);
                this.checkmark = (TextView) itemView.findViewById(R.id.hd_menu_check);
            }
        }
    }
}
