package o;

/**
 * Adds nothing to HelpTextViewBase beyond a public no-argument constructor.
 */
class HelpTextView extends HelpTextViewBase {
    public HelpTextView() {
    }
}
