/*
 * Renders a path string that starts with $ from parallel arrays that describe the first len
 * levels.
 */
package o;

final class JsonPathBuilder {
    static String build(
            int len,
            int[] token,
            String[] value,
            int[] idx) {

        StringBuilder sb = new StringBuilder();
        sb.append('$');

        for (int i = 0; i < len; i++) {
            int t = token[i];

            // Tokens 1 and 2 add the index, so idx 3 gives [3]. Tokens 3 to 5 add a dot and the
            // name, or a bare dot when the name is null. Any other token adds nothing.
            if (t == 1 ||
                    t == 2) {

                sb.append('[').append(idx[i]).append(']');

            } else if (t == 3 ||
                    t == 4 ||
                    t == 5) {

                sb.append('.');
                if (value[i] != null) {
                    sb.append(value[i]);
                }
            }
        }

        return sb.toString();
    }
}
