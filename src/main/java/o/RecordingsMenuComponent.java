package o;

/** The page component of type "RECORDINGS_MENU". */
public class RecordingsMenuComponent extends GridMenuItem {
}
