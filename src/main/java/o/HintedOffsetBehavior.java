package o;

/** A behaviour whose offset o.HintedAnimationListener animates. */
public interface HintedOffsetBehavior {
    void read(int offset);
}
