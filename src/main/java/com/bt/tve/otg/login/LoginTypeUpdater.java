/*
 * Handles a new LoginRepository.LoginType by storing it on the repository. When the current login
 * state's progress is RETRY, it only logs the change at verbose level and drops it.
 */
package com.bt.tve.otg.login;

import com.bt.tv.common.reporting.Log;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class LoginTypeUpdater extends Lambda implements Function1 {
    public static final LoginTypeUpdater INSTANCE = new LoginTypeUpdater();

    LoginTypeUpdater() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        LoginRepository.LoginType loginType = (LoginRepository.LoginType) value;
        // Only RETRY blocks the update, and every other progress value stores the new type. For
        // example, if progress is RETRY and the type changes, the stored type stays as it was.
        if (LoginRepository.getLoginState().getProgress() != LoginRepository.LoginProgress.RETRY) {
            Log.d(LoginRepository.tag(), "loginType changed to " + loginType);
            LoginRepository.setLoginType(LoginRepository.INSTANCE, loginType);
        } else {
            Log.v(LoginRepository.tag(), "ignoring loginType change to " + loginType + " during retry");
        }
        return Unit.INSTANCE;
    }
}
