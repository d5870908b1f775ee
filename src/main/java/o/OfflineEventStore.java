/*
 * Storage contract for offline sessions grouped by player state, with a last-sent timestamp kept
 * for each state. It extends Closeable, so holders should close it when they are done.
 */
package o;

import java.io.Closeable;

public interface OfflineEventStore extends Closeable {
	Iterable<PlayerState> getAllPlayerStates();
	void removeSessions(Iterable<Session> sessions);
	boolean hasPlayerState(PlayerState playerState);
	int count();
	Iterable<Session> getSessions(PlayerState playerState);
	/**
	 * Returns the created Session so callers can pass it on to addSessions or removeSessions.
	 */
	Session createSession(PlayerState playerState, Metadata metadata);
	void updateLastSent(PlayerState playerState, long timeStamp);
	long getLastSent(PlayerState playerState);
	void addSessions(Iterable<Session> sessions);
}
