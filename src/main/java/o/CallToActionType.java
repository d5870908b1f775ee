package o;

/**
 * The kind of call to action of a catalogue item (the call-to-action button's state, by which it
 * picks its icon); the JSON carries its ordinal under "callToActionType".
 */
public enum CallToActionType {
    ENTITLED_TEXT,
    ENTITLED_DURATION,
    ENTITLED_COLLECTION,
    ENTITLED_NOT_WATCHABLE,
    UNENTITLED_LOGIN,
    UNENTITLED_PURCHASE
}
