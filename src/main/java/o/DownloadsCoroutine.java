/*
 * Passes the name DownloadsCoroutine to the BaseNativeCall constructor and defines DownloadCounts,
 * which Gson fills from JSON by serialized key.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;


public final class DownloadsCoroutine extends BaseNativeCall {
    public DownloadsCoroutine() {
        super("DownloadsCoroutine");
        Intrinsics.checkNotNullExpressionValue("DownloadsCoroutine", "");
    }

    public static final class DownloadCounts {
        @SerializedName("completed")
        private int completed;
        @SerializedName("errored")
        private boolean hasErrors;
        @SerializedName("queued")
        private int queued;
        /**
         * The JSON key locked fills the field named total.
         */
        @SerializedName("locked")
        public int total;
    }
}
