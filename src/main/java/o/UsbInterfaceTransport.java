/*
 * Base for USB protocols that are identified by one interface class and subclass pair. Matching
 * and claiming both scan the device's interfaces for the first one with that pair. matches reports
 * whether such an interface exists, and claimInterface takes it with force set, detaching any
 * kernel driver.
 */
package o;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbInterface;

import java.io.IOException;

abstract class UsbInterfaceTransport<T extends UsbTransport> implements UsbProtocol<T> {
    private final int interfaceClass;
    private final int interfaceSubclass;

    protected UsbInterfaceTransport(int interfaceClass2, int interfaceSubclass2) {
        this.interfaceClass = interfaceClass2;
        this.interfaceSubclass = interfaceSubclass2;
    }

    @Override // o.UsbProtocol
    public boolean matches(UsbDevice device) {
        return findInterface(device) != null;
    }

    protected final UsbInterface claimInterface(UsbDevice device, UsbDeviceConnection connection) throws IOException {
        UsbInterface usbInterface = findInterface(device);
        if (usbInterface == null) {
            // A device that matches would reject throws here instead of yielding null.
            throw new IllegalStateException("The connection type is not available via this transport");
        } else if (connection.claimInterface(usbInterface, true)) {
            return usbInterface;
        } else {
            // Claiming can still fail for a matching device, and that failure surfaces as an
            // IOException.
            throw new IOException("Unable to claim interface");
        }
    }

    private UsbInterface findInterface(UsbDevice device) {
        // Returns the first match in interface order, or null when nothing matches or the device
        // has no interfaces.
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            UsbInterface usbInterface = device.getInterface(i);
            if (usbInterface.getInterfaceClass() == this.interfaceClass && usbInterface.getInterfaceSubclass() == this.interfaceSubclass) {
                return usbInterface;
            }
        }
        return null;
    }
}
