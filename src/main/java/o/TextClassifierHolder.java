/*
 * Holds a TextView and an optional TextClassifier. getTextClassifier returns the classifier set
 * explicitly; otherwise it asks the view's TextClassificationManager, and falls back to the no-op
 * classifier when that service is absent.
 */
package o;

import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

final class TextClassifierHolder {
    private TextClassifier classifier;
    private TextView textView;

    TextClassifierHolder(TextView view) {
        TextView checkedView = view;
        this.textView = view;
    }

    public final void setTextClassifier(TextClassifier textClassifier) {
        // Passing null restores the system lookup on the next get.
        this.classifier = textClassifier;
    }

    // Falls back to the system classifier when none was set
    public final TextClassifier getTextClassifier() {
        TextClassifier textClassifier = this.classifier;
        return textClassifier == null ? SystemClassifier.resolveClassifier(this.textView) : textClassifier;
    }

    static final class SystemClassifier {
        SystemClassifier() {
        }

        static TextClassifier resolveClassifier(TextView textView) {
            // Looked up on each call rather than cached, so it follows the view's current Context.
            TextClassificationManager textClassificationManager = textView.getContext().getSystemService(TextClassificationManager.class);
            if (textClassificationManager != null) {
                return textClassificationManager.getTextClassifier();
            }
            // NO_OP performs no classification.
            return TextClassifier.NO_OP;
        }
    }
}
