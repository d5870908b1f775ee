/*
 * Named element fixed to the name SearchCoroutine, with a nested Gson payload class that maps the
 * JSON field entries to a SearchEntry array.
 */
package o;

import com.google.gson.annotations.SerializedName;


public final class SearchCoroutineName extends NamedElement {
    private final String tag;

    public static final class Payload {
        @SerializedName("entries")
        public SearchEntry[] entries;
    }

    public SearchCoroutineName() {
        super("SearchCoroutine");
        String str = "";
        ArgumentChecks.check("SearchCoroutine", str);
        this.tag = "SearchCoroutine";
    }
}
