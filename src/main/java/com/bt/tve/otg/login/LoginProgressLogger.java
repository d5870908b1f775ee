/*
 * Observer callback, shared as INSTANCE, that debug-logs each new LoginRepository.LoginProgress
 * value under the repository's tag and returns Unit.
 */
package com.bt.tve.otg.login;

import com.bt.tv.common.reporting.Log;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class LoginProgressLogger extends Lambda implements Function1 {
    public static final LoginProgressLogger INSTANCE = new LoginProgressLogger();

    LoginProgressLogger() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        // A value of any other type fails this cast with ClassCastException; a null value passes
        // and is logged as "null".
        LoginRepository.LoginProgress progress = (LoginRepository.LoginProgress) value;
        Log.d(LoginRepository.tag(), "loginProgress changed to " + progress);
        return Unit.INSTANCE;
    }
}
