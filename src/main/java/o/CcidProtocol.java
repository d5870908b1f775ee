/*
 * Matches USB devices that expose an interface of class 11, subclass 0, and opens them as a CCID
 * transport. Opening claims that interface, picks its bulk-in and bulk-out endpoints, and passes
 * both with the connection to a CcidTransport.
 */
package o;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.util.Pair;

import java.io.IOException;

public final class CcidProtocol extends UsbInterfaceTransport {
    @Override // o.UsbInterfaceTransport, o.UsbProtocol
    public final boolean matches(UsbDevice usbDevice) {
        return super.matches(usbDevice);
    }

    public CcidProtocol() {
        super(11, 0);
    }

    @Override // o.UsbProtocol
    public final UsbTransport open(UsbDevice device, UsbDeviceConnection usbDeviceConnection) throws IOException {
        UsbInterface usbInterface = claimInterface(device, usbDeviceConnection);
        UsbEndpoint usbEndpoint = null;
        UsbEndpoint usbEndpoint2 = null;
        for (int i = 0; i < usbInterface.getEndpointCount(); i++) {
            UsbEndpoint endpoint = usbInterface.getEndpoint(i);
            // Type 2 is a bulk endpoint and direction 128 is device-to-host, so such an endpoint
            // becomes the input. If several bulk endpoints share a direction, the last one found
            // wins.
            if (endpoint.getType() == 2) {
                if (endpoint.getDirection() == 128) {
                    usbEndpoint = endpoint;
                } else {
                    usbEndpoint2 = endpoint;
                }
            }
        }
        // Both directions are required, so an interface with only one bulk endpoint fails here
        // rather than inside the transport.
        if (usbEndpoint == null || usbEndpoint2 == null) {
            throw new IllegalStateException("Missing CCID bulk endpoints");
        }
        // The pair carries the in endpoint first and the out endpoint second into the transport
        // constructor.
        Pair pair = new Pair(usbEndpoint, usbEndpoint2);
        return new CcidTransport(usbDeviceConnection, usbInterface, (UsbEndpoint) pair.first, (UsbEndpoint) pair.second);
    }
}
