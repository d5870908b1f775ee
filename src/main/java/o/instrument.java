package o;

public class instrument {
    /**
     * Stored under the name "url"; starts as an empty string rather than null.
     */
    @FieldName(value = "url")
    public String mUrl = "";
}
