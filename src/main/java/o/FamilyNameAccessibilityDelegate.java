/*
 * Adds one extra accessibility action to a view's node info after the base delegate has filled in
 * the rest. The action has id 16 and is labelled with a string resource.
 */
package o;

import android.content.Context;
import android.view.View;

class FamilyNameAccessibilityDelegate extends AccessibilityDelegateBase {
    private final AccessibilityHost.Action familyAction;

    public FamilyNameAccessibilityDelegate(Context c, int msgClassName) {
        // The label is looked up once, when the delegate is built, and reused for every node.
        this.familyAction = new AccessibilityHost.Action(16, c.getString(msgClassName));
    }

    @Override // o.AccessibilityDelegateBase
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityHost info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.addAction(this.familyAction);
    }
}
