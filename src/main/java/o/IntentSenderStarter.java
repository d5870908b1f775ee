/*
 * Abstracts launching an intent sender under a request code, which may throw.
 */
package o;

import android.content.IntentSender;

public interface IntentSenderStarter {
    public void startIntentSender(IntentSender intentSender, int requestCode) throws IntentSender.SendIntentException;
}
