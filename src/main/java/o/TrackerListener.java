/*
 * Value callback built from an analytics object, a name, an index and an address handler. onValue
 * casts its argument to TrackerComponent.Input, so any other non-null type throws
 * ClassCastException, and it reads the analytics object's component field.
 */
package o;

import app.ValueCallback;

public final class TrackerListener implements ValueCallback {
    public final ConvivaAppAnalytics analytics;
    public final String name;
    public final int index;
    public final AddressInfo.Handler handler;

    public TrackerListener(ConvivaAppAnalytics convivaAppAnalytics, String name, int index, AddressInfo.Handler addressHandler) {
        this.analytics = convivaAppAnalytics;
        this.name = name;
        this.index = index;
        this.handler = addressHandler;
    }

    @Override // app.ValueCallback
    public final void onValue(Object value) {
        ConvivaAppAnalytics convivaAppAnalytics = this.analytics;
        TrackerComponent.Input input = (TrackerComponent.Input) value;
        TrackerComponent component = convivaAppAnalytics.component;
    }
}
