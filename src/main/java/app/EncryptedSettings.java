package app;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;

import com.bt.tv.common.reporting.Log;

import o.PreferenceStore;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class EncryptedSettings {

    /** The cached decrypted username/password. */
    public static Credentials credentials;

    /** The device ID. */
    public static String deviceId;

    /** The logger tag. */
    public static final String TAG = "EncryptedSettings";

    public static final EncryptedSettings INSTANCE = new EncryptedSettings();

    /** The settings that the config is kept in */
    private PreferenceStore settings = PreferenceStore.INSTANCE;

    private EncryptedSettings(){}

    /** A credential store that keeps its config in the given settings */
    public EncryptedSettings(PreferenceStore settings) {
        this.settings = settings;
    }

    /**
     * Set new YouView credentials - these will be stored encrypted.
     * @param username Username
     * @param password Password
     */
    public void setYvCredentials(String username, String password) {
        Log.w(TAG, ("setYVCredentials <" + username + ", " + (password != null ? "hidden." + (password.length() == 0) : "null") + ">"));
        try {
            // generate salt, passphrase and iv

            byte[] salt = new byte[20];
            new SecureRandom().nextBytes(salt);
            byte[] passphrase = UUID.randomUUID().toString().getBytes(Encodings.CHARSET);
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);

            // encrypt credentials
            Config config = new Config(salt, passphrase, iv);
            Cipher cipher = getCipher(config, Cipher.ENCRYPT_MODE);

            if ((username != null) && (password != null)) {
                config.encryptedUsername = cipher.doFinal(username.getBytes(Charset.forName("UTF-8")));
                config.encryptedPassword = cipher.doFinal(password.getBytes(Charset.forName("UTF-8")));
            }

            String deviceId = getDeviceId(false);
            config.encryptedDeviceId = cipher.doFinal(deviceId.getBytes(Charset.forName("UTF-8")));

            // save config
            saveConfig(config);

        } catch (Exception e) {
            Log.e(TAG, "Error executing setYVCredentials", e);
        }
    }

    /**
     * Get the deobfuscated YouView username/password.
     * @return A pair of strings (username and password), or null
     *         upon error.
     */
    public String[] getCredentials() {
        Log.d(TAG, "Getting YV creds");

        // Return cached version if present
        Credentials credentials = EncryptedSettings.credentials;

        // Incomplete cached credentials are reloaded from the config
        if (credentials != null && (credentials.username == null || credentials.password == null)) {
            credentials = null;
        }

        // Load from the stored config if we don't have them already
        if (credentials == null) {
            Config config = loadConfig();
            if ((config.encryptedUsername == null) || (config.encryptedPassword == null)) {
                if (config.encryptedUsername == null)
                    Log.d(TAG, "No YouView username in config");
                if (config.encryptedPassword == null)
                    Log.d(TAG, "No YouView password in config");
            } else {
                credentials = new Credentials();
                try {
                    Cipher cipher = getCipher(config, Cipher.DECRYPT_MODE);
                    credentials.username = new String(cipher.doFinal(config.encryptedUsername), Charset.forName("UTF-8"));
                    credentials.password = new String(cipher.doFinal(config.encryptedPassword), Charset.forName("UTF-8"));
                    EncryptedSettings.credentials = credentials;
                    Log.d(TAG, "Loaded YV creds from config");
                } catch (Exception e) {
                    Log.e(TAG, "Error loading YV creds from config", e);
                }
            }
        }

        // We need valid credentials
        if ((credentials == null) || (credentials.username == null) || (credentials.password == null)) {
            return null;
        }

        return new String[]{credentials.username, credentials.password};
    }

    /**
     * Set the internal device ID.
     * @param deviceId The Device ID to store
     */
    public void setDeviceId(String deviceId) {
        Log.d(TAG, "Setting device ID");
        try {

            // generate salt, passphrase and iv
            byte[] salt = new byte[20];
            new SecureRandom().nextBytes(salt);
            byte[] passphrase = UUID.randomUUID().toString().getBytes(Encodings.CHARSET);
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);

            // encrypt details
            Config config = new Config(salt, passphrase, iv);
            Cipher cipher = getCipher(config, Cipher.ENCRYPT_MODE);

            // Include any existing credentials
            String[] creds = getCredentials();
            if (creds != null) {
                config.encryptedUsername = cipher.doFinal(creds[0].getBytes(Charset.forName("UTF-8")));
                config.encryptedPassword = cipher.doFinal(creds[1].getBytes(Charset.forName("UTF-8")));
            }

            // Store the new device ID
            config.encryptedDeviceId = cipher.doFinal(deviceId.getBytes(Charset.forName("UTF-8")));

            // save config
            saveConfig(config);

        } catch (Exception e) {
            Log.e(TAG, "Error executing setDeviceId", e);
        }
    }

    /**
     * Get a device ID that's unique to this device.
     * @param persist If set to true, a newly generated value will
     *                be persisted.
     * @return The device ID.
     */
    public String getDeviceId(boolean persist) {
        Log.d(TAG, "Getting device ID");
        String deviceId = EncryptedSettings.deviceId;

        if (deviceId == null) {

            // Try to load from the config if we don't have it in memory
            Config config = loadConfig();
            if (config.encryptedDeviceId != null) {
                try {
                    Cipher cipher = getCipher(config, Cipher.DECRYPT_MODE);
                    deviceId = new String(cipher.doFinal(config.encryptedDeviceId), Charset.forName("UTF-8"));
                    Log.d(TAG, "Retrieved deviceId from config: " + deviceId);
                } catch (Exception e) {
                    Log.e(TAG, "Error executing getDeviceId", e);
                }
            }
        }

        // If still unset, generate the value and optionally persist it.
        if (TextUtils.isEmpty(deviceId)) {
            generateDeviceId();
            deviceId = EncryptedSettings.deviceId;
            if (persist) {
                String ourDeviceId = EncryptedSettings.deviceId;
                setDeviceId(ourDeviceId);
            }
        }

        EncryptedSettings.deviceId = deviceId;
        return deviceId;
    }

    /**
     * Generates a new device ID and stores it in {@link #deviceId}.
     */
    public static void generateDeviceId() {
        DeviceIdSource source = DeviceIdSource.DEVICEID_GENERATED;

        // Use MAC address as deviceId (below API 23)
        String deviceId = null;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Log.d(TAG, "Getting MAC address");
            if (Build.PRODUCT.startsWith("sdk") || Build.PRODUCT.startsWith("google_sdk")) {
                deviceId = "emulator";
            } else {
                final WifiManager wifiManager = (WifiManager) ContextProvider.get().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                if (wifiManager != null) {
                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                    if (wifiInfo != null) {
                        deviceId = wifiInfo.getMacAddress();
                    }
                }
                if (deviceId != null) {
                    deviceId = deviceId.replace(":", "").toLowerCase(Locale.UK);
                }
            }
            source = DeviceIdSource.DEVICEID_MAC;
        }

        // Use ANDROID_ID as deviceId (if there's no MAC address)
        if (TextUtils.isEmpty(deviceId)) {
            final String androidId = Settings.Secure.getString(ContextProvider.get().getContentResolver(), Settings.Secure.ANDROID_ID);
            if (androidId == null) throw new NullPointerException();
            if ((androidId.length() > 0) && !"9774d56d682e549c".equals(androidId)) {
                deviceId = androidId;
                source = DeviceIdSource.DEVICEID_ANDROID;
            }
        }

        // Generate UUID as deviceId (if there's no MAC or ANDROID_ID)
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = UUID.randomUUID().toString();
            source = DeviceIdSource.DEVICEID_GENERATED;
        }

        Log.d(TAG, "ID generated from " + source + " with value " + deviceId);

        // Convert deviceId to UUID format.
        try {
            final byte[] bytes = deviceId.getBytes("utf8");
            deviceId = UUID.nameUUIDFromBytes(bytes).toString();
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "Failed to generate UUID from deviceId", e);
        }

        EncryptedSettings.deviceId = deviceId;

        // Report the ID source on the main thread
        final DeviceIdSource reportedSource = source;
        final Handler h = new Handler(Looper.getMainLooper());
        h.post(new Runnable() {
            @Override
            public void run() {
                DeviceIdReporter.report(reportedSource);
            }
        });
    }

    /**
     * Get the configured cipher.
     * @param config The parsed config
     * @param opmode Cipher operation mode
     * @return The cipher to use
     */
    public static Cipher getCipher(Config config, int opmode)
            throws InvalidAlgorithmParameterException,
                   InvalidKeyException,
                   NoSuchAlgorithmException,
                   InvalidKeySpecException, NoSuchPaddingException {
        Log.d(TAG, "Getting cipher");
        String passphrase = new String(config.passphrase, Encodings.CHARSET);
        byte[] salt = config.salt;
        SecretKeyFactory keyfactory = SecretKeyFactory.getInstance("PBFKoilATO013Tpv556WtsMPH-OSC-IC");
        SecretKey tmpKey = keyfactory.generateSecret(new PBEKeySpec(passphrase.toCharArray(), salt, 1021, 256));
        SecretKey key = new SecretKeySpec(tmpKey.getEncoded(), "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(opmode, key, new IvParameterSpec(config.iv));
        return cipher;
    }

    /**
     * Persist the serialized config under the CONFIG key.
     * @param config The obfuscated setting info
     */
    private void saveConfig(Config config) {
        Log.d(TAG, "Persisting config");
        String configString = serialize(config);
        settings.putString("CONFIG", configString, true);
        credentials = null;
    }

    /**
     * Loads the config stored under the CONFIG key.
     * @return The obfuscated setting info; will not be null
     */
    private Config loadConfig() {
        Log.d(TAG, "Getting config");
        String config = PreferenceStore.getString("CONFIG", null);
        if (config != null) {
            return parseConfig(config);
        }

        // There's no config; fall back to the stored LCM salt, key and IV.
        final String salt = PreferenceStore.getString("LCM_SALT", "");
        final String key = PreferenceStore.getString("LCM_KEY", "");
        final String iv = PreferenceStore.getString("LCM_IV", "");
        return new Config(salt.getBytes(Encodings.CHARSET), key.getBytes(Encodings.CHARSET), iv.getBytes(Encodings.CHARSET));
    }

    /**
     * Serialize.
     * @param config The obfuscated setting info
     * @return A string of the serialized data
     */
    public String serialize(Config config) {
        StringBuilder sb = new StringBuilder();
        appendField(sb, config.salt);
        appendField(sb, config.passphrase);
        appendField(sb, config.iv);
        appendField(sb, config.spare);
        appendField(sb, config.extra);
        appendField(sb, config.encryptedUsername);
        appendField(sb, config.encryptedPassword);
        appendField(sb, config.encryptedDeviceId);
        return sb.toString();
    }

    /**
     * Append a field to the end of the given string builder.
     * @param sb The string builder
     * @param data The field to append, or null if no data.
     */
    private void appendField(StringBuilder sb, byte[] data) {

        // Aim to append the field to a position which is roughly
        // random within the 200 chunk, this will be ignored when
        // unobfuscating

        final byte[] temp200 = new byte[200];
        new SecureRandom().nextBytes(temp200);

        int idx;
        if (data == null) {
            idx = new Random().nextInt(200);
        } else {
            int left = 200 - data.length;
            idx = left == 0 ? 0 : new Random().nextInt(left);
            System.arraycopy(data, 0, temp200, idx, data.length);
        }

        String base64 = Base64.encodeToString(temp200, Base64.NO_PADDING | Base64.NO_WRAP);
        sb.append(new DecimalFormat("000").format(idx));
        sb.append(new DecimalFormat("000").format(data != null ? data.length : 0));
        sb.append(new DecimalFormat("000").format(base64.length()));
        sb.append(base64);
    }

    /**
     * Parse the serialized config.
     * @param config The serialized data
     * @return The obfuscated setting info
     */
    private Config parseConfig(String config) {
        ConfigReader reader = new ConfigReader(config);
        byte[] salt = readField(reader);
        byte[] passphrase = readField(reader);
        byte[] iv = readField(reader);
        Config c = new Config(salt, passphrase, iv);
        // The spare and extra fields are skipped
        readField(reader);
        readField(reader);
        c.encryptedUsername = readField(reader);
        c.encryptedPassword = readField(reader);
        c.encryptedDeviceId = readField(reader);
        return c;
    }

    /**
     * Read a field.
     * @param reader The reader.
     * @return An array of bytes.
     */
    private static byte[] readField(ConfigReader reader) {
        int idx = readLength(reader);
        int len = readLength(reader);
        int strlen = readLength(reader);
        String base64 = reader.readChunk(strlen);
        if (base64 == null) throw new NullPointerException();
        byte[] whole = Base64.decode(base64, Base64.NO_PADDING | Base64.NO_WRAP);
        return len > 0 ? Arrays.copyOfRange(whole, idx, idx + len) : null;
    }

    /**
     * Read a field length.
     * @param reader The reader.
     * @return A length ready to read a field.
     */
    private static int readLength(ConfigReader reader) {
        String strlen = reader.readChunk(3);
        if (strlen == null) throw new NullPointerException();
        return strlen.length() == 0 ? 0 : Integer.parseInt(strlen);
    }

    /**
     * Generates random ID
     * @return the String with random ID
     */
    public static String randomId() {
        return UUID.randomUUID().toString();
    }

    public static byte[] randomBytes(int count) {
        byte[] result = new byte[count];
        new SecureRandom().nextBytes(result);
        return result;
    }

    /** The decrypted YouView credentials. */
    public static final class Credentials {
        String password;
        String username;
    }

    /** The config class. */
    public static final class Config {

        /** The obfuscated password. */
        public byte[] encryptedPassword;

        /** Extra field. */
        byte[] extra;

        /** Spare field. */
        byte[] spare;

        /** The obfuscated Device ID. */
        public byte[] encryptedDeviceId;

        /** The obfuscated username. */
        public byte[] encryptedUsername;

        /** The salt. */
        final byte[] salt;

        /** The passphrase. */
        final byte[] passphrase;

        /** The IV. */
        final byte[] iv;

        public Config(byte[] salt, byte[] passphrase, byte[] iv) {
            this.salt = salt;
            this.passphrase = passphrase;
            this.iv = iv;
        }

        @Override
        public final String toString() {
            return new StringBuilder()
                    .append(new String(salt, Encodings.CHARSET)).append('/')
                    .append(new String(passphrase, Encodings.CHARSET)).append('/')
                    .append(new String(iv, Encodings.CHARSET))
                    .toString();
        }
    }

}
