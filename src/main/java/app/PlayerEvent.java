package app;

import o.AnalyticsEvent;

/**
 * The player session's MIS events, which PlayerEventLog logs: each is the AnalyticsEvent of its name.
 */
public enum PlayerEvent {
    PLAY_BUFFERING_START(AnalyticsEvent.PLAY_BUFFERING_START),
    PLAY_BUFFERING_END(AnalyticsEvent.PLAY_BUFFERING_END),
    PLAYER_ERROR(AnalyticsEvent.PLAYER_ERROR);

    final AnalyticsEvent event;

    PlayerEvent(AnalyticsEvent event) {
        this.event = event;
    }
}
