package com.bt.tve.otg.login;

import com.bt.tv.common.reporting.Log;

import java.nio.charset.Charset;

import javax.crypto.Cipher;

import app.EncryptedSettings;

import o.PreferenceStore;
import kotlin.coroutines.Continuation;
import kotlin.Result;
import app.Encodings;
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
            PreferenceStore.INSTANCE.remove("REMEMBER_CREDS");
            PreferenceStore.INSTANCE.remove("LOGIN_CREDENTIALS_DIRTY");
            EncryptedSettings credentialManager = EncryptedSettings.INSTANCE;
            Log.d(EncryptedSettings.TAG, "Clearing legacy credentials");
            try {
                // Each run gets a fresh 20-byte salt and 16-byte IV. Both go into params, which is
                // what gets serialized.
                byte[] salt = EncryptedSettings.randomBytes(20);
                byte[] secretBytes = EncryptedSettings.randomId().getBytes(Encodings.CHARSET);
                byte[] iv = EncryptedSettings.randomBytes(16);
                EncryptedSettings.Config params = new EncryptedSettings.Config(salt, secretBytes, iv);
                // Mode 1 is Cipher.ENCRYPT_MODE. Each doFinal resets the cipher for the next
                // field.
                Cipher cipher = EncryptedSettings.getCipher(params, 1);
                String[] credentials = credentialManager.getCredentials();
                // With no stored credentials, only the config is encrypted.
                if (credentials != null) {
                    String username = credentials[0];
                    Charset forName = Charset.forName("UTF-8");
                    byte[] usernameBytes = username.getBytes(forName);
                    params.encryptedUsername = cipher.doFinal(usernameBytes);
                    String password = credentials[1];
                    Charset forName2 = Charset.forName("UTF-8");
                    byte[] passwordBytes = password.getBytes(forName2);
                    params.encryptedPassword = cipher.doFinal(passwordBytes);
                }
                String config = credentialManager.getDeviceId(false);
                Charset forName3 = Charset.forName("UTF-8");
                byte[] configBytes = config.getBytes(forName3);
                params.encryptedDeviceId = cipher.doFinal(configBytes);
                Log.d(EncryptedSettings.TAG, "Persisting config");
                String serialized = credentialManager.serialize(params);
                String secretBytes2 = "CONFIG";
                PreferenceStore.INSTANCE.putString(secretBytes2, serialized, true);
                EncryptedSettings.credentials = null;
            } catch (Exception e) {
                Log.e(EncryptedSettings.TAG, "Error executing setCredentials", (Throwable) e);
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
