package com.bt.tve.otg.download;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bt.tve.otg.R;
import com.bt.tve.otg.model.DownloadItem2;

import java.util.ArrayList;
import java.util.List;

/**
 * The frame of a downloads list: its title, the edit row over the list (an Edit button, or in edit
 * mode the count of the downloads ticked, Delete and Cancel), and whether a downloads list is on
 * screen (TVEApplication resumes it when playback over it ends).
 */
public abstract class DownloadsBaseFragment extends Fragment {
    private static boolean downloadsActive;

    protected View rootView;
    protected EditRowHolder rowHolder;
    private boolean paused;
    private boolean editMode;
    private boolean contentLoaded;

    public static boolean isDownloadsActive() {
        return downloadsActive;
    }

    protected abstract RecyclerView getRecyclerView();

    public abstract List<DownloadItem2> getItems();

    protected abstract void applyContentPadding();

    protected abstract void onDeleteRequested(List<String> contentIds);

    protected abstract void setTopPadding(int topPadding);

    /** The edit row: its default view and the view of edit mode, with the ids ticked there. */
    protected final class EditRowHolder {
        public final View defaultView;
        public final View selectionView;
        final List<String> selected = new ArrayList<>();

        EditRowHolder(View defaultView, View selectionView) {
            this.defaultView = defaultView;
            this.selectionView = selectionView;
        }

        public void clearSelection() {
            selected.clear();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        downloadsActive = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        downloadsActive = false;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    /** Shown again after playback over it: the list and its edit row as they stand. */
    public void resume() {
        if (!paused) {
            applyContentPadding();
            updateEditControls();
        }
    }

    /** The title that the screen that opened the downloads gave. */
    protected final void setupToolbar() {
        TextView title = rootView.findViewById(R.id.toolbar_title);
        if (title != null && getArguments() != null) {
            title.setText(getArguments().getString("toolbar_title"));
        }
    }

    /** Edit opens edit mode, Delete deletes the downloads ticked, Cancel leaves edit mode. */
    protected final void setupHeader() {
        rowHolder = new EditRowHolder(rootView.findViewById(R.id.edit_row_default),
                rootView.findViewById(R.id.edit_row_selection));
        rootView.findViewById(R.id.edit_button).setOnClickListener(v -> setEditMode(true));
        rootView.findViewById(R.id.cancel_button).setOnClickListener(v -> setEditMode(false));
        rootView.findViewById(R.id.delete_button).setOnClickListener(v -> {
            onDeleteRequested(new ArrayList<>(rowHolder.selected));
            setEditMode(false);
        });
    }

    /** The header in full, or collapsed to the edit row while the list scrolls under it. */
    protected final void updateHeader(boolean collapsed) {
        View header = rootView.findViewById(R.id.header_bar);
        setTopPadding(collapsed || header == null ? 0 : header.getHeight());
    }

    protected final void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (!editMode) {
            rowHolder.clearSelection();
        }
        updateEditControls();
    }

    protected final void hideEditControls(boolean hide) {
        rowHolder.defaultView.setVisibility(hide ? View.GONE : View.VISIBLE);
        rowHolder.selectionView.setVisibility(View.GONE);
    }

    /** Edit needs downloads to edit; edit mode shows how many are ticked. */
    protected final void updateEditControls() {
        boolean canEdit = contentLoaded && getItems() != null && !getItems().isEmpty();
        rowHolder.defaultView.setVisibility(canEdit && !editMode ? View.VISIBLE : View.GONE);
        rowHolder.selectionView.setVisibility(canEdit && editMode ? View.VISIBLE : View.GONE);
        TextView count = rootView.findViewById(R.id.selection_count);
        count.setText(String.valueOf(rowHolder.selected.size()));
    }

    protected final void setContentLoaded(Boolean loaded) {
        contentLoaded = loaded;
        updateEditControls();
    }

    /** Downloads that can no longer be played (expired, withdrawn) are listed for the user. */
    protected final void showInvalidItems(DownloadItem2[] invalidItems) {
        StringBuilder titles = new StringBuilder();
        for (DownloadItem2 item : invalidItems) {
            titles.append(titles.length() > 0 ? "\n" : "").append(item.mTitle);
        }
        new androidx.appcompat.app.AlertDialog.Builder(requireContext())
                .setTitle(R.string.downloads_invalid_title)
                .setMessage(titles)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
