/*
 * Abstract base whose subclasses must supply the active flag, menu-provider setup and string
 * reading; every other hook does nothing by default, and update(float) returns false.
 */
package o;

abstract class BaseHandler {
    abstract void setActive(boolean active);

    abstract boolean isActive();

    void addContentView() {
    }

    abstract void addMenuProvider();

    void createFullyDrawnExecutor() {
    }

    void handleMediaPlayPauseIfPendingOnHandler() {
    }

    void reset() {
    }

    void update(boolean flag) {
    }

    boolean update(float value) {
        return false;
    }

    void onFastForward() {
    }

    abstract void read(String value);
}
