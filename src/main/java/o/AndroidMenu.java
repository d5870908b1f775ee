/*
 * Extends the platform Menu interface without adding any members of its own.
 */
package o;

import android.view.Menu;

public interface AndroidMenu extends Menu {
}
