package o;

/**
 * A component of a page layout as the backend describes it: an entry of the page's menu. Its JSON
 * "type" picks the subclass (GsonParser registers each one).
 */
public abstract class Component extends MenuItem {
}
