package app;

import com.google.gson.annotations.SerializedName;

/**
 * The download that the download service is to run now, as the native download database hands it
 * over (bttv_download_check_for_tasks): what to fetch, with which licence, in which quality.
 */
public final class CurrentDownload {
    @SerializedName("id")
    public String id;
    @SerializedName("title")
    public String title;
    @SerializedName("contentUrl")
    public String contentUrl;
    @SerializedName("licenseUrl")
    public String licenseUrl;
    @SerializedName("quality")
    public int quality;
    @SerializedName("sizeBytes")
    public long sizeBytes;

    /** The same download in a later task list */
    @Override
    public boolean equals(Object other) {
        return other instanceof CurrentDownload && java.util.Objects.equals(this.id, ((CurrentDownload) other).id);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(this.id);
    }

    @Override
    public String toString() {
        return this.id + "/" + this.contentUrl;
    }
}
