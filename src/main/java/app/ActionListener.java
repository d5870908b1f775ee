package app;

/** The listener that OfflineErrorActionButtonHelper keeps for its buttons; nothing sets or calls it. */
public interface ActionListener {
}
