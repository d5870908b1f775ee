/*
 * Describes a YubiKey capability that can check whether a given version supports it and build a
 * message when it does not. MinimumVersion builds its limit from a major and minor number with the
 * third part set to 0.
 */
package o;

public abstract class Feature<T extends CastButtonFactory<T>> {
    protected final String deviceName;

    protected String getUnsupportedMessage() {
        return String.format("%s is not supported by this YubiKey", this.deviceName);
    }

    public abstract boolean isSupported(VideoInfo v);

    public Feature(String str) {
        this.deviceName = str;
    }

    public static final class MinimumVersion<T extends CastButtonFactory<T>> extends Feature<T> {
        private final VideoInfo minVersion;

        public MinimumVersion(String str, int i, int i2) {
            super(str);
            this.minVersion = new VideoInfo(i, i2, 0);
        }

        @Override
        public final boolean isSupported(VideoInfo v) {
            VideoInfo version = v;
            // A version whose read part is 0 passes at once; otherwise it passes when the
            // comparison against the three parts of the minimum is zero or more.
            if (!(version.read == 0 || version.RemoteActionCompatParcelizer(this.minVersion.read, this.minVersion.write, this.minVersion.IconCompatParcelizer) >= 0)) {
                return false;
            }
            return true;
        }

        @Override
        protected final String getUnsupportedMessage() {
            // Formats the minimum version through its own toString.
            return String.format("%s requires YubiKey %s or later", this.deviceName, this.minVersion);
        }
    }
}
