package com.bt.tve.otg.tvguide;

import android.view.View;
import android.widget.Button;

import com.bt.tve.otg.R;

import java.io.Serializable;
import java.lang.ref.WeakReference;

/**
 * The two tab buttons over a list (R.id.channel_tab_btn_one and _two): each shows its tab's title,
 * the selected one is marked, and a tap on the other selects it and tells the listener its value.
 */
public final class ChannelTabsController implements View.OnClickListener {
    public static final String TAG = ChannelTabsController.class.getSimpleName();
    private static final ChannelTabsController INSTANCE = new ChannelTabsController();

    /** A tab: its title and the value that selecting it hands to the listener. */
    public interface TabItem {
        String getTitle();

        Serializable getValue();
    }

    public interface TabSelectionListener {
        void onTabSelected(Serializable value);
    }

    public WeakReference<Button> firstTabButton;
    public WeakReference<Button> secondTabButton;
    private WeakReference<TabSelectionListener> listenerRef;

    private ChannelTabsController() {
    }

    public static ChannelTabsController getInstance() {
        return INSTANCE;
    }

    /** The first two tabs go on the buttons of tabsView; selected is the value of the tab shown. */
    public void setupTabs(TabSelectionListener listener, View tabsView, TabItem[] tabs, View parent, Serializable selected) {
        this.listenerRef = new WeakReference<>(listener);
        Button first = tabsView.findViewById(R.id.channel_tab_btn_one);
        Button second = tabsView.findViewById(R.id.channel_tab_btn_two);
        firstTabButton = new WeakReference<>(first);
        secondTabButton = new WeakReference<>(second);
        Button[] buttons = {first, second};
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].setText(tabs[i].getTitle());
            buttons[i].setTag(tabs[i].getValue());
            buttons[i].setSelected(tabs[i].getValue().equals(selected));
            buttons[i].setOnClickListener(this);
        }
        parent.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        if (view.isSelected()) {
            return;
        }
        for (Button button : new Button[]{firstTabButton.get(), secondTabButton.get()}) {
            if (button != null) {
                button.setSelected(button == view);
            }
        }
        TabSelectionListener listener = listenerRef != null ? listenerRef.get() : null;
        if (listener != null) {
            listener.onTabSelected((Serializable) view.getTag());
        }
    }
}
