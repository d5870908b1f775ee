/*
 * A Runnable that holds an owner and an entry. When run, it calls the read method of the owner's
 * onPlay object with the entry, the two fixed numbers shown, and a callback. That callback sends
 * each result through a handler built around a mapper to Foreground.
 */
package o;

public final class installAutotracking implements Runnable {
    public final targetUrl owner;
    public final anrTracking.Entry entry;

    public installAutotracking(targetUrl owner, anrTracking.Entry entry) {
        this.owner = owner;
        this.entry = entry;
    }

    @Override
    public final void run() {
        targetUrl owner = this.owner;
        anrTracking.Entry entry = this.entry;
        setCustomPostPath onPlay = owner.onPlay;
        onFindViewById mapper = (onFindViewById<Foreground>) CredentialProviderGetSignInIntentControllerhandleResponse3ExternalSyntheticLambda0::toForeground;
        setCustomPostPath.Handler handler = new documentName(mapper);
        onPlay.read(entry, java.lang.Integer.MIN_VALUE, 9,
                (first, second, third) -> setCustomPostPath.dispatch(handler, first, second, third));
    }
}
