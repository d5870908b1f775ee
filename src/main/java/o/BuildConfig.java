package o;

public final class BuildConfig implements TargetAction {
    public final ConvivaAppAnalytics analytics;
    public final String name;
    public final int version;
    public final ItemHost.Listener config;

    @Override
    public final void applyTo(Object target) {
        // Has no effect beyond the cast and the field read.
        ConvivaAppAnalytics analytics = this.analytics;
        AnalyticsState.Observer observer = (AnalyticsState.Observer) target;
        AnalyticsState state = analytics.state;
    }

    public BuildConfig(ConvivaAppAnalytics analytics, String name, int version, ItemHost.Listener config) {
        this.analytics = analytics;
        this.name = name;
        this.version = version;
        this.config = config;
    }
}
