// Stand-in for the Conviva app tracker (not served): context helpers.
package com.conviva.apptracker.internal;

import android.app.Application;
import android.content.Context;

public class Contexts {
    public static Application getApplication(Context context) {
        if (context instanceof Application) {
            return (Application) context;
        }
        return (Application) context.getApplicationContext();
    }
}
