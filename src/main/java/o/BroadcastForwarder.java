package o;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class BroadcastForwarder extends BroadcastReceiver {
    private ReceiverOwner requester;

    /**
     * Constructor for BroadcastForwarder with reference parameter for requester
     * @param requester Reference to the ReceiverOwner that is to receive the onReceive
     *                  callback.
     */
    BroadcastForwarder(ReceiverOwner requester) {
        this.requester = requester;
    }

    /**
     * Forwards every received broadcast to the requester.
     * @param context Context of the source
     * @param intent Message content
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        // A null requester makes every received broadcast throw NullPointerException, so the owner
        // passed in must be non-null.
        requester.handleBroadcast(context, intent);
    }
}
