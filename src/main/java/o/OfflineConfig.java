/*
 * Declares the offline tuning values as abstract getters and a chainable builder. DEFAULT is built
 * once, when the class loads, from the concrete builder.
 */
package o;

abstract class OfflineConfig {

	abstract long maxRetryInterval();
	abstract int retryInterval();

	abstract long heartbeatInterval();

	abstract int configurationInterval();

	abstract int maxDatabaseSize();

	// Setters take no values; the implementation's builder supplies them
	static final OfflineConfig DEFAULT = new OfflineConfigImpl.Builder()
			.setConfigurationInterval().setMaxRetryInterval().setRetryInterval().setHeartbeatInterval()
			.setMaxDatabaseSize().build();

	/**
	 * Each setter returns a Builder so calls can be chained, and build() ends the chain as in
	 * DEFAULT.
	 */
	abstract static class Builder {
		abstract Builder setMaxRetryInterval();
		abstract Builder setRetryInterval();
		abstract Builder setHeartbeatInterval();
		abstract Builder setConfigurationInterval();
		abstract Builder setMaxDatabaseSize();
		abstract OfflineConfig build();
	}
}
