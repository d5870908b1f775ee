package o;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.bt.tve.otg.R;

/**
 * The header of the offline downloads list: a toolbar with the title (and back on a programme's
 * downloads), the Edit button, and the delete bar of edit mode.
 */
public class DownloadHeaderView extends LinearLayout {
    /** Edit was clicked. */
    public interface EditClickListener {
        void onEditClicked();
    }

    public final Toolbar toolbar;
    public final DeleteBarView deleteBar;
    private final Button editButton;

    public DownloadHeaderView(Context context) {
        this(context, null);
    }

    public DownloadHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        toolbar = new Toolbar(context);
        addView(toolbar);
        editButton = new Button(context);
        editButton.setText(R.string.download_header_edit);
        editButton.setVisibility(GONE);
        addView(editButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        deleteBar = new DeleteBarView(context);
        deleteBar.setVisibility(GONE);
        addView(deleteBar);
    }

    /** The title; below the top level, a back arrow that goes to the listener. */
    public void setDownloadHeader(String title, boolean topLevel, View.OnClickListener backListener) {
        toolbar.setTitle(title);
        if (topLevel) {
            toolbar.setNavigationIcon(null);
        } else {
            toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        }
        toolbar.setNavigationOnClickListener(backListener);
    }

    public void setEditButtonVisibility(boolean visible, EditClickListener listener) {
        editButton.setVisibility(visible ? VISIBLE : GONE);
        editButton.setOnClickListener(listener == null ? null : view -> listener.onEditClicked());
    }
}
