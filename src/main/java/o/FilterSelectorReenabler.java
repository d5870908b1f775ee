package o;

/** Gives the channel filter's spinner back to the user after a toggle. */
final class FilterSelectorReenabler implements Runnable {
    private final app.ChannelFilterController selector;

    FilterSelectorReenabler(app.ChannelFilterController selector) {
        this.selector = selector;
    }

    @Override
    public final void run() {
        this.selector.spinner.setEnabled(true);
    }
}
