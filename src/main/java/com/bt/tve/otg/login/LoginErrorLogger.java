package com.bt.tve.otg.login;

import com.bt.tv.common.reporting.Log;

import o.getCount;
import o.getStopLiveStreamDrawableResId;
import o.startSession;

final class LoginErrorLogger extends getStopLiveStreamDrawableResId implements getCount {
    public static final LoginErrorLogger INSTANCE = new LoginErrorLogger();

    LoginErrorLogger() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // Any argument that is not a LoginError fails this cast. A null passes the cast and is
        // logged as "null".
        LoginRepository.LoginError error = (LoginRepository.LoginError) obj;
        Log.d(LoginRepository.tag(), "loginError changed to " + error);
        return startSession.IconCompatParcelizer;
    }
}
