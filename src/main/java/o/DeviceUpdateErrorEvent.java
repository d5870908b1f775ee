package o;

/**
 * The event that a device's rename or removal reports its error with (DeviceDetailsView): a
 * marker with no members of its own, as ErrorHandlerEvent.
 */
public final class DeviceUpdateErrorEvent extends UiEvent {
}
