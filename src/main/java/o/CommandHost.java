package o;

/** Forwards each message of an o.CommandChannel to its owner's command handler (o.CommandForwarder). */
public final class CommandHost {
    public Owner owner;

    public interface Listener {
        void onReceive(CommandChannel.Message message);
    }

    public static final class Owner {
        public CommandHandler commandHandler;
    }

    public interface CommandHandler {
        void onCommand();
    }
}
