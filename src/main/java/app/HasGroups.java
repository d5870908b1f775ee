package app;

/** Marks a tab screen whose tabs are groups of the menu, so that a locked tab asks for a login. */
public interface HasGroups {
}
