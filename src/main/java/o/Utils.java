package o;

/**
 * The base of the live player's carousel overlay controller (LinearPlayerCarouselOverlayController):
 * abstract contract only, every operation, including the touch check in onTouch, is defined by
 * subclasses.
 */
public abstract class Utils {
    public abstract void show(Object arguments);

    public abstract void dispose();

    public abstract void focusCurrentGenre();

    public abstract boolean onBackPressed();

    public abstract boolean isActive();

    public abstract boolean onTouch(float f);

    public abstract void onNavigateUp();

    public abstract void onSelect();

    public abstract void onHidden();

    public abstract void onAutoplayToggled(boolean autoplayToggleOn);

    public abstract void setAutoplayToggle(boolean autoplayToggleOn);

    public abstract void resume();

    public abstract void pause();

    public abstract void onNavigateDown();
}
