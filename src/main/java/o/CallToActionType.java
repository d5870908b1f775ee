package o;

/**
 * The kind of call to action of a catalogue item; the JSON carries its ordinal under
 * "callToActionType".
 */
public enum CallToActionType {
    ENTITLED,
    UNENTITLED_LOGIN,
    UNENTITLED_PURCHASE,
    NOT_WATCHABLE
}
