/*
 * Turns a click on a text span into an accessibility action. Clicking packs this span's id into a
 * bundle and asks the host to perform the stored action id with it.
 */
package o;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

public final class AccessibilityClickableSpan extends ClickableSpan {
    private final int actionId;
    private final AccessibilityHost host;
    private final int spanId;

    public AccessibilityClickableSpan(int spanId, AccessibilityHost accessibilityNodeProvider, int actionId) {
        this.spanId = spanId;
        this.host = accessibilityNodeProvider;
        this.actionId = actionId;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View widget) {
        Bundle args = new Bundle();
        // The span id goes under a fixed key, so the action's receiver can tell spans apart.
        args.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", this.spanId);
        this.host.performAction(this.actionId, args);
    }
}
