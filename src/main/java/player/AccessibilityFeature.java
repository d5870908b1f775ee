package player;

/** The accessibility features the player reports once each: audio description and subtitles. */
public enum AccessibilityFeature {
    AD, SUBS
}
