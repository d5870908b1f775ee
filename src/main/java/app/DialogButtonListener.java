package app;

import android.content.DialogInterface;

import o.YouViewBoxSearchFragment;

public final class DialogButtonListener implements DialogInterface.OnClickListener
{
    private YouViewBoxSearchFragment address;
    
    /**
     * Every button, whatever which is, triggers the same host call.
     */
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        this.address.retrySearch();
    }
    
    public DialogButtonListener(final YouViewBoxSearchFragment address) {
        this.address = address;
    }
}
