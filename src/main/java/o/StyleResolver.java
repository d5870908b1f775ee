/*
 * Merges an optional inline style with styles looked up by id. Without an inline style, one id
 * returns the map's own entry, several ids are chained into a new style, and a null or empty id
 * array gives null. With an inline style, each looked-up style is chained into it; a single id
 * returns what chain returns, and otherwise the inline style itself is returned.
 */
package o;

import java.util.Map;

final class StyleResolver {
    // Chains the styles named by styleIds onto the given style; without a style, a new one is built
    public static TextStyle resolve(final TextStyle style, final String[] styleIds, final Map<String, TextStyle> styles) {
        if (style == null) {
            if (styleIds == null) {
                return null;
            }
            if (styleIds.length == 1) {
                return styles.get(styleIds[0]);
            }
            if (styleIds.length > 1) {
                final TextStyle chainedStyle = new TextStyle();
                for (String s : styleIds) {
                    chainedStyle.chain(styles.get(s));
                }
                return chainedStyle;
            }
        }
        else {
            if (styleIds != null && styleIds.length == 1) {
                return style.chain(styles.get(styleIds[0]));
            }
            if (styleIds != null && styleIds.length > 1) {
                for (String s2 : styleIds) {
                    style.chain(styles.get(s2));
                }
            }
        }
        return style;
    }
}
