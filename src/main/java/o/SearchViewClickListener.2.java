package o;

import android.view.View;

import com.conviva.instrumentation.tracker.ViewInstrumentation;
import com.google.android.material.search.SearchView;

public final class SearchViewClickListener implements View.OnClickListener {
   private com.google.android.material.search.SearchView searchView;

   public SearchViewClickListener( com.google.android.material.search.SearchView searchView) {
      this.searchView = searchView;
   }

   @Override
   public final void onClick(View view) {
      SearchView target = this.searchView;
      ViewInstrumentation.onClick(view);
      target.write();
   }
}
