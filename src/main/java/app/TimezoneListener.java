/*
 * Registers, at construction, a receiver on the application for timezone-change broadcasts. Each
 * broadcast is logged. A timezone change restarts the application with RESTART_TIMEZONE_CHANGED,
 * passing the intent of the activity obtained through TVEApplication.dispatch when one is
 * returned. Any failure inside onReceive is rethrown unchanged.
 */
package app;

import com.bt.tve.otg.BaseActivity;

import com.bt.tve.otg.TVEApplication;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public final class TimezoneListener {
    public TimezoneListener(final TVEApplication application) {
        application.registerReceiver(new BroadcastReceiver() {
            public final void onReceive(final Context context, final Intent intent) {
                try {
                    final StringBuilder sb = new StringBuilder("Broadcast received: ");
                    sb.append(intent.toString());
                    com.bt.tv.common.reporting.Log.d("TimezoneListener", sb.toString());
                    // The action is checked again beyond the filter; a null action would throw
                    // here and be rethrown below.
                    if (intent.getAction().equals("android.intent.action.TIMEZONE_CHANGED")) {
                        final TVEApplication instance = TVEApplication.getInstance();
                        final TVEApplication.RestartReason reason = TVEApplication.RestartReason.RESTART_TIMEZONE_CHANGED;
                        // The last dispatch argument is built from the current application's
                        // target SDK version, read through reflection on ActivityThread; a null
                        // result from dispatch gives restart a null intent.
                        final BaseActivity activity = (BaseActivity)TVEApplication.dispatch(new Object[] { instance }, -1991544025, 1991544027, ((Context)Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, new Object[0])).getApplicationContext().getApplicationInfo().targetSdkVersion + 602960815);
                        instance.restart(reason, activity != null ? activity.getIntent() : null);
                    }
                }
                catch (final Throwable t) {
                    throw rethrow(t);
                }
            }

            // Rethrows checked reflection exceptions without declaring them.
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
                // T is inferred at the call site, so any Throwable passes as unchecked; the throw
                // always happens, and the return type only lets callers write throw rethrow(t).
                throw (T)thrown;
            }
        }, new IntentFilter("android.intent.action.TIMEZONE_CHANGED"));
    }
}
