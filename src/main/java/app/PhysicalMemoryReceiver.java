/*
 * Supplies a new PhysicalMemory as the source, keeping it in physicalMemory, and a fresh
 * VideoSensorList as the receiver.
 */
package app;

public final class PhysicalMemoryReceiver extends VideoSensorReceiverBase {
    public PhysicalMemory physicalMemory;

    @Override
    public final PhysicalMemorySource createSource() {
        return this.physicalMemory = new PhysicalMemory();
    }

    @Override
    public final VideoSensorReceiver createReceiver() {
        return new VideoSensorList();
    }
}
