package com.bt.tve.otg.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.bt.tve.otg.tasks.DownloadInfoTask;

/**
 * A packshot of the downloads lists: in selection mode (the lists' edit mode) a tap ticks or unticks
 * it instead of acting on it; while a player is on screen a tap plays its content.
 */
public abstract class BasePackshotView extends PlayBtnPackshotView {
    /** Set while a player is on screen */
    public static boolean nowPlaying;
    private static boolean selecting;
    private static SelectionListener selectionListener;
    private boolean selected;

    public interface SelectionListener {
        void onSelectionChanged(String contentId, boolean selected);
    }

    public BasePackshotView(Context context) {
        super(context);
    }

    public BasePackshotView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract String getContentId();

    /** Selection mode on, with the listener told of each tick, or off (the ticks cleared). */
    public static void setSelectionMode(boolean selectionMode, SelectionListener listener) {
        selecting = selectionMode;
        selectionListener = listener;
    }

    public static boolean isSelecting() {
        return selecting;
    }

    /** In selection mode the packshot takes the taps of its children. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return selecting || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        if (!selecting) {
            return super.performClick();
        }
        selected = !selected;
        setAlpha(selected ? 0.5f : 1f);
        if (selectionListener != null) {
            selectionListener.onSelectionChanged(getContentId(), selected);
        }
        return true;
    }

    /** Shows the packshot unticked once selection mode has ended. */
    protected void refreshState() {
        if (!selecting) {
            selected = false;
            setAlpha(1f);
        }
    }

    /** Opens the player on the downloaded content. */
    protected void playContent() {
        new DownloadInfoTask(getContentId(), new DownloadInfoTask.DownloadInfoCallback() {
        }, false, true).execute();
    }
}
