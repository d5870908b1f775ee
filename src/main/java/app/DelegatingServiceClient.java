/*
 * Service client whose client API is the delegate given at construction: the same object goes to
 * the superclass and is also kept here, so getClient returns it.
 */
package app;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

final class DelegatingServiceClient extends ServiceClient implements ClientDelegate.Host
{
    /**
     * Kept as its own field so getClient can return it with its ClientDelegate type.
     */
    final ClientDelegate graphicalInterface;

     DelegatingServiceClient(Context context, ClientDelegate graphicalInterface, ClientConfig config, Bundle bundle, Looper looper)
     {
         super(context, graphicalInterface, config, bundle, looper);
         this.graphicalInterface = graphicalInterface;
    }

    @Override
    final ClientApi getClient()
    {
        return this.graphicalInterface;
    }
}
