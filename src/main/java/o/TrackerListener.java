package o;

import app.ValueCallback;

public final class TrackerListener implements ValueCallback {
    public final ConvivaAppAnalytics analytics;
    public final String name;
    public final int index;
    public final AddressInfo.Handler handler;

    public TrackerListener(ConvivaAppAnalytics convivaAppAnalytics, String str, int i, AddressInfo.Handler addressHandler) {
        this.analytics = convivaAppAnalytics;
        this.name = str;
        this.index = i;
        this.handler = addressHandler;
    }

    @Override // app.ValueCallback
    public final void onValue(Object obj) {
        ConvivaAppAnalytics convivaAppAnalytics = this.analytics;
        TrackerComponent.Input input = (TrackerComponent.Input) obj;
        TrackerComponent component = convivaAppAnalytics.component;
    }
}
