/*
 * Declares a single-method test on a View, plus an abstract Base with empty final subclasses;
 * member types of an interface are implicitly public and static.
 */
package o;

import android.view.View;

public interface ViewFilter {
    boolean accept(View view);

    public static abstract class Base {
    }

    final class Write extends ViewFilter.Base {
    }

    final class Audio extends ViewFilter.Base {
    }

    final class Remote extends ViewFilter.Base {
    }

    final class Read extends ViewFilter.Base {
    }

    final class CustomAction extends ViewFilter.Base {
    }

    final class Item extends ViewFilter.Base {
    }

    final class ImplBase extends ViewFilter.Base {
    }
}
