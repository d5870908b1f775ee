/*
 * Abstract source of metadata, player state and duration, with each value supplied by a concrete
 * subclass.
 */
package o;

public abstract class IInferInterface {

    public abstract Metadata getMetadata();

    public abstract PlayerState getState();

    public abstract long getDuration();

}
