package core;

import com.bt.tve.otg.reporting.ErrorResponse;

/** What the start screen does with the buttons of an error it shows. */
public interface ErrorActionListener {
    void onRestart(ErrorResponse error);

    void onClose(ErrorResponse error);

    /** @return true if the action was handled */
    boolean onAction(ErrorResponse error, ErrorResponse.ErrorAction action);

    boolean canDismiss(ErrorResponse error);
}
