package app;

import kotlin.jvm.internal.Intrinsics;

public final class CacheDirectiveParser {
    public static final CacheDirectives build(CacheDirectives.Builder builder) {
        Intrinsics.checkNotNullParameter(builder, "");
        // Only noCache, noStore, max-age, max-stale, min-fresh and only-if-cached come from the
        // builder; s-maxage is -1, private, public, must-revalidate, no-transform and immutable
        // are false, and there is no raw header text.
        return new CacheDirectives(builder.noCache, builder.noStore, builder.maxAgeSeconds, -1, false, false, false, builder.maxStaleSeconds, builder.minFreshSeconds, builder.onlyIfCached, false, false, (String) null);
    }

    public static final CacheDirectives parse(CacheDirectives.Companion companion, HeaderList headers) {
        Intrinsics.checkNotNullParameter(companion, "");
        Intrinsics.checkNotNullParameter(headers, "");
        String headerValue = null;
        boolean noCache = false;
        boolean noStore = false;
        boolean isPrivate = false;
        boolean isPublic = false;
        boolean mustRevalidate = false;
        boolean onlyIfCached = false;
        boolean noTransform = false;
        boolean immutable = false;
        boolean canUseHeaderValue = true;
        int maxAgeSeconds = -1;
        int sMaxAgeSeconds = -1;
        int maxStaleSeconds = -1;
        int minFreshSeconds = -1;
        // namesAndValues stores each name followed by its value, so the header count is half its
        // length, e.g. an array of 6 entries holds 3 headers.
        int headerCount = headers.namesAndValues.length / 2;
        for (int index = 0; index < headerCount; index++) {
            String name = HeaderListAccess.nameAt(headers, index);
            String value = HeaderListAccess.valueAt(headers, index);
            if (name == null || !name.equalsIgnoreCase("Cache-Control")) {
                // Only Cache-Control and Pragma carry directives; a Pragma header or a second
                // Cache-Control header makes the raw header value unusable.
                if (name == null || !name.equalsIgnoreCase("Pragma")) {
                    continue;
                }
                canUseHeaderValue = false;
            } else if (headerValue == null) {
                // The first Cache-Control value is remembered as the candidate raw header text.
                headerValue = value;
            } else {
                canUseHeaderValue = false;
            }
            // Each pass consumes one directive, its optional parameter and its separator, always
            // moving pos forward, so the loop ends at the end of the value.
            int pos = 0;
            while (pos < value.length()) {
                // tokenEnd is the first '=', ',' or ';' at or after pos, or the length; the
                // trimmed text before it is the directive name.
                int tokenEnd = indexOfElement(value, "=,;", pos);
                String directiveText = value.substring(pos, tokenEnd);
                Intrinsics.checkNotNullExpressionValue(directiveText, "");
                String directive = TextScan.trim((CharSequence) directiveText).toString();
                String parameter = null;
                // Only '=' introduces a parameter; after ',' or ';' the increment skips the
                // separator, and at the end of the value it moves past the length and stops the
                // loop.
                if (tokenEnd != value.length() && value.charAt(tokenEnd) != ',') {
                    if (value.charAt(tokenEnd) != ';') {
                        int parameterStart = HeaderParsing.indexOfNonWhitespace(value, tokenEnd + 1);
                        // An unquoted parameter runs to the next ',' or ';' and is trimmed;
                        // tokenEnd stays on that separator, so the next pass reads an empty name
                        // there and skips it. For "max-age=60, no-cache": name "max-age" ends at
                        // 7, parameter "60" spans 8 to 10, the empty name at the comma skips to
                        // 11, then "no-cache" is trimmed from the rest.
                        if (parameterStart >= value.length() || value.charAt(parameterStart) != '\"') {
                            int parameterEnd = indexOfElement(value, ",;", parameterStart);
                            String parameterText = value.substring(parameterStart, parameterEnd);
                            Intrinsics.checkNotNullExpressionValue(parameterText, "");
                            parameter = TextScan.trim((CharSequence) parameterText).toString();
                            tokenEnd = parameterEnd;
                        } else {
                            // A quoted parameter is the text between the opening quote and the
                            // next quote, not trimmed and with no escape handling; scanning
                            // resumes just after the closing quote.
                            int closingQuote = TextScan.indexOf((CharSequence) value, '\"', parameterStart + 1, false);
                            String quoted = value.substring(parameterStart + 1, closingQuote);
                            Intrinsics.checkNotNullExpressionValue(quoted, "");
                            parameter = quoted;
                            tokenEnd = closingQuote + 1;
                        }
                    } else {
                        tokenEnd++;
                    }
                } else {
                    tokenEnd++;
                }
                // Names match case-insensitively, unknown directives are ignored, and a repeated
                // numeric directive keeps its last value.
                if ("no-cache".equalsIgnoreCase(directive)) {
                    noCache = true;
                } else if ("no-store".equalsIgnoreCase(directive)) {
                    noStore = true;
                } else if ("max-age".equalsIgnoreCase(directive)) {
                    maxAgeSeconds = HeaderParsing.parseSeconds(parameter, -1);
                } else if ("s-maxage".equalsIgnoreCase(directive)) {
                    sMaxAgeSeconds = HeaderParsing.parseSeconds(parameter, -1);
                } else if ("private".equalsIgnoreCase(directive)) {
                    isPrivate = true;
                } else if ("public".equalsIgnoreCase(directive)) {
                    isPublic = true;
                } else if ("must-revalidate".equalsIgnoreCase(directive)) {
                    mustRevalidate = true;
                } else if ("max-stale".equalsIgnoreCase(directive)) {
                    // Only max-stale passes Integer.MAX_VALUE as the fallback to parseSeconds; the
                    // other numeric directives pass -1.
                    maxStaleSeconds = HeaderParsing.parseSeconds(parameter, Integer.MAX_VALUE);
                } else if ("min-fresh".equalsIgnoreCase(directive)) {
                    minFreshSeconds = HeaderParsing.parseSeconds(parameter, -1);
                } else if ("only-if-cached".equalsIgnoreCase(directive)) {
                    onlyIfCached = true;
                } else if ("no-transform".equalsIgnoreCase(directive)) {
                    noTransform = true;
                } else if ("immutable".equalsIgnoreCase(directive)) {
                    immutable = true;
                }
                pos = tokenEnd;
            }
        }
        if (!canUseHeaderValue) {
            headerValue = null;
        }
        return new CacheDirectives(noCache, noStore, maxAgeSeconds, sMaxAgeSeconds, isPrivate, isPublic, mustRevalidate, maxStaleSeconds, minFreshSeconds, onlyIfCached, noTransform, immutable, headerValue);
    }

    // Returns the index of the first character of text at or after start that is one of chars, else the length.
    private static final int indexOfElement(String text, String chars, int start) {
        int length = text.length();
        while (start < length) {
            if (TextScan.contains((CharSequence) chars, text.charAt(start))) {
                return start;
            }
            start++;
        }
        return text.length();
    }
}
