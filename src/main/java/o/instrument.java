/*
 * Gson fills mUrl from the JSON key url; the field starts non-null.
 */
package o;

import com.google.gson.annotations.SerializedName;

public class instrument {
    @SerializedName("url")
    public String mUrl = "";
}
