/*
 * Stores and reads content MIME types and the text around the selection on an EditorInfo. From API
 * 25 for MIME types and API 30 for surrounding text, the platform field and method are used. Older
 * versions keep the data in the extras Bundle under fixed keys. Surrounding text is cut to at most
 * 2048 characters around the selection. It is cleared for password-style input or for a selection
 * outside the text.
 */
package app;

import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

public final class EditorInfoSupport
{
    /**
     * Shared empty result, so getContentMimeTypes returns an empty array rather than null.
     */
    private static final String[] EMPTY_STRING_ARRAY;
    
    static {
        EMPTY_STRING_ARRAY = new String[0];
    }
    
    @Deprecated
    public EditorInfoSupport() {
    }
    
    public static void setContentMimeTypes(final EditorInfo editorInfo, final String[] array) {
        if (Build.VERSION.SDK_INT >= 25) {
            EditorInfoApi25.setContentMimeTypes(editorInfo, array);
            return;
        }
        // Creates the Bundle when extras is null so the writes below have a target.
        if (editorInfo.extras == null) {
            editorInfo.extras = new Bundle();
        }
        // The same array goes under both keys, so a reader looking for either key finds it.
        editorInfo.extras.putStringArray("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_MIME_TYPES", array);
        editorInfo.extras.putStringArray("android.support.v13.view.inputmethod.EditorInfoCompat.CONTENT_MIME_TYPES", array);
    }
    
    public static String[] getContentMimeTypes(final EditorInfo editorInfo) {
        if (Build.VERSION.SDK_INT >= 25) {
            final String[] contentMimeTypes = editorInfo.contentMimeTypes;
            if (contentMimeTypes == null) {
                return EditorInfoSupport.EMPTY_STRING_ARRAY;
            }
            return contentMimeTypes;
        }
        else {
            if (editorInfo.extras == null) {
                return EditorInfoSupport.EMPTY_STRING_ARRAY;
            }
            String[] array;
            // The androidx key takes priority; the older support key is read only when it is
            // absent.
            if ((array = editorInfo.extras.getStringArray("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_MIME_TYPES")) == null) {
                array = editorInfo.extras.getStringArray("android.support.v13.view.inputmethod.EditorInfoCompat.CONTENT_MIME_TYPES");
            }
            if (array == null) {
                return EditorInfoSupport.EMPTY_STRING_ARRAY;
            }
            return array;
        }
    }
    
    public static void setInitialSurroundingText(final EditorInfo editorInfo, final CharSequence charSequence) {
        if (Build.VERSION.SDK_INT >= 30) {
            Api30Impl.setInitialSurroundingSubText(editorInfo, charSequence, 0);
            return;
        }
        // Below API 30, the sub-text path is used with offset 0, treating charSequence as starting
        // at the beginning of the text.
        setInitialSurroundingSubText(editorInfo, charSequence, 0);
    }
    
    public static void setInitialSurroundingSubText(final EditorInfo editorInfo, final CharSequence charSequence, final int offset) {
        if (Build.VERSION.SDK_INT >= 30) {
            Api30Impl.setInitialSurroundingSubText(editorInfo, charSequence, offset);
            return;
        }
        final int initialSelStart = editorInfo.initialSelStart;
        final int initialSelEnd = editorInfo.initialSelEnd;
        // Orders the selection ends, since initialSelStart may exceed initialSelEnd, then shifts
        // both by offset into charSequence's positions.
        int selMin;
        if (initialSelStart > initialSelEnd) {
            selMin = initialSelEnd;
        }
        else {
            selMin = initialSelStart;
        }
        final int selStart = selMin - offset;
        int selMax;
        if (initialSelStart > initialSelEnd) {
            selMax = initialSelStart;
        }
        else {
            selMax = initialSelEnd;
        }
        final int selEnd = selMax - offset;
        final int length = charSequence.length();
        // A negative offset or a selection falling outside charSequence clears the surrounding
        // text instead of storing positions that do not fit it.
        if (offset >= 0 && selStart >= 0 && selEnd <= length) {
            if (isPasswordInputType(editorInfo.inputType)) {
                setSurroundingText(editorInfo, null, 0, 0);
                return;
            }
            if (length <= 2048) {
                setSurroundingText(editorInfo, charSequence, selStart, selEnd);
                return;
            }
            setSurroundingTextTrimmed(editorInfo, charSequence, selStart, selEnd);
        }
        else {
            setSurroundingText(editorInfo, null, 0, 0);
        }
    }
    
