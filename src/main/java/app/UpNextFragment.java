package app;

/** The cast up-next page under the name its activities create it by (UpNextActivity, CastUpNextOverlayActivity). */
public final class UpNextFragment extends CastUpNextOverlayFragment {
}
