package app;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The character set that the secure settings turn their texts into bytes with.
 */
public final class Encodings {
    public static final Charset CHARSET = StandardCharsets.UTF_8;

    private Encodings() {
    }
}
