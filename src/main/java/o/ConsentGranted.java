/*
 * Event that hands its captured ResponseData to a Foreground listener's onResponse; invoke casts
 * its argument to Foreground.
 */
package o;

public final class ConsentGranted implements ListenerEvent {
    public final ResponseData response;

    @Override
    public final void invoke(Object obj) {
        ResponseData response = this.response;
        ((Foreground) obj).onResponse(response);
    }

    public ConsentGranted(ResponseData response) {
        this.response = response;
    }
}
