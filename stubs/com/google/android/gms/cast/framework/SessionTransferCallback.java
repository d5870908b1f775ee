// Stand-in for the Google Cast framework's (not served) callback of a session moved between devices; o.DefaultSessionTransferCallback extends it.
package com.google.android.gms.cast.framework;

public abstract class SessionTransferCallback {
}
