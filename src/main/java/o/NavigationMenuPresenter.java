/*
 * Connects a MenuModel to a NavigationMenuView and saves and restores the view's selection and
 * badges. navigationView must be assigned before attachMenu, refreshView or either state method is
 * called, since each uses it directly. Saving copies the view's selected item id and each badge's
 * saved state, keyed by item id, into a Parcelable SavedState. Restoring reselects the matching
 * menu item and rebuilds BadgeDrawables from those states. It merges them into the view and
 * attaches them to item views with matching ids. Most other presenter callbacks are no-ops that
 * report false.
 */
package o;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.MenuItem;

public class NavigationMenuPresenter implements PanelPresenter {

    private MenuModel menu;

    /**
     * Returned by getId. The view's own selectedItemId, not this field, is what gets saved and
     * restored.
     */
    int selectedItemId;

    /**
     * While true, refreshView returns without touching the view.
     */
    boolean updateSuspended = false;

    NavigationMenuView navigationView;

    @Override
    public final void attachMenu(Context context, MenuModel menu) {
        this.menu = menu;
        navigationView.menu = menu;
    }

    @Override
    public final void onMenuClosed(MenuModel fragment, boolean parentHasMenu) {
    }

    @Override
    public final boolean onSubMenuSelected(SubMenuModel subMenu) {
        return false;
    }

    @Override
    public final boolean expandItem(MenuEntry item) {
        return false;
    }

    @Override
    public final boolean collapseItem(MenuEntry fragment) {
        return false;
    }

    @Override
    public final boolean flagItems() {
        return false;
    }

    /**
     * x chooses the path: true makes the view rebuild its items, and false only updates the
     * existing ones.
     */
    @Override
    public final void refreshView(boolean x) {
        if (updateSuspended) {
            return;
        }
        if (x) {
            navigationView.rebuildItems();
        } else {
            navigationView.updateItems();
        }
    }

    @Override
    public final void setCallback(PanelPresenter.Callback cb) {
    }

    @Override
    public final int getId() {
        return selectedItemId;
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        SavedState state = new SavedState();
        state.selectedItemId = navigationView.selectedItemId;
        // Badges keep their item-id keys. A null BadgeDrawable is stored as a null state, so the
        // key survives and restores as a null badge.
        SparseArray<BadgeDrawable> badgeArray = navigationView.badgeDrawables;
        ParcelableStateArray badgeStates = new ParcelableStateArray();
        for (int i = 0; i < badgeArray.size(); i++) {
            int key = badgeArray.keyAt(i);
            BadgeDrawable badge = badgeArray.valueAt(i);
            badgeStates.put(key, badge != null ? badge.badgeState.savedState : null);
        }
        state.presenterStates = badgeStates;
        return state;
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        // Any Parcelable that is not this presenter's SavedState is ignored and leaves the view
        // unchanged.
        if (!(state instanceof SavedState)) {
            return;
        }
        SavedState savedState = (SavedState) state;
        NavigationMenuView view = navigationView;
        int selectedId = savedState.selectedItemId;
        int size = view.menu.size();
        // Scans the menu in order and selects the first item whose id matches. With no match, the
        // view's selection stays as it was.
        for (int i = 0; i < size; i++) {
            MenuItem item = view.menu.getItem(i);
            if (selectedId == item.getItemId()) {
                view.selectedItemId = selectedId;
                view.selectedItemPosition = i;
                item.setChecked(true);
                break;
            }
        }
        Context context = navigationView.getContext();
        SparseArray savedStates = savedState.presenterStates;
        // Rebuilds a badge for each saved state with the default style attribute and resource. A
        // null state yields a null entry under the same key.
        SparseArray<BadgeDrawable> badgeDrawables = new SparseArray<>(savedStates.size());
        for (int i = 0; i < savedStates.size(); i++) {
            int id = savedStates.keyAt(i);
            BadgeState.SavedState savedSavedState = (BadgeState.SavedState) savedStates.valueAt(i);
            BadgeDrawable badgeDrawable =
                    savedSavedState != null
                            ? new BadgeDrawable(
                            context, BadgeDrawable.DEFAULT_STYLE_ATTR, BadgeDrawable.DEFAULT_STYLE_RES, savedSavedState)
                            : null;
            badgeDrawables.put(id, badgeDrawable);
        }
        // Only keys the view does not already have are appended, so existing badges win. For
        // example, with saved keys {5, 7} and a view already holding 5, only 7 is added.
        for (int i = 0; i < badgeDrawables.size(); i++) {
            int key = badgeDrawables.keyAt(i);
            if (view.badgeDrawables.indexOfKey(key) < 0) {
                view.badgeDrawables.append(key, badgeDrawables.get(key));
            }
        }
        // With no item views yet, the badges stay in the map without being attached to any view.
        NavigationItemView[] itemViews = view.itemViews;
        if (itemViews != null) {
            for (NavigationItemView itemView : itemViews) {
                BadgeDrawable badgeDrawable = view.badgeDrawables.get(itemView.getId());
                if (badgeDrawable != null) {
                    itemView.setBadge(badgeDrawable);
                }
            }
        }
    }

    /**
     * Parcelable form of the presenter state: the selected item id followed by the badge states
     * keyed by item id. The Parcel constructor must read fields in the same order writeToParcel
     * writes them.
     */
    static final class SavedState implements Parcelable {

        public static final Parcelable.Creator<SavedState> CREATOR =
                new Parcelable.Creator<SavedState>() {
                    @Override
                    public final SavedState createFromParcel(Parcel parcel) {
                        return new SavedState(parcel);
                    }

                    @Override
                    public final SavedState[] newArray(int size) {
                        return new SavedState[size];
                    }
                };
        int selectedItemId;
        ParcelableStateArray presenterStates;

        SavedState() {
        }

        SavedState(Parcel in) {
            selectedItemId = in.readInt();
            // Uses this class's loader so the ParcelableStateArray and the badge states inside it
            // can be instantiated.
            presenterStates = in.readParcelable(getClass().getClassLoader());
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(selectedItemId);
            dest.writeParcelable(presenterStates, 0);
        }
    }
}
