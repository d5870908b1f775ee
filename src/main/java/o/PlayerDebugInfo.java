package o;

/**
 * What the player's debug panel shows: the latest statistics sample and whether the session sends
 * concurrency heartbeats. Rows with nothing measured for them read "N/A".
 */
final class PlayerDebugInfo {
    PlayerStatsSample stats;
    boolean concurrencyActive;

    /** Empty while no live latency is measured, which leaves the latency row out. */
    String latencyText() {
        return "";
    }

    String videoAccelerationText() {
        return "N/A";
    }

    String videoBandwidthText() {
        return "N/A";
    }

    String resolutionText() {
        return stats != null && stats.videoFormat != null ? stats.videoFormat : "N/A";
    }
}
