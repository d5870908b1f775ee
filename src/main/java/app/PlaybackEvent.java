package app;

/**
 * The message ChannelOverlayTabItemView.processMessage takes (the same method in the left-out
 * EncodingUtil names it runtime.MessageEvent). The method reads it only by reflection, under names
 * that no class of the app declares, and nothing calls the method, so the type has no members.
 */
public class PlaybackEvent {
}
