package app;

/** Made before the core's offline init when an error's Watch my downloads or Work offline is tapped; it holds nothing that is called. */
public final class OfflineSupport {
}
