package app;

import com.bt.tve.otg.data.MenuEntry;

/** A menu entry that stands for content of the page rather than a tab of its own. */
public class ContentItem extends MenuEntry {
}
