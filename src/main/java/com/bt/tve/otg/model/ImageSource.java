package com.bt.tve.otg.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

/**
 * What an image view is to show: the image's address, where it comes from, and its title, which
 * is also the view's content description. Equal sources show the same image. A screen gets it in its
 * arguments (the programme overlay's channel logo).
 */
public final class ImageSource implements Parcelable {
    public static final Creator<ImageSource> CREATOR = new Creator<ImageSource>() {
        @Override
        public ImageSource createFromParcel(Parcel parcel) {
            return new ImageSource(Source.values()[parcel.readInt()], parcel.readString(), parcel.readString(),
                    parcel.readInt() != 0);
        }

        @Override
        public ImageSource[] newArray(int size) {
            return new ImageSource[size];
        }
    };

    /** Where the image comes from */
    public enum Source {
        CONFIG, CATALOGUE, APP_BANNER, DIRECT, CHANNEL, RECORDING, PACKSHOT, METABROADCAST, SPLASHSCREEN
    }

    /** No image: the view shows its fallback */
    public static final ImageSource EMPTY = new ImageSource(Source.DIRECT, null, null, false);
    /** No image: the view shows its placeholder */
    public static final ImageSource PLACEHOLDER = new ImageSource(Source.DIRECT, null, null, true);

    public final Source source;
    public final String url;
    public final CharSequence text;
    public final CharSequence contentDescription;
    /** True to show the placeholder while there is no image to load */
    public final boolean usePlaceholder;

    public ImageSource(Source source, String url, String title, boolean usePlaceholder) {
        this.source = source;
        this.url = url;
        this.text = title;
        this.contentDescription = title;
        this.usePlaceholder = usePlaceholder;
    }

    public static ImageSource create(Source source, String url, String title, boolean usePlaceholder) {
        return new ImageSource(source, url, title, usePlaceholder);
    }

    public static ImageSource create(Source source, String url, String title) {
        return new ImageSource(source, url, title, false);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(source.ordinal());
        parcel.writeString(url);
        parcel.writeString(text == null ? null : text.toString());
        parcel.writeInt(usePlaceholder ? 1 : 0);
    }

    /** @return the image to load into a view of this width; one address serves every width */
    public ImageInfo getSpecForWidth(int width) {
        return new ImageInfo(url, Collections.<String, String>emptyMap());
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ImageSource)) {
            return false;
        }
        ImageSource other = (ImageSource) o;
        return source == other.source && usePlaceholder == other.usePlaceholder
                && Objects.equals(url, other.url) && TextUtils.equals(text, other.text);
    }

    @Override
    public int hashCode() {
        return Objects.hash(source, url, usePlaceholder);
    }

    @Override
    public String toString() {
        return "ImageSource(" + source + ", " + url + ")";
    }

    /** One image to load, with the request headers it needs */
    public static final class ImageInfo {
        public final String url;
        public final Map<String, String> headers;

        public ImageInfo(String url, Map<String, String> headers) {
            this.url = url;
            this.headers = headers;
        }

        /** @return the image's address, or null when there is none */
        public Uri getUri() {
            return TextUtils.isEmpty(url) ? null : Uri.parse(url);
        }

        public boolean hasCustomHeaders() {
            return !headers.isEmpty();
        }
    }
}
