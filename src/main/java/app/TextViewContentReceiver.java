/*
 * Inserts clip content into a TextView's editable text. Payloads with source 2 are returned
 * untouched. For other payloads, each item is coerced to text. The first item replaces the current
 * selection, and each later item goes at the selection end after a newline. Returning null marks
 * the payload as consumed.
 */
package app;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

public final class TextViewContentReceiver implements ContentReceiver {
    public TextViewContentReceiver() {
    }

    private static CharSequence coerceItemToText(Context context, ClipData.Item item, int i) {
        CharSequence coerceToText;
        // Flag bit 1 asks for plain text, so spans are dropped by converting to String; otherwise
        // the styled text is kept.
        if ((i & 1) != 0) {
            coerceToText = item.coerceToText(context);
            if (coerceToText instanceof Spanned) {
                return coerceToText.toString();
            }
            return coerceToText;
        }
        return item.coerceToStyledText(context);
    }

    private static void replaceSelection(Editable editable, CharSequence charSequence) {

        int i = Selection.getSelectionStart(editable);
        int j = Selection.getSelectionEnd(editable);
        // Start and end may come in either order or be -1, so they are ordered and clamped to 0;
        // for example, start 7 and end 3 replace the range 3 to 7.
        int k = Math.max(0, Math.min(i, j));
        int l = Math.max(0, Math.max(i, j));
        // The cursor is put at the range end before replacing, so it ends up after the inserted
        // text, where later items are added.
        Selection.setSelection(editable, l);
        editable.replace(k, l, charSequence);
    }

    @Override
    public final ContentPayload onReceiveContent(View view, ContentPayload contentInfo) {
        Log.isLoggable("ReceiveContent", 3);

        if (contentInfo.getSource() == 2) {
            return contentInfo;
        }

        ClipData clipData = contentInfo.getClipData();
        int i = contentInfo.getFlags();

        TextView tv = (TextView) view;
        Editable editable = (Editable) tv.getText();
        Context context = tv.getContext();
        boolean inserted = false;
        for (int j = 0; j < clipData.getItemCount(); ++j) {
            ClipData.Item item = clipData.getItemAt(j);
            CharSequence text = coerceItemToText(context, item, i);
            // Items that give null text are skipped.
            if (text != null) {
                if (!inserted) {
                    replaceSelection(editable, text);
                    inserted = true;
                } else {
                    editable.insert(Selection.getSelectionEnd(editable), "\n");
                    editable.insert(Selection.getSelectionEnd(editable), text);
                }
            }
        }
        return null;
    }
}
