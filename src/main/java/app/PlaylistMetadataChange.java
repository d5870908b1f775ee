/*
 * Event holding final event info and playlist metadata; invoking it casts the target to
 * PlayerEventListener and passes both to its metadata callback.
 */
package app;

public final class PlaylistMetadataChange implements ListenerEvents.Event {
  public final PlayerEventListener.EventInfo event;
  public final PlaylistMetadata metadata;

  public PlaylistMetadataChange(PlayerEventListener.EventInfo eventInfo, PlaylistMetadata playlistMetadata) {
    event = eventInfo;
    metadata = playlistMetadata;
  }

  @Override
  public final void invoke(Object obj) {
    ((PlayerEventListener) obj).onPlaylistMetadataChanged(event, metadata);
  }
}
