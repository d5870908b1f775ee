/*
 * Callback of the same form, using androidx WindowInsetsCompat for the insets.
 */
package app;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

public interface WindowInsetsHandler {
    WindowInsetsCompat applyInsets(View view, WindowInsetsCompat insets);
}
