/*
 * A Function0 singleton whose invoke returns a new coroutine scope with a fixed CoroutineName on
 * the IO dispatcher; each call builds a separate scope.
 */
package o;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class NotificationCenterFunctionalObserver$TagProvider extends Lambda implements Function0 {
    /**
     * The shared instance; the constructor is package-private, so code outside package o must use
     * this field.
     */
    public static final NotificationCenterFunctionalObserver$TagProvider RemoteActionCompatParcelizer = new NotificationCenterFunctionalObserver$TagProvider();

    NotificationCenterFunctionalObserver$TagProvider() {
        super(0);
    }

    // Builds the named coroutine scope used for cast work.
    @Override
    public final Object invoke() {
        return CoroutineScopeKt.CoroutineScope(new CoroutineName("ChromecastManager").plus((CoroutineContext) Dispatchers.getIO()));
    }
}
