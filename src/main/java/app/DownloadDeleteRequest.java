/*
 * Gson model naming one download to delete by its id and content URL. toString joins them as
 * id/contentUrl; for example, id "42" and URL "u" give "42/u". Either field being null makes
 * toString throw an uninitialized-property exception.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;


public final class DownloadDeleteRequest {
    @SerializedName("contentUrl")
    public String contentUrl;
    @SerializedName("id")
    public String id;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        String idText = this.id;
        String urlText = null;
        // A null id throws here, before the URL is read.
        if (idText == null) {
            idText = null;
            Intrinsics.throwUninitializedPropertyAccessException("");
        }
        StringBuilder prefix = sb.append(idText).append('/');
        String url = this.contentUrl;
        if (url != null) {
            urlText = url;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("");
        }
        return prefix.append(urlText).toString();
    }
}
