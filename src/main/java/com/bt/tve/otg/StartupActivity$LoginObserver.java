package com.bt.tve.otg;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.login.LoginRepository;

import shared.Done;
import shared.FunctionLambda;
import shared.MainThread;
import shared.NavigationCoordinator;
import shared.OneArgFunction;

/**
 * Only COMPLETE triggers navigation. Every other state, including null, is only logged.
 */
final class StartupActivity$LoginObserver extends FunctionLambda implements OneArgFunction {
    StartupActivity$LoginObserver(StartupActivity activity) {
        super(1);
        this.activity = activity;
    }
    private StartupActivity activity;

    @Override
    public final Object invoke(Object value) {
        LoginRepository.LoginState state = (LoginRepository.LoginState) value;
        Log.d(StartupActivity.getLogTag(activity), "LoginProgress update observed: " + (state != null ? state.name() : "null"));
        if (state == LoginRepository.LoginState.COMPLETE) {
            NavigationCoordinator navMan = StartupActivity.getNavigationCoordinator(activity);
            // Set before posting, so the flag is already true when the posted initData runs.
            navMan.loginComplete = true;
            NavigationCoordinator.log(navMan, "Login check complete, calling initData on NavMan", null, null, 6);
            // initData runs later on the main thread, not inside this call.
            MainThread.post(listener -> { NavigationCoordinator.initData(navMan, listener); });
        }
        return Done.VALUE;
    }
}