    // Keeps at most 2048 characters around the selection, dropping a selection longer than 1024.
    private static void setSurroundingTextTrimmed(final EditorInfo editorInfo, final CharSequence charSequence, final int selStart, final int selEnd) {
        // Example: text length 5000 with selection 3000..3010. available is 2038, and the before
        // side is capped at 1630, 80 percent of it. The after side gets the remaining 408, so the
        // kept text runs from 1370 to 3418, exactly 2048 characters, with the selection at
        // 1630..1640.
        final int selLength = selEnd - selStart;
        int keptSelLength;
        if (selLength > 1024) {
            keptSelLength = 0;
        }
        else {
            keptSelLength = selLength;
        }
        final int length = charSequence.length();
        final int available = 2048 - keptSelLength;
        final int maxAfter = Math.min(length - selEnd, available - Math.min(selStart, (int)(available * 0.8)));
        final int maxBefore = Math.min(selStart, available - maxAfter);
        int textStart = selStart - maxBefore;
        int beforeLength = maxBefore;
        int afterLength = maxAfter;
        // Moves the start past a low surrogate and drops a trailing high surrogate, so the cut
        // never splits a surrogate pair.
        if (isSurrogateAt(charSequence, textStart, 0)) {
            ++textStart;
            beforeLength = maxBefore - 1;
            afterLength = maxAfter;
        }
        if (isSurrogateAt(charSequence, selEnd + afterLength - 1, 1)) {
            afterLength = maxAfter - 1;
        }
        CharSequence surroundingText;
        // When the selection was dropped, only the text before and after it is joined, and head
        // and end both point at the join.
        if (keptSelLength != selLength) {
            surroundingText = TextUtils.concat(new CharSequence[] { charSequence.subSequence(textStart, textStart + beforeLength), charSequence.subSequence(selEnd, afterLength + selEnd) });
        }
        else {
            surroundingText = charSequence.subSequence(textStart, beforeLength + keptSelLength + afterLength + textStart);
        }
        setSurroundingText(editorInfo, surroundingText, beforeLength, keptSelLength + beforeLength);
    }
    
    private static boolean isSurrogateAt(final CharSequence charSequence, final int index, final int direction) {
        if (direction != 0) {
            return direction == 1 && Character.isHighSurrogate(charSequence.charAt(index));
        }
        return Character.isLowSurrogate(charSequence.charAt(index));
    }
    
    private static boolean isPasswordInputType(final int inputType) {
        // Keeps the low 12 bits, which hold the input class and variation, and compares them with
        // three fixed values.
        final int variation = inputType & 0xFFF;
        return variation == 129 || variation == 225 || variation == 18;
    }
    
    /**
     * Copies the text into a SpannableStringBuilder before storing it; null text is stored as null
     * with both positions given by the caller.
     */
    private static void setSurroundingText(final EditorInfo editorInfo, final CharSequence charSequence, final int selectionHead, final int selectionEnd) {
        if (editorInfo.extras == null) {
            editorInfo.extras = new Bundle();
        }
        SpannableStringBuilder builder;
        if (charSequence != null) {
            builder = new SpannableStringBuilder(charSequence);
        }
        else {
            builder = null;
        }
        editorInfo.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", builder);
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", selectionHead);
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", selectionEnd);
    }
    
    static class Api30Impl
    {
        static void setInitialSurroundingSubText(final EditorInfo editorInfo, final CharSequence charSequence, final int offset) {
            editorInfo.setInitialSurroundingSubText(charSequence, offset);
        }
    }
}
