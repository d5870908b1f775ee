package o;

/**
 * A player menu whose listener hears the items picked; the subtitles and the other toggle item act
 * by the state that a tap selects.
 */
public class PlayerMenu {
    public Listener listener;
    public Toggle subtitlesState = Toggle.ON;
    /** The state that a tap on the second toggle item selects */
    public Toggle write = Toggle.ON;

    public enum Toggle {
        ON,
        OFF
    }

    public interface Listener {
        /** Picture-in-picture */
        void onPrimaryActionSelected();

        /** Subtitles on */
        void read();

        void onSubtitlesOffSelected();

        /** Audio description on, and off */
        void onToggleOnSelected();

        void onToggleOffSelected();

        /** HD */
        void onSecondaryActionSelected();

        /** The menu's last item: the programme's info */
        void write();
    }
}
