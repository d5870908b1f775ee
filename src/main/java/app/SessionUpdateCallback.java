/*
 * Maps a session update to the update that results from applying this callback.
 */
package app;

public interface SessionUpdateCallback {
    SessionUpdate apply(SessionUpdate update);
}
