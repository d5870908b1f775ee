/*
 * Changes the purchase PIN through a native call and always reports through the ErrorListener,
 * where a null error means success.
 */
package o;

import o.ConnectivityProvider;

import com.bt.tve.otg.Jni;

public final class ResetPinRequest extends TrackerEvent
{
    private final String pin;
    private final TrackerAsyncTaskBase.ErrorListener callback;
    private ConnectivityProvider error;
    
    public ResetPinRequest(final String pin, final TrackerAsyncTaskBase.ErrorListener callback) {
        super("PinChangeAsyncRequest");
        this.error = null;
        this.pin = pin;
        this.callback = callback;
    }
    
    @Override
    protected final Object doInBackground(final Object[] array) {
        final Void[] array2 = (Void[])array;
        final StringBuilder sb = new StringBuilder();
        this.getTracker();
        final int bttv_change_purchase_pin = Jni.bttv_change_purchase_pin(this.pin, sb);
        // Code 0 leaves error null. A nonzero code with a parseable error body returns that code;
        // without one, O008 is stored and -1 is returned.
        if (bttv_change_purchase_pin != 0 && (this.error = this.parseError(sb)) == null) {
            this.error = ConnectivityProvider.create("O008", "Null ErrorResponse from bttv_change_purchase_pin", sb.toString(), null);
            return -1;
        }
        return bttv_change_purchase_pin;
    }
    
    @Override
    protected final void onPostExecute(final Object o) {
        final java.lang.Integer n = (java.lang.Integer)o;
        this.callback.onError(this.error);
    }
}
