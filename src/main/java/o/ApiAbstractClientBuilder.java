/*
 * Holds one parsed media type: the full text, its type and subtype, and a parameter array.
 * Parsing, formatting, equality, hashing and parameter lookup are all handed to MediaTypeSupport,
 * and this class keeps only the fields those helpers read. The charset lookup turns the charset
 * parameter into a Charset, or into null.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.nio.charset.Charset;

public final class ApiAbstractClientBuilder {
    public static final Companion Companion = new Companion((byte) 0);
    public final String mediaType;

    private final String type;

    private final String subtype;

    public final String[] parameterNamesAndValues;

    /**
     * Each argument is checked for null and stored as given.
     */
    public ApiAbstractClientBuilder(String mediaType, String type, String subtype, String[] parameterNamesAndValues) {
        Intrinsics.checkNotNullParameter((Object) mediaType, "");
        Intrinsics.checkNotNullParameter((Object) type, "");
        Intrinsics.checkNotNullParameter((Object) subtype, "");
        Intrinsics.checkNotNullParameter(parameterNamesAndValues, "");
        this.mediaType = mediaType;
        this.type = type;
        this.subtype = subtype;
        this.parameterNamesAndValues = parameterNamesAndValues;
    }

    /**
     * Passing a null fallback makes a missing charset parameter and an unsupported one both return
     * null.
     */
    public static Charset charsetOrNull(ApiAbstractClientBuilder mediaType) {
        return mediaType.charset((Charset) null);
    }

    /**
     * Returns null without a charset parameter, and the given fallback when the parameter names
     * no supported charset.
     */
    private Charset charset(Charset fallback) {
        Intrinsics.checkNotNullParameter((Object) "charset", "");
        String value = MediaTypeSupport.parameter(this, "charset");
        if (value == null) {
            return null;
        }

        try {
            // IllegalCharsetNameException and UnsupportedCharsetException both extend
            // IllegalArgumentException, so either keeps the fallback; for example, "utf-8" gives
            // UTF-8.
            fallback = Charset.forName(value);
        } catch (IllegalArgumentException ignored) {
        }

        return fallback;
    }

    @Override
    public final String toString() {
        return MediaTypeSupport.describe(this);
    }

    @Override
    public final boolean equals(Object obj) {
        return MediaTypeSupport.isEqual(this, obj);
    }

    @Override
    public final int hashCode() {
        return MediaTypeSupport.hash(this);
    }

    public static final ApiAbstractClientBuilder parse(String text) {
        Intrinsics.checkNotNullParameter((Object) text, "");
        return MediaTypeSupport.parse(text);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }
}
