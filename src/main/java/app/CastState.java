package app;

/** Whether the content now playing on the cast receiver is a VOD stream (true) or a channel. */
public final class CastState {
    public static final CastState INSTANCE = new CastState();
    public boolean casting;

    private CastState() {
    }

    public void setCasting(boolean casting) {
        this.casting = casting;
    }
}
