package app;

/** The fragment transaction under the name the recordings page uses (RecordingsMenuFragment). */
public abstract class ScreenTransaction extends AppFragmentTransaction {
}
