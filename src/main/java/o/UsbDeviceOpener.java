/*
 * Lets a caller check whether a USB device is supported and, if so, open it over an existing
 * connection into a device handle, with IOException on failure.
 */
package o;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;

import java.io.IOException;

public interface UsbDeviceOpener<T extends UsbDeviceHandle> {
    boolean matches(UsbDevice usbDevice);

    T open(UsbDevice usbDevice, UsbDeviceConnection usbDeviceConnection) throws IOException;
}
