/*
 * Opens typed connections to one USB device through a class-wide registry of connection factories
 * keyed by connection class. register adds a factory and findConnectionType picks one by type.
 * getConnection checks USB permission, opens the device and asks the factory to wrap the opened
 * connection.
 */
package o;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;

import com.yubico.yubikit.android.transport.usb.NoPermissionsException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class setLoadRequestData {
    /**
     * Shared by all instances, and every access locks on the map itself.
     */
    private static final Map<Class<? extends setHeight>, getEdgeColor<?>> REGISTRY = new HashMap<>();
    private final UsbManager usbManager;
    public final UsbDevice device;

    public static <T extends setHeight> void register(Class<T> cls, getEdgeColor<? extends T> connectorRegistration) {
        synchronized (REGISTRY) {
            // Registering the same class again replaces the earlier factory.
            REGISTRY.put(cls, connectorRegistration);
        }
    }

    public setLoadRequestData(UsbManager usbManager, UsbDevice usbDevice) {
        this.usbManager = usbManager;
        this.device = usbDevice;
    }

    public final <T extends setHeight> T getConnection(Class<T> cls) throws IOException {
        getEdgeColor findConnectionType = findConnectionType(cls);
        // An unregistered type fails with IllegalStateException before permission is checked or
        // the device is opened.
        if (findConnectionType != null) {
            UsbDevice usbDevice = this.device;
            // Without USB permission the device is not opened, and NoPermissionsException is
            // thrown.
            if (this.usbManager.hasPermission(usbDevice)) {
                UsbDeviceConnection openDevice = this.usbManager.openDevice(usbDevice);
                try {
                    return (T) findConnectionType.atS_(this.device, openDevice);
                } catch (IOException e) {
                    openDevice.close();
                    throw e;
                }
            } else {
                throw new NoPermissionsException(usbDevice);
            }
        } else {
            throw new IllegalStateException("The connection type is not available via this transport");
        }
    }

    public static <T extends setHeight> getEdgeColor<T> findConnectionType(Class<T> cls) {
        synchronized (REGISTRY) {
            for (Map.Entry<Class<? extends setHeight>, getEdgeColor<?>> entry : REGISTRY.entrySet()) {
                // Matches a registered class that is the requested type or a subtype of it. With
                // several matches, the one returned depends on HashMap iteration order.
                if (cls.isAssignableFrom(entry.getKey())) {
                    return (getEdgeColor<T>) entry.getValue();
                }
            }
            return null;
        }
    }
}
