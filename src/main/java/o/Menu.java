package o;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.util.GsonParser;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class Menu extends MenuItem implements GsonParser.PostProcessable {

  private static final String TAG = Menu.class.getSimpleName();
  private static final String TILE_IMAGE_URL = "tileImageUrl";
  private static final String BLURRED_TILE_IMAGE_URL = "blurredTileImageUrl";
  private static final String FOCUSED_TILE_IMAGE_URL = "focusedTileImageUrl";

  @SerializedName("items")
  public List<MenuItem>  mChildList;

  @SerializedName(TILE_IMAGE_URL)
  public String mTileImageUrl;

  @SerializedName(BLURRED_TILE_IMAGE_URL)
  public String mBlurredTileImageUrl;

  @SerializedName(FOCUSED_TILE_IMAGE_URL)
  public String mFocusedTileImageUrl;

  public Menu() {
  }

  @Override
  public final List<MenuItem> getChildren() {
    return mChildList;
  }

  @Override
  public String toString() {
    return getName() + "-" + super.toString();
  }

  /**
   * Drops null children and carousels with an empty config.
   */
  @Override
  public final void onDeserialized() {
    // Without items there is nothing to prune.
    if (mChildList == null) {
      return;
    }
    // Walks backwards so that removing index i does not shift entries still to be visited.
    for (int i = mChildList.size() - 1; i >= 0; i--) {
      MenuItem iMenuItem = mChildList.get(i);
      if (iMenuItem == null) {
        Log.w(TAG, "Found null in child list of menu:" + getName() + " at position " + i);
        mChildList.remove(i);
      }
      // A removed null fails instanceof, so the same index is never removed twice.
      if ((iMenuItem instanceof Carousel)) {
        Carousel carousel = (Carousel) iMenuItem;
        // Carousels with an empty config are dropped so that only usable children remain.
        if (carousel.hasEmptyConfig()) {
          Log.d(TAG, "Found carousel with empty config, context=:" + iMenuItem.getContext());
          mChildList.remove(i);
        }
      }
    }
  }
}
