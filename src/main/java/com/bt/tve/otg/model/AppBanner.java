/*
 * Holds one app banner read from JSON through the Gson field names and decides whether it can be
 * shown on this device. validate accepts the banner only when app names a known BannerApp, the
 * device SDK meets that app's minSdk, and the image URL for the current form factor is present.
 * Each rejection is reported under APP_BANNER_ERROR before validate returns true. The banner also
 * travels between components as a Parcelable, carrying its nested gradient with it.
 */
package com.bt.tve.otg.model;

import com.bt.tve.otg.TVEApplication;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bt.tve.otg.R;
import com.google.gson.annotations.SerializedName;

import java.util.Locale;

import o.BannerApp;
import o.BaseModel;
import o.ErrorCategory;
import com.bt.tve.otg.reporting.ErrorReporter;
import o.AndroidUtils;

public final class AppBanner extends BaseModel implements Parcelable {

    @SerializedName("app")
    public String app;

    @SerializedName("image_tablet")
    public String imageUrlTablet;

    @SerializedName("image_mobile")
    public String imageUrlMobile;

    @SerializedName("gradientBackground")
    public GradientBackgroundDrawable gradientBackground;

    public AppBanner() {
    }

    /** Returns true when the banner can't be shown; the reason is reported as an error. */
    @Override
    public final boolean validate() {
        // A null app name, or one that BannerApp does not recognise, falls through to the Unknown
        // application report at the end.
        if (null != this.app) {
            BannerApp app = BannerApp.Companion.fromName(this.app);
            if (null != app) {
                // For example, a device on SDK 24 with an app whose minSdk is 26 is reported and
                // rejected.
                if (Build.VERSION.SDK_INT < app.minSdk) {
                    final String message =
                        "Device Sdk level " + Build.VERSION.SDK_INT + " is less than target app's minSdk " + app.minSdk + ": " + this.app;
                    ErrorReporter.report(ErrorCategory.APP_BANNER_ERROR, getOrigin(), message);
                    return true;
                }
                if ("storeRelease".toLowerCase(Locale.ROOT).contains("amazon")) {
                    ErrorReporter.report(ErrorCategory.APP_BANNER_ERROR, getOrigin(), this.app + " doesn't support Amazon devices");
                    return true;
                }
                // R.bool.isPhone picks which image URL is required; null or empty rejects the
                // banner.
                if (TextUtils
                    .isEmpty(TVEApplication.getInstance().getCurrentContext().getResources().getBoolean(R.bool.isPhone) ? imageUrlMobile : imageUrlTablet)) {
                    final String message =
                        "Image url missing (isPhone = " + TVEApplication.getInstance().getCurrentContext().getResources().getBoolean(R.bool.isPhone) + "): " + this.app;
                    ErrorReporter.report(ErrorCategory.APP_BANNER_ERROR, getOrigin(), message);
                    return true;
                }
                // Only a banner that passed every check above returns false.
                return false;
            }
        }
        ErrorReporter.report(ErrorCategory.APP_BANNER_ERROR, getOrigin(), "Unknown application: " + this.app);
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // Field order here must match the Parcel constructor. Both URLs are strings, so swapping
        // them would silently exchange the mobile and tablet images instead of failing.
        dest.writeString(app);
        dest.writeString(imageUrlMobile);
        dest.writeString(imageUrlTablet);
        dest.writeParcelable(gradientBackground, flags);
    }

    public AppBanner(@NonNull Parcel in) {
        app = in.readString();
        imageUrlMobile = in.readString();
        imageUrlTablet = in.readString();
        // The gradient is read back with its class given explicitly, and comes back null if null
        // was written.
        gradientBackground = AndroidUtils.readParcelableCompat(in, GradientBackgroundDrawable.class);
    }

    public static final Creator<AppBanner> CREATOR = new Creator<AppBanner>() {
        @Override
        public AppBanner createFromParcel(@NonNull Parcel in) {
            return new AppBanner(in);
        }

        @Override
        public AppBanner[] newArray(int size) {
            return new AppBanner[size];
        }
    };
}
