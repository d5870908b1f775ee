/*
 * Menu subtype that adds no fields or methods of its own.
 */
package o;

public class MainMenu extends Menu {
}
