/*
 * Percent-decodes and canonicalizes URL text between pos and limit. Both methods first scan for a
 * character that needs work and return a plain substring when there is none. Otherwise they copy
 * the clean prefix into a ByteQueue, process the rest one code point at a time, and decode the
 * collected bytes with TextEncoding.CHARSET. Bits of defaultsMask replace arguments with defaults
 * before any work starts.
 */
package o;

public final class PercentEncoding {
    /**
     * Upper-case digits, so the escapes produced look like "%2B", never "%2b".
     */
    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    // Set bits of defaultsMask make the matching parameters take their default values.
    public static String decode$default(String input, int pos, int limit, boolean plusIsSpace, int defaultsMask) {
        if ((defaultsMask & 1) != 0) {
            pos = 0;
        }
        if ((defaultsMask & 2) != 0) {
            limit = input.length();
        }
        if ((defaultsMask & 4) != 0) {
            plusIsSpace = false;
        }
        for (int i = pos; i < limit; i++) {
            char c = input.charAt(i);
            if (c == '%' || (c == '+' && plusIsSpace)) {
                ByteQueue out = new ByteQueue();
                // Copies the prefix that needed no decoding before handling the first escape or
                // '+'.
                out.appendUtf8(input, pos, i);
                while (i < limit) {
                    int codePoint = input.codePointAt(i);
                    // 37 is '%'. Example: "%41" with i=0 and limit=3 passes 0+2<3; high=4 and
                    // low=1 give byte 65. A trailing "%4" fails the bound and is kept as literal
                    // text.
                    if (codePoint == 37 && i + 2 < limit) {
                        int high = HexDigits.parse(input.charAt(i + 1));
                        int low = HexDigits.parse(input.charAt(i + 2));
                        // A '%' followed by non-hex characters, as in "%zz", falls through and is
                        // copied as a literal '%'.
                        if (!(high == -1 || low == -1)) {
                            out.appendByte((high << 4) + low);
                            i += 2 + Character.charCount(codePoint);
                            continue;
                        }
                    } else if (codePoint == 43 && plusIsSpace) {
                        // 43 is '+', which becomes byte 32 (a space) only when plusIsSpace is set.
                        out.appendByte(32);
                        i += Character.charCount(codePoint);
                        continue;
                    }
                    out.appendCodePoint(codePoint);
                    i += Character.charCount(codePoint);
                }
                return out.readString(out.size, TextEncoding.CHARSET);
            }
        }
        return input.substring(pos, limit);
    }

    /**
     * True only when a '%' at pos is followed by two hex digits that both lie before limit.
     */
    private static boolean isPercentEncoded(String input, int pos, int limit) {
        int lastDigit = pos + 2;
        return lastDigit < limit && input.charAt(pos) == '%' && HexDigits.parse(input.charAt(pos + 1)) != -1 && HexDigits.parse(input.charAt(lastDigit)) != -1;
    }

    // Set bits of defaultsMask make the matching parameters take their default values.
    public static String canonicalize$default(String input, int pos, int limit, String encodeSet, boolean alreadyEncoded, boolean strict, boolean plusIsSpace, boolean unicodeAllowed, int defaultsMask) {
        if ((defaultsMask & 1) != 0) {
            pos = 0;
        }
        if ((defaultsMask & 2) != 0) {
            limit = input.length();
        }
        if ((defaultsMask & 8) != 0) {
            alreadyEncoded = false;
        }
        if ((defaultsMask & 16) != 0) {
            strict = false;
        }
        if ((defaultsMask & 32) != 0) {
            plusIsSpace = false;
        }
        if ((defaultsMask & 64) != 0) {
            unicodeAllowed = false;
        }
        int i = pos;
        while (i < limit) {
            int codePoint = input.codePointAt(i);
            // A code point needs work if it is a control character, DEL, non-ASCII while
            // unicodeAllowed is false, in encodeSet, or '+' under plusIsSpace. '%' also needs work
            // unless the text is already encoded, and in strict mode it must start a valid escape.
            if (codePoint < 32 || codePoint == 127 || ((codePoint >= 128 && !unicodeAllowed) || TextSearch.contains((CharSequence) encodeSet, (char) codePoint) || (codePoint == 37 && (!alreadyEncoded || (strict && !isPercentEncoded(input, i, limit)))) || (codePoint == 43 && plusIsSpace))) {
                ByteQueue out = new ByteQueue();
                out.appendUtf8(input, pos, i);
                ByteQueue utf8Bytes = null;
                int current;
                for (; i < limit; i += Character.charCount(current)) {
                    current = input.codePointAt(i);
                    // Already-encoded input drops tabs, line feeds, form feeds and carriage returns.
                    if (alreadyEncoded && (current == 9 || current == 10 || current == 12 || current == 13)) {
                        continue;
                    }
                    // The form encode set turns spaces into '+'.
                    if (current == 32 && encodeSet == " !\"#$&'()+,/:;<=>?@[\\]^`{|}~") {
                        out.appendUtf8("+", 0, 1);
                    } else if (current == 43 && plusIsSpace) {
                        // When input is not yet encoded, a literal '+' becomes "%2B" so it is not
                        // later read back as a space.
                        String replacement = alreadyEncoded ? "+" : "%2B";
                        out.appendUtf8(replacement, 0, replacement.length());
                    } else if (current < 32 || current == 127 || (current >= 128 && !unicodeAllowed) || TextSearch.contains((CharSequence) encodeSet, (char) current) || (current == 37 && (!alreadyEncoded || (strict && !isPercentEncoded(input, i, limit))))) {
                        // Created once and reused; the loop below drains it fully, so it is empty
                        // for the next code point.
                        if (utf8Bytes == null) {
                            utf8Bytes = new ByteQueue();
                        }
                        utf8Bytes.appendCodePoint(current);
                        while (utf8Bytes.size != 0L) {
                            // Example: octet 0xE9 (233) gives 233>>4=14 -> 'E' and 233&15=9 ->
                            // '9', so the output is "%E9".
                            int octet = utf8Bytes.takeByte() & 255;
                            out.appendByte(37);
                            char[] digits = HEX_DIGITS;
                            out.appendByte(digits[(octet >> 4) & 15]);
                            out.appendByte(digits[octet & 15]);
                        }
                    } else {
                        out.appendCodePoint(current);
                    }
                }
                return out.readString(out.size, TextEncoding.CHARSET);
            }
            i += Character.charCount(codePoint);
        }
        // Nothing in range needed changing, so the range is returned as is.
        return input.substring(pos, limit);
    }
}
