/*
 * A BaseResponse that carries a message and a title as public fields. The static block builds a
 * Companion and keeps no reference to it.
 */
package app;

public final class MessageResponse extends BaseResponse {
    public String message;
    public String title;

    static {
        new Companion((byte) 0);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }
}
