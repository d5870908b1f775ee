package app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuInflater;

import androidx.appcompat.widget.ActionMenuView;

import com.bt.tve.otg.R;

/**
 * The header bar's row of menu actions. It holds the header's items, hidden until the bar shows
 * one of them.
 */
public class MenuBar extends ActionMenuView
{
    public interface MenuItemClickListener extends ActionMenuView.OnMenuItemClickListener
    {
    }

    public MenuBar(final Context context)
    {
        this(context, null);
    }

    public MenuBar(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);
        new MenuInflater(context).inflate(R.menu.header_bar_menu, getMenu());
    }
}
