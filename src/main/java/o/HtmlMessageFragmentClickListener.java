/*
 * Pops the top entry of the parent fragment manager's back stack once instrumentation has recorded
 * the tap.
 */
package o;

import android.view.View;

import com.conviva.instrumentation.tracker.ViewInstrumentation;

/** The button under an HtmlMessageFragment's message: closes the page. */
final class HtmlMessageFragmentClickListener implements View.OnClickListener {
    private final HtmlMessageFragment fragment;

    HtmlMessageFragmentClickListener(HtmlMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ViewInstrumentation.onClick(view);
        // The pop is asynchronous, running when the manager next executes pending transactions.
        fragment.getParentFragmentManager().popBackStack();
    }
}
