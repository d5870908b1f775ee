/*
 * Shows a promotional banner for another app inside a dialog and logs how the user leaves it. The
 * constructor sets the width factors and, on non-phone devices only, creates a layout listener
 * with a height cap. onCreateView reads an AppBanner from the arguments, looks up a BannerApp by
 * the app name, fills the image, logo, title and description, attaches the listener and wires the
 * install and close buttons. Each button stores a dismissReason before dismissing, and onDismiss
 * reads it to decide whether to log an exit event.
 */
package o;

import app.BundleUtils;

import com.bt.tve.otg.R;
import com.bt.tve.otg.TVEApplication;
import com.bt.tve.otg.model.AppBanner;
import com.bt.tve.otg.reporting.Analytics;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

public final class AppBannerDialog extends BaseDialog {
    public static final Companion companion = new Companion((byte) 0);
    private String appName;
    private String dismissReason;
    private String sourceId;
    private View.OnLayoutChangeListener layoutListener;

    public AppBannerDialog() {
        minWidthFactor = 0.36F;
        widthFactor = 0.6F;
        maxWidthFactor = 0.85F;
        // Only non-phone devices get a height cap; on phones layoutListener stays null, so
        // onCreateView attaches nothing and the banner image is limited there instead.
        if (!TVEApplication.getInstance().getCurrentContext().getResources().getBoolean(R.bool.isPhone)) {
            float screenHeight;
            float heightFraction;
            // Landscape caps the dialog at 66% of screenHeight and portrait at 82%, so a portrait
            // screenHeight of 1200 gives a cap of 984.
            if (!TVEApplication.getInstance().isPortrait()) {
                screenHeight = TVEApplication.getInstance().screenHeight;
                heightFraction = 0.66F;
            } else {
                screenHeight = TVEApplication.getInstance().screenHeight;
                heightFraction = 0.82F;
            }
            layoutListener = new BannerLayoutListener(screenHeight * heightFraction, this);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "");
        super.onCreateView(layoutInflater, viewGroup, bundle);
        View root = layoutInflater.inflate(R.layout.app_banner_dialog, viewGroup, false);
        Bundle arguments = getArguments();
        // Each early return below leaves the inflated layout unfilled and without click listeners,
        // so missing arguments, missing data, a null app name or an unrecognised app name all show
        // a bare layout.
        if (arguments == null) {
            return root;
        }
        AppBanner data = BundleUtils.getParcelableCompat(arguments, "PARAM_DATA", AppBanner.class);
        if (data == null) {
            return root;
        }
        // sourceId and appName are stored before the later checks because onDismiss logs them even
        // when the layout is never filled.
        this.sourceId = data.getOrigin();
        this.appName = data.app;
        String name = this.appName;
        if (name == null) {
            return root;
        }
        BannerApp.Companion appCompanion = BannerApp.Companion;
        BannerApp bannerApp = BannerApp.Companion.fromName(name);
        if (bannerApp == null) {
            return root;
        }
        Intrinsics.checkNotNull(root);
        ImageView imageView = (ImageView) root.findViewById(R.id.banner_image);
        if (imageView != null) {
            if (TVEApplication.getInstance().getCurrentContext().getResources().getBoolean(R.bool.isPhone)) {
                // On phones the image height is limited to half the screen height, so 1920 gives
                // 960.
                imageView.setMaxHeight(TVEApplication.getInstance().screenHeight / 2);
            }
            imageView.setImageResource(bannerApp.bannerImage);
        }
        ImageView imageView2 = (ImageView) root.findViewById(R.id.banner_logo);
        if (imageView2 != null) {
            imageView2.setImageResource(bannerApp.logoImage);
        }
        TextView textView = (TextView) root.findViewById(R.id.title);
        if (textView != null) {
            textView.setText(bannerApp.title);
        }
        TextView textView2 = (TextView) root.findViewById(R.id.description);
        if (textView2 != null) {
            textView2.setText(bannerApp.description);
        }
        // Removing before adding keeps this root from holding the listener more than once.
        View.OnLayoutChangeListener onLayoutChangeListener = this.layoutListener;
        if (onLayoutChangeListener != null) {
            root.removeOnLayoutChangeListener(onLayoutChangeListener);
            root.addOnLayoutChangeListener(onLayoutChangeListener);
        }
        root.findViewById(R.id.banner_install).setOnClickListener(view -> {
            com.conviva.instrumentation.tracker.ViewInstrumentation.onClick(view);
            Intrinsics.checkNotNullParameter(AppBannerDialog.this, "");
            Intrinsics.checkNotNullParameter(bannerApp, "");
            Analytics.logSourceEvent(AnalyticsEvent.APP_BANNER_DIALOG_INSTALL, AppBannerDialog.this.sourceId, new StringBuilder("app=").append(AppBannerDialog.this.appName).toString());
            Context context = view.getContext();
            // A launch intent is returned only when the package is installed, and then that app is
            // opened directly.
            Intent launchIntentForPackage = view.getContext().getPackageManager().getLaunchIntentForPackage(bannerApp.packageName);
            // Not installed: open its store page instead
            if (launchIntentForPackage == null) {
                launchIntentForPackage = new Intent();
                launchIntentForPackage.setAction("android.intent.action.VIEW");
                launchIntentForPackage.setData(Uri.parse(new StringBuilder("market://details?id=").append(bannerApp.packageName).toString()));
            }
            context.startActivity(launchIntentForPackage);
            // onDismiss skips the exit event only for this exact string, so both occurrences must
            // stay identical.
            AppBannerDialog.this.dismissReason = "APP_BANNER_DIALOG_INSTALL";
            AppBannerDialog.this.dismiss();
        });
        root.findViewById(R.id.close_button).setOnClickListener(view -> {
            com.conviva.instrumentation.tracker.ViewInstrumentation.onClick(view);
            Intrinsics.checkNotNullParameter(AppBannerDialog.this, "");
            // onDismiss later appends the app name, logging "on close button pressed: " followed
            // by appName.
            AppBannerDialog.this.dismissReason = "on close button pressed";
            AppBannerDialog.this.dismiss();
        });
        return root;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "");
        super.onDismiss(dialogInterface);
        // A dismissal that set no reason leaves dismissReason null, so the logged reason is the
        // app name alone.
        if (!Intrinsics.areEqual("APP_BANNER_DIALOG_INSTALL", (Object) this.dismissReason)) {
            if (this.dismissReason != null) {
                this.dismissReason = this.dismissReason + ": " + this.appName;
            } else {
                this.dismissReason = this.appName;
            }
            Analytics.logSourceEvent(AnalyticsEvent.APP_BANNER_DIALOG_EXIT, this.sourceId, this.dismissReason);
        }
    }

    // Caps the dialog height at maxHeight once the content grows taller than it.
    public static void setDialogLayout(float maxHeight, AppBannerDialog bannerDialog, int contentHeight) {
        Window window;
        Intrinsics.checkNotNullParameter(bannerDialog, "");
        // contentHeight is the new content height. The cap maxHeight is truncated to int when
        // applied, so 712.8 becomes 712, and the width stays getDialogWidth().
        if (((float) contentHeight) > maxHeight) {
            // Nothing is resized while the dialog or its window does not exist.
            Dialog dialog = bannerDialog.getDialog();
            if (!(dialog == null || (window = dialog.getWindow()) == null)) {
                window.setLayout(bannerDialog.getDialogWidth(), (int) maxHeight);
            }
        }
    }
}
