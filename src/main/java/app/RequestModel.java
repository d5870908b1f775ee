/*
 * Model with three mutable string fields; its static block only builds a Marker instance and
 * discards it.
 */
package app;

public final class RequestModel extends BaseModel {
    public String payload;
    public String token;
    public String url;

    public static final class Marker {
        private Marker() {
        }

        public Marker(byte b) {
            this();
        }
    }

    static {
        new Marker((byte) 0);
    }
}
