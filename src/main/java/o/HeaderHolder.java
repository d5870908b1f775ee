package o;

import android.view.View;

/** The header above the offline downloads list, and the registry listener it may hold. */
final class HeaderHolder {
    final View view;
    ListenerRegistry.Listener listener;

    HeaderHolder(View view) {
        this.view = view;
    }
}
