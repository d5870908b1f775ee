// Stand-in for the Google Cast framework (not served): a provider of sessions for routes of another category.
package com.google.android.gms.cast.framework;

public abstract class SessionProvider {
}
