/*
 * Runs a media3 download service for TV content. It supplies the DownloadManager, a
 * PlatformScheduler and the foreground notification, and it posts a notification when a download
 * completes or fails. getDownloadManager routes through dispatch to buildHolder, which fetches the
 * manager from DownloadServiceConfiguration and registers an ObserverImpl that turns download
 * state changes into system notifications. During startup, attachBaseContext and then onCreate
 * make reflective calls that compare pairs of int values; on a mismatch they pass a tagged code to
 * a reporting method. The class and method names for those calls come from the private decode
 * helpers, and each Method found is cached in ClassResolver.methodCache. The static counters
 * indexA, indexB, stepA and stepB are shared by most methods, and the static flag records the
 * outcome of onStartCommand until onDestroy clears it.
 */
package o;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.media3.datasource.HttpDataSource;
import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.scheduler.PlatformScheduler;
import androidx.media3.exoplayer.scheduler.Scheduler;

import core.CipherState;

import com.bt.tv.common.reporting.Log;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * The superclass receives the notification channel id "tv_downloads_channel" from the constructor.
 * buildHolder and getForegroundNotification pass that same id to createDataSource, so every
 * notification this service builds uses one channel.
 */
public final class TvDownloadService extends BaseDownloadService {
    /**
     * Written only by onStartCommand and onDestroy and read by isFlagSet. Because it is static, it
     * is shared by every instance and keeps its value across service restarts within the same
     * process.
     */
    private static boolean flag = false;
    /**
     * initKeys assigns these three fields. decodeKeyString reads keyInts as its round keys,
     * decodeCharString reads keyChars as its substitution alphabet, and fallbackChar is passed
     * through the same per-character mapping to give that alphabet's row width.
     */
    private static int[] keyInts;
    private static char[] keyChars;
    private static char fallbackChar;
    /**
     * decodeByteStringC reads this table. The fourth method-name lookup in decodeKeyString also
     * passes its length as the starting value.
     */
    private static final byte[] dataG = {};
    private static final int dataGBase;
    /**
     * decodeCharString and decodeKeyString update these counters. Each update takes a sum modulo
     * 128, and the sums start from non-negative values, so both counters stay in 0..127.
     */
    private static int stepA;
    private static int stepB;
    /**
     * decodeByteStringB reads this table. Element 6 plus one is the start, offset and extra value
     * for every lookup of the method whose result is used as the report's String argument.
     */
    private static final byte[] dataD;
    private static final int dataDBase;
    /**
     * decodeByteStringA reads this table. The check code reads elements 11, 21, 25 and 28 to build
     * the arguments for its method-name lookups.
     */
    private static final byte[] dataA;
    private static final int dataABase;
    /**
     * The lifecycle and notification methods update these counters, again modulo 128, which keeps
     * them in 0..127.
     */
    private static int indexA;
    private static int indexB;
    public static final Marker MARKER;
    /**
     * getTagValue returns this tag, so the log calls in ObserverImpl, which obtain their tag
     * through dispatch, use the same tag as the direct Log.d calls in this class.
     */
    private static final String TAG;

    static {
        dataGBase = 2;
        stepA = 0;
        stepB = 1;
        dataD = new byte[]{};
        dataDBase = 108;
        dataA = new byte[]{};
        dataABase = 172;
        indexA = 0;
        indexB = 1;
        // keyChars, fallbackChar and keyInts must be assigned before any decode helper runs.
        // Running initKeys in the static initializer guarantees this, because attachBaseContext
        // and onCreate can only be reached after class initialization.
        initKeys();
        MARKER = new Marker((byte) 0);
        TAG = "TVDownloadService";
        // Starting from indexB = 1, the sum is 90, so indexA becomes 90 once class initialization
        // ends.
        int counter = indexB + 89;
        indexA = counter % 128;
        int parity = counter % 2;
    }

