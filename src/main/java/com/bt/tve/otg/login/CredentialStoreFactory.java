package com.bt.tve.otg.login;

import app.EncryptedSettings;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CredentialStoreFactory extends Lambda implements Function0 {
    public static final CredentialStoreFactory INSTANCE = new CredentialStoreFactory();

    CredentialStoreFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // The credential store is EncryptedSettings, kept in the shared PreferenceStore.
        return EncryptedSettings.INSTANCE;
    }
}
