/*
 * Interface that adds nothing to the QueryPanel callback it extends.
 */
package o;

public interface SearchQueryHint extends QueryPanel.Callback {
}
