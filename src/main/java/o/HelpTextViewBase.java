package o;

/** The base of o.HelpTextView. */
class HelpTextViewBase {
}
