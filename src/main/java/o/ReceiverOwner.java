package o;

import android.content.Context;
import android.content.Intent;

/** The owner of a registered receiver, to which the receiver forwards each broadcast. */
interface ReceiverOwner {
    void handleBroadcast(Context context, Intent intent);
}
