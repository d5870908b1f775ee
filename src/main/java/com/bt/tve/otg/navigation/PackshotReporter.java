package com.bt.tve.otg.navigation;

import com.bt.tve.otg.model.DownloadItem2;
import com.bt.tve.otg.reporting.ErrorReporter;

import app.Navigator;
import o.AnalyticsEvent;
import o.AssetDetailsLoader;
import o.ErrorOrigin;
import o.Section;
import o.TrackerEvent;

/**
 * Opens a download's details (a downloads packshot's info button, a queued one's tap): the details page of its
 * asset, loaded by its guid and type as My TV's More episodes loads them (o/DownloadAdapter).
 */
public final class PackshotReporter {
    private PackshotReporter() {
    }

    public static void report(DownloadItem2 item, String pageContext) {
        new AssetDetailsLoader(item.mAssetGuid, item.mAssetType, pageContext, (details, error) -> {
            if (details != null) {
                Navigator.navigate(AnalyticsEvent.ASSET_DETAILS, pageContext, Section.DOWNLOADS, null, details);
            } else {
                ErrorReporter.report(error, ErrorOrigin.DOWNLOADS, false);
            }
        }).load(TrackerEvent.ExecutorType.DEFAULT);
    }
}
