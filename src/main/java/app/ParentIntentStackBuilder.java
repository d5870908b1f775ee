/*
 * Builds an ordered list of activity intents in which each target follows its declared parent
 * activities, root first, and launches the whole list as one PendingIntent. addIntentWithParents
 * finds the target component and lets addParentStack insert the parent chain before appending the
 * intent itself; getPendingIntent later reads the accumulated list.
 */
package app;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Iterator;

public final class ParentIntentStackBuilder implements Iterable<Intent> {
    public final ArrayList<Intent> intents = new ArrayList<>();
    public final Context context;

    private ParentIntentStackBuilder(Context context) {
        this.context = context;
    }

    public static ParentIntentStackBuilder create(Context context) {
        return new ParentIntentStackBuilder(context);
    }

    public final ParentIntentStackBuilder addIntentWithParents(Intent intent) {
        ComponentName component = intent.getComponent();
        if (component == null) {
            // Implicit intents are resolved through the package manager; if nothing resolves, the
            // intent is added without parents.
            component = intent.resolveActivity(context.getPackageManager());
        }
        if (component != null) {
            addParentStack(component);
        }
        intents.add(intent);
        return this;
    }

    public final ParentIntentStackBuilder addParentStack(ComponentName componentName) {
        // The insertion index stays fixed, so each higher ancestor lands before the previous one:
        // for C with parent B and grandparent A the list becomes A, B, then the caller appends C.
        final int growPoint = intents.size();
        try {
            // Walk up the declared parent chain, inserting each parent before the ones added so far
            Intent intent = ParentActivityIntents.getParentActivityIntent(context, componentName);
            while (intent != null) {
                intents.add(growPoint, intent);
                intent = ParentActivityIntents.getParentActivityIntent(context, intent.getComponent());
            }
            return this;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown component surfaces as an unchecked IllegalArgumentException wrapping the
            // lookup failure.
            throw new IllegalArgumentException(e);
        }
    }

    @Deprecated
    @Override
    public final Iterator<Intent> iterator() {
        return intents.iterator();
    }

    public final PendingIntent getPendingIntent(int requestCode, int flags) {
        if (intents.isEmpty()) {
            throw new IllegalStateException("No intents added to TaskStackBuilder; cannot getPendingIntent");
        }
        // The array slot is replaced by a flagged copy, so the Intent stored in the list keeps its
        // original flags.
        Intent[] intentArray = intents.toArray(new Intent[0]);
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK | FLAG_ACTIVITY_TASK_ON_HOME
        intentArray[0] = new Intent(intentArray[0]).addFlags(268484608);
        return PendingIntent.getActivities(context, requestCode, intentArray, flags, null);
    }

    public interface SupportParentIntentProvider {
        Intent getSupportParentActivityIntent();
    }
}
