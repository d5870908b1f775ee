package app;

/**
 * Abstract string-representable model holding a value. differsFromDisplayString is true when
 * toString and toDisplayString give unequal results.
 */
public abstract class ValueModel implements StringRepresentable {
    private String value;
    
    public final String getValue() {
        return this.value;
    }
    
    @Override
    public final boolean differsFromDisplayString() {
        return !Equality.areEqual((Object) this.toString(), (Object) this.toDisplayString());
    }
}
