/*
 * On reset, clears the holder's current value and removes the time view's long-click listener and
 * click state.
 */
package o;

final class TimeViewReset extends AlphaView {
    TimeViewReset(ParcelHolder parcelHolder) {
        super(parcelHolder);
    }

    @Override
    final void reset() {
        ParcelHolder parcelHolder = holder;
        parcelHolder.current = null;
        Time time = parcelHolder.timeView;
        time.setOnLongClickListener(null);
        ViewStates.applyClickState(time, null);
    }
}
