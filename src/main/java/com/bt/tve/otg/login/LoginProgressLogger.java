package com.bt.tve.otg.login;

import com.bt.tv.common.reporting.Log;

import o.getCount;
import o.getStopLiveStreamDrawableResId;
import o.startSession;

final class LoginProgressLogger extends getStopLiveStreamDrawableResId implements getCount {
    public static final LoginProgressLogger INSTANCE = new LoginProgressLogger();

    LoginProgressLogger() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // Only LoginProgress values are accepted here. Other types fail the cast, and a null is
        // logged as "null".
        LoginRepository.LoginProgress progress = (LoginRepository.LoginProgress) obj;
        Log.d(LoginRepository.tag(), "loginProgress changed to " + progress);
        return startSession.IconCompatParcelizer;
    }
}
