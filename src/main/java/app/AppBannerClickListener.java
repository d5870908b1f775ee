/*
 * Handles a tap on an app banner row. When the banner names an app that BannerApp recognises, it
 * launches that app. When the device gives no launch intent for it, it shows AppBannerDialog with
 * the banner instead. Both outcomes are logged as APP_BANNER_CLICK with the banner's origin. A
 * null or unrecognised app name, or an exception during either path, is logged as
 * APP_BANNER_ERROR.
 */
package app;

import o.AnalyticsEvent;
import o.AppBannerDialog;
import o.BannerApp;
import o.BaseDialog;

import com.bt.tve.otg.model.AppBanner;
import com.bt.tve.otg.reporting.Analytics;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

public final class AppBannerClickListener implements View.OnClickListener
{
    /**
     * Banner and row holder captured at construction; onClick reads both and rejects a null one
     * through checkNotNullParameter.
     */
    private AppBanner impl;
    private RecyclerView.ViewHolder session;
    
    public final void onClick(final View view) {
        final AppBanner impl = this.impl;
        final RecyclerView.ViewHolder session = this.session;
        com.conviva.instrumentation.tracker.ViewInstrumentation.onClick(view);
        Intrinsics.checkNotNullParameter(impl, "");
        Intrinsics.checkNotNullParameter(session, "");
        final String app = impl.app;
        if (app != null) {
            final BannerApp.Companion companion = BannerApp.Companion;
            final BannerApp knownApp = companion.fromName(app);
            if (knownApp != null) {
                try {
                    // A null launch intent means the package manager found no launchable activity
                    // for that package, which sends the click to the dialog branch below.
                    Intent launchIntentForPackage = view.getContext().getPackageManager().getLaunchIntentForPackage(knownApp.packageName);
                    if (launchIntentForPackage != null) {
                        final StringBuilder sb = new StringBuilder("App Launched: ");
                        sb.append(impl.app);
                        final String message = sb.toString();
                        Analytics.logSourceEvent(AnalyticsEvent.APP_BANNER_CLICK, impl.getOrigin(), message);
                        view.getContext().startActivity(launchIntentForPackage);
                    }
                    if (launchIntentForPackage == null) {
                        final StringBuilder sb = new StringBuilder("Dialog shown: ");
                        sb.append(impl.app);
                        final String message = sb.toString();
                        Analytics.logSourceEvent(AnalyticsEvent.APP_BANNER_CLICK, impl.getOrigin(), message);
                        Intrinsics.checkNotNullParameter(impl, "");
                        if (impl.app != null) {
                            final BaseDialog dialog = new AppBannerDialog();
                            final Bundle bundle = new Bundle();
                            // The dialog receives the whole banner under PARAM_DATA, so AppBanner
                            // must remain Parcelable for this cast to succeed.
                            bundle.putParcelable("PARAM_DATA", (Parcelable)impl);
                            BaseDialog.showWithArguments(dialog, bundle);
                        }
                    }
                    // Returning here keeps the unknown-app error at the end from also being logged
                    // after a handled click.
                    return;
                }
                catch (Exception ex) {
                    final StringBuilder sb = new StringBuilder("Failed to launch app banner due to exception ");
                    sb.append(ex);
                    final String message = sb.toString();
                    Analytics.trackMessage(AnalyticsEvent.APP_BANNER_ERROR, message);
                    return;
                }
            }
        }
        // Reached when impl.app is null or fromName finds no match; the message then shows null or
        // the unmatched name.
        final StringBuilder sb = new StringBuilder("Unknown app: ");
        sb.append(impl.app);
        sb.append(" - should be unreachable code");
        Analytics.trackMessage(AnalyticsEvent.APP_BANNER_ERROR, sb.toString());
    }
    
    public AppBannerClickListener(final AppBanner impl, final RecyclerView.ViewHolder session) {
        this.impl = impl;
        this.session = session;
    }
}
