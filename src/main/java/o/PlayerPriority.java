package o;

/**
 * Priority of a {@link PlayerInfo} entry.
 */
public enum PlayerPriority {
    /**
     * Given by PlayerInfo.of; VERY_LOW is what PlayerInfo.ofLow uses.
     */
    DEFAULT,

    VERY_LOW,

    HIGHEST
}
