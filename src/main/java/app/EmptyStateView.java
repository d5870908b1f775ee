package app;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import o.ConnectivityProvider;

/** Stands in for a list that has nothing to show: a two-line message or an error's texts. */
public final class EmptyStateView extends TextView {
    public EmptyStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMessage(int firstLine, int secondLine) {
        setText(getResources().getString(firstLine) + "\n" + getResources().getString(secondLine));
    }

    public void setErrorResponse(ConnectivityProvider error) {
        setText(error == null ? "" : error.getTitle() + "\n" + error.getMessage());
    }
}
