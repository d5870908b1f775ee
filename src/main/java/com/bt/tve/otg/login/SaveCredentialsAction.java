/*
 * Coroutine body that acts only when the REMEMBER_CREDS preference exists. It removes that flag
 * and LOGIN_CREDENTIALS_DIRTY, then encrypts the current username, password and device id under a
 * new random salt, secret and IV. It then stores the serialized config under CONFIG and clears the
 * cached credentials. create makes a new instance for each launch, and invoke passes it straight
 * to invokeSuspend. The body never suspends, so label stays zero.
 */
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
    public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
        // Each launch gets its own instance, so no state carries over between runs.
        return (Continuation) new SaveCredentialsAction((Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SaveCredentialsAction) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result from resumption is rethrown unchanged before any preference is read.
        if (result instanceof Result.Failure) {
            throw sneakyThrow(((Result.Failure) result).exception);
        } else if (!PreferenceStore.contains("REMEMBER_CREDS")) {
            return Unit.INSTANCE;
        } else {
            // Both flags are removed before the try block, so they stay removed even if encryption
            // or persisting fails below.
            PreferenceStore.INSTANCE.remove("REMEMBER_CREDS");
            PreferenceStore.INSTANCE.remove("LOGIN_CREDENTIALS_DIRTY");
            EncryptedSettings credentialManager = EncryptedSettings.INSTANCE;
            Log.d(EncryptedSettings.TAG, "Clearing legacy credentials");
            try {
                // The salt is 20 random bytes, the IV is 16 random bytes and the secret is the
                // bytes of a random id, so each run yields a new config.
                byte[] salt = EncryptedSettings.randomBytes(20);
                byte[] secretBytes = EncryptedSettings.randomId().getBytes(Encodings.CHARSET);
                byte[] iv = EncryptedSettings.randomBytes(16);
                EncryptedSettings.Config params = new EncryptedSettings.Config(salt, secretBytes, iv);
                // Mode 1 is Cipher.ENCRYPT_MODE. After each doFinal the cipher returns to its
                // initialised state, so this one instance encrypts all three values below.
                Cipher cipher = EncryptedSettings.getCipher(params, 1);
                String[] credentials = credentialManager.getCredentials();
                // With no stored credentials, only the device id is encrypted and the username and
                // password fields stay unset.
                if (credentials != null) {
                    // The array must hold at least two entries; a shorter one throws, and the
                    // catch below handles it.
                    String username = credentials[0];
                    Charset usernameCharset = Charset.forName("UTF-8");
                    byte[] usernameBytes = username.getBytes(usernameCharset);
                    params.encryptedUsername = cipher.doFinal(usernameBytes);
                    String password = credentials[1];
                    Charset passwordCharset = Charset.forName("UTF-8");
                    byte[] passwordBytes = password.getBytes(passwordCharset);
                    params.encryptedPassword = cipher.doFinal(passwordBytes);
                }
                String deviceId = credentialManager.getDeviceId(false);
                Charset deviceIdCharset = Charset.forName("UTF-8");
                byte[] deviceIdBytes = deviceId.getBytes(deviceIdCharset);
                params.encryptedDeviceId = cipher.doFinal(deviceIdBytes);
                Log.d(EncryptedSettings.TAG, "Persisting config");
                String serialized = credentialManager.serialize(params);
                String key = "CONFIG";
                // The serialized config replaces any earlier value under the CONFIG key.
                PreferenceStore.INSTANCE.putString(key, serialized, true);
                // Clearing the static cache means later reads cannot return the credentials held
                // before this write.
                EncryptedSettings.credentials = null;
            } catch (Exception e) {
                // Any exception from the steps above is logged and swallowed, so the coroutine
                // still finishes with Unit.
                Log.e(EncryptedSettings.TAG, "Error executing setCredentials", (Throwable) e);
            }
        }
        return Unit.INSTANCE;
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and not checked at runtime; the RuntimeException return type
        // lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
