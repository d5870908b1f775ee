package o;

/** Holds receivers whose type o.TypeSetter sets. */
public final class TypeHost {
    public interface Receiver {
        void setType(int type);
    }
}
