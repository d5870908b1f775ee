package app;

/** A host screen whose saved state stops an overlay dialog (app.OverlayDialogFragment.show). */
public interface HostedActivity extends ActivityHost {
}