    @Override
    public final ComponentName startForegroundService(Intent intent) {
        // Logs the request and returns the ComponentName from the superclass. The counter step
        // here moves indexA into indexB: starting from indexA = 90, the sum is 115 and indexB
        // becomes 115.
        int zero = 2 % 2;
        int counter = indexA + 25;
        indexB = counter % 128;
        if (counter % 2 == 0) {
            Log.d(TAG, "Request to start service in foreground");
            super.startForegroundService(intent);
            ((Object) null).hashCode();
            throw null;
        }
        Log.d(TAG, "Request to start service in foreground");
        ComponentName name = super.startForegroundService(intent);
        // This second step writes the new value back into indexA, modulo 128, before the name is
        // returned.
        int counter2 = indexB + 105;
        indexA = counter2 % 128;
        if (counter2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return name;
    }

    /**
     * Logs the request, passes the intent unchanged to the superclass and returns its
     * ComponentName. Example: with indexB = 1, indexA becomes 2; then indexA + 11 = 13 is written
     * to indexB.
     */
    @Override
    public final ComponentName startService(Intent intent) {
        int zero = 2 % 2;
        int counter = indexB + 1;
        indexA = counter % 128;
        int parity = counter % 2;
        Log.d(TAG, "Request to start service");
        ComponentName name = super.startService(intent);
        int counter2 = indexA + 11;
        indexB = counter2 % 128;
        int parity2 = counter2 % 2;
        return name;
    }

    /**
     * buildHolder registers this listener with the DownloadManager. On each state change it posts
     * a fresh notification for a completed or failed download, and it ignores all other states and
     * listener events. The notification provider and the application context are fixed at
     * construction and shared by every event.
     */
    static final class ObserverImpl implements DownloadManager.Listener {
        private final DownloadNotificationProvider screenState;
        private final Context appContext;
        /**
         * The id for the next notification. It starts at 2 and grows by one on every
         * onDownloadChanged call, so each event gets a distinct id until the int wraps past
         * Integer.MAX_VALUE.
         */
        private int count;

        public ObserverImpl(Context context, DownloadNotificationProvider factory) {
            this.screenState = factory;
            // The application context is stored instead of the context passed in. It is used both
            // to build notifications and to look up the NotificationManager.
            Context applicationContext = context.getApplicationContext();
            this.appContext = applicationContext;
            this.count = 2;
        }

        @Override
        public final void onDownloadChanged(DownloadManager controller, Download download, Exception exc) {
            // The id is taken and the counter advanced before the state is checked, so ignored
            // events still use up an id. Example: a queued event takes id 2 and returns, and the
            // next completed event is posted under id 3.
            int notificationId = this.count;
            this.count = notificationId + 1;
            int state = download.state;
            Notification notification;
            // In media3, Download.STATE_COMPLETED is 3 and STATE_FAILED is 4. Only these two
            // states produce a notification, and any other state returns before the
            // NotificationManager is touched.
            if (state != 3) {
                if (state != 4) {
                    return;
                }
                // The tag comes from dispatch with -479416095 and 479416095. These add up to 0,
                // not 1, so dispatch returns TAG through getTagValue. The exception passed to the
                // listener is logged as the cause.
                Log.e((String) TvDownloadService.dispatch(new Object[0], -479416095, 479416095, (int) System.currentTimeMillis()), "Download failed with error", (Throwable) exc);
                // Only HTTP status failures carry a DataSpec. For those, the requested URI is
                // logged too, so a failed download can be traced to the URL that rejected it.
                if (exc instanceof HttpDataSource.InvalidResponseCodeException) {
                    Log.e((String) TvDownloadService.dispatch(new Object[0], -479416095, 479416095, (int) System.currentTimeMillis()), new StringBuilder("Failed on ").append(((HttpDataSource.InvalidResponseCodeException) exc).dataSpec.uri).toString());
                }
                DownloadNotificationProvider factory = this.screenState;
                Context context = this.appContext;
                DownloadMapper mapper = DownloadMapper.DEFAULT;
                // A failed download gets a retry notification built from the DownloadInfo that
                // DownloadMapper.toInfo produces for the download.
                notification = factory.buildRetryNotification(context, notificationId, DownloadMapper.toInfo(download));
            } else {
                DownloadNotificationProvider factory = this.screenState;
                Context context = this.appContext;
                DownloadMapper mapper = DownloadMapper.DEFAULT;
                // A completed download gets a watch-now notification under the id taken for this
                // event.
                notification = factory.buildWatchNowNotification(context, notificationId, DownloadMapper.toInfo(download));
            }
            // "notification" is the value of Context.NOTIFICATION_SERVICE, so this cast yields the
            // system NotificationManager.
            NotificationManager notificationManager = (NotificationManager) this.appContext.getSystemService("notification");
            // The provider may return null. In that case any notification already posted under
            // this id is cancelled instead of being posted.
            if (notification != null) {
                notificationManager.notify(notificationId, notification);
                return;
            }
            notificationManager.cancel(notificationId);
        }

        public final void onRefresh() {
        }

        /**
         * Paused, idle and removed events, and the two non-listener hooks below, do nothing. Only
         * onDownloadChanged affects notifications.
         */
        @Override
        public final void onDownloadsPausedChanged(DownloadManager controller, boolean paused) {
        }

        @Override
        public final void onIdle(DownloadManager controller) {
        }

        @Override
        public final void onDownloadRemoved(DownloadManager controller, Download download) {
        }

        public final void onRelease() {
        }
    }

    public TvDownloadService() {
        // Passes the shared channel id and two resource ids to BaseDownloadService. The same
        // channel id string appears in buildHolder and getForegroundNotification and must stay
        // equal to this one.
        super("tv_downloads_channel", 2131951819, 2131951818);
    }

    public static final class Marker {
        private Marker() {
        }

        /**
         * The byte argument is ignored; it only gives this public constructor a different
         * signature from the private no-argument one it delegates to. MARKER is the one instance
         * created in this class.
         */
        public Marker(byte b) {
            this();
        }
    }

    // Decodes an obfuscated string by pair substitution over the keyChars table.
    private static void decodeCharString(int length, byte shift, char[] encoded, Object[] out) {
        // All exceptions, checked or not, reach the outer catch and leave through sneakyThrow, so
        // callers see the original throwable undeclared.
        try {
            int zero = 2 % 2;
            // The PairState is passed to the reflective helpers below. Its index, first/second
            // characters and row/column fields are the working state for each pair.
            PairState state = new PairState();
            char[] alphabet = keyChars;
            Throwable error;
            failure: {
                // Before use, every alphabet character is passed through the reflective method
                // cached under 319671994, which maps an int to a Character. If keyChars is null,
                // the raw table is used unchanged.
                if (alphabet != null) {
                    int alphabetLength = alphabet.length;
                    char[] decodedAlphabet = new char[alphabetLength];
                    for (int i = 0; i < alphabetLength; i++) {
                        char symbol = alphabet[i];
                        char decodedSymbol;
                        try {
                            Object[] callArgs = {(int) symbol};
                            // The Method is looked up once and cached under this key. Later calls,
                            // including the fallbackChar mapping below and later decodes, reuse it
                            // without loading the class again.
                            Object method = ClassResolver.methodCache.get(319671994);
                            if (method == null) {
                                int classLength = 19 - TextUtils.getCapsMode("", 0, 0);
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                Class resolved = (Class) ClassResolver.loadClass(classLength,
                                        1937 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                                        (char) (ViewConfiguration.getDoubleTapTimeout() >> 16));
                                // dataGBase is 2, so start is -1 and next is 0. With extra 0,
                                // decodeByteStringC produces a one-byte method name without
                                // reading its table.
                                byte start = (byte) (dataGBase - 3);
                                byte next = (byte) (start + 1);
                                Object[] name = new Object[1];
                                decodeByteStringC(start, next, (byte) next, name);
                                method = resolved.getMethod((String) name[0], int.class);
                                ClassResolver.methodCache.put(319671994, method);
                            }
                            decodedSymbol = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable thrown) {
                            // A failed mapping call is not rethrown here. Control jumps to the
                            // tail of the method, where the cause of the wrapping
                            // InvocationTargetException, if any, is thrown instead.
                            error = thrown;
                            break failure;
                        }
                        decodedAlphabet[i] = decodedSymbol;
                    }
                    alphabet = decodedAlphabet;
                }
                // fallbackChar goes through the same mapping, and the result is the width of the
                // alphabet grid. Row and column pairs are combined as row * width + column.
                char seed = fallbackChar;
                char width;
                try {
                    Object[] callArgs = {(int) seed};
                    Object method = ClassResolver.methodCache.get(319671994);
                    if (method == null) {
                        int classLength = AndroidCharacter.getMirror('0') - 29;
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        Class resolved = (Class) ClassResolver.loadClass(classLength,
                                (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1937,
                                (char) (ViewConfiguration.getLongPressTimeout() >> 16));
                        byte start = (byte) (dataGBase - 3);
                        byte next = (byte) (start + 1);
                        Object[] name = new Object[1];
                        decodeByteStringC(start, next, (byte) next, name);
                        method = resolved.getMethod((String) name[0], int.class);
                        ClassResolver.methodCache.put(319671994, method);
                    }
                    width = (Character) ((Method) method).invoke(null, callArgs);
                } catch (Throwable thrown) {
                    error = thrown;
                    break failure;
                }
                char[] output = new char[length];
                int pairLength;
                // For an odd length, the last character is decoded on its own by subtracting
                // shift, and only the first length - 1 characters are handled as pairs. Example:
                // length 5 decodes index 4 alone and the pairs at 0-1 and 2-3.
                if (length % 2 != 0) {
                    int base = stepA;
                    int counter = base + 113;
                    stepB = counter % 128;
                    int parity = counter % 2;
                    pairLength = length - 1;
                    output[pairLength] = (char) (encoded[pairLength] - shift);
                    int counter2 = base + 7;
                    stepB = counter2 % 128;
                    int parity2 = counter2 % 2;
                } else {
                    pairLength = length;
                }
                // A single character, or an empty string, skips the pair loop, leaving output with
                // just the shifted lone character or nothing.
                if (pairLength > 1) {
                    int counter = stepB + 123;
                    stepA = counter % 128;
                    int parity = counter % 2;
                    state.index = 0;
                    int counter2 = stepB + 95;
                    stepA = counter2 % 128;
                    int parity2 = counter2 % 2;
                    // Walks the encoded text two characters at a time. state.index always points
                    // at the first character of the current pair, so encoded must hold at least
                    // pairLength characters.
                    while (state.index < pairLength) {
                        state.first = encoded[state.index];
                        state.second = encoded[state.index + 1];
                        // A pair of identical characters is not substituted. Both are only shifted
                        // down by shift, the same treatment as the odd trailing character.
                        if (state.first == state.second) {
                            output[state.index] = (char) (state.first - shift);
                            output[state.index + 1] = (char) (state.second - shift);
                        } else {
                            int column;
                            try {
                                // The reflective call receives the shared state and the width
                                // several times. It returns a column value, which is compared with
                                // state.secondColumn to choose one of three substitution rules.
                                Object[] callArgs = new Object[13];
                                callArgs[12] = state;
                                callArgs[11] = (int) width;
                                callArgs[10] = state;
                                callArgs[9] = state;
                                callArgs[8] = (int) width;
                                callArgs[7] = state;
                                callArgs[6] = state;
                                callArgs[5] = (int) width;
                                callArgs[4] = state;
                                callArgs[3] = state;
                                callArgs[2] = (int) width;
                                callArgs[1] = state;
                                callArgs[0] = state;
                                Object method = ClassResolver.methodCache.get(1353576962);
                                if (method == null) {
                                    Class resolved = (Class) ClassResolver.loadClass((android.os.Process.myPid() >> 22) + 9,
                                            View.resolveSizeAndState(0, 0, 0) + 1994,
                                            (char) (51903 - Gravity.getAbsoluteGravity(0, 0)));
                                    byte start = (byte) (dataGBase - 3);
                                    byte next = (byte) (start + 1);
                                    Object[] name = new Object[1];
                                    decodeByteStringC(start, next, (byte) (next + 1), name);
                                    method = resolved.getMethod((String) name[0], Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class, Object.class,
                                            int.class, Object.class, Object.class, int.class, Object.class);
                                    ClassResolver.methodCache.put(1353576962, method);
                                }
                                column = (java.lang.Integer) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable thrown) {
                                // Unlike the other reflective calls, a failure here is rethrown at
                                // once, unwrapping the cause first, rather than jumping to the
                                // common tail.
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            // When the returned column equals the second character's column,
                            // another reflective call supplies the index for the first output
                            // character. The second output character is taken from the grid cell
                            // at secondRow and secondColumn.
                            if (column == state.secondColumn) {
                                int firstIndex;
                                try {
                                    Object[] callArgs = new Object[11];
                                    callArgs[10] = state;
                                    callArgs[9] = (int) width;
                                    callArgs[8] = state;
                                    callArgs[7] = (int) width;
                                    callArgs[6] = (int) width;
                                    callArgs[5] = state;
                                    callArgs[4] = state;
                                    callArgs[3] = (int) width;
                                    callArgs[2] = (int) width;
                                    callArgs[1] = state;
                                    callArgs[0] = state;
                                    Object method = ClassResolver.methodCache.get(86616342);
                                    if (method == null) {
                                        method = ((Class) ClassResolver.loadClass(TextUtils.indexOf("", '0', 0, 0) + 60,
                                                TextUtils.getCapsMode("", 0, 0) + 989,
                                                (char) (52218 - TextUtils.lastIndexOf("", '0', 0, 0))))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ClassResolver.methodCache.put(86616342, method);
                                    }
                                    firstIndex = (java.lang.Integer) ((Method) method).invoke(null, callArgs);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break failure;
                                }
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                output[state.index] = alphabet[firstIndex];
                                output[state.index + 1] = alphabet[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                state.firstColumn = (state.firstColumn + width - 1) % width;
                                state.secondColumn = (state.secondColumn + width - 1) % width;
                                int firstIndex = state.firstRow * width + state.firstColumn;
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                output[state.index] = alphabet[firstIndex];
                                output[state.index + 1] = alphabet[secondIndex];
                            } else {
                                int firstIndex = state.firstRow * width + state.secondColumn;
                                int secondIndex = state.secondRow * width + state.firstColumn;
                                output[state.index] = alphabet[firstIndex];
                                output[state.index + 1] = alphabet[secondIndex];
                                int counter3 = stepB + 71;
                                stepA = counter3 % 128;
                                int parity3 = counter3 % 2;
                            }
                        }
                        // Advances to the next pair. This is the only place the pair loop moves
                        // forward.
                        state.index += 2;
                    }
                }
                // The final pass XORs every output character, including the odd trailing one and
                // the unchanged identical pairs, with 0x359a before the String is built.
                for (int i = 0; i < length; i++) {
                    output[i] ^= 0x359a;
                }
                out[0] = new String(output);
                return;
            }
            // This point is reached only through a break from a failed mapping or index call. A
            // wrapped cause is preferred to the reflective wrapper so callers see the underlying
            // exception.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Called once from the static initializer. It assigns the tables that decodeCharString and
     * decodeKeyString read, and those fields are not reassigned elsewhere in this class.
     */
    static void initKeys() {
        keyChars = new char[]{};
        fallbackChar = '\ufd8f';
        keyInts = new int[]{};
    }

    // Decodes an obfuscated string with a 16-round block cipher keyed by keyInts.
    private static void decodeKeyString(int length, int[] data, Object[] out) {
        // Produces the first length characters of the deciphered data and stores them in out[0].
        // Each pair of ints in data is one 64-bit block that yields four chars, so data must have
        // an even length and length must not exceed data.length * 2.
        try {
            int zero = 2 % 2;
            CipherState state = new CipherState();
            // block holds the four 16-bit halves of the current 64-bit block. result holds the
            // deciphered chars of every block side by side.
            char[] block = new char[4];
            char[] result = new char[data.length * 2];
            int[] keys = keyInts;
            Throwable error;
            failure: {
                // Each key in keyInts is passed through the reflective int-to-int method cached
                // under 950609363. Both branches of the parity test build the same array, so only
                // the counter update differs.
                if (keys != null) {
                    int counter = stepB + 101;
                    stepA = counter % 128;
                    int count;
                    int[] decodedKeys;
                    if (counter % 2 != 0) {
                        count = keys.length;
                        decodedKeys = new int[count];
                    } else {
                        count = keys.length;
                        decodedKeys = new int[count];
                    }
                    for (int i = 0; i < count; i++) {
                        int key = keys[i];
                        int decoded;
                        try {
                            Object[] callArgs = {key};
                            Object method = ClassResolver.methodCache.get(950609363);
                            if (method == null) {
                                int classLength = 26 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                method = ((Class) ClassResolver.loadClass(classLength,
                                        (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 1630,
                                        (char) (24000 - TextUtils.indexOf("", "", 0)))).getMethod("", int.class);
                                ClassResolver.methodCache.put(950609363, method);
                            }
                            decoded = (java.lang.Integer) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break failure;
                        }
                        decodedKeys[i] = decoded;
                    }
                    keys = decodedKeys;
                }
                // roundKeys gets its size from the mapped keys and its contents from a second
                // mapping pass over keyInts. The arraycopy therefore assumes both passes yield at
                // least keyCount values, and the block loop reads indexes 16 and 17, so at least
                // 18 keys are needed.
                int keyCount = keys.length;
                int[] roundKeys = new int[keyCount];
                int[] sourceKeys = keyInts;
                if (sourceKeys != null) {
                    int sourceCount = sourceKeys.length;
                    int[] decodedSource = new int[sourceCount];
                    for (int i = 0; i < sourceCount; i++) {
                        int key = sourceKeys[i];
                        int decoded;
                        try {
                            Object[] callArgs = {key};
                            Object method = ClassResolver.methodCache.get(950609363);
                            if (method == null) {
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                method = ((Class) ClassResolver.loadClass(27
                                        - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                        1631 - ExpandableListView.getPackedPositionType(0L),
                                        (char) (24000 - View.resolveSizeAndState(0, 0, 0)))).getMethod("", int.class);
                                ClassResolver.methodCache.put(950609363, method);
                            }
                            decoded = (java.lang.Integer) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break failure;
                        }
                        decodedSource[i] = decoded;
                    }
                    sourceKeys = decodedSource;
                }
                System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
                // state.index is set to 0 here and never changed again in this method. The block
                // loop ends only when state.index reaches data.length, so it relies on the shared
                // state passed to the reflective calls to move forward.
                state.index = 0;
                blocks: while (true) {
                    if (state.index < data.length) {
                        int counter = stepB + 123;
                        stepA = counter % 128;
                        int parity = counter % 2;
                        // Splits the two ints into four 16-bit halves and recombines them, so left
                        // equals data[index] and right equals data[index + 1]. Example: 0x00010002
                        // gives block[0] = 0x0001 and block[1] = 0x0002, and left is rebuilt as
                        // 0x00010002.
                        block[0] = (char) (data[state.index] >> 16);
                        block[1] = (char) data[state.index];
                        block[2] = (char) (data[state.index + 1] >> 16);
                        block[3] = (char) data[state.index + 1];
                        state.left = (block[0] << 16) + block[1];
                        state.right = (block[2] << 16) + block[3];
                        // The key array is reordered before and again after each block. Both calls
                        // must stay paired, or later blocks would be processed with keys in a
                        // different order.
                        CipherState.reorderKey(roundKeys);
                        // Sixteen rounds: left is XORed with that round's key, passed through
                        // CipherState.mix, and then through a reflective step that returns the new
                        // right half. The old right half becomes the new left half.
                        for (int round = 0; round < 16; round++) {
                            int roundCounter = stepA + 35;
                            stepB = roundCounter % 128;
                            int roundParity = roundCounter % 2;
                            state.left ^= roundKeys[round];
                            int mixed = CipherState.mix(state.left);
                            int value;
                            try {
                                Object[] callArgs = new Object[4];
                                callArgs[3] = state;
                                callArgs[2] = state;
                                callArgs[1] = mixed;
                                callArgs[0] = state;
                                Object method = ClassResolver.methodCache.get(-521722681);
                                if (method == null) {
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    Class resolved = (Class) ClassResolver.loadClass(22
                                            - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                            (android.os.Process.myPid() >> 22) + 2406,
                                            (char) (ExpandableListView.getPackedPositionChild(0L) + 39362));
                                    byte start = (byte) (dataGBase - 3);
                                    byte next = (byte) (start + 1);
                                    Object[] name = new Object[1];
                                    decodeByteStringC(start, next, (byte) (next + 3), name);
                                    method = resolved.getMethod((String) name[0], Object.class, int.class, Object.class,
                                            Object.class);
                                    ClassResolver.methodCache.put(-521722681, method);
                                }
                                value = (java.lang.Integer) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable thrown) {
                                // A failed round step jumps out of the block loop to the common
                                // tail, where the cause is rethrown.
                                error = thrown;
                                break blocks;
                            }
                            state.left = state.right;
                            state.right = value;
                        }
                        // After the rounds, the halves are swapped back, and keys 16 and 17 are
                        // XORed into right and left. This output step needs those two extra keys
                        // beyond the sixteen round keys.
                        int swap = state.left;
                        state.left = state.right;
                        state.right = swap;
                        state.right ^= roundKeys[16];
                        state.left ^= roundKeys[17];
                        int leftValue = state.left;
                        int rightValue = state.right;
                        // The unsigned shifts split the halves back into 16-bit chars. Block n is
                        // written to result positions 2n to 2n+3, because state.index advances by
                        // ints and each int gives two chars.
                        block[0] = (char) (state.left >>> 16);
                        block[1] = (char) state.left;
                        block[2] = (char) (state.right >>> 16);
                        block[3] = (char) state.right;
                        CipherState.reorderKey(roundKeys);
                        result[state.index * 2] = block[0];
                        result[state.index * 2 + 1] = block[1];
                        result[state.index * 2 + 2] = block[2];
                        result[state.index * 2 + 3] = block[3];
                        try {
                            // This call receives the shared state at the end of each block.
                            // continue restarts the loop, which then checks state.index against
                            // data.length again.
                            Object[] callArgs = {state, state};
                            Object method = ClassResolver.methodCache.get(-2136096843);
                            if (method == null) {
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                Class resolved = (Class) ClassResolver.loadClass(10
                                        - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                        1994 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                        (char) (51904
                                        - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)));
                                byte start = (byte) (dataGBase - 3);
                                byte nameLength = (byte) dataG.length;
                                Object[] name = new Object[1];
                                decodeByteStringC(start, (byte) (start + 1), nameLength, name);
                                method = resolved.getMethod((String) name[0], Object.class, Object.class);
                                ClassResolver.methodCache.put(-2136096843, method);
                            }
                            ((Method) method).invoke(null, callArgs);
                            continue;
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                    }
                    // Only the first length chars are kept. Example: eight ints give four blocks
                    // of four chars, 16 in total, and a length of 15 drops the last char.
                    out[0] = new String(result, 0, length);
                    return;
                }
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * dispatch uses this path for any first and second arguments that do not add up to 1. It
     * ignores args and returns the class tag.
     */
    private static Object getTagValue(Object[] args) {
        int zero = 2 % 2;
        int counter = indexA + 19;
        indexB = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return TAG;
    }

    /**
     * Reached through dispatch when first + second equals 1, with args[0] holding the service.
     * Each call registers another ObserverImpl, so the manager gains one more listener per call.
     */
    private static Object buildHolder(Object[] args) {
        TvDownloadService service = (TvDownloadService) args[0];
        int zero = 2 % 2;
        DownloadServiceConfiguration util = DownloadServiceConfiguration.INSTANCE;
        Context context = (Context) service;
        // The manager comes from DownloadServiceConfiguration for this service's context, and the
        // notification provider is built for the shared channel id.
        DownloadManager controller = util.getDownloadManager(context);
        DownloadServiceConfiguration util2 = DownloadServiceConfiguration.INSTANCE;
        DownloadNotificationProvider factory = DownloadServiceConfiguration.createDataSource(context,
                "tv_downloads_channel");
        DownloadManager.Listener listener = (DownloadManager.Listener) new ObserverImpl(context, factory);
        controller.addListener(listener);
        int counter = indexA + 93;
        indexB = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return controller;
    }

    // Routes to getTagValue or buildHolder depending on the mixed arguments.
    public static Object dispatch(Object[] args, int first, int second, int third) {
        // Per bit, the weighted sum of the five terms always equals the bit of first plus the bit
        // of second, so the whole expression equals first + second with int wraparound, and third
        // has no effect. Example: -479416095 + 479416095 = 0 selects getTagValue, and 1191186833 +
        // -1191186832 = 1 selects buildHolder.
        int inverted = ~third;
        return first * 221 + second * -219 + (~(~first | ~second) | ~(inverted | first | second)) * 220
                + (~(inverted | second) | first) * -440 + (first | second | third) * 220 != 1
                ? getTagValue(args) : buildHolder(args);
    }

    /**
     * The two constants add up to 0, so dispatch takes the getTagValue path whatever the current
     * time is.
     */
    public static final String getTag() {
        return (String) dispatch(new Object[0], -479416095, 479416095, (int) System.currentTimeMillis());
    }

    /**
     * Reports whether the last onStartCommand left the static flag set. The value is cleared again
     * by onDestroy.
     */
    public static final boolean isFlagSet() {
        int i = 2 % 2;
        int i2 = indexA + 27;
        indexB = i2 % 128;
        int i3 = i2 % 2;
        boolean z = flag;
        if (i3 != 0) {
            int i4 = 34 / 0;
        }
        return z;
    }

    // Builds a string from the difference-encoded bytes in dataA.
    private static void decodeByteStringA(short start, byte offset, int extra, Object[] out) {
        // Builds extra + 5 bytes. The first byte is start * 2 + 65, and each following byte is the
        // previous value minus table[position] plus 2, reading the table from offset + 5 onward.
        // Example: start 0 gives 65, and a table entry of 3 makes the next byte 64.
        byte[] table = dataA;
        int position = offset + 4;
        int value = start * 2 + 65;
        byte[] bytes = new byte[extra + 5];
        int lastIndex = extra + 4;
        int index;
        if (table == null) {
            value = position + -value + 2;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            position++;
            int nextIndex = index + 1;
            if (index == lastIndex) {
                // new String(bytes, 0) is the hibyte constructor: each char is the byte's unsigned
                // value with a zero high byte, so only chars 0..255 can be produced.
                out[0] = new String(bytes, 0);
                return;
            }
            value = value + -table[position] + 2;
            index = nextIndex;
        }
    }

    // Builds a string from the difference-encoded bytes in dataD.
    private static void decodeByteStringB(int start, short offset, int extra, Object[] out) {
        // Builds extra * 3 + 20 bytes. The first byte is start * 4 + 73, and each following byte
        // adds the next table entry, starting at offset * 4 + 4. Example: extra 0 gives 20 bytes
        // and reads 19 table entries.
        byte[] table = dataD;
        int length = extra * 3 + 20;
        int value = start * 4 + 73;
        int position = offset * 4 + 4;
        byte[] bytes = new byte[length];
        int index;
        if (table == null) {
            int previous = position;
            position++;
            value = length + previous;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            int nextIndex = index + 1;
            bytes[index] = (byte) value;
            // The loop stops right after storing the byte at length - 1, so one fewer table entry
            // is read than there are bytes.
            if (nextIndex == length) {
                out[0] = new String(bytes, 0);
                return;
            }
            byte delta = table[position];
            position++;
            value += delta;
            index = nextIndex;
        }
    }

    // Builds a string from the difference-encoded bytes in dataG.
    private static void decodeByteStringC(short offset, int extra, byte start, Object[] out) {
        // Builds extra * 2 + 1 bytes. The first is start + 105, and each following byte subtracts
        // the next table entry, reading from offset + 5. Every caller here passes extra 0, which
        // yields a single byte and reads no table entry.
        int position = offset + 4;
        int lastIndex = extra * 2;
        byte[] table = dataG;
        int value = start + 105;
        byte[] bytes = new byte[lastIndex + 1];
        int index;
        if (table == null) {
            value = -value + lastIndex;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            bytes[index] = (byte) value;
            int nextIndex = index + 1;
            // The index is compared with lastIndex before any table read, so a one-byte result
            // never touches the table.
            if (index == lastIndex) {
                out[0] = new String(bytes, 0);
                return;
            }
            value = -table[position] + value;
            index = nextIndex;
        }
    }

    @Override
    public final void onCreate() {
        try {
            // onCreate asks a reflective method to compare two int values for this service and
            // reports any mismatch. After that, with or without a report, it runs the superclass
            // onCreate. Any failure in the lookups or calls ends creation with the underlying
            // exception.
            int zero = 2 % 2;
            int counter = indexA + 23;
            indexB = counter % 128;
            int parity = counter % 2;
            int classLength = 15 - TextUtils.indexOf("", '0', 0, 0);
            int[] classData = {};
            Object[] classOut = new Object[1];
            // The decoded class and method names identify a static method that takes this service
            // and returns an int. That int is the argument for the comparison call below.
            decodeKeyString(classLength, classData, classOut);
            Class<?> hashClass = Class.forName((String) classOut[0]);
            int methodLength = 15 - ExpandableListView.getPackedPositionChild(0L);
            int[] methodData = {};
            Object[] methodOut = new Object[1];
            decodeKeyString(methodLength, methodData, methodOut);
            int identity = ((java.lang.Integer) hashClass.getMethod((String) methodOut[0], Object.class).invoke(null, this))
                    .intValue();
            Throwable error;
            failure: {
                Object[] pair;
                try {
                    Object[] callArgs = {identity};
                    Object method = ClassResolver.methodCache.get(1476894496);
                    if (method == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class resolved = (Class) ClassResolver.loadClass(17
                                - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                View.MeasureSpec.getMode(0) + 3140, (char) Color.alpha(0));
                        byte[] table = dataA;
                        byte start = (byte) table[11];
                        byte extra = (byte) -table[25];
                        Object[] name = new Object[1];
                        decodeByteStringA(start, (byte) 33, extra, name);
                        method = resolved.getMethod((String) name[0], int.class);
                        ClassResolver.methodCache.put(1476894496, method);
                    }
                    pair = (Object[]) ((Method) method).invoke(null, callArgs);
                } catch (Throwable thrown) {
                    error = thrown;
                    break failure;
                }
                // The call returns an array whose slots 0 and 1 are int arrays. Element 0 of each
                // is compared, and only a difference triggers a report.
                int expected = ((int[]) pair[1])[0];
                int actual = ((int[]) pair[0])[0];
                if (actual != expected) {
                    // The XOR of the two values becomes the low 32 bits, and 0xa sits above them
                    // to mark this check. Example: actual 5 and expected 3 give 0xA00000006.
                    long code = (actual ^ expected) & 0xffffffffL | 0xa00000000L;
                    Object reporter;
                    try {
                        Object method = ClassResolver.methodCache.get(-77575167);
                        if (method == null) {
                            method = ((Class) ClassResolver.loadClass(18
                                    - TextUtils.getTrimmedLength(""), 3689 - Color.green(0),
                                    (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 38501)))
                                    .getMethod("RemoteActionCompatParcelizer", null);
                            ClassResolver.methodCache.put(-77575167, method);
                        }
                        // A static no-argument call yields the reporter object, and read is
                        // invoked on it below. This lookup shares cache key -77575167 with the
                        // checks in attachBaseContext.
                        reporter = ((Method) method).invoke(null, null);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break failure;
                    }
                    ArrayList list = new ArrayList<>();
                    try {
                        Object method = ClassResolver.methodCache.get(643205330);
                        if (method == null) {
                            Class resolved = (Class) ClassResolver.loadClass(8 - Color.green(0),
                                    Gravity.getAbsoluteGravity(0, 0) + 1477,
                                    (char) (ViewConfiguration.getDoubleTapTimeout() >> 16));
                            byte start = (byte) (dataD[6] + 1);
                            byte same = (byte) start;
                            Object[] name = new Object[1];
                            decodeByteStringB(start, same, (byte) same, name);
                            method = resolved.getMethod((String) name[0], null);
                            ClassResolver.methodCache.put(643205330, method);
                        }
                        Object extra = ((Method) method).invoke(null, null);
                        Object[] reportArgs = new Object[4];
                        reportArgs[3] = extra;
                        reportArgs[2] = list;
                        reportArgs[1] = code;
                        // The read arguments are a fixed int id, the tagged code, an empty list
                        // and a String from the no-argument static method just called.
                        reportArgs[0] = -1281536142;
                        Object reportMethod = ClassResolver.methodCache.get(-1250057175);
                        if (reportMethod == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            reportMethod = ((Class) ClassResolver.loadClass(21
                                    - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                    3669 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                    (char) (ViewConfiguration.getPressedStateDuration() >> 16)))
                                    .getMethod("read", int.class, long.class, List.class, String.class);
                            ClassResolver.methodCache.put(-1250057175, reportMethod);
                        }
                        ((Method) reportMethod).invoke(reporter, reportArgs);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break failure;
                    }
                }
                // The superclass onCreate runs only after the comparison and any report have
                // finished. A failure in either throws before the service is created.
                super.onCreate();
                int counter2 = indexA + 59;
                indexB = counter2 % 128;
                if (counter2 % 2 == 0) {
                    int unused = 49 / 0;
                }
                return;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        int zero = 2 % 2;
        int counter = indexB + 19;
        indexA = counter % 128;
        int parity = counter % 2;
        boolean started = false;
        int result;
        int step;
        if (parity != 0) {
            result = super.onStartCommand(intent, flags, startId);
            if (result != 1) {
                step = indexB + 57;
                indexA = step % 128;
                int stepParity = step % 2;
            }
        } else {
            result = super.onStartCommand(intent, flags, startId);
            if (result == 1) {
                started = true;
            } else {
                step = indexB + 57;
                indexA = step % 128;
                int stepParity = step % 2;
            }
        }
        // The static flag is overwritten on every start command, so it reflects only the most
        // recent one.
        flag = started;
        return result;
    }

    @Override
    public final void onDestroy() {
        int zero = 2 % 2;
        int counter = indexB + 23;
        indexA = counter % 128;
        int parity = counter % 2;
        // The flag is cleared before the superclass teardown, so isFlagSet reports false while the
        // service is being destroyed.
        flag = false;
        super.onDestroy();
        int counter2 = indexB + 81;
        indexA = counter2 % 128;
        if (counter2 % 2 != 0) {
            throw null;
        }
    }

    // Integrity checks; every mismatch is reported together with its code.
    @Override
    public final void attachBaseContext(Context context) {
        // super.attachBaseContext runs first so that this service is a usable Context for the
        // later calls that receive this. All failures leave through sneakyThrow with the
        // underlying cause.
        try {
            int zero = 2 % 2;
            super.attachBaseContext(context);
            int probeLength = 18 - TextUtils.getOffsetBefore("", 0);
            byte probeShift = (byte) ((ViewConfiguration.getTouchSlop() >> 8) + 65);
            char[] probeChars = {};
            Object[] probeOut = new Object[1];
            decodeCharString(probeLength, probeShift, probeChars, probeOut);
            Class<?> probeClass = Class.forName((String) probeOut[0]);
            int probeMethodLength = 53 - AndroidCharacter.getMirror('0');
            byte probeMethodShift = (byte) (117 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
            char[] probeMethodChars = {};
            Object[] probeMethodOut = new Object[1];
            decodeCharString(probeMethodLength, probeMethodShift, probeMethodChars, probeMethodOut);
            // The probe is the int from a no-argument static method, reduced modulo 100000. Only
            // values from 99000 to 99999 skip the report. Example: 12399123 gives 99123 and
            // passes; a negative result stays negative after % and is reported.
            int probe = ((java.lang.Integer) probeClass.getDeclaredMethod((String) probeMethodOut[0]).invoke(null)).intValue() % 100000;
            Throwable error;
            checks: {
                if (probe < 99000 || probe > 99999) {
                    Context reportContext;
                    // Each check takes the application context of the passed context. When the
                    // passed context is null, the context-based report and checks are skipped.
                    if (context != null) {
                        reportContext = context.getApplicationContext();
                    } else {
                        reportContext = context;
                    }
                    if (reportContext != null) {
                        Object reporter;
                        try {
                            Object method = ClassResolver.methodCache.get(-77575167);
                            if (method == null) {
                                int classLength = Color.green(0) + 18;
                                int classOffset = AndroidCharacter.getMirror('0') + 3641;
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                method = ((Class) ClassResolver.loadClass(classLength, classOffset,
                                        (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)
                                        + 38501))).getMethod("RemoteActionCompatParcelizer", null);
                                ClassResolver.methodCache.put(-77575167, method);
                            }
                            reporter = ((Method) method).invoke(null, null);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break checks;
                        }
                        // Five strings are decoded and passed, in order, with the application
                        // context and true to the reporter's AudioAttributesCompatParcelizer
                        // method. That call is made only when the probe is out of range.
                        int firstLength = KeyEvent.normalizeMetaState(0) + 48;
                        byte firstShift = (byte) ((ViewConfiguration.getPressedStateDuration() >> 16) + 8);
                        char[] firstChars = {};
                        Object[] firstOut = new Object[1];
                        decodeCharString(firstLength, firstShift, firstChars, firstOut);
                        String firstText = (String) firstOut[0];
                        float minVolume = AudioTrack.getMinVolume();
                        int secondLength = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 64;
                        int[] secondData = {};
                        Object[] secondOut = new Object[1];
                        decodeKeyString(secondLength, secondData, secondOut);
                        String secondText = (String) secondOut[0];
                        int thirdLength = (ViewConfiguration.getJumpTapTimeout() >> 16) + 64;
                        int[] thirdData = {};
                        Object[] thirdOut = new Object[1];
                        decodeKeyString(thirdLength, thirdData, thirdOut);
                        String thirdText = (String) thirdOut[0];
                        int fourthLength = (ViewConfiguration.getTapTimeout() >> 16) + 70;
                        int[] fourthData = {};
                        Object[] fourthOut = new Object[1];
                        decodeKeyString(fourthLength, fourthData, fourthOut);
                        String fourthText = (String) fourthOut[0];
                        int fifthLength = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 5;
                        int[] fifthData = {};
                        Object[] fifthOut = new Object[1];
                        decodeKeyString(fifthLength, fifthData, fifthOut);
                        String fifthText = (String) fifthOut[0];
                        int sixthLength = 36 - KeyEvent.normalizeMetaState(0);
                        int[] sixthData = {};
                        Object[] sixthOut = new Object[1];
                        decodeKeyString(sixthLength, sixthData, sixthOut);
                        String sixthText = (String) sixthOut[0];
                        try {
                            Object[] callArgs = new Object[8];
                            callArgs[7] = sixthText;
                            callArgs[6] = fifthText;
                            callArgs[5] = true;
                            callArgs[4] = fourthText;
                            callArgs[3] = thirdText;
                            callArgs[2] = secondText;
                            callArgs[1] = firstText;
                            callArgs[0] = reportContext;
                            Object method = ClassResolver.methodCache.get(-1532937349);
                            if (method == null) {
                                method = ((Class) ClassResolver.loadClass(20
                                        - (ViewConfiguration.getLongPressTimeout() >> 16),
                                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 3669,
                                        (char) (android.os.Process.getThreadPriority(0) + 20 >> 6)))
                                        .getMethod("AudioAttributesCompatParcelizer", Context.class, String.class,
                                        String.class, String.class, String.class, boolean.class, String.class,
                                        String.class);
                                ClassResolver.methodCache.put(-1532937349, method);
                            }
                            ((Method) method).invoke(reporter, callArgs);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break checks;
                        }
                    }
                }
                // Second check: a fresh identity int and the application context go to a
                // reflective method. Like in onCreate, it returns two int arrays whose first
                // elements are compared.
                Context appContext;
                if (context != null) {
                    appContext = context.getApplicationContext();
                } else {
                    appContext = context;
                }
                if (appContext != null) {
                    int hashLength = 16 - (ViewConfiguration.getScrollBarSize() >> 8);
                    int[] hashData = {};
                    Object[] hashOut = new Object[1];
                    decodeKeyString(hashLength, hashData, hashOut);
                    Class<?> hashClass = Class.forName((String) hashOut[0]);
                    int hashMethodLength = ExpandableListView.getPackedPositionGroup(0L) + 16;
                    int[] hashMethodData = {};
                    Object[] hashMethodOut = new Object[1];
                    decodeKeyString(hashMethodLength, hashMethodData, hashMethodOut);
                    int identity = ((java.lang.Integer) hashClass.getMethod((String) hashMethodOut[0], Object.class).invoke(null, this))
                            .intValue();
                    Object[] pair;
                    try {
                        Object[] callArgs = new Object[2];
                        callArgs[1] = identity;
                        callArgs[0] = appContext;
                        Object method = ClassResolver.methodCache.get(1736195741);
                        if (method == null) {
                            Class resolved = (Class) ClassResolver.loadClass(19
                                    - Gravity.getAbsoluteGravity(0, 0), TextUtils.indexOf("", '0', 0, 0) + 1938,
                                    (char) TextUtils.getCapsMode("", 0, 0));
                            byte[] table = dataA;
                            byte start = (byte) table[28];
                            byte next = (byte) table[21];
                            Object[] name = new Object[1];
                            decodeByteStringA(start, next, (byte) (next & 0x1a), name);
                            method = resolved.getMethod((String) name[0], Context.class, int.class);
                            ClassResolver.methodCache.put(1736195741, method);
                        }
                        pair = (Object[]) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break checks;
                    }
                    int expected = ((int[]) pair[1])[0];
                    int actual = ((int[]) pair[0])[0];
                    if (actual != expected) {
                        // A mismatch here is tagged with 0x4 above the low 32 bits. Example:
                        // actual 1 and expected 0 give 0x400000001.
                        long code = (actual ^ expected) & 0xffffffffL | 0x400000000L;
                        Object reporter;
                        try {
                            Object method = ClassResolver.methodCache.get(-77575167);
                            if (method == null) {
                                method = ((Class) ClassResolver.loadClass(18
                                        - TextUtils.getTrimmedLength(""), 3688 - TextUtils.indexOf("", '0', 0, 0),
                                        (char) (TextUtils.getOffsetAfter("", 0) + 38501)))
                                        .getMethod("RemoteActionCompatParcelizer", null);
                                ClassResolver.methodCache.put(-77575167, method);
                            }
                            reporter = ((Method) method).invoke(null, null);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break checks;
                        }
                        ArrayList list = new ArrayList<>();
                        try {
                            Object method = ClassResolver.methodCache.get(643205330);
                            if (method == null) {
                                Class resolved = (Class) ClassResolver.loadClass((android.os.Process.myTid()
                                        >> 22) + 8, 1476 - MotionEvent.axisFromString(""),
                                        (char) (ViewConfiguration.getJumpTapTimeout() >> 16));
                                byte start = (byte) (dataD[6] + 1);
                                byte same = (byte) start;
                                Object[] name = new Object[1];
                                decodeByteStringB(start, same, (byte) same, name);
                                method = resolved.getMethod((String) name[0], null);
                                ClassResolver.methodCache.put(643205330, method);
                            }
                            Object extra = ((Method) method).invoke(null, null);
                            Object[] reportArgs = new Object[4];
                            reportArgs[3] = extra;
                            reportArgs[2] = list;
                            reportArgs[1] = code;
                            // This check and the ones after it pass the same fixed id to read;
                            // only the high tag in the code separates them.
                            reportArgs[0] = -892107513;
                            Object reportMethod = ClassResolver.methodCache.get(-1250057175);
                            if (reportMethod == null) {
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                reportMethod = ((Class) ClassResolver.loadClass((packedPositionForChild
                                        < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 21,
                                        3669 - View.MeasureSpec.getMode(0), (char) Color.alpha(0)))
                                        .getMethod("read", int.class, long.class, List.class, String.class);
                                ClassResolver.methodCache.put(-1250057175, reportMethod);
                            }
                            ((Method) reportMethod).invoke(reporter, reportArgs);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break checks;
                        }
                    }
                }
                Context checkContext;
                if (context != null) {
                    checkContext = context.getApplicationContext();
                } else {
                    checkContext = context;
                }
                // Third check: a checker object is built from the context, the identity and a
                // fixed int. The values from its IconCompatParcelizer and
                // AudioAttributesCompatParcelizer getters are compared, and equal values leave the
                // block without a report.
                signature: {
                    if (checkContext != null) {
                        int counter = indexA + 11;
                        indexB = counter % 128;
                        int parity = counter % 2;
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        int hashLength = 17 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                        int[] hashData = {};
                        Object[] hashOut = new Object[1];
                        decodeKeyString(hashLength, hashData, hashOut);
                        Class<?> hashClass = Class.forName((String) hashOut[0]);
                        int hashMethodLength = 16 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                        int[] hashMethodData = {};
                        Object[] hashMethodOut = new Object[1];
                        decodeKeyString(hashMethodLength, hashMethodData, hashMethodOut);
                        int identity = ((java.lang.Integer) hashClass.getMethod((String) hashMethodOut[0], Object.class)
                                .invoke(null, this)).intValue();
                        Object checker;
                        int expected;
                        int actual;
                        try {
                            Object[] callArgs = new Object[3];
                            callArgs[2] = -1993000988;
                            callArgs[1] = identity;
                            callArgs[0] = checkContext;
                            Object method = ClassResolver.methodCache.get(1899176056);
                            if (method == null) {
                                int classLength = (android.os.Process.myPid() >> 22) + 28;
                                int classOffset = ExpandableListView.getPackedPositionChild(0L) + 1756;
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                Class resolved = (Class) ClassResolver.loadClass(classLength, classOffset,
                                        (char) (41937 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)));
                                byte[] table = dataA;
                                byte start = (byte) table[28];
                                byte next = (byte) table[21];
                                Object[] name = new Object[1];
                                decodeByteStringA(start, next, (byte) (next & 0x1a), name);
                                method = resolved.getMethod((String) name[0], Context.class, int.class, int.class);
                                ClassResolver.methodCache.put(1899176056, method);
                            }
                            checker = ((Method) method).invoke(null, callArgs);
                            Object expectedGetter = ClassResolver.methodCache.get(-1191388908);
                            if (expectedGetter == null) {
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                expectedGetter = ((Class) ClassResolver.loadClass(17
                                        - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                        3378 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                        (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 31819)))
                                        .getMethod("IconCompatParcelizer", null);
                                ClassResolver.methodCache.put(-1191388908, expectedGetter);
                            }
                            expected = (java.lang.Integer) ((Method) expectedGetter).invoke(checker, null);
                            Object actualGetter = ClassResolver.methodCache.get(-2046189368);
                            if (actualGetter == null) {
                                int classLength = TextUtils.lastIndexOf("", '0', 0, 0) + 18;
                                float maxVolume = AudioTrack.getMaxVolume();
                                actualGetter = ((Class) ClassResolver.loadClass(classLength,
                                        3378 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                        (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 31820)))
                                        .getMethod("AudioAttributesCompatParcelizer", null);
                                ClassResolver.methodCache.put(-2046189368, actualGetter);
                            }
                            actual = (java.lang.Integer) ((Method) actualGetter).invoke(checker, null);
                            // break signature skips only the reporting code for this check, so the
                            // owner and last checks still run afterwards.
                            if (actual == expected) {
                                break signature;
                            }
                        } catch (Throwable thrown) {
                            error = thrown;
                            break checks;
                        }
                        // Unlike the other reports, this list gets one entry, derived from the
                        // checker through a static IconCompatParcelizer call, before it is sent.
                        List list = new ArrayList<>();
                        Object entry;
                        try {
                            Object[] callArgs = {checker};
                            Object method = ClassResolver.methodCache.get(84533453);
                            if (method == null) {
                                int classLength = (KeyEvent.getMaxKeyCode() >> 16) + 58;
                                int classOffset = TextUtils.getOffsetAfter("", 0) + 3394;
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                method = ((Class) ClassResolver.loadClass(classLength, classOffset,
                                        (char) (1
                                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1))))
                                        .getMethod("IconCompatParcelizer",
                                        (Class) ClassResolver.loadClass(TextUtils.lastIndexOf("",
                                        '0') + 18, Drawable.resolveOpacity(0, 0) + 3377,
                                        (char) (KeyEvent.getDeadChar(0, 0) + 31819)));
                                ClassResolver.methodCache.put(84533453, method);
                            }
                            entry = ((Method) method).invoke(null, callArgs);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break checks;
                        }
                        list.add(entry);
                        // The signature mismatch is tagged with 0xe, so its codes range from
                        // 0xE00000000 to 0xEFFFFFFFF.
                        long code = (actual ^ expected) & 0xffffffffL | 0xe00000000L;
                        try {
                            Object method = ClassResolver.methodCache.get(-77575167);
                            if (method == null) {
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                method = ((Class) ClassResolver.loadClass((packedPositionForChild
                                        < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 19,
                                        3688 - MotionEvent.axisFromString(""),
                                        (char) (TextUtils.indexOf("", '0') + 38502)))
                                        .getMethod("RemoteActionCompatParcelizer", null);
                                ClassResolver.methodCache.put(-77575167, method);
                            }
                            Object reporter = ((Method) method).invoke(null, null);
                            Object extraMethod = ClassResolver.methodCache.get(643205330);
                            if (extraMethod == null) {
                                int classLength = 8 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                int classOffset = 1477 - (ViewConfiguration.getEdgeSlop() >> 16);
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                Class resolved = (Class) ClassResolver.loadClass(classLength, classOffset,
                                        (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                                byte start = (byte) (dataD[6] + 1);
                                byte same = (byte) start;
                                Object[] name = new Object[1];
                                decodeByteStringB(start, same, (byte) same, name);
                                extraMethod = resolved.getMethod((String) name[0], null);
                                ClassResolver.methodCache.put(643205330, extraMethod);
                            }
                            Object extra = ((Method) extraMethod).invoke(null, null);
                            Object[] reportArgs = new Object[4];
                            reportArgs[3] = extra;
                            reportArgs[2] = list;
                            reportArgs[1] = code;
                            reportArgs[0] = -892107513;
                            Object reportMethod = ClassResolver.methodCache.get(-1250057175);
                            if (reportMethod == null) {
                                reportMethod = ((Class) ClassResolver.loadClass(20
                                        - (ViewConfiguration.getLongPressTimeout() >> 16),
                                        3668 - MotionEvent.axisFromString(""),
                                        (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16)))
                                        .getMethod("read", int.class, long.class, List.class, String.class);
                                ClassResolver.methodCache.put(-1250057175, reportMethod);
                            }
                            ((Method) reportMethod).invoke(reporter, reportArgs);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break checks;
                        }
                    }
                }
                // Fourth check: it takes no context and runs whenever the earlier checks did not
                // throw. Its comparison uses only the identity int.
                int ownerLength = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 16;
                int[] ownerData = {};
                Object[] ownerOut = new Object[1];
                decodeKeyString(ownerLength, ownerData, ownerOut);
                Class<?> ownerClass = Class.forName((String) ownerOut[0]);
                int ownerMethodLength = 15 - TextUtils.indexOf("", '0');
                int[] ownerMethodData = {};
                Object[] ownerMethodOut = new Object[1];
                decodeKeyString(ownerMethodLength, ownerMethodData, ownerMethodOut);
                int ownerIdentity = ((java.lang.Integer) ownerClass.getMethod((String) ownerMethodOut[0], Object.class).invoke(null, this))
                        .intValue();
                Object[] ownerPair;
                try {
                    Object[] callArgs = {ownerIdentity};
                    Object method = ClassResolver.methodCache.get(254051310);
                    if (method == null) {
                        int classLength = 16 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        int classOffset = TextUtils.lastIndexOf("", '0', 0) + 2021;
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        Class resolved = (Class) ClassResolver.loadClass(classLength, classOffset,
                                (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)));
                        byte[] table = dataA;
                        byte start = (byte) table[28];
                        byte next = (byte) table[21];
                        Object[] name = new Object[1];
                        decodeByteStringA(start, next, (byte) (next & 0x1a), name);
                        method = resolved.getMethod((String) name[0], int.class);
                        ClassResolver.methodCache.put(254051310, method);
                    }
                    ownerPair = (Object[]) ((Method) method).invoke(null, callArgs);
                } catch (Throwable thrown) {
                    error = thrown;
                    break checks;
                }
                int ownerExpected = ((int[]) ownerPair[1])[0];
                int ownerActual = ((int[]) ownerPair[0])[0];
                if (ownerActual != ownerExpected) {
                    // The owner mismatch is tagged with 0x2 above the XOR of the two values.
                    long code = (ownerActual ^ ownerExpected) & 0xffffffffL | 0x200000000L;
                    Object reporter;
                    try {
                        Object method = ClassResolver.methodCache.get(-77575167);
                        if (method == null) {
                            method = ((Class) ClassResolver.loadClass(-16777198
                                    - Color.rgb(0, 0, 0), (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 3689,
                                    (char) (KeyEvent.keyCodeFromString("") + 38501)))
                                    .getMethod("RemoteActionCompatParcelizer", null);
                            ClassResolver.methodCache.put(-77575167, method);
                        }
                        reporter = ((Method) method).invoke(null, null);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break checks;
                    }
                    ArrayList list = new ArrayList<>();
                    try {
                        Object method = ClassResolver.methodCache.get(643205330);
                        if (method == null) {
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class resolved = (Class) ClassResolver.loadClass((packedPositionForGroup
                                    < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 8,
                                    (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 1476,
                                    (char) View.resolveSize(0, 0));
                            byte start = (byte) (dataD[6] + 1);
                            byte same = (byte) start;
                            Object[] name = new Object[1];
                            decodeByteStringB(start, same, (byte) same, name);
                            method = resolved.getMethod((String) name[0], null);
                            ClassResolver.methodCache.put(643205330, method);
                        }
                        Object extra = ((Method) method).invoke(null, null);
                        Object[] reportArgs = new Object[4];
                        reportArgs[3] = extra;
                        reportArgs[2] = list;
                        reportArgs[1] = code;
                        reportArgs[0] = -892107513;
                        Object reportMethod = ClassResolver.methodCache.get(-1250057175);
                        if (reportMethod == null) {
                            int classLength = android.os.Process.getGidForName("") + 21;
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            reportMethod = ((Class) ClassResolver.loadClass(classLength,
                                    (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 3668,
                                    (char) (ViewConfiguration.getTouchSlop() >> 8)))
                                    .getMethod("read", int.class, long.class, List.class, String.class);
                            ClassResolver.methodCache.put(-1250057175, reportMethod);
                        }
                        ((Method) reportMethod).invoke(reporter, reportArgs);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break checks;
                    }
                }
                Context lastContext;
                if (context != null) {
                    int counter = indexA + 101;
                    indexB = counter % 128;
                    int parity = counter % 2;
                    lastContext = context.getApplicationContext();
                } else {
                    lastContext = context;
                }
                // With a null context the method ends here, after the owner check, and the last
                // check is skipped.
                if (lastContext == null) {
                    return;
                }
                // Last check: the identity int and the application context go to a method whose
                // name comes from dataA entry 28 and offset 29. A match returns at once.
                int lastLength = KeyEvent.keyCodeFromString("") + 16;
                int[] lastData = {};
                Object[] lastOut = new Object[1];
                decodeKeyString(lastLength, lastData, lastOut);
                Class<?> lastClass = Class.forName((String) lastOut[0]);
                int lastMethodLength = 15 - (byte) KeyEvent.getModifierMetaStateMask();
                int[] lastMethodData = {};
                Object[] lastMethodOut = new Object[1];
                decodeKeyString(lastMethodLength, lastMethodData, lastMethodOut);
                int lastIdentity = ((java.lang.Integer) lastClass.getMethod((String) lastMethodOut[0], Object.class).invoke(null, this))
                        .intValue();
                Object[] lastPair;
                try {
                    Object[] callArgs = new Object[2];
                    callArgs[1] = lastIdentity;
                    callArgs[0] = lastContext;
                    Object method = ClassResolver.methodCache.get(1250498751);
                    if (method == null) {
                        Class resolved = (Class) ClassResolver.loadClass(15
                                - TextUtils.indexOf("", "", 0), 1956 - Color.alpha(0),
                                (char) (23750 - (ViewConfiguration.getJumpTapTimeout() >> 16)));
                        byte start = (byte) 27;
                        byte extra = (byte) dataA[28];
                        Object[] name = new Object[1];
                        decodeByteStringA(start, (byte) (start + 2), extra, name);
                        method = resolved.getMethod((String) name[0], Context.class, int.class);
                        ClassResolver.methodCache.put(1250498751, method);
                    }
                    lastPair = (Object[]) ((Method) method).invoke(null, callArgs);
                } catch (Throwable thrown) {
                    error = thrown;
                    break checks;
                }
                int lastExpected = ((int[]) lastPair[1])[0];
                int lastActual = ((int[]) lastPair[0])[0];
                if (lastActual == lastExpected) {
                    return;
                }
                // The last mismatch is tagged with 0x1. Together with 0x2, 0x4, 0xa and 0xe, each
                // comparison reports under its own high tag.
                long lastCode = (lastActual ^ lastExpected) & 0xffffffffL | 0x100000000L;
                Object lastReporter;
                try {
                    Object method = ClassResolver.methodCache.get(-77575167);
                    if (method == null) {
                        method = ((Class) ClassResolver.loadClass(17
                                - TextUtils.lastIndexOf("", '0'), Gravity.getAbsoluteGravity(0, 0) + 3689,
                                (char) (View.resolveSize(0, 0) + 38501)))
                                .getMethod("RemoteActionCompatParcelizer", null);
                        ClassResolver.methodCache.put(-77575167, method);
                    }
                    lastReporter = ((Method) method).invoke(null, null);
                } catch (Throwable thrown) {
                    error = thrown;
                    break checks;
                }
                ArrayList lastList = new ArrayList<>();
                try {
                    Object method = ClassResolver.methodCache.get(643205330);
                    if (method == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        int classLength = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 7;
                        int classOffset = 1477 - TextUtils.indexOf("", "");
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Class resolved = (Class) ClassResolver.loadClass(classLength, classOffset,
                                (char) (convertQuartSecToDecDegrees > 0.0 ? 1
                                : convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
                        byte start = (byte) (dataD[6] + 1);
                        byte same = (byte) start;
                        Object[] name = new Object[1];
                        decodeByteStringB(start, same, (byte) same, name);
                        method = resolved.getMethod((String) name[0], null);
                        ClassResolver.methodCache.put(643205330, method);
                    }
                    Object extra = ((Method) method).invoke(null, null);
                    Object[] reportArgs = new Object[4];
                    reportArgs[3] = extra;
                    reportArgs[2] = lastList;
                    reportArgs[1] = lastCode;
                    reportArgs[0] = -892107513;
                    Object reportMethod = ClassResolver.methodCache.get(-1250057175);
                    if (reportMethod == null) {
                        int classLength = TextUtils.indexOf("", '0') + 21;
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        reportMethod = ((Class) ClassResolver.loadClass(classLength,
                                (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)
                                + 3669, (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16)))
                                .getMethod("read", int.class, long.class, List.class, String.class);
                        ClassResolver.methodCache.put(-1250057175, reportMethod);
                    }
                    ((Method) reportMethod).invoke(lastReporter, reportArgs);
                    // After the last report is sent, the method returns normally. Only a thrown
                    // exception reaches the common rethrow below.
                    return;
                } catch (Throwable thrown) {
                    error = thrown;
                }
            }
            // Reached only through a break from a failed call. The cause of the reflective wrapper
            // is thrown when there is one; otherwise the throwable itself is.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final DownloadManager getDownloadManager() {
        try {
            // first and second add up to 1, so dispatch routes to buildHolder, which registers a
            // listener and returns the manager. The third argument still has to be computed, which
            // requires the current application, resource 2131952172 with at least 33 chars, and a
            // code point at index 23.
            return (DownloadManager) dispatch(new Object[]{this}, 1191186833, -1191186832,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2131952172).substring(0, 33)
                    .codePointAt(23) - 1385180765);
        } catch (Throwable thrown) {
            // Any lookup, cast or index failure while building the third argument is rethrown
            // unchanged through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Scheduler getScheduler() {
        int zero = 2 % 2;
        // Each call creates a new PlatformScheduler with job id 1. Every instance schedules work
        // under that same job id.
        Scheduler scheduler = (Scheduler) new PlatformScheduler((Context) this, 1);
        int counter = indexA + 117;
        indexB = counter % 128;
        int parity = counter % 2;
        return scheduler;
    }

    @Override
    public final Notification getForegroundNotification(List<Download> list, int requirements) {
        int zero = 2 % 2;
        Log.d(TAG, "Request to update foreground notification");
        DownloadMapper mapper = DownloadMapper.DEFAULT;
        // The downloads are logged under the "notification" label before they are converted, so
        // the log shows the list this notification was built from.
        DownloadMapper.logDownloads(list, "notification");
        ArrayList<DownloadInfo> infos = new ArrayList<>();
        // Each media3 Download becomes a DownloadInfo in the same order. An empty list yields an
        // empty info list, and the notification is still built.
        for (Download download : list) {
            DownloadMapper mapper2 = DownloadMapper.DEFAULT;
            infos.add(DownloadMapper.toInfo(download));
            int counter = indexB + 111;
            indexA = counter % 128;
            int parity = counter % 2;
        }
        DownloadNotificationProvider.PauseReason reason;
        // requirements holds the media3 Requirements bits that are not met. They are checked in
        // order: storage (16), then network (1), then unmetered network (2). Example: 3 selects
        // WAITING_FOR_NETWORK, because bit 1 is checked before bit 2.
        if ((requirements & 16) != 0) {
            reason = DownloadNotificationProvider.PauseReason.STORAGE_LOW;
        } else if ((requirements & 1) != 0) {
            int counter = indexB + 53;
            indexA = counter % 128;
            if (counter % 2 != 0) {
                reason = DownloadNotificationProvider.PauseReason.WAITING_FOR_NETWORK;
                int unused = 71 / 0;
            } else {
                reason = DownloadNotificationProvider.PauseReason.WAITING_FOR_NETWORK;
            }
        } else if ((requirements & 2) != 0) {
            reason = DownloadNotificationProvider.PauseReason.WAITING_FOR_UNMETERED_NETWORK;
        } else {
            int counter = indexA + 99;
            indexB = counter % 128;
            if (counter % 2 == 0) {
                int unused = 2 / 4;
            }
            // With none of the three bits set, reason stays null. Other bits, such as idle (4) or
            // charging (8), do not produce a pause reason.
            reason = null;
        }
        Log.d(TAG, "Service state: " + reason + " (null means OK)");
        DownloadServiceConfiguration util = DownloadServiceConfiguration.INSTANCE;
        Context context = (Context) this;
        // A new provider is created for the shared channel on every call, and it builds the
        // notification from the infos and the chosen reason.
        return DownloadServiceConfiguration.createDataSource(context, "tv_downloads_channel")
                .buildDownloadsNotification(context, infos, reason);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T has no runtime check, so the throwable leaves as it is. The
        // RuntimeException return type lets callers write throw sneakyThrow(...) so that code
        // after the call counts as unreachable.
        throw (T) thrown;
    }
}
