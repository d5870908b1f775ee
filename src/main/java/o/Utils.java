package o;

/**
 * Abstract contract only: every operation, including the float check in isWithin, is defined by
 * subclasses.
 */
public abstract class Utils {
    public abstract void bind(Object obj);

    public abstract void clear();

    public abstract void close();

    public abstract boolean isOpen();

    public abstract boolean isReady();

    public abstract boolean isWithin(float f);

    public abstract void refresh();

    public abstract void release();

    public abstract void reset();

    public abstract void setActive(boolean z);

    public abstract void setFlag(boolean z);

    public abstract void start();

    public abstract void stop();

    public abstract void update();
}
