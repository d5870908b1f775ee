/*
 * Declares an abstract service built on SessionService, with two nested types. Params.fromBundle
 * reads an extras bundle and three boolean flags, stored under keys from KeyUtil.keyFor, into an
 * immutable value. Session overrides createRequest to build an ExtendedSessionImpl. The listener
 * it receives must be a BrowseListener, or the cast fails.
 */
package o;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;

public abstract class BrowseService extends SessionService {

    @Override
    public void attachBaseContext(Context newBase)
    {
        super.attachBaseContext(newBase);
    }

    public static final class Params {
        /**
         * The four keys come from KeyUtil.keyFor with indices 0 to 3, and fromBundle reads each
         * field under its own key.
         */
        static final String KEY_EXTRAS = KeyUtil.keyFor(0);
        static final String KEY_FIRST_FLAG = KeyUtil.keyFor(1);
        static final String KEY_SECOND_FLAG = KeyUtil.keyFor(2);
        static final String KEY_THIRD_FLAG = KeyUtil.keyFor(3);
        public final boolean firstFlag;
        public final boolean secondFlag;
        public final boolean thirdFlag;
        public final Bundle extras;

        /**
         * A missing flag key reads as false, and a missing extras entry becomes Bundle.EMPTY, so
         * the constructor's copy never receives null.
         */
        public static Params fromBundle(Bundle bundle) {
            Bundle extras = bundle.getBundle(KEY_EXTRAS);
            boolean firstFlag = bundle.getBoolean(KEY_FIRST_FLAG, false);
            boolean secondFlag = bundle.getBoolean(KEY_SECOND_FLAG, false);
            boolean thirdFlag = bundle.getBoolean(KEY_THIRD_FLAG, false);
            if (extras == null) {
                extras = Bundle.EMPTY;
            }
            return new Params(extras, firstFlag, secondFlag, thirdFlag, (byte) 0);
        }

        /**
         * The byte marker is ignored; it only lets this public constructor forward to the private
         * one.
         */
        public Params(Bundle extras, boolean firstFlag, boolean secondFlag, boolean thirdFlag, byte marker) {
            this(extras, firstFlag, secondFlag, thirdFlag);
        }

        private Params(Bundle extras, boolean firstFlag, boolean secondFlag, boolean thirdFlag) {
            // The Bundle copy constructor makes a shallow copy, so later puts or removes on the
            // caller's bundle do not change these extras.
            this.extras = new Bundle(extras);
            this.firstFlag = firstFlag;
            this.secondFlag = secondFlag;
            this.thirdFlag = thirdFlag;
        }

        public static final class Builder {
            /**
             * Builder defaults are empty extras and all three flags false.
             */
            public Bundle extras = Bundle.EMPTY;
            public boolean thirdFlag;
            public boolean firstFlag;
            public boolean secondFlag;

            public Builder() {
            }
        }
    }

    public static final class Session extends BaseSession {
        protected Session() {
            // All eleven superclass arguments are null or false.
            super(null, null, null, null, null, null, null, null, null, false, false);
        }

        @Override
        final SessionImpl createRequest(Context context, String id, PlayerHandle player, PendingIntent pendingIntent, ItemList items, BaseSession.SessionListener listener, Bundle bundle, Bundle otherBundle, AssetLoader loader, boolean firstOption, boolean secondOption, int flags) {
            // The flags parameter is ignored and 0 is passed instead. A listener that is not a
            // BrowseListener throws ClassCastException here.
            return new ExtendedSessionImpl(this, context, id, player, pendingIntent, items, (BrowseListener) listener, bundle, otherBundle, loader, firstOption, secondOption, 0);
        }

        /**
         * Each method returns a FutureValue wrapping a ResultHolder, with an Item, an item list or
         * Void as the result.
         */
        public interface BrowseListener extends BaseSession.SessionListener {
            FutureValue<ResultHolder<Item>> firstItem();

            FutureValue<ResultHolder<Void>> firstAction();

            FutureValue<ResultHolder<Void>> secondAction();

            FutureValue<ResultHolder<Void>> thirdAction();

            FutureValue<ResultHolder<Item>> secondItem();

            FutureValue<ResultHolder<ItemList<Item>>> firstItemList();

            FutureValue<ResultHolder<ItemList<Item>>> secondItemList();
        }
    }
}
