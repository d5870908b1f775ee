/*
 * Callback that passes each received receiver to the controller's handler, always with the flag
 * set to true.
 */
package app;

public final class ReceiverForwarder implements ReceiverController.ReceiverCallback {
    public final ReceiverController controller;

    public ReceiverForwarder(ReceiverController controller) {
        this.controller = controller;
    }

    @Override
    public final void onReceiver(Receivers.Receiver receiver) {
        this.controller.handler.handle(receiver, true);
    }
}
