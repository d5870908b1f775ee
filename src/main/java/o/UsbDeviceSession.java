/*
 * Wraps a USB connection and interface on top of UsbInterfaceConnection, and marks itself closed
 * before passing close on to the parent.
 */
package o;

import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbInterface;

public class UsbDeviceSession extends UsbInterfaceConnection implements CloseableDevice {
    /**
     * Set before the parent close runs, so it reads true even if that close throws.
     */
    private boolean closed = false;
    private final UsbDeviceConnection connection;
    private final UsbInterface usbInterface;

    UsbDeviceSession(UsbDeviceConnection usbDeviceConnection, UsbInterface usbInterface2) {
        super(usbDeviceConnection, usbInterface2);
        this.connection = usbDeviceConnection;
        this.usbInterface = usbInterface2;
    }

    @Override
    public void close() {
        this.closed = true;
        super.close();
    }
}
