/*
 * Carousel for a user's shelf, read from JSON with a subtype and tile and button image URLs;
 * ShelfType names the shelf kinds.
 */
package o;

import com.google.gson.annotations.SerializedName;


/**
 * User shelf items like favourites, rentals, purchases.
 */
public class ShelfItem extends Carousel {

  /**
   * Key names used by the SerializedName annotations below.
   */
  private static final String SUBTYPE = "subtype";
  private static final String TILE_IMAGE_URL = "tileImageUrl";
  private static final String BUTTON_IMAGE_URL = "buttonImageUrl";

  @SerializedName(SUBTYPE)
  public String mSubtype;

  @SerializedName(TILE_IMAGE_URL)
  private String mTileImageUrl;

  @SerializedName(BUTTON_IMAGE_URL)
  private String mButtonImageUrl;

  public enum ShelfType {
    FAVOURITES, RENTALS, PURCHASES, WATCHING
  }
}
