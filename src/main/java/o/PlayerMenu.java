package o;

/**
 * A player menu whose listener hears the items picked; the subtitles and the other toggle item act
 * by the state that a tap selects.
 */
public class PlayerMenu {
    public Listener listener;
    public Toggle subtitlesState;
    /** The state that a tap on the second toggle item selects */
    public Toggle write;

    public enum Toggle {
        ON,
        OFF
    }

    public interface Listener {
        void onPrimaryActionSelected();

        /** Subtitles on */
        void read();

        void onSubtitlesOffSelected();

        void onToggleOnSelected();

        void onToggleOffSelected();

        void onSecondaryActionSelected();

        /** The menu's last item */
        void write();
    }
}
