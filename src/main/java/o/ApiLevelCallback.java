/*
 * Carries one int level and, when invoked, passes it to a LevelListener's onLevelChanged.
 */
package o;

public final class ApiLevelCallback implements ObjectCallback {
    public final int level;

    public ApiLevelCallback(int level) {
        this.level = level;
    }

    @Override
    public final void invoke(Object listener) {
        ((LevelListener) listener).onLevelChanged(level);
    }
}
