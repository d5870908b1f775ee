/*
 * Loading the class constructs one Token through its byte-taking constructor and discards it.
 */
package o;

public abstract class StaticInit {
    static {
        new Token((byte) 0);
    }

    public static final class Token {
        private Token() {
        }

        public Token(byte marker) {
            this();
        }
    }
}
