package o;

/**
 * The video quality choices of the settings screen: the HD mode, kept by its name under
 * HD_SETTING_KEY, and the bitrate, kept by its name under BITRATE_SETTING_KEY. A spinner position
 * is a constant's ordinal.
 */
public final class VideoQuality {
    public static final Companion Companion = new Companion();

    public enum HdMode {
        OFF("Off"),
        ON("Up to HD");

        public final String label;

        HdMode(String label) {
            this.label = label;
        }

        @Override
        public String toString() {
            return label;
        }
    }

    public enum Bitrate {
        LOW("Standard"),
        MEDIUM("Medium"),
        HIGH("High");

        private final String label;

        Bitrate(String label) {
            this.label = label;
        }

        @Override
        public String toString() {
            return label;
        }
    }

    private VideoQuality() {
    }

    public static final class Companion {
        private Companion() {
        }

        /** The stored HD mode; ON until one is chosen. */
        public HdMode currentHdMode() {
            return HdMode.OFF.name().equals(PreferenceStore.getString("HD_SETTING_KEY", null)) ? HdMode.OFF : HdMode.ON;
        }

        /** The stored bitrate; LOW, the one choice the settings always offer, until one is chosen. */
        public Bitrate currentBitrate() {
            String name = PreferenceStore.getString("BITRATE_SETTING_KEY", null);
            for (Bitrate bitrate : Bitrate.values()) {
                if (bitrate.name().equals(name)) {
                    return bitrate;
                }
            }
            return Bitrate.LOW;
        }
    }
}
