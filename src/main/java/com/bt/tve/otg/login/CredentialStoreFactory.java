/*
 * A zero-argument function, shared through INSTANCE, that returns a new EncryptedSettings backed
 * by PreferenceStore.INSTANCE on every invoke call.
 */
package com.bt.tve.otg.login;

import app.EncryptedSettings;
import o.PreferenceStore;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CredentialStoreFactory extends Lambda implements Function0 {
    public static final CredentialStoreFactory INSTANCE = new CredentialStoreFactory();

    CredentialStoreFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new EncryptedSettings(PreferenceStore.INSTANCE);
    }
}
