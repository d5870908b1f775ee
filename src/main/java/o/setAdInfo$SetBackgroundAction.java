package o;

/**
 * Used when a load fails with no listener: it sets a fixed background resource on the owner.
 */
final class setAdInfo$SetBackgroundAction extends getStopLiveStreamDrawableResId implements getItem {
    private setAdInfo owner;

    @Override
    public final Object invoke() {
        this.owner.setBackgroundResource(2131099841);
        return startSession.INSTANCE;
    }

    setAdInfo$SetBackgroundAction(setAdInfo owner) {
        super(0);
        this.owner = owner;
    }
}
