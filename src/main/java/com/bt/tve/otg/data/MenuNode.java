package com.bt.tve.otg.data;

import app.CarouselData;
import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.util.GsonParser;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A menu entry that holds others: a tab of the main menu, or the grid menu with its entries.
 */
public class MenuNode extends MenuEntry implements GsonParser.PostProcessable {

  private static final String TAG = MenuNode.class.getSimpleName();
  private static final String TILE_IMAGE_URL = "tileImageUrl";
  private static final String BLURRED_TILE_IMAGE_URL = "blurredTileImageUrl";
  private static final String FOCUSED_TILE_IMAGE_URL = "focusedTileImageUrl";

  @SerializedName("items")
  public List<MenuEntry>  mChildList;

  @SerializedName("tags")
  public String mTags;

  @SerializedName(TILE_IMAGE_URL)
  public String mTileImageUrl;

  @SerializedName(BLURRED_TILE_IMAGE_URL)
  public String mBlurredTileImageUrl;

  @SerializedName(FOCUSED_TILE_IMAGE_URL)
  public String mFocusedTileImageUrl;

  public MenuNode() {
  }

  public final List<MenuEntry> getChildren() {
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
      MenuEntry iMenuItem = mChildList.get(i);
      if (iMenuItem == null) {
        Log.w(TAG, "Found null in child list of menu:" + getName() + " at position " + i);
        mChildList.remove(i);
      }
      // A removed null fails instanceof, so the same index is never removed twice.
      if ((iMenuItem instanceof CarouselData)) {
        CarouselData carousel = (CarouselData) iMenuItem;
        // Carousels with an empty config are dropped so that only usable children remain.
        if (carousel.hasEmptyConfig()) {
          Log.d(TAG, "Found carousel with empty config, context=:" + iMenuItem.getContextId());
          mChildList.remove(i);
        }
      }
    }
  }
}
