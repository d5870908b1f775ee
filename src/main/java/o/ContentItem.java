/*
 * Holds one content entry as Gson fills it from JSON keys, so packshotFS lands in packshotPath,
 * laUrl in licenceURL and deviceConfig in the player settings. Identity rests on id alone: equals
 * and hashCode read no other field, so two items with the same id match even when their URLs or
 * titles differ. toString prints the id and contentUrl joined by a slash.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;


public final class ContentItem {
    public @SerializedName("id")
    String id;

    @SerializedName("title")
    String title;

    @SerializedName("episodeTitle")
    String episodeTitle;

    @SerializedName("packshotFS")
    String packshotPath;

    @SerializedName("deviceConfig")
    app.DrmPlayer.Settings settings;

    @SerializedName("contentUrl")
    final String contentUrl;

    @SerializedName("laUrl")
    final String licenceURL;

    @SerializedName("highQuality")
    final int qualityLevel;

    @SerializedName("maxHeight")
    final int maxHeight;

    /**
     * These are the values kept when the JSON omits a key. Gson runs this no-arg constructor first
     * and then sets each field it finds by reflection, final ones included.
     */
    public ContentItem() {
        contentUrl = "";
        licenceURL = "";
        qualityLevel = 2;
        maxHeight = 720;
    }


    public final boolean equals(Object obj) {
        boolean equal;
        // Two items whose ids are both null count as equal, because areEqual treats two nulls as
        // equal. Any object that is not a ContentItem falls back to Object identity.
        if (obj instanceof ContentItem) {
            String id = this.id;
            if (id == null) {
                Intrinsics.checkNotNull("");
                id = null;
            }
            String otherId = ((ContentItem) obj).id;
            if (otherId == null) {
                Intrinsics.checkNotNull("");
                otherId = null;
            }
            equal = Intrinsics.areEqual((Object) id, (Object) otherId);
        } else {
            equal = super.equals(obj);
        }
        return equal;
    }

    public final int hashCode() {
        String id = this.id;
        if (id == null) {
            Intrinsics.checkNotNull("");
            id = null;
        }
        // A null id throws NullPointerException here. The hash uses the id alone, as equals does.
        return id.hashCode() * 31;
    }

    /**
     * For example, id "7" with an empty contentUrl gives "7/". A null id prints as "null/".
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        String id = this.id;
        if (id == null) {
            Intrinsics.checkNotNull("");
            id = null;
        }
        sb.append(id);
        sb.append('/');
        sb.append(this.contentUrl);
        return sb.toString();
    }
}
