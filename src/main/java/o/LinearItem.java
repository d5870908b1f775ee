package o;

/** A live item of the player's queue. */
public interface LinearItem {
    String getAssetId(boolean pip);

    String getTitle();
}
