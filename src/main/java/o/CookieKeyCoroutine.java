package o;

public final class CookieKeyCoroutine extends CoroutineLabel {
    public CookieKeyCoroutine() {
        // The label is the fully qualified class name, not a fixed string.
        super(CookieKeyCoroutine.class.getName());
        NullChecks.checkValue(CookieKeyCoroutine.class.getName(), "");
    }
}
