package o;

import java.io.Serializable;

public class ExtraInformation implements Serializable {
    /**
     * Defaults to an empty string, so a fresh instance never holds null here.
     */
    @FieldName(name = "configUrl")
    public String configUrl = "";
}
