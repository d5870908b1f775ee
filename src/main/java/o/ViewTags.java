/*
 * Sets a view's ViewLabels value to an empty string and stores data under a fixed tag key.
 */
package o;

import android.view.View;

public final class ViewTags
{

    public static final void setFactory(View view, ViewTagData data)
    {
        ViewLabels.set(view, "");
        view.setTag(0x7f0a0620, data);
    }
}
