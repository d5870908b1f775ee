/*
 * Keeps the ClientView under region_error_view of a given view; client is null when absent.
 */
package app;

import com.bt.tve.otg.R;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class ClientViewHolder {
    ClientView client;

    public ClientViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "");
        this.client = (ClientView) view.findViewById(R.id.region_error_view);
    }
}
