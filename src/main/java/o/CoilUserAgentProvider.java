/*
 * Produces the user agent text for image requests by letting the native layer fill a builder and
 * then appending " coil", so a native value "X" becomes "X coil".
 */
package o;

import com.bt.tve.otg.Jni;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CoilUserAgentProvider extends Lambda implements Function0 {
    public static final CoilUserAgentProvider INSTANCE = new CoilUserAgentProvider();

    CoilUserAgentProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        StringBuilder value = new StringBuilder();
        StringBuilder stringBuilder = new StringBuilder();
        Jni.bt_get_user_agent(stringBuilder);
        value.append(stringBuilder.toString());
        value.append(" coil");
        return value.toString();
    }
}
