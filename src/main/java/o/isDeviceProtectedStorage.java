/*
 * Static wrappers over platform calls. They build WindowInsets.Builder, which needs API 29, and
 * set EditorInfo.contentMimeTypes, which needs API 25.
 */
package o;

import android.view.WindowInsets;
import android.view.inputmethod.EditorInfo;

public final class isDeviceProtectedStorage {
    public static WindowInsets.Builder newBuilder() {
        return new WindowInsets.Builder();
    }

    /**
     * The builder starts from the given insets' values rather than from empty insets.
     */
    public static WindowInsets.Builder newBuilder(WindowInsets windowInsets) {
        return new WindowInsets.Builder(windowInsets);
    }

    public static void setContentMimeTypes(EditorInfo editorInfo, String[] contentMimeTypes) {
        editorInfo.contentMimeTypes = contentMimeTypes;
    }
}
