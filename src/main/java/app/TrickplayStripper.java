/*
 * Player wrapper that, for live streams, reports the delegate's available commands minus the
 * trickplay ones. When the controller reports a live stream, it copies the delegate's command set
 * into a builder, removes command ids 1, 11, 12, 7 and 9, and returns the rebuilt set. Otherwise
 * it returns the delegate's set unchanged.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

import androidx.media3.exoplayer.ExoPlayer;

import com.bt.tv.common.reporting.Log;

public final class TrickplayStripper extends DelegatingPlayer {
    private PlaybackController receiver;

    @Override
    public final PlayerControl.CommandSet
    getAvailableCommands() {
        if (PlaybackController.isLiveStream(receiver)) {
            Log.d(PlaybackController.getLogTag(), "Stripping trickplay commands from live stream");
            PlayerControl.CommandSet available = super.getAvailableCommands();
            PlayerControl.CommandSet.Builder builder

                    = new PlayerControl.CommandSet.Builder(available, (byte) 0)
                    .remove(1)
                    .remove(11)
                    .remove(12)
                    .remove(7)
                    .remove(9);

            PlayerControl.CommandSet stripped = new PlayerControl.CommandSet(builder.flags.build(), (byte) 0);

            Intrinsics.checkNotNull(stripped);

            return stripped;
        }

        PlayerControl.CommandSet commands = super.getAvailableCommands();

        Intrinsics.checkNotNull(commands);
        return commands;
    }

    TrickplayStripper(PlaybackController receiver, ExoPlayer player) {
        // The ExoPlayer is cast to PlayerControl for the delegate, so it must implement that
        // interface.
        super((PlayerControl) player);
        this.receiver = receiver;
    }
}
