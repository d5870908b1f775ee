package o;

import kotlin.jvm.internal.Intrinsics;

import java.math.BigInteger;
import kotlin.jvm.internal.Lambda;

public final class ConfigurationProviderExternalSyntheticLambda1 implements Comparable {
    public static final Marker MARKER = new Marker((byte) 0);
    /**
     * getDefault() returns this 0.1.0 instance.
     */
    private static final ConfigurationProviderExternalSyntheticLambda1 defaultVersion = new ConfigurationProviderExternalSyntheticLambda1(0, 1, 0, "");
    final int major;
    final int minor;
    final int patch;
    private final String suffix;
    private final LazyValue lazyValue;

    private ConfigurationProviderExternalSyntheticLambda1(int major, int minor, int patch, String suffix) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.suffix = suffix;
        // Packs major, minor and patch into one number used for ordering.
        final class BigIntegerSupplier extends Lambda implements ValueSupplier {
            @Override
            public final Object invoke() {
                // Places major, minor and patch in separate 32-bit slots. For example, 1.2.3 packs
                // to 2^64 + 2·2^32 + 3, so compareVersion compares major first, then minor, then
                // patch.
                return BigInteger.valueOf(ConfigurationProviderExternalSyntheticLambda1.this.major).shiftLeft(32).or(BigInteger.valueOf(ConfigurationProviderExternalSyntheticLambda1.this.minor)).shiftLeft(32).or(BigInteger.valueOf(ConfigurationProviderExternalSyntheticLambda1.this.patch));
            }

            BigIntegerSupplier() {
                super(0);
            }
        }

        ValueSupplier biginitegersupplier = new BigIntegerSupplier();
        Intrinsics.checkNotNullParameter(biginitegersupplier, "");
        // The packed key is read only through lazyValue in compareVersion.
        lazyValue = new SynchronizedLazyValue<>(biginitegersupplier);
    }

    /**
     * The byte argument is ignored; it only separates this constructor's signature from the
     * private one.
     */
    public ConfigurationProviderExternalSyntheticLambda1(int major, int minor, int patch, String suffix, byte b) {
        this(major, minor, patch, suffix);
    }

    public static final class Marker {
        private Marker() {
        }

        public Marker(byte b) {
            this();
        }
    }

    static {
        ConfigurationProviderExternalSyntheticLambda1 cpes2 = new ConfigurationProviderExternalSyntheticLambda1(0, 0, 0, "");
        ConfigurationProviderExternalSyntheticLambda1 cpes3 = new ConfigurationProviderExternalSyntheticLambda1(1, 0, 0, "");
    }

    public static final ConfigurationProviderExternalSyntheticLambda1 getDefault() {
        return defaultVersion;
    }

    @Override
    public final int compareTo(Object obj) {
        // Any other argument type fails the cast with ClassCastException.
        return compareVersion((ConfigurationProviderExternalSyntheticLambda1) obj);
    }

    public final String toString() {
        String suffixText;
        // A blank suffix is dropped, so the result is "1.2.3" rather than "1.2.3-".
        if (!TextUtil.isBlank((CharSequence) suffix)) {
            StringBuilder sb = new StringBuilder("-");
            sb.append(suffix);
            suffixText = sb.toString();
        } else {
            suffixText = "";
        }
        StringBuilder sb2 = new StringBuilder();
        sb2.append(major);
        sb2.append('.');
        sb2.append(minor);
        sb2.append('.');
        sb2.append(patch);
        sb2.append(suffixText);
        return sb2.toString();
    }

    /**
     * The suffix plays no part in ordering, so 1.0.0-rc and 1.0.0 compare as 0, matching equals.
     */
    public final int compareVersion(ConfigurationProviderExternalSyntheticLambda1 cpes) {
        Intrinsics.checkNotNullParameter(cpes, "");
        Object ownValue = lazyValue.getValue();
        Intrinsics.checkNotNullExpressionValue(ownValue, "");
        BigInteger bigInteger = (BigInteger) ownValue;
        Object otherValue = cpes.lazyValue.getValue();
        Intrinsics.checkNotNullExpressionValue(otherValue, "");
        return bigInteger.compareTo((BigInteger) otherValue);
    }

    /**
     * Equality uses only major, minor and patch; versions that differ only in suffix are equal.
     */
    public final boolean equals(Object obj) {
        if (!(obj instanceof ConfigurationProviderExternalSyntheticLambda1)) {
            return false;
        }
        int i = major;
        ConfigurationProviderExternalSyntheticLambda1 cpes = (ConfigurationProviderExternalSyntheticLambda1) obj;
        if (i == cpes.major && minor == cpes.minor && patch == cpes.patch) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Example: 1.2.3 hashes to ((1 + 527) * 31 + 2) * 31 + 3 = 507473.
        return (((major + 527) * 31) + minor) * 31 + patch;
    }
}
