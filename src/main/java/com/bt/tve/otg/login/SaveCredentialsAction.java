package com.bt.tve.otg.login;

import com.bt.tv.common.reporting.Log;

import java.nio.charset.Charset;

import javax.crypto.Cipher;

import app.EncryptedSettings;

import o.PreferenceStore;
import o.getWidthInPixels;
import o.notifySessionSuspended;
import o.onMediaStatusUpdated;
import o.onReceiveActionForward;
import o.onReceiveOtherAction;
import o.setContentDescription;
import o.startSession;
import o.zzad;

final class SaveCredentialsAction extends onReceiveOtherAction implements setContentDescription {
    private int label;

    SaveCredentialsAction(getWidthInPixels<? super SaveCredentialsAction> continuation) {
        super(2, (getWidthInPixels) continuation);
    }

    @Override
    public final getWidthInPixels<startSession> create(Object obj, getWidthInPixels<?> continuation) {
        return (getWidthInPixels) new SaveCredentialsAction((getWidthInPixels) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveCredentialsAction) create((zzad) obj, (getWidthInPixels) obj2)).invokeSuspend(startSession.IconCompatParcelizer);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        onReceiveActionForward coroutineSingletons = onReceiveActionForward.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown as is, and the body does not run.
        if (obj instanceof notifySessionSuspended.read) {
            throw sneakyThrow(((notifySessionSuspended.read) obj).IconCompatParcelizer);
        } else if (!PreferenceStore.contains("REMEMBER_CREDS")) {
            return startSession.IconCompatParcelizer;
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
                byte[] secretBytes = EncryptedSettings.randomId().getBytes(onMediaStatusUpdated.IconCompatParcelizer);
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
        return startSession.IconCompatParcelizer;
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
