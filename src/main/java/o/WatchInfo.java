/*
 * Holds one video's watch details (genre, tags, competition, media type, player and watched
 * progress) and formats them into a pipe-separated summary string. The bitmask constructor fills
 * in defaults, and the no-argument constructor calls it with every default. toString lowercases
 * and trims the text fields, leaves out empty or None values, and always appends minutes watched.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public class WatchInfo {

    /**
     * The descriptive tag for the current video genre.
     */
    private final String genre;

    /**
     * The descriptive tag for the current video tags.
     */
    private final String tags;

    /**
     * The descriptive tag for the current video competition.
     */
    private String competition;

    /**
     * The media type of the current video.
     */
    private final SubjectConfigurationInterface type;

    /**
     * The player of the video.
     */
    private PlayerType player;

    /**
     * The total amount of the video watched in percent.
     */
    private int percentWatched;

    /**
     * The total amount of the video watched in seconds.
     */
    private int secondsWatched;

    /**
     * Rejects null for each text and enum argument through Intrinsics checks; the two counters are
     * stored without checks.
     */
    public WatchInfo(
        String genre,
        String tags,
        String competition,
        SubjectConfigurationInterface type,
        PlayerType player,
        int percentWatched,
        int secondsWatched
    ) {
        Intrinsics.checkNotNullParameter((Object) genre, "");
        Intrinsics.checkNotNullParameter((Object) tags, "");
        Intrinsics.checkNotNullParameter((Object) competition, "");
        Intrinsics.checkNotNullParameter(type, "");
        Intrinsics.checkNotNullParameter(player, "");
        this.genre = genre;
        this.tags = tags;
        this.competition = competition;
        this.type = type;
        this.player = player;
        this.percentWatched = percentWatched;
        this.secondsWatched = secondsWatched;
    }

    /**
     * Uses the default for every argument whose bit is set in {@code defaults};
     * percentWatched is always 0.
     */
    public WatchInfo(
        String genre,
        String tags,
        String competition,
        SubjectConfigurationInterface type,
        PlayerType player,
        int secondsWatched,
        int defaults,
        byte marker
    ) {
        // Each bit selects a default: 1 genre, 2 tags, 4 competition, 8 type, 0x10 player, 0x40
        // seconds; e.g. defaults 0x41 gives an empty genre and 0 seconds and keeps the other
        // arguments.
        this((defaults & 1) != 0 ? "" : genre,
                (defaults & 2) != 0 ? "" : tags,
                (defaults & 4) != 0 ? "" : competition,
                (defaults & 8) != 0 ? SubjectConfigurationInterface.None : type,
                (defaults & 0x10) != 0 ? PlayerType.None : player,
                0,
                (defaults & 0x40) != 0 ? 0 : secondsWatched);
    }

    public WatchInfo() {
        // 127 sets every bit from 1 to 0x40, so all fields take their defaults: empty strings,
        // None type and player, and zero counters.
        this(null, null, null, null, null, 0, 127, (byte) 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The first segment starts with "| " while later ones start with " | ", so output with no
        // genre begins with a space.
        if (genre.length() > 0) {
            builder.append(new StringBuilder("| genre: ")
                    .append(TextHelper.trim(genre.toLowerCase(Locale.ROOT)).toString())
                    .toString());
        }
        if (tags.length() > 0) {
            builder.append(new StringBuilder(" | tags: ")
                    .append(TextHelper.trim(tags.toLowerCase(Locale.ROOT)).toString())
                    .toString());
        }
        if (competition.length() > 0) {
            builder.append(new StringBuilder(" | competition: ")
                    .append(TextHelper.trim(competition.toLowerCase(Locale.ROOT)).toString())
                    .toString());
        }
        if (SubjectConfigurationInterface.None != type) {
            builder.append(new StringBuilder(" | type: ")
                    .append(type.label)
                    .toString());
        }
        if (PlayerType.None != player) {
            builder.append(new StringBuilder(" | player: ")
                    .append(player.label)
                    .toString());
        }
        // Only positive percentages are shown, and values of 98 or more print as 100; e.g. 99
        // gives "percentWatched: 100".
        if (percentWatched >= 98 || percentWatched > 0) {
            builder.append(new StringBuilder(" | percentWatched: ")
                    .append(percentWatched >= 98 ? 100 : percentWatched)
                    .toString());
        }
        // Integer division floors seconds to whole minutes and the max sets a minimum of 1, so 0
        // or 30 seconds give 1 and 150 gives 2.
        builder.append(new StringBuilder(" | minutesWatched: ")
                .append(Math.max(secondsWatched / 60, 1))
                .toString());
        return builder.toString();
    }
}
