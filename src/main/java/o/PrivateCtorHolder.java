/*
 * Creates one Marker through its public byte constructor when the class initializes.
 */
package o;

public class PrivateCtorHolder {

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
