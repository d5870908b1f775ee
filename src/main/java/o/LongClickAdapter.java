package o;

import android.view.View;

public final class LongClickAdapter implements View.OnLongClickListener
{
    private CredentialProviderCreatePublicKeyCredentialControllerhandleResponse4ExternalSyntheticLambda0 callback;
    
    public LongClickAdapter(final CredentialProviderCreatePublicKeyCredentialControllerhandleResponse4ExternalSyntheticLambda0 callback) {
        this.callback = callback;
    }
    
    @Override
    public final boolean onLongClick(final View view) {
        // The helper's result goes back to Android. True marks the long click as consumed, so no
        // ordinary click follows.
        return lambdaupdateMetrics2comconvivaplayerinterfaceCVExoPlayerListener.access$3700(this.callback);
    }
}
