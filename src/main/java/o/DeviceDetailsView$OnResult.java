package o;

final class DeviceDetailsView$OnResult extends getStopLiveStreamDrawableResId implements getCount {
    private DeviceDetailsView owner;

    @Override
    public final Object invoke(Object value) {
        Downloads.Summary result = (Downloads.Summary) value;
        // A summary total of zero or less opens the dialog without the downloads warning.
        DeviceDetailsView.showRemoveDialog(owner, result.total > 0);
        return startSession.IconCompatParcelizer;
    }

    DeviceDetailsView$OnResult(DeviceDetailsView view) {
        super(1);
        owner = view;
    }
}
