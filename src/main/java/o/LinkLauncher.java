package o;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Opens a link that a string resource holds, outside the app. */
public final class LinkLauncher {
    private LinkLauncher() {
    }

    public static void open(Context context, int urlRes) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(urlRes)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
