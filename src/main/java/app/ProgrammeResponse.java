/*
 * The Gson target whose "entries" array holds parsed Broadcast objects.
 */
package app;

import com.google.gson.annotations.SerializedName;

public class ProgrammeResponse {
    @SerializedName(value = "entries")
    public Broadcast[] entries;
}
