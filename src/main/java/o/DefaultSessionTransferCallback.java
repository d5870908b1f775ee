/*
 * Cast framework session transfer callback that overrides nothing, keeping every inherited
 * default.
 */
package o;

import com.google.android.gms.cast.framework.SessionTransferCallback;

public class DefaultSessionTransferCallback extends SessionTransferCallback {
}
