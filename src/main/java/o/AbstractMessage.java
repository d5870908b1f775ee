package o;

/**
 * Initializing any subclass first initializes this class, so the registry is loaded before the
 * subclass is used.
 */
public abstract class AbstractMessage<MessageType extends Message> implements MessageSource<MessageType> {
    // Loads the shared registry when this class is initialized.
    static {
        MessageRegistry.getInstance();
    }
}
