package app;

import android.view.View;

import o.Client;

/**
 * Restarts the app into the update that has downloaded.
 */
public final class RestartClickListener implements View.OnClickListener {
    private final Client client;

    public RestartClickListener(Client client) {
        this.client = client;
    }

    @Override
    public final void onClick(View view) {
        client.updateManager.completeUpdate();
    }
}
