package ui;

import android.widget.LinearLayout;

import app.PackshotOnTapMenuHelper;

import com.bt.tve.otg.widgets.MenuAction;
import com.bt.tve.otg.widgets.PackshotView;

/** The rows of the packshot menu popup: app/PackshotOnTapMenuHelper builds them. */
final class PackshotMenuBuilder {
    /** Hears that a row's tap closes the menu */
    interface Callback extends PackshotOnTapMenuHelper.Callback {
        void dismissMenu();

        @Override
        default void onDone() {
            dismissMenu();
        }
    }

    private final PackshotOnTapMenuHelper helper;

    PackshotMenuBuilder(Callback callback, LinearLayout container, PackshotView host, String label, int mode, MenuAction.MenuActionItem listener) {
        this.helper = new PackshotOnTapMenuHelper(callback, container, host, label, mode, listener);
    }

    void build() {
        helper.buildOptions();
    }
}
