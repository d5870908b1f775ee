package o;

import android.content.Context;

public final class MemoryEventFactory extends UnStructured {
    @Override
    public final VideoSensorEvent create(Context context) {
        // The context is prepared before the event is built from it.
        ContextHelper.prepare(context, "");
        return (VideoSensorEvent) new ContextSensorEvent(context);
    }
}
