package o;

/** A time value of the backend's JSON, kept as the JSON text it was given in. */
public final class TimeValue {
    public final String json;

    public TimeValue(String json) {
        this.json = json;
    }
}
