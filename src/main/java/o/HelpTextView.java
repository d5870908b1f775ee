package o;

/**
 * Adds nothing to asView beyond a public no-argument constructor.
 */
class HelpTextView extends asView {
    public HelpTextView() {
    }
}
