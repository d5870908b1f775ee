/*
 * Callback for setAppId that sends the stored command and arguments through the owner's
 * AudioAttributesImplApi26Parcelizer using the given controller. When a ResultReceiver was
 * supplied, it also attaches a listener that passes the request and receiver on.
 */
package o;

import android.os.Bundle;
import android.os.ResultReceiver;

public final class setLoggerDelegate implements setAppId.AudioAttributesImplBaseParcelizer {
    public final setAppId owner;
    public final contentAvailable command;
    public final ResultReceiver resultReceiver;
    public final Bundle args;

    public setLoggerDelegate(setAppId owner, contentAvailable command, Bundle args, ResultReceiver resultReceiver) {
        this.owner = owner;
        this.command = command;
        this.args = args;
        this.resultReceiver = resultReceiver;
    }

    @Override // o.setAppId.AudioAttributesImplBaseParcelizer
    public final void write(anrTracking.MediaBrowserCompatCustomActionResultReceiver controller) {
        setAppId owner = this.owner;
        contentAvailable command = this.command;
        Bundle args = this.args;
        ResultReceiver resultReceiver = this.resultReceiver;
        // A null argument bundle is replaced by Bundle.EMPTY, so the request always gets a bundle.
        performProxyRequest request = owner.AudioAttributesImplApi26Parcelizer.UI_(controller, command, args == null ? Bundle.EMPTY : args);
        if (resultReceiver != null) {
            // The listener, added with SmsRetrieverApi.INSTANCE, passes the request and receiver
            // to setAppId.access$4400. With no receiver, no listener is attached.
            request.addListener(() -> setAppId.access$4400(request, resultReceiver), SmsRetrieverApi.INSTANCE);
        }
    }
}
