/*
 * Shows a SplashScreen as a dialog. newInstance stores it in the fragment arguments under
 * PARAM_SPLASH_SCREEN_OVERLAY, and onCreateView reads it back to fill the text and image views, or
 * logs when it is absent. When the isPhone boolean resource is true the base sizes apply, and
 * otherwise the dialog takes 90% of one screen side. Dismissal stores the splash's image URL in
 * PreferenceStore before the base dismissal runs.
 */
package o;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bt.tve.otg.R;
import com.bt.tve.otg.TVEApplication;
import com.bt.tve.otg.reporting.Analytics;
import com.bt.tve.otg.widgets.BTDraweeView;

/**
 * A dialog fragment that shows a splash screen overlay with a page title, title,
 * description, image and button.
 */
public class RequestCallback extends BaseDialogFragment {

    /**
     * Log tag, used only when onCreateView finds no splash.
     */
    private static final String TAG = "SingleTourOverlayDialog";

    private TextView pageTitleView;
    private BTDraweeView adImage;
    private TextView titleView;
    private TextView descriptionView;
    /**
     * Null until onCreateView runs, and it stays null when the arguments lack the splash. Click
     * tracking and URL saving both check for that.
     */
    private SplashScreen splashScreen;
    private TextView buttonView;

    /**
     * Creates the dialog for the given overlay and shows it.
     */
    public static void newInstance(SplashScreen overlay) {
        Bundle args = new Bundle();
        args.putParcelable("PARAM_SPLASH_SCREEN_OVERLAY", overlay);

        RequestCallback dialog = new RequestCallback();
        show(dialog, args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.splash_screen_overlay, container, false);

        pageTitleView = view.findViewById(R.id.PageTitle);
        adImage = view.findViewById(R.id.ImageCard);
        titleView = view.findViewById(R.id.Title);
        descriptionView = view.findViewById(R.id.Description);
        buttonView = view.findViewById(R.id.Button);
        buttonView.setOnClickListener(new RequestResult(this));

        Bundle args = getArguments();
        // Arguments may be missing when the fragment was not built by newInstance. The field is
        // then reset to null rather than kept from an earlier view.
        if (args != null && args.containsKey("PARAM_SPLASH_SCREEN_OVERLAY")) {
            splashScreen = args.getParcelable("PARAM_SPLASH_SCREEN_OVERLAY");
        } else {
            splashScreen = null;
        }

        if (splashScreen != null) {
            pageTitleView.setText(splashScreen.mPageTitle);
            titleView.setText(splashScreen.mTitle);
            descriptionView.setText(splashScreen.mDescription);
            adImage.setImage(splashScreen.getSplashImage());
            buttonView.setText(splashScreen.mButtonLabel);
        } else {
            com.bt.tv.common.reporting.Log.d(TAG, "Failed to fetch Startup Splash Screen.");
        }

        // getDialog can be null when the fragment is not shown as a dialog, so the window
        // background is only cleared when both the dialog and its window exist.
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return view;
    }

    @Override
    protected final int getDialogWidth() {
        // Despite the local name, true here means the isPhone resource is set, and then the base
        // width is used.
        boolean isTv = TVEApplication.getInstance().getCurrentContext().getResources().getBoolean(R.bool.isPhone);
        final int values;
        if (isTv) {
            values = super.getDialogWidth();
        } else {
            // Multiplying before dividing keeps the integer result: a portrait screenWidth of 1200
            // gives 1200 * 9 / 10 = 1080, whereas 9 / 10 on its own would be 0.
            values = (!TVEApplication.getInstance().isPortrait()
                    ? TVEApplication.getInstance().screenHeight
                    : TVEApplication.getInstance().screenWidth) * 9 / 10;
        }
        return values;
    }

    @Override
    protected final int getDialogHeight() {
        boolean isTv =
                TVEApplication.getInstance().getCurrentContext().getResources()
                        .getBoolean(R.bool.isPhone);
        // Height follows the width at a 15:9 ratio.
        return isTv ? super.getDialogHeight() : (int) (getDialogWidth() * 9f / 15f);
    }

    @Override
    public void onDismiss(
            final DialogInterface dialog) {
        // The URL is saved before the base dismissal, and only if a splash was loaded.
        saveSplashScreenImageUrl();

        super.onDismiss(dialog);
    }

    /** The splash's button was pressed: the press goes on the analytics trail. */
    final void performClickAction() {
        // With no splash loaded, the tracked text is "Splash screen button: null".
        Analytics.track("Splash screen button: " + (splashScreen != null ? splashScreen.mButtonLabel : null));
    }

    /** Closes the splash; its dismissal keeps its image address, so it is not shown again. */
    final void finishClickAction() {
        dismiss();
    }

    final void saveSplashScreenImageUrl() {
        if (splashScreen == null) {
            return;
        }
        // Writes under the fixed key SPLASH_SCREEN_IMAGE_URL.
        PreferenceStore manager = PreferenceStore.INSTANCE;
        String key = "SPLASH_SCREEN_IMAGE_URL";
        String url = splashScreen.getImageUrl();
        manager.putString(key, url, true);
    }
}
