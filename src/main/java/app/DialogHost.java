package app;

import android.view.View;

import o.AppAlertDialog;

import com.bt.tve.otg.BaseActivity;

import o.ErrorDialog;

/** The screen that a view stands on, as the host of the dialogs that its error's buttons go to. */
public final class DialogHost {
    public static final Companion Companion = new Companion();
    private final Dialogs dialogs = new Dialogs();

    public Dialogs getDialogs() {
        return dialogs;
    }

    public static final class Companion {
        /** The host of the view's screen, or null when the view stands on no BaseActivity */
        public DialogHost from(View view) {
            return view != null && view.getContext() instanceof BaseActivity ? new DialogHost() : null;
        }
    }

    public static final class Dialogs {
        /** Shows a dialog on the screen with the buttons that the given ones fill in. */
        public void show(BaseActivity activity, ShowDialogButtons buttons) {
            ErrorDialog.Builder with = new ErrorDialog.Builder();
            buttons.invoke(with);
            with.apply(new AppAlertDialog.Builder(activity)).show();
        }
    }
}
