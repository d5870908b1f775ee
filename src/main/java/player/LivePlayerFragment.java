package player;

import app.PlayerFragment;

/** The live channel player screen, told apart from the on-demand one by the overlay. */
public abstract class LivePlayerFragment extends PlayerFragment {
}
