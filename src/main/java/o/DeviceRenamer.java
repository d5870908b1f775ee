package o;

/**
 * Opens the rename screen (DeviceEditFragment) for a device and hands what happens there to a
 * Callback.
 */
public final class DeviceRenamer {
    public static final Companion Companion = new Companion();

    private DeviceRenamer() {
    }

    public interface Callback {
        /** The device with the name the user confirmed, in its customName. */
        void onNameChanged(DeviceConfig.Device renamed);

        /** The name as typed so far; null once the rename screen closes. */
        void onRenameResponse(String name);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * icon is the device's icon glyph and title the screen's title; nameEdited, when not null,
         * is the text the field starts from in place of the device's name.
         */
        public void rename(DeviceConfig.Device device, String icon, String title, String nameEdited, Callback callback) {
            DeviceEditFragment.Factory.show(device, icon, title, nameEdited, new DeviceEditFragment.Callback() {
                @Override
                public void onNameChanged(String name) {
                    callback.onRenameResponse(name);
                }

                @Override
                public void onDeviceChanged(DeviceConfig.Device changed) {
                    callback.onNameChanged(changed);
                }
            });
        }
    }
}
