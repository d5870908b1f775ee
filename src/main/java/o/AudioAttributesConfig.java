/*
 * Holds five integer audio-attribute settings as an immutable value. It can convert itself to and
 * from an Android Bundle, and it can build a platform AudioAttributes from those settings.
 * ParamsBuilder supplies the defaults that both DEFAULT and fromBundle start from, so a missing
 * Bundle key falls back to the value DEFAULT has. toBundle and fromBundle share the same five key
 * constants, so a config written by one is read back field for field by the other.
 * AudioAttributesWrapper copies the fields onto an AudioAttributes.Builder and applies only the
 * settings the running SDK level supports.
 */
package o;

import android.media.AudioAttributes;
import android.os.Bundle;

public final class AudioAttributesConfig {
    public final int allowedCapturePolicy;
    public final int contentType;
    public final int flags;
    public final int spatializationBehavior;
    public final int usage;
    public AudioAttributesWrapper wrapper;
    /**
     * Built from an untouched ParamsBuilder, so it holds content type 0, flags 0, usage 1, capture
     * policy 1 and spatialization 0; fromBundle of an empty Bundle yields a config equal to it.
     */
    public static final AudioAttributesConfig DEFAULT;

    static {
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        DEFAULT = new AudioAttributesConfig(paramsBuilder.contentType, paramsBuilder.flags, paramsBuilder.usage,
                paramsBuilder.allowedCapturePolicy, paramsBuilder.spatializationBehavior, (byte) 0);
    }

    /**
     * Keys come from PlatformUtil.fieldKey by index, and the same five constants are used for
     * writing in toBundle and for reading in fromBundle.
     */
    private static final String KEY_CONTENT_TYPE = PlatformUtil.fieldKey(0);
    private static final String KEY_FLAGS = PlatformUtil.fieldKey(1);
    private static final String KEY_USAGE = PlatformUtil.fieldKey(2);
    private static final String KEY_ALLOWED_CAPTURE_POLICY = PlatformUtil.fieldKey(3);
    private static final String KEY_SPATIALIZATION_BEHAVIOR = PlatformUtil.fieldKey(4);

    public AudioAttributesConfig(int contentType, int flags, int usage, int allowedCapturePolicy,
            int spatializationBehavior, byte marker) {
        this(contentType, flags, usage, allowedCapturePolicy, spatializationBehavior);
    }

    private AudioAttributesConfig(int contentType, int flags, int usage, int allowedCapturePolicy, int spatializationBehavior) {
        this.contentType = contentType;
        this.flags = flags;
        this.usage = usage;
        this.allowedCapturePolicy = allowedCapturePolicy;
        this.spatializationBehavior = spatializationBehavior;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AudioAttributesConfig other = (AudioAttributesConfig) obj;
        // All five fields must match; the wrapper field plays no part in equality or in hashCode.
        if (!(this.contentType == other.contentType && this.flags == other.flags && this.usage == other.usage && this.allowedCapturePolicy == other.allowedCapturePolicy && this.spatializationBehavior == other.spatializationBehavior)) {
            z = false;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // Uses the 17/31 scheme over the same five fields that equals compares (527 is 17 times
        // 31). For DEFAULT: 527*31=16337, then *31=506447, +1 and *31=15699888, +1 and
        // *31=486696559, +0 gives 486696559.
        return ((((((((this.contentType + 527) * 31) + this.flags) * 31) + this.usage) * 31) + this.allowedCapturePolicy) * 31) + this.spatializationBehavior;
    }

    /**
     * Writes every field, defaults included, so the Bundle always carries all five keys.
     */
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_CONTENT_TYPE, this.contentType);
        bundle.putInt(KEY_FLAGS, this.flags);
        bundle.putInt(KEY_USAGE, this.usage);
        bundle.putInt(KEY_ALLOWED_CAPTURE_POLICY, this.allowedCapturePolicy);
        bundle.putInt(KEY_SPATIALIZATION_BEHAVIOR, this.spatializationBehavior);
        return bundle;
    }

    static final class CapturePolicyHelper {
        public static void applyCapturePolicy(AudioAttributes.Builder builder, int policy) {
            builder.setAllowedCapturePolicy(policy);
        }
    }

    static final class SpatializationHelper {
        public static void applySpatialization(AudioAttributes.Builder builder, int behavior) {
            builder.setSpatializationBehavior(behavior);
        }
    }

    /**
     * Defaults are read by DEFAULT and by fromBundle for any absent key, so changing one here
     * changes both.
     */
    public static final class ParamsBuilder {
        public int contentType = 0;
        public int flags = 0;
        public int usage = 1;
        public int allowedCapturePolicy = 1;
        public int spatializationBehavior = 0;
    }

    public static final class AudioAttributesWrapper {
        public final AudioAttributes audioAttributes;

        public AudioAttributesWrapper(AudioAttributesConfig config,
                parseRequiredRpAndParamscredentials_play_services_auth_release$2 unused) {
            this(config);
        }

        private AudioAttributesWrapper(AudioAttributesConfig config) {
            AudioAttributes.Builder usage = new AudioAttributes.Builder().setContentType(config.contentType).setFlags(config.flags).setUsage(config.usage);
            // capture policy needs API 29, spatialization behavior needs API 32
            if (PlatformUtil.SDK_INT >= 29) {
                CapturePolicyHelper.applyCapturePolicy(usage, config.allowedCapturePolicy);
            }
            if (PlatformUtil.SDK_INT >= 32) {
                SpatializationHelper.applySpatialization(usage, config.spatializationBehavior);
            }
            // On SDK levels below 29 or 32, the skipped settings keep the builder's own values, so
            // the built attributes can differ from the config's fields.
            this.audioAttributes = usage.build();
        }
    }

    /**
     * Each key is read only if present, and absent ones keep the ParamsBuilder defaults. For
     * example, a Bundle holding only the usage key set to 2 gives content type 0, flags 0, usage
     * 2, capture policy 1 and spatialization 0. A null bundle throws NullPointerException at the
     * first containsKey.
     */
    public static AudioAttributesConfig fromBundle(Bundle bundle) {
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        if (bundle.containsKey(KEY_CONTENT_TYPE)) {
            paramsBuilder.contentType = bundle.getInt(KEY_CONTENT_TYPE);
        }
        if (bundle.containsKey(KEY_FLAGS)) {
            paramsBuilder.flags = bundle.getInt(KEY_FLAGS);
        }
        if (bundle.containsKey(KEY_USAGE)) {
            paramsBuilder.usage = bundle.getInt(KEY_USAGE);
        }
        if (bundle.containsKey(KEY_ALLOWED_CAPTURE_POLICY)) {
            paramsBuilder.allowedCapturePolicy = bundle.getInt(KEY_ALLOWED_CAPTURE_POLICY);
        }
        if (bundle.containsKey(KEY_SPATIALIZATION_BEHAVIOR)) {
            paramsBuilder.spatializationBehavior = bundle.getInt(KEY_SPATIALIZATION_BEHAVIOR);
        }
        return new AudioAttributesConfig(paramsBuilder.contentType, paramsBuilder.flags, paramsBuilder.usage,
                paramsBuilder.allowedCapturePolicy, paramsBuilder.spatializationBehavior, (byte) 0);
    }
}
