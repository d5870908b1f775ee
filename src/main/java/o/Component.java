package o;

/**
 * A component of a page of the app config. GsonParser picks the subclass by the "type" field, for
 * example "EPG" gives EpgComponent.
 */
public abstract class Component {
}
