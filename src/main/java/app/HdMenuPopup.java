package app;

/**
 * The HD menu's popup as app/HdOverlayManager names it: the popup is the shared PopupWindowHelper,
 * and its Listener hears that popup's events under the HD menu's names.
 */
public final class HdMenuPopup {
    private HdMenuPopup() {
    }

    public interface Listener extends PopupWindowHelper.OverlayListener {
        void onHdMenuShown();

        void onHdMenuHidden();

        void requestToHideHdMenu();

        @Override
        default void onOverlayShown() {
            onHdMenuShown();
        }

        @Override
        default void onOverlayDismissed() {
            onHdMenuHidden();
        }

        @Override
        default void onOverlayCancelled() {
            requestToHideHdMenu();
        }
    }
}
