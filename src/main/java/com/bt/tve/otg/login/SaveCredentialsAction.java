package com.bt.tve.otg.login;

import com.bt.tv.common.reporting.Log;

import java.nio.charset.Charset;

import javax.crypto.Cipher;

import o.CredentialManager;
import o.PreferenceStore;
import kotlin.coroutines.Continuation;
import kotlin.Result;
import o.onMediaStatusUpdated;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

final class SaveCredentialsAction extends SuspendLambda implements Function2<Object, Object, Object> {
    private int label;

    SaveCredentialsAction(Continuation<? super SaveCredentialsAction> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new SaveCredentialsAction((Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveCredentialsAction) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown as is, and the body does not run.
        if (obj instanceof Result.Failure) {
            throw sneakyThrow(((Result.Failure) obj).exception);
        } else if (!PreferenceStore.contains("REMEMBER_CREDS")) {
            return Unit.INSTANCE;
        } else {
            // Both flags are removed before encryption, so they stay cleared even when the catch
            // below swallows a failure.
            PreferenceStore.instance.remove("REMEMBER_CREDS");
            PreferenceStore.instance.remove("LOGIN_CREDENTIALS_DIRTY");
            CredentialManager credentialManager = CredentialManager.instance;
            Log.d(CredentialManager.TAG, "Clearing legacy credentials");
            try {
                // Each run gets a fresh 20-byte salt and 16-byte IV. Both go into params, which is
                // what gets serialized.
                byte[] salt = CredentialManager.randomBytes(20);
                byte[] secretBytes = CredentialManager.getSecret().getBytes(onMediaStatusUpdated.IconCompatParcelizer);
                byte[] iv = CredentialManager.randomBytes(16);
                CredentialManager.CipherParams params = new CredentialManager.CipherParams(salt, secretBytes, iv);
                // Mode 1 is Cipher.ENCRYPT_MODE. Each doFinal resets the cipher for the next
                // field.
                Cipher cipher = CredentialManager.createCipher(params, 1);
                String[] credentials = credentialManager.getCredentials();
                // With no stored credentials, only the config is encrypted.
                if (credentials != null) {
                    String username = credentials[0];
                    Charset forName = Charset.forName("UTF-8");
                    byte[] usernameBytes = username.getBytes(forName);
                    params.username = cipher.doFinal(usernameBytes);
                    String password = credentials[1];
                    Charset forName2 = Charset.forName("UTF-8");
                    byte[] passwordBytes = password.getBytes(forName2);
                    params.password = cipher.doFinal(passwordBytes);
                }
                String config = credentialManager.getConfig(false);
                Charset forName3 = Charset.forName("UTF-8");
                byte[] configBytes = config.getBytes(forName3);
                params.config = cipher.doFinal(configBytes);
                Log.d(CredentialManager.TAG, "Persisting config");
                String serialized = credentialManager.serialize(params);
                String secretBytes2 = "CONFIG";
                PreferenceStore.instance.put(secretBytes2, serialized, true);
                CredentialManager.cachedKey = null;
            } catch (Exception e) {
                Log.e(CredentialManager.TAG, "Error executing setCredentials", (Throwable) e);
            }
        }
        return Unit.INSTANCE;
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
