/*
 * Stores a name, type code, flags and callback, and when written to a target it passes the
 * receiver, name, flags and callback to that target's submit and returns the result.
 */
package app;

public final class NamedOperation implements Operations.Operation {
    public final String name;
    public final int typeCode;
    public final int flags;
    public final Results.Callback callback;

    @Override
    public final Object write(Target target, Channel.Receiver receiver, int i) {
        // The cast means this operation works only with a DefaultTarget; any other Target throws
        // ClassCastException.
        DefaultTarget defaultTarget = (DefaultTarget) target;
        String str = this.name;
        int i2 = this.flags;
        Results.Callback callback = this.callback;
        return defaultTarget.submit(receiver, str, i2, callback);
    }

    public NamedOperation(String str, int i, int i2, Results.Callback callback) {
        this.name = str;
        this.typeCode = i;
        this.flags = i2;
        this.callback = callback;
    }
}
