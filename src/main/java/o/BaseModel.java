package o;

/**
 * A model read from the backend's JSON that checks itself before it is shown.
 */
public abstract class BaseModel {

    /**
     * Returns true when the model can't be used; the reason has then been reported.
     */
    public abstract boolean validate();

    /**
     * Names the model in error reports.
     */
    public String getOrigin() {
        return getClass().getSimpleName();
    }
}
