/*
 * Binds a details panel. bindViews looks up the title, runtime, subtitle, description and
 * coming-soon text views once, and bind then fills them from either a ContentItem or an Episode.
 * bind needs bindViews to have run first, since it dereferences every view field. Every bind
 * starts with the base binder's reset(), and an item of any other type gets nothing more. For a
 * ContentItem, the runtime line hides at zero seconds, the subtitle hides when it matches the
 * runtime text, and the coming-soon container shows only for coming-soon items. An Episode puts
 * its runtime in the subtitle slot instead.
 */
package o;

import com.bt.tve.otg.R;
import model.ContentItem;

import kotlin.jvm.internal.Intrinsics;

import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

public final class AndroidNetworkUtils extends DetailsViewBinder {
    /**
     * Each view field is null until bindViews assigns it.
     */
    private TextView runtimeView;
    private TextView titleView;
    private TextView comingSoonView;
    private TextView descriptionView;
    private TextView subtitleView;

    /**
     * The null checks run only after the base constructor has already received the view, callback
     * and config.
     */
    public AndroidNetworkUtils(View view, DetailsViewBinder.Callback callback, DetailsConfig config) {
        super(view, callback, config);
        Intrinsics.checkNotNullParameter(view, "");
        Intrinsics.checkNotNullParameter(callback, "");
        Intrinsics.checkNotNullParameter(config, "");
    }

    @Override // app.DetailsViewBinder
    public final void bindViews(View view) {
        Intrinsics.checkNotNullParameter(view, "");
        // Each view is looked up by resource id and cast to TextView. A missing id fails the
        // checkNotNullExpressionValue check, and a view that is not a TextView fails the cast.
        View title = view.findViewById(2131362498);
        Intrinsics.checkNotNullExpressionValue(title, "");
        this.titleView = (TextView) title;
        View runtime = view.findViewById(2131362494);
        Intrinsics.checkNotNullExpressionValue(runtime, "");
        this.runtimeView = (TextView) runtime;
        View subtitle = view.findViewById(2131362496);
        Intrinsics.checkNotNullExpressionValue(subtitle, "");
        this.subtitleView = (TextView) subtitle;
        View description = view.findViewById(2131362497);
        Intrinsics.checkNotNullExpressionValue(description, "");
        TextView descriptionText = (TextView) description;
        this.descriptionView = descriptionText;
        if (descriptionText == null) {
            Intrinsics.checkNotNull("");
            descriptionText = null;
        }
        // Lets the description scroll inside its own bounds, so text longer than the view can
        // still be reached.
        descriptionText.setMovementMethod(ScrollingMovementMethod.getInstance());
        // The coming-soon text view is found like the others, but bind later shows its parent
        // rather than the view itself.
        View comingSoon = view.findViewById(R.id.synopsis_coming_soon);
        Intrinsics.checkNotNullExpressionValue(comingSoon, "");
        this.comingSoonView = (TextView) comingSoon;
    }

    @Override // app.DetailsViewBinder
    public final void bind(Object item) {
        Intrinsics.checkNotNullParameter(item, "");
        // reset() runs before every bind, including for items that match neither branch below.
        reset();
        TextView checkedView = null;
        if (item instanceof ContentItem) {
            ContentItem contentItem = (ContentItem) item;
            TextView title = this.titleView;
            if (title == null) {
                Intrinsics.checkNotNull("");
                title = null;
            }
            title.setText(contentItem.getTitle());
            // A zero runtime hides the runtime line. Any other value, for example 5400 seconds,
            // shows it, formatted with the descriptive duration format.
            if (contentItem.mRuntimeSec == 0) {
                View runtime = this.runtimeView;
                if (runtime == null) {
                    Intrinsics.checkNotNull("");
                    runtime = null;
                }
                runtime.setVisibility(View.GONE);
            } else {
                View runtime = this.runtimeView;
                if (runtime == null) {
                    Intrinsics.checkNotNull("");
                    runtime = null;
                }
                runtime.setVisibility(View.VISIBLE);
                TextView runtimeText = this.runtimeView;
                if (runtimeText == null) {
                    Intrinsics.checkNotNull("");
                    runtimeText = null;
                }
                runtimeText.setText(contentItem.mRuntimeSec != 0 ? DateUtil.formatDuration(contentItem.mRuntimeSec, DateUtil.DurationFormat.DESCRIPTIVE) : null);
            }
            // When the runtime was zero, the view was hidden but given no new text, so the
            // comparison below uses whatever text it already held.
            TextView runtimeText = this.runtimeView;
            if (runtimeText == null) {
                Intrinsics.checkNotNull("");
                runtimeText = null;
            }
            // The subtitle is hidden when it only repeats the runtime text.
            if (Intrinsics.areEqual((Object) runtimeText.getText(), (Object) contentItem.getSubtitle())) {
                View subtitle = this.subtitleView;
                if (subtitle == null) {
                    Intrinsics.checkNotNull("");
                    subtitle = null;
                }
                subtitle.setVisibility(View.GONE);
            } else {
                View subtitle = this.subtitleView;
                if (subtitle == null) {
                    Intrinsics.checkNotNull("");
                    subtitle = null;
                }
                subtitle.setVisibility(View.VISIBLE);
                TextView subtitleText = this.subtitleView;
                if (subtitleText == null) {
                    Intrinsics.checkNotNull("");
                    subtitleText = null;
                }
                subtitleText.setText(contentItem.getSubtitle());
            }
            TextView description = this.descriptionView;
            if (description == null) {
                Intrinsics.checkNotNull("");
                description = null;
            }
            description.setText(contentItem.getDescription());
            // This branch only ever makes the container visible. For an item that is not coming
            // soon, its visibility is left as it already was.
            if (contentItem.isComingSoon()) {
                TextView comingSoon = this.comingSoonView;
                if (comingSoon == null) {
                    Intrinsics.checkNotNull("");
                    comingSoon = null;
                }
                comingSoon.setText(contentItem.getComingSoonText());
                TextView comingSoonText = this.comingSoonView;
                if (comingSoonText == null) {
                    Intrinsics.checkNotNull("");
                } else {
                    checkedView = comingSoonText;
                }
                // Visibility is set on the text view's parent, so the whole coming-soon container
                // shows; a view with no parent fails the null check.
                ViewParent parent = checkedView.getParent();
                Intrinsics.checkNotNull(parent, "");
                ((View) parent).setVisibility(View.VISIBLE);
                return;
            }
            return;
        }
        // An Episode has no runtime check: its formatted runtime always goes into the subtitle
        // view, and the runtime and coming-soon views are left untouched.
        if (item instanceof Episode) {
            Episode episode = (Episode) item;
            TextView title = this.titleView;
            if (title == null) {
                Intrinsics.checkNotNull("");
                title = null;
            }
            title.setText(episode.episodeTitle);
            TextView subtitle = this.subtitleView;
            if (subtitle == null) {
                Intrinsics.checkNotNull("");
                subtitle = null;
            }
            String runtime = DateUtil.formatDuration(episode.runtimeSec, DateUtil.DurationFormat.DESCRIPTIVE);
            Intrinsics.checkNotNullExpressionValue(runtime, "");
            subtitle.setText(runtime);
            TextView description = this.descriptionView;
            if (description == null) {
                Intrinsics.checkNotNull("");
            } else {
                checkedView = description;
            }
            checkedView.setText(episode.description);
        }
    }
}
