/*
 * Matches USB devices that expose an interface of class 3, subclass 1. It opens them by claiming
 * that interface and wrapping it, together with the connection, in a DefaultTransport.
 */
package o;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;

import java.io.IOException;

public final class DefaultProtocol extends UsbInterfaceTransport {
    @Override // o.UsbInterfaceTransport, o.UsbProtocol
    public final boolean matches(UsbDevice usbDevice) {
        return super.matches(usbDevice);
    }

    public DefaultProtocol() {
        super(3, 1);
    }

    @Override // o.UsbProtocol
    public final UsbTransport open(UsbDevice device, UsbDeviceConnection usbDeviceConnection) throws IOException {
        return new DefaultTransport(usbDeviceConnection, claimInterface(device, usbDeviceConnection));
    }
}
