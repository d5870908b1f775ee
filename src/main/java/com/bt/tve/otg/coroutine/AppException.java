/*
 * Checked exception carrying a ConnectivityProvider value; toString prints that value above the
 * standard exception text.
 */
package com.bt.tve.otg.coroutine;

import o.ConnectivityProvider;

public final class AppException extends Exception {
    public final ConnectivityProvider error;

    public AppException(ConnectivityProvider error) {
        this.error = error;
    }

    @Override
    public final String toString() {
        return this.error + "\n" + super.toString();
    }
}
