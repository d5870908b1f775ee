package o;

public final class LoginCoroutineName extends CoroutineLabel {
    public LoginCoroutineName() {
        super("LoginCoroutine");
        NullChecks.checkValue("LoginCoroutine", "");
    }
}
