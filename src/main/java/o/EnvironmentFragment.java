/*
 * Builds a screen that lists selectable environments as rows and marks the one whose key is stored
 * under the ENVIRONMENT preference, or the first row when nothing matches. Tapping a row clears
 * the login session and commits that row's key. It then observes download counts from
 * DownloadCountViewModel through DeleteDownloadsAndRestart, which deletes downloads when the total
 * is positive and then requests an app restart.
 */
package o;

import com.bt.tve.otg.R;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.Observer;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import app.BaseFragment;
import com.bt.tve.otg.login.LoginManager;

public class EnvironmentFragment extends BaseFragment {
    // Selectable environments: stored key and display label
    private static final Set<Environment> ENVIRONMENTS;

    static {
        new Companion((byte) 0);
        // LinkedHashSet keeps insertion order, so rows appear in the order added below, and
        // iterator().next() yields the PROD entry as the fallback selection.
        ENVIRONMENTS = new LinkedHashSet();
        ENVIRONMENTS.add(new Environment("PROD", "Prod Dev"));
        ENVIRONMENTS.add(new Environment("PRODLIVE", "Prod Live"));
        ENVIRONMENTS.add(new Environment("REF", "Reference"));
        ENVIRONMENTS.add(new Environment("DEV", "Development"));
        ENVIRONMENTS.add(new Environment("SYSTEST", "Systest"));
        ENVIRONMENTS.add(new Environment("CETEST", "Component Test"));
        ENVIRONMENTS.add(new Environment("E2ED", "VOL-D"));
        ENVIRONMENTS.add(new Environment("E2EE", "VOL-E"));
        ENVIRONMENTS.add(new Environment("E2EEAEM", "VOL-E AEM"));
        ENVIRONMENTS.add(new Environment("CI", "CI"));
        ENVIRONMENTS.add(new Environment("AND_AWS", "Android AWS"));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "");
        super.onCreateView(inflater, viewGroup, bundle);
        rootView = inflater.inflate(R.layout.fragment_environment_switch, viewGroup, false);
        LinearLayout linearLayout = (LinearLayout) rootView.findViewById(R.id.environment_list);
        PreferenceStore settings = PreferenceStore.INSTANCE;
        // Reads the saved key with a null default, so the lookup below is skipped when nothing was
        // saved.
        String savedKey = PreferenceStore.getString("ENVIRONMENT", null);
        // Label of the stored environment, or of the first one when nothing matches
        String selectedLabel = null;
        // Matching is by key, but the label is kept, because rows are compared by label further
        // down.
        if (savedKey != null) {
            Iterator<Environment> it = ENVIRONMENTS.iterator();
            while (it.hasNext()) {
                Environment environment = it.next();
                if (Intrinsics.areEqual(savedKey, environment.key)) {
                    selectedLabel = environment.label;
                    break;
                }
            }
        }
        // Fallback example: a saved key "QA" matches no entry, so selectedLabel stays null and the
        // first entry, "Prod Dev", is marked.
        if (selectedLabel == null) {
            selectedLabel = ENVIRONMENTS.iterator().next().label;
        }

        // first suppresses the divider above the top row, so n rows get n-1 dividers; the 11
        // entries here give 10 dividers.
        boolean first = true;
        for (Environment environment : ENVIRONMENTS) {
            if (!first) {
                View divider = new View(getContext());
                int dimensionPixelSize = divider.getResources().getDimensionPixelSize(R.dimen.environment_divider_height);
                // -1 is MATCH_PARENT, so each divider spans the full width; its height comes from
                // the dimension resource.
                divider.setLayoutParams(new ViewGroup.LayoutParams(-1, dimensionPixelSize));
                divider.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.environment_divider));
                linearLayout.addView(divider);
            }
            // Inflated with attachToRoot false so the list's layout params apply; the row is added
            // explicitly at the end of the loop.
            View item = inflater.inflate(R.layout.environment_item, (ViewGroup) linearLayout, false);
            // The session is cleared and the new key committed before counts are requested, so the
            // stored choice is already written when DeleteDownloadsAndRestart triggers the
            // restart.
            item.setOnClickListener(clicked -> {
                com.conviva.instrumentation.tracker.ViewInstrumentation.onClick(clicked);
                LoginManager.clearSession();
                PreferenceStore.INSTANCE.putString("ENVIRONMENT", environment.key, true);
                PreferenceStore.commit();
                // The ViewModel is scoped to this fragment, and observation is bound to the view's
                // lifecycle owner rather than the fragment itself.
                new ViewModelProvider(this)
                        .get(DownloadCountViewModel.class).loadCounts()
                        .observe(getViewLifecycleOwner(),
                                (Observer) new ObserverFunctionAdapter((Function1) DeleteDownloadsAndRestart.INSTANCE));
            });
            TextView textView = (TextView) item.findViewById(R.id.environment_label);
            textView.setText(environment.label);
            if (Intrinsics.areEqual(environment.label, selectedLabel)) {
                // -1 is packed ARGB for opaque white; only the selected row gets the white text
                // and the visible selection marker.
                textView.setTextColor(-1);
                item.findViewById(R.id.environment_selected).setVisibility(View.VISIBLE);
            }
            TextView detail = (TextView) item.findViewById(R.id.environment_detail);
            String tag = environment.tag;
            // The detail line is hidden on every row.
            detail.setVisibility(View.GONE);
            linearLayout.addView(item);
            first = false;
        }
        return rootView;
    }

    @Override
    public final String getTitle() {
        String title = getString(R.string.environment_switch_title);
        Intrinsics.checkNotNullExpressionValue(title, "");
        return title;
    }

    /**
     * One selectable row: key is the value stored in preferences, and label is shown and used for
     * selection matching; tag starts as null.
     */
    static final class Environment {
        String key;
        String label;
        String tag;

        public Environment(String key, String label) {
            Intrinsics.checkNotNullParameter(key, "");
            Intrinsics.checkNotNullParameter(label, "");
            this.key = key;
            this.label = label;
            this.tag = null;
        }

    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }

    }
}
