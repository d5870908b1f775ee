/*
 * Applies one audio focus change to the controller that owns the captured listener: it pauses,
 * resumes or ducks playback through the controller's player control and records a new focus state.
 * It can be posted to run later, so the change is applied whenever the runnable executes.
 */
package o;

public final class AudioFocusChangeTask implements Runnable {
    public final AudioFocusController.FocusChangeListener owner;
    public final int focusChange;

    public AudioFocusChangeTask(AudioFocusController.FocusChangeListener focusChangeListener, int i) {
        this.owner = focusChangeListener;
        this.focusChange = i;
    }

    // focusChange carries the platform audio focus codes: 1 gain, -1 loss, -2 transient loss, -3 transient loss with ducking.
    @Override // java.lang.Runnable
    public final void run() {
        AudioFocusController.FocusChangeListener focusChangeListener = this.owner;
        int i = this.focusChange;
        AudioFocusController audioFocusController = focusChangeListener.this$0;
        // Codes -3 and -2 skip this block and reach the shared transient branch below. Code -1 and
        // code 1 are handled here, and any other code is only logged.
        if (i != -3 && i != -2) {
            if (i == -1) {
                AudioFocusController.PlayerControl playerControl = audioFocusController.playerControl;
                if (playerControl != null) {
                    playerControl.executeCommand(-1);
                }
                // On permanent loss the player gets command -1 before focus is abandoned and the
                // state is set to 1. The command is still skipped when there is no player control.
                audioFocusController.abandonFocus();
                audioFocusController.setFocusState(1);
                return;
            } else if (i != 1) {
                PlayerLog.warn("AudioFocusManager", "Unknown focus change type: " + i);
                return;
            } else {
                // On gain, state 2 is recorded before the player is told to resume with command 1.
                audioFocusController.setFocusState(2);
                AudioFocusController.PlayerControl playerControl2 = audioFocusController.playerControl;
                if (playerControl2 != null) {
                    playerControl2.executeCommand(1);
                }
                return;
            }
        }
        AudioAttributesInfo audioAttributesInfo = audioFocusController.audioAttributes;
        // Code -2 always pauses. Code -3 also pauses when the content type is 1. For example, -3
        // with content type 1 sends command 0 and sets state 3, while -3 with no attributes sets
        // state 4 and sends no command.
        if (i == -2 || (audioAttributesInfo != null && audioAttributesInfo.contentType == 1)) {
            AudioFocusController.PlayerControl playerControl3 = audioFocusController.playerControl;
            if (playerControl3 != null) {
                playerControl3.executeCommand(0);
            }
            audioFocusController.setFocusState(3);
            return;
        }
        audioFocusController.setFocusState(4);
    }
}
