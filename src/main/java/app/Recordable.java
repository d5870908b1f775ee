package app;

/** A programme or broadcast of the guide that a recording can be asked for. */
public interface Recordable {
    String getId();
}
