/*
 * A shared singleton factory that returns a new UnStructured or VideoSensorReceiver on each call.
 */
package o;

public class SensorReceiverFactory {
    private static final SensorReceiverFactory INSTANCE = new SensorReceiverFactory();

    public static SensorReceiverFactory getInstance() { return INSTANCE; }

    public UnStructured createUnStructured() {
        return new UnStructured();
    }

    public VideoSensorReceiver createVideoSensorReceiver() {
        return new VideoSensorReceiver();
    }
}
