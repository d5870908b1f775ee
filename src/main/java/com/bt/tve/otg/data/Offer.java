package com.bt.tve.otg.data;

import com.bt.tve.otg.login.LoginManager;

/** A packshot that offers a product: the user can take it up once logged in. */
public class Offer extends Content {

    /** Re-reads whether the user can take the offer up, as the packshot refreshes on login or out. */
    public final void refreshOffer() {
        mIsEntitled = LoginManager.isLoggedIn();
    }
}
