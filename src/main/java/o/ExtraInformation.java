/*
 * Holds one string that Gson maps to and from the JSON key configUrl.
 */
package o;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ExtraInformation implements Serializable {
    @SerializedName("configUrl")
    public String configUrl = "";
}
