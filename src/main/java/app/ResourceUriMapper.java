package app;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

public final class ResourceUriMapper implements Mapper {
    @Override
    public final Object map(Object obj, MapOptions options) {
        // obj must be a Number; any other type throws ClassCastException.
        int intValue = ((Number) obj).intValue();
        if (!isValidResource(intValue, options.context)) {
            return null;
        }
        return Uri.parse(new StringBuilder("android.resource://").append(options.context.getPackageName()).append('/').append(intValue).toString());
    }

    private static boolean isValidResource(int i, Context context) {
        try {
            // An id is valid when it resolves to an entry name; NotFoundException means no such
            // resource.
            if (context.getResources().getResourceEntryName(i) != null) {
                return true;
            }
            return false;
        } catch (Resources.NotFoundException e) {
            return false;
        }
    }
}
