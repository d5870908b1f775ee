package o;

import android.os.CancellationSignal;

final class CancellationHandler extends getStopLiveStreamDrawableResId implements getCount {
    final CancellationSignal cancellationSignal;

    /**
     * The cause argument is ignored; any cancellation cancels the signal.
     */
    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        cancellationSignal.cancel();
        return startSession.IconCompatParcelizer;
    }

    CancellationHandler(CancellationSignal cancellationSignal) {
        super(1);
        this.cancellationSignal = cancellationSignal;
    }
}
