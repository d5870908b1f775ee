package o;

/** What CallToActionOverlayView's button offers: a sign-in or a purchase, or the entitled item's text, duration or collection. */
public enum CallToActionState {
    UNENTITLED_LOGIN, UNENTITLED_PURCHASE, ENTITLED_NOT_WATCHABLE, ENTITLED_TEXT, ENTITLED_DURATION, ENTITLED_COLLECTION
}
