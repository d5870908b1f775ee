package o;

/** An on-demand item of the player's queue. */
public interface OnDemandItem extends PlayableAsset {
}
