/*
 * Looks up a player state record by its string key.
 */
package app;

public interface PlayerStateLookup {
    PlayerStateRecord find(String key);
}
