/*
 * Banner is a shelf that promotes another app. It carries a target app key, phone and tablet image
 * URLs and a gradient background, and it travels between components as a Parcel. isInvalid works
 * out its own validity. It resolves the app through TargetApp, then checks the device SDK, the
 * store flavour and the image for the current form factor. Each rejection is reported through
 * ErrorReporter with the node's context before isInvalid returns true. Only these four fields are
 * written to the parcel, and they are read back in the same order; Shelf and ContentNode state is
 * not parcelled.
 */
package core;

import com.bt.tve.otg.R;
import com.bt.tve.otg.reporting.ErrorReporter;

import com.bt.tve.otg.TVEApplication;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import java.util.Locale;

public final class Banner extends Shelf implements Parcelable {

    /**
     * Built through the byte-marker constructor, which only delegates to the private no-argument
     * one.
     */
    public static final Creator CREATOR = new Creator((byte) 0);

    @SerializedName("app")
    public String app;

    @SerializedName("image_mobile")
    public String imageUrlMobile;

    @SerializedName("image_tablet")
    public String imageUrlTablet;

    @SerializedName("gradientBackground")
    public GradientBackground gradientBackground;

    public Banner() {
    }

    /**
     * Reads in the order writeToParcel writes: app, mobile URL, tablet URL, then gradient.
     * Changing one side alone shifts every later field.
     */
    public Banner(Parcel parcel) {
        this();
        app = parcel.readString();
        imageUrlMobile = parcel.readString();
        imageUrlTablet = parcel.readString();
        gradientBackground = ParcelReader.readParcelableCompat(parcel, GradientBackground.class);
    }

    /**
     * Replaces Shelf's flag-based check entirely, so a Banner's validity does not depend on
     * onDeserialized. The checks run in order, and the first failure reports and returns true.
     */
    @Override
    public final boolean isInvalid() {
        TargetApp resolveActivity;
        // A null app skips the lookup and fails like an unknown one, with the message "Unknown
        // application: null".
        if (app != null) {
            resolveActivity = TargetApp.Companion.forApp(app);
        } else {
            resolveActivity = null;
        }
        if (resolveActivity == null) {
            String message = "Unknown application: " + app;
            ErrorReporter.report(ErrorCode.APP_BANNER_ERROR, getContext(), message);
            return true;
        }
        // For example, a device on SDK 21 with a target minSdk of 23 is rejected here.
        if (Build.VERSION.SDK_INT < resolveActivity.minSdk) {
            int sdkLevel = Build.VERSION.SDK_INT;

            String message = "Device Sdk level " + sdkLevel + " is less than target app's minSdk " + resolveActivity.minSdk + ": " + app;
            ErrorReporter.report(ErrorCode.APP_BANNER_ERROR, getContext(), message);
            return true;
        }
        // The flavour is lower-cased with Locale.ROOT so the search does not vary with the device
        // locale; a flavour containing "amazon" rejects the banner.
        String storeFlavour = "storeRelease".toLowerCase(Locale.ROOT);
        if (StringSearch.contains((CharSequence) storeFlavour, (CharSequence) "amazon", false)) {
            boolean supportsAmazon = resolveActivity.supportsAmazon;
            String message = app + " doesn't support Amazon devices";
            ErrorReporter.report(ErrorCode.APP_BANNER_ERROR, getContext(), message);
            return true;
        }
        // R.bool.isPhone picks the image: phones use image_mobile, other devices image_tablet.
        // Only a non-null, non-empty URL makes the banner valid.
        boolean isPhone = TVEApplication.getInstance().getApplicationContext().getResources().getBoolean(R.bool.isPhone);
        String imageUrl = isPhone ? imageUrlMobile : imageUrlTablet;
        if (imageUrl != null) {
            if (imageUrl.length() != 0) {
                return false;
            }
        }

        // Reached for a null or empty URL. For example, a phone with imageUrlMobile "" reports
        // "Image url missing (isPhone = true): " followed by the app.
        boolean isPhone2 = TVEApplication.getInstance().getApplicationContext().getResources().getBoolean(R.bool.isPhone);
        String message = "Image url missing (isPhone = " + isPhone2 + "): " + app;
        ErrorReporter.report(ErrorCode.APP_BANNER_ERROR, getContext(), message);
        return true;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(app);
        parcel.writeString(imageUrlMobile);
        parcel.writeString(imageUrlTablet);
        parcel.writeParcelable((Parcelable) gradientBackground, i);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * An untyped Parcelable.Creator, so callers receive Object and Object[]. newArray still
     * allocates a Banner[].
     */
    public static final class Creator implements Parcelable.Creator {
        private Creator() {
        }

        public final Object createFromParcel(Parcel parcel) {
            return new Banner(parcel);
        }

        public Creator(byte marker) {
            this();
        }

        public final Object[] newArray(int i) {
            return new Banner[i];
        }
    }
}
