/*
 * A concrete UIController that adds nothing beyond a public no-argument constructor.
 */
package o;

class DefaultUiController extends UIController {
    public DefaultUiController() {}
}
