package app;

import android.view.View;

/**
 * Lets a view accept a click listener for its packshot element.
 */
public interface PackshotClickable {

    void setOnPackshotClickListener(View.OnClickListener listener);

}
