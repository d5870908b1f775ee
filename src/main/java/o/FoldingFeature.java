/*
 * Adds an orientation and a separating flag to a configuration state. It defines two closed sets
 * of constants: VERTICAL and HORIZONTAL for orientation, FLAT and HALF_OPENED for state. Each
 * constant's toString returns its name.
 */
package o;

public interface FoldingFeature extends ConfigurationState {
    Orientation getOrientation();

    boolean isSeparating();

    public final class Orientation {
        static {
            // The Marker is created and then dropped, and nothing keeps a reference to it.
            new Marker((byte) 0);
        }

        public static final Orientation VERTICAL = new Orientation("VERTICAL");
        public static final Orientation HORIZONTAL = new Orientation("HORIZONTAL");
        private final String name;

        /**
         * The constructor is private, so VERTICAL and HORIZONTAL are the only instances and can be
         * compared with ==.
         */
        private Orientation(String name) {
            this.name = name;
        }

        public final String toString() {
            return this.name;
        }

        public static final class Marker {
            private Marker() {
            }

            public Marker(byte b) {
                this();
            }
        }
    }

    public final class State {
        static {
            new Marker((byte) 0);
        }

        public static final State FLAT = new State("FLAT");
        public static final State HALF_OPENED = new State("HALF_OPENED");
        private final String name;

        /**
         * The constructor is private, so FLAT and HALF_OPENED are the only instances and can be
         * compared with ==.
         */
        private State(String name) {
            this.name = name;
        }

        public final String toString() {
            return this.name;
        }

        public static final class Marker {
            private Marker() {
            }

            public Marker(byte b) {
                this();
            }
        }
    }
}
