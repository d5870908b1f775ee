package o;

/** Told of a new level by o.ApiLevelCallback. */
public interface LevelListener {
    void onLevelChanged(int level);
}
