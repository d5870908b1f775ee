/*
 * RecyclerView view holder that caches a title view and, only where the isPhone boolean resource
 * is true, a second text view.
 */
package o;

import com.bt.tve.otg.R;
import com.bt.tve.otg.TVEApplication;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

final class ModuleInterface extends RecyclerView.ViewHolder
{
  boolean hasSubtitle;
  TextView subtitleView;
  TextView titleView;

  ModuleInterface(View paramView)
  {
    super(paramView);
    hasSubtitle = TVEApplication.getInstance().getCurrentContext().getResources().getBoolean(R.bool.isPhone);
    titleView = ((TextView)paramView.findViewById(R.id.hd_menu_label));
    // When the resource is false, subtitleView stays null, so callers must check hasSubtitle
    // before using it.
    if (hasSubtitle)
      subtitleView = ((TextView)paramView.findViewById(2131363074));
  }
}
