/*
 * Turns encoded char and byte arrays into strings at run time, then uses those strings to reach
 * methods by reflection and to pass the data of a MessageRecord on to a ConnectivityProvider. The
 * routines a and b decipher char arrays, and c and d build short byte strings that serve as method
 * names. write is the entry point: it reads boolean getters of the record in a fixed order and
 * lets the first true one choose how its two strings, first and second, are decoded. It then
 * passes them, with a long from the record, to ConnectivityProvider.read and hands the provider to
 * a method resolved at run time. Several Method lookups are stored in
 * InstrumentedHttpURLConnectionImpl.methodCache under fixed integer keys, so the class resolution
 * and name building are skipped once the cache holds an entry for that key. All state here is
 * static and is read and rewritten with no locking.
 */
package com.google.android.gms.internal.stats;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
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

import java.io.Closeable;
import java.lang.reflect.Method;

import o.ConnectivityProvider;
import runtime.DecodeCursor;
import o.InstrumentedHttpURLConnectionImpl;
import runtime.KeyStreamState;
import runtime.MessagePreprocessor;
import runtime.MessageRecord;

/**
 * Implements Closeable but declares only static fields and helpers, so instances carry no state of
 * their own.
 */
class zza implements Closeable {
   /**
    * Byte source for d: from the second output byte on, d adds $$d[cipherIndex + 5],
    * $$d[cipherIndex + 6] and so on into its running value.
    */
   private static final byte[] $$d = {};
   private static final int $$e = 83;
   /**
    * $10 and $11 are counters that a and b rewrite as some value mod 128, so after any update they
    * lie in 0..127; the parities taken from them are not used for branching in this class.
    */
   private static int $10 = 0;
   private static int $11 = 1;
   /**
    * Byte source for c, which reads 30 consecutive entries from 3 * cipher2 + 4 onward when
    * cipher1 is 0; write also reads $$a[28] as the seed it passes to c.
    */
   private static final byte[] $$a = new byte[]{};
   private static final int $$b = 74;
   /**
    * Counter pair for write and close, kept in 0..127 by the same mod 128 updates; in write the
    * parity of AudioAttributesImplApi26Parcelizer + 33 chooses between the two decode variants of
    * the AudioAttributesImplApi21Parcelizer branch.
    */
   private static int MediaBrowserCompatCustomActionResultReceiver = 0;
   private static int AudioAttributesImplApi26Parcelizer = 1;
   /**
    * read, IconCompatParcelizer and write are each XORed with 0xfe7607eff3adeec4L inside a, and
    * the results are XORed into every output char; only the low 16 bits of that combined term
    * survive the final char cast.
    */
   private static long read = -110892413657157948L;
   private static int IconCompatParcelizer = 1828291304;
   private static char write = '\ueec4';
   /**
    * Round keys for b: AudioAttributesImplBaseParcelizer and MediaBrowserCompatItemReceiver feed
    * the update of the right half, and AudioAttributesCompatParcelizer and
    * RemoteActionCompatParcelizer feed the update of the left half.
    */
   private static char AudioAttributesCompatParcelizer = '\ua378';
   private static char RemoteActionCompatParcelizer = '^';
   private static char AudioAttributesImplBaseParcelizer = '\u0921';
   private static char MediaBrowserCompatItemReceiver = '\u226a';

   // Deciphers the char pairs of input in 16 rounds each and stores the first length chars in args[0].
   private static void b(int length, char[] input, Object[] args) {
      try {
         int unusedParity = 2 % 2;
         // cursor.index is the read position in input. It is never incremented in this method; the
         // reflected call under cache key -1117946898 receives the cursor after each pair, and the
         // loop relies on that call to move the index forward.
         DecodeCursor cursor = new DecodeCursor();
         // output has the same size as input, and only its first length chars become the string,
         // so length may not exceed input.length or the String constructor throws.
         char[] output = new char[input.length];
         cursor.index = 0;
         // Chars are handled two at a time, so input needs an even length: for an odd length,
         // input[cursor.index + 1] would read past the end on the last pair.
         char[] pair = new char[2];
         int counter = $10 + 75;
         $11 = counter % 128;
         int counterParity = counter % 2;
         while (cursor.index < input.length) {
            pair[0] = input[cursor.index];
            pair[1] = input[cursor.index + 1];
            int roundCounter = $10 + 83;
            $11 = roundCounter % 128;
            int roundParity = roundCounter % 2;
            // sum starts at 58224 and drops by 40503 after every round, so it turns negative
            // early: 58224, then 17721, then -22782. Because it is added into both mixes, changing
            // the start value or the step changes every output char.
            int sum = 58224;
            int round = 0;
            while (true) {
               Throwable failure;
               failed: {
                  // Sixteen rounds per pair; each round first replaces the right half from the
                  // left, then the left half from the new right.
                  if (round < 16) {
                     int innerCounter = $11 + 59;
                     $10 = innerCounter % 128;
                     int innerParity = innerCounter % 2;
                     char right = pair[1];
                     char left = pair[0];
                     // Java binds + tighter than ^, so this is (left + sum) ^ ((left << 4) + k),
                     // where k is the round key reduced to its low 16 bits by the (char)(int)
                     // cast.
                     int rightMix = left + sum
                           ^ (left << 4) + (char) (int) (AudioAttributesImplBaseParcelizer ^ 0x2c6e9a3265edde5cL);
                     // The unsigned shift of the left half and the key char go to the round
                     // function as separate ints, and that function combines them with right and
                     // rightMix.
                     int rightShift = left >>> 5;
                     char rightKey = MediaBrowserCompatItemReceiver;
                     char newRight;
                     try {
                        Object[] roundArgs = new Object[4];
                        roundArgs[3] = (int) rightKey;
                        roundArgs[2] = rightShift;
                        roundArgs[1] = rightMix;
                        roundArgs[0] = (int) right;
                        // A cache miss resolves the owner class through resolveClass with
                        // arguments that mix fixed numbers with the sign of platform values. It
                        // builds the method name with d, looks up a static method of four ints and
                        // stores it, so later rounds reuse the same Method.
                        Object method = InstrumentedHttpURLConnectionImpl.methodCache.get(437331629);
                        if (method == null) {
                           long uptimeMillis = SystemClock.uptimeMillis();
                           long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                           float complexToFloat = TypedValue.complexToFloat(0);
                           Class owner = (Class) InstrumentedHttpURLConnectionImpl.resolveClass((uptimeMillis
                                 < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 48,
                                 2910 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                 (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                           byte zero = (byte) 0;
                           byte same = (byte) zero;
                           Object[] name = new Object[1];
                           d(zero, same, (byte) (same - 1), name);
                           method = owner.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                           InstrumentedHttpURLConnectionImpl.methodCache.put(437331629, method);
                        }
                        // The reflected round function is static (null receiver) and must return a
                        // boxed Character, or this cast throws and the exception is rethrown
                        // below.
                        newRight = (Character) ((Method) method).invoke(null, roundArgs);
                     } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                     }
                     // The right half is stored before the left update is computed, because the
                     // left mix is built from newRight; swapping the two steps would give
                     // different output.
                     pair[1] = newRight;
                     char currentLeft = pair[0];
                     // Same precedence as the right mix: (newRight + sum) ^ ((newRight << 4) + k),
                     // with k taken from AudioAttributesCompatParcelizer.
                     int leftMix = newRight + sum ^ (newRight << 4)
                           + (char) (int) (AudioAttributesCompatParcelizer ^ 0x2c6e9a3265edde5cL);
                     int leftShift = newRight >>> 5;
                     char leftKey = RemoteActionCompatParcelizer;
                     char newLeft;
                     try {
                        Object[] roundArgs = new Object[4];
                        roundArgs[3] = (int) leftKey;
                        roundArgs[2] = leftShift;
                        roundArgs[1] = leftMix;
                        roundArgs[0] = (int) currentLeft;
                        // Both halves use the same cache key 437331629 and the same four-int
                        // signature, so whichever half misses first fills the entry for the other.
                        Object method = InstrumentedHttpURLConnectionImpl.methodCache.get(437331629);
                        if (method == null) {
                           Class owner = (Class) InstrumentedHttpURLConnectionImpl.resolveClass((ViewConfiguration.getJumpTapTimeout()
                                 >> 16) + 49, TextUtils.indexOf("", '0', 0) + 2910,
                                 (char) (android.os.Process.myPid() >> 22));
                           byte zero = (byte) 0;
                           byte same = (byte) zero;
                           Object[] name = new Object[1];
                           d(zero, same, (byte) (same - 1), name);
                           method = owner.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                           InstrumentedHttpURLConnectionImpl.methodCache.put(437331629, method);
                        }
                        newLeft = (Character) ((Method) method).invoke(null, roundArgs);
                     } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                     }
                     pair[0] = newLeft;
                     // sum changes only after both halves are updated, so both halves of one round
                     // see the same sum.
                     sum -= 40503;
                     round++;
                     continue;
                  }
                  // After the sixteenth round the pair is written back at the current cursor
                  // position, before the cursor is advanced.
                  output[cursor.index] = pair[0];
                  output[cursor.index + 1] = pair[1];
                  try {
                     // The cursor is passed as both arguments of the two-Object method that
                     // advances it.
                     Object[] cursorArgs = {cursor, cursor};
                     Object method = InstrumentedHttpURLConnectionImpl.methodCache.get(-1117946898);
                     if (method == null) {
                        method = ((Class) InstrumentedHttpURLConnectionImpl.resolveClass(16
                              - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                              AndroidCharacter.getMirror('0') + 4426,
                              (char) (25456 - ImageFormat.getBitsPerPixel(0))))
                              .getMethod("", Object.class, Object.class);
                        InstrumentedHttpURLConnectionImpl.methodCache.put(-1117946898, method);
                     }
                     ((Method) method).invoke(null, cursorArgs);
                     // Leaves the round loop once the cursor has been advanced, and the outer loop
                     // then tests the new index against input.length.
                     break;
                  } catch (Throwable thrown) {
                     failure = thrown;
                  }
               }
               // Exceptions thrown inside a reflected call arrive wrapped, so the cause is
               // rethrown when present, and the wrapper only when there is none.
               Throwable cause = failure.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw failure;
            }
         }
         // Only the first length chars are kept, so padding chars at the end of output are
         // dropped.
         args[0] = new String(output, 0, length);
      } catch (Throwable undeclared) {
         // rethrow$ lets any Throwable, checked or not, leave this method without a throws clause.
         throw rethrow$(undeclared);
      }
   }

   // Deciphers input against a rolling key and a table and stores the result in args[0].
   private static void a(char[] table, char[] input, char[] key, char keyMask, int tableOffset, Object[] args) {
      // The caller's key and table arrays are copied first because this method writes into both
      // copies while it runs.
      try {
         int unusedParity = 2 % 2;
         KeyStreamState state = new KeyStreamState();
         int keyLength = key.length;
         char[] keyCopy = new char[keyLength];
         int tableLength = table.length;
         char[] tableCopy = new char[tableLength];
         System.arraycopy(key, 0, keyCopy, 0, keyLength);
         System.arraycopy(table, 0, tableCopy, 0, tableLength);
         // keyMask is XORed into the first key char and tableOffset is added to the third table
         // char, so one key and table give different streams for different masks and offsets. key
         // needs at least one char and table at least three.
         keyCopy[0] ^= keyMask;
         // The compound assignment narrows to char, so the sum wraps mod 65536: a table char of
         // 0xFFFF plus an offset of 2 becomes 1.
         tableCopy[2] += (char) tableOffset;
         int inputLength = input.length;
         char[] output = new char[inputLength];
         state.position = 0;
         // state.position is the index into input and output, and it moves forward by one per step
         // at the end of the loop body.
         while (state.position < inputLength) {
            int counter = $10 + 25;
            $11 = counter % 128;
            int counterParity = counter % 2;
            Throwable failure;
            failed: {
               int tableIndex;
               int keyIndex;
               try {
                  Object[] stateArgs = {state};
                  // The first reflected call maps the current state to tableIndex, which has to
                  // fall inside tableCopy; the method name comes from d and the Method is cached
                  // under -2117596770.
                  Object method = InstrumentedHttpURLConnectionImpl.methodCache.get(-2117596770);
                  if (method == null) {
                     double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                     Class owner = (Class) InstrumentedHttpURLConnectionImpl.resolveClass((decDegrees
                           > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1) + 17,
                           View.combineMeasuredStates(0, 0) + 2580,
                           (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 43749));
                     byte zero = (byte) 0;
                     Object[] name = new Object[1];
                     d(zero, (byte) (zero | 0x11), (byte) -1, name);
                     method = owner.getMethod((String) name[0], Object.class);
                     InstrumentedHttpURLConnectionImpl.methodCache.put(-2117596770, method);
                  }
                  tableIndex = (Integer) ((Method) method).invoke(null, stateArgs);
                  Object[] keyArgs = {state};
                  // The second call maps the same state to keyIndex, which has to fall inside
                  // keyCopy and is also used below as an index into tableCopy.
                  Object keyMethod = InstrumentedHttpURLConnectionImpl.methodCache.get(-1879601105);
                  if (keyMethod == null) {
                     keyMethod = ((Class) InstrumentedHttpURLConnectionImpl.resolveClass(35
                           - (ViewConfiguration.getLongPressTimeout() >> 16),
                           ExpandableListView.getPackedPositionGroup(0L) + 42,
                           (char) (ViewConfiguration.getScrollBarSize() >> 8))).getMethod("", Object.class);
                     InstrumentedHttpURLConnectionImpl.methodCache.put(-1879601105, keyMethod);
                  }
                  keyIndex = (Integer) ((Method) keyMethod).invoke(null, keyArgs);
               } catch (Throwable thrown) {
                  failure = thrown;
                  break failed;
               }
               // The key char is chosen by position mod 4, so once input has four or more chars
               // the key needs at least four chars; at position 6, for example, keyCopy[2] is
               // used.
               int product = keyCopy[state.position % 4] * 32718;
               char tableChar = tableCopy[tableIndex];
               try {
                  Object[] stepArgs = new Object[3];
                  stepArgs[2] = (int) tableChar;
                  stepArgs[1] = product;
                  stepArgs[0] = state;
                  // The three-argument step call receives the state, the key product and the
                  // current table char. state.nextKey is not written anywhere in this method, so
                  // the value read below is whatever the state holds after these reflected calls.
                  Object method = InstrumentedHttpURLConnectionImpl.methodCache.get(-440122304);
                  if (method == null) {
                     method = ((Class) InstrumentedHttpURLConnectionImpl.resolveClass(48
                           - (ViewConfiguration.getTapTimeout() >> 16), 363 - TextUtils.getTrimmedLength(""),
                           (char) (23585 - TextUtils.lastIndexOf("", '0', 0))))
                           .getMethod("", Object.class, int.class, int.class);
                     InstrumentedHttpURLConnectionImpl.methodCache.put(-440122304, method);
                  }
                  ((Method) method).invoke(null, stepArgs);
               } catch (Throwable thrown) {
                  failure = thrown;
                  break failed;
               }
               // The second mix uses the key char at keyIndex, rather than at position mod 4,
               // together with the same table char.
               int keyProduct = keyCopy[keyIndex] * 32718;
               char tableValue = tableCopy[tableIndex];
               char mixed;
               try {
                  Object[] mixArgs = new Object[2];
                  mixArgs[1] = (int) tableValue;
                  mixArgs[0] = keyProduct;
                  Object method = InstrumentedHttpURLConnectionImpl.methodCache.get(-2076651987);
                  if (method == null) {
                     int alphaBase = 22 - Color.alpha(0);
                     long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                     Class owner = (Class) InstrumentedHttpURLConnectionImpl.resolveClass(alphaBase,
                           (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 3077,
                           (char) (ViewConfiguration.getJumpTapTimeout() >> 16));
                     byte zero = (byte) 0;
                     Object[] name = new Object[1];
                     d(zero, (byte) (zero | 0x16), (byte) -1, name);
                     method = owner.getMethod((String) name[0], int.class, int.class);
                     InstrumentedHttpURLConnectionImpl.methodCache.put(-2076651987, method);
                  }
                  mixed = (Character) ((Method) method).invoke(null, mixArgs);
               } catch (Throwable thrown) {
                  failure = thrown;
                  break failed;
               }
               // The mixed char replaces the table entry at keyIndex, and the key char at keyIndex
               // becomes state.nextKey. Later steps therefore see a table and key that change with
               // every char.
               tableCopy[keyIndex] = mixed;
               keyCopy[keyIndex] = state.nextKey;
               // Each output char is the input char XORed with the updated key char and with three
               // terms built from the static fields. Those three terms are the same at every step,
               // so only keyCopy[keyIndex] varies along the string.
               output[state.position] = (char) (int) (input[state.position]
                     ^ keyCopy[keyIndex] ^ (read ^ 0xfe7607eff3adeec4L)
                     ^ (int) (IconCompatParcelizer ^ 0xfe7607eff3adeec4L)
                     ^ (char) (int) (write ^ 0xfe7607eff3adeec4L));
               state.position++;
               int tailCounter = $11 + 107;
               $10 = tailCounter % 128;
               int tailParity = tailCounter % 2;
               continue;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
               throw cause;
            }
            throw failure;
         }
         // Unlike b, the whole output array becomes the string, so the result has exactly
         // input.length chars.
         args[0] = new String(output);
      } catch (Throwable undeclared) {
         throw rethrow$(undeclared);
      }
   }

   // Picks two decoded fields by the flags of the message and passes them, with a long value of the message, on through ConnectivityProvider.
   private static void write(MessageRecord message) {
      // The nested labelled blocks implement a dispatch: break whenX jumps to the statements right
      // after block whenX, which decode first and second for that case, and then break fieldsReady
      // goes to the provider step.
      try {
         int unusedParity = 2 % 2;
         ((Class) InstrumentedHttpURLConnectionImpl.resolveClass(android.os.Process.getGidForName("") + 9,
               1477 - Gravity.getAbsoluteGravity(0, 0), (char) (KeyEvent.getMaxKeyCode() >> 16))).getField("read")
               .get(null);
         char[] tagTable = {};
         char[] tagInput = {};
         char[] tagKey = {};
         char tagMask = (char) (5440 - TextUtils.indexOf("", "", 0));
         int tagOffset = 1410585153 - View.MeasureSpec.makeMeasureSpec(0, 0);
         Object[] tagOut = new Object[1];
         // The tag string is decoded before any flag is read, because it is passed with the
         // message to MessagePreprocessor.RemoteActionCompatParcelizer ahead of the flag checks.
         a(tagTable, tagInput, tagKey, tagMask, tagOffset, tagOut);
         String tag = (String) tagOut[0];
         int counter = MediaBrowserCompatCustomActionResultReceiver + 7;
         AudioAttributesImplApi26Parcelizer = counter % 128;
         int counterParity = counter % 2;
         Throwable failure;
         failed: {
            String first;
            String second;
            fieldsReady: {
               metadataFlagged: {
                  boolean attributesFlag;
                  try {
                     Object[] tagArgs = {message, tag};
                     MessagePreprocessor.class
                           .getMethod("RemoteActionCompatParcelizer", Object.class, String.class)
                           .invoke(null, tagArgs);
                     // A true MediaMetadataCompat getter skips all other checks and jumps to the
                     // branch after metadataFlagged, which decodes both strings with a.
                     if ((Boolean) MessageRecord.class.getMethod("MediaMetadataCompat", null)
                           .invoke(message, null)) {
                        break metadataFlagged;
                     }
                     // Read only when MediaMetadataCompat is false; a true value takes the else
                     // branch, where only first is decoded and second keeps the default from b.
                     attributesFlag = (Boolean) MessageRecord.class
                           .getMethod("AudioAttributesCompatParcelizer", null).invoke(message, null);
                  } catch (Throwable thrown) {
                     failure = thrown;
                     break failed;
                  }
                  long uptimeMillis = SystemClock.uptimeMillis();
                  int defaultLength = 20 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                  char[] defaultInput = {};
                  Object[] defaultOut = new Object[1];
                  // second gets a default from b here. It stays in use when attributesFlag is true
                  // and when the AudioAttributesCompatParcelizer case leaves through secondKept;
                  // every other branch overwrites it.
                  b(defaultLength, defaultInput, defaultOut);
                  second = (String) defaultOut[0];
                  secondKept: {
                     // The getters are tested in a fixed order and the first true one wins, so
                     // moving a check changes the chosen strings for records that have several
                     // flags set.
                     if (!attributesFlag) {
                        whenRead: {
                           whenIconCompat: {
                              whenImplBase: {
                                 whenImplApi26: {
                                    whenSearchResult: {
                                       whenWrite: {
                                          whenRemoteAction: {
                                             whenMediaItem: {
                                                whenAttributesCompat: {
                                                   whenCustomAction: {
                                                      whenRating: {
                                                         whenImplApi21: {
                                                            whenItemReceiver: {
                                                               secondChosen: {
                                                                  whenDescription: {
                                                                     boolean metadataFlag;
                                                                     try {
                                                                        if ((Boolean) MessageRecord.class
                                                                              .getMethod("read", null)
                                                                              .invoke(message, null)) {
                                                                           break whenRead;
                                                                        }
                                                                        if ((Boolean) MessageRecord.class
                                                                              .getMethod("IconCompatParcelizer", null)
                                                                              .invoke(message, null)) {
                                                                           break whenIconCompat;
                                                                        }
                                                                        if ((Boolean) MessageRecord.class
                                                                              .getMethod("AudioAttributesImplBaseParcelizer",
                                                                              null).invoke(message, null)) {
                                                                           break whenImplBase;
                                                                        }
                                                                        if ((Boolean) MessageRecord.class
                                                                              .getMethod("AudioAttributesImplApi26Parcelizer",
                                                                              null).invoke(message, null)) {
                                                                           break whenImplApi26;
                                                                        }
                                                                        if ((Boolean) MessageRecord.class
                                                                              .getMethod("MediaBrowserCompatSearchResultReceiver",
                                                                              null).invoke(message, null)) {
                                                                           break whenSearchResult;
                                                                        }
                                                                        if ((Boolean) MessageRecord.class
                                                                              .getMethod("write", null)
                                                                              .invoke(message, null)) {
                                                                           break whenWrite;
                                                                        }
                                                                        if ((Boolean) MessageRecord.class
                                                                              .getMethod("RemoteActionCompatParcelizer",
                                                                              null).invoke(message, null)) {
                                                                           break whenRemoteAction;
                                                                        }
                                                                        if ((Boolean) MessageRecord.class
                                                                              .getMethod("MediaBrowserCompatMediaItem",
                                                                              null).invoke(message, null)) {
                                                                           break whenMediaItem;
                                                                        }
                                                                        if ((Boolean) MessageRecord.class
                                                                              .getMethod("AudioAttributesCompatParcelizer",
                                                                              null).invoke(message, null)) {
                                                                           break whenAttributesCompat;
                                                                        }
                                                                        if ((Boolean) MessageRecord.class
                                                                              .getMethod("MediaBrowserCompatCustomActionResultReceiver",
                                                                              null).invoke(message, null)) {
                                                                           break whenCustomAction;
                                                                        }
                                                                        if ((Boolean) MessageRecord.class
                                                                              .getMethod("RatingCompat", null)
                                                                              .invoke(message, null)) {
                                                                           break whenRating;
                                                                        }
                                                                        if ((Boolean) MessageRecord.class
                                                                              .getMethod("AudioAttributesImplApi21Parcelizer",
                                                                              null).invoke(message, null)) {
                                                                           break whenImplApi21;
                                                                        }
                                                                        if ((Boolean) MessageRecord.class
                                                                              .getMethod("MediaBrowserCompatItemReceiver",
                                                                              null).invoke(message, null)) {
                                                                           break whenItemReceiver;
                                                                        }
                                                                        if ((Boolean) MessageRecord.class
                                                                              .getMethod("MediaDescriptionCompat",
                                                                              null).invoke(message, null)) {
                                                                           break whenDescription;
                                                                        }
                                                                        metadataFlag = (Boolean) MessageRecord.class
                                                                              .getMethod("MediaMetadataCompat", null)
                                                                              .invoke(message, null);
                                                                     } catch (Throwable thrown) {
                                                                        failure = thrown;
                                                                        break failed;
                                                                     }
                                                                     // When only MediaMetadataCompat is true among the
                                                                     // later checks, second comes from b with a length of
                                                                     // 22 minus a platform value, and first is then
                                                                     // shared with the no-flag case after secondChosen.
                                                                     if (metadataFlag) {
                                                                        int metadataCounter = MediaBrowserCompatCustomActionResultReceiver
                                                                              + 39;
                                                                        AudioAttributesImplApi26Parcelizer = metadataCounter % 128;
                                                                        int metadataParity = metadataCounter % 2;
                                                                        int metadataLength = 22 - Drawable.resolveOpacity(0, 0);
                                                                        char[] metadataInput = {};
                                                                        Object[] metadataOut = new Object[1];
                                                                        b(metadataLength, metadataInput, metadataOut);
                                                                        second = (String) metadataOut[0];
                                                                        break secondChosen;
                                                                     }
                                                                     // No flag true: second comes from a, and the break
                                                                     // to secondChosen leads to the shared decoding of
                                                                     // first below.
                                                                     char[] table = {};
                                                                     char[] input = {};
                                                                     char[] key = {};
                                                                     char mask = (char) (TextUtils.indexOf("", "", 0,
                                                                           0) + 8606);
                                                                     int offset = TextUtils.indexOf("", '0') + 1;
                                                                     Object[] out = new Object[1];
                                                                     a(table, input, key, mask, offset, out);
                                                                     second = (String) out[0];
                                                                     break secondChosen;
                                                                  }
                                                                  // MediaDescriptionCompat case: second comes from b,
                                                                  // and control falls through to the shared first
                                                                  // below, just as in the metadata and no-flag cases.
                                                                  int length = Gravity.getAbsoluteGravity(0, 0) + 20;
                                                                  char[] input = {};
                                                                  Object[] out = new Object[1];
                                                                  b(length, input, out);
                                                                  second = (String) out[0];
                                                               }
                                                               // Shared tail of the MediaDescriptionCompat,
                                                               // MediaMetadataCompat and no-flag cases; only first
                                                               // is decoded here, and second keeps the value set
                                                               // just above.
                                                               char[] table = {};
                                                               char[] input = {};
                                                               char[] key = {};
                                                               char mask = (char) (Color.red(0) + 18270);
                                                               int offset = ViewConfiguration.getFadingEdgeLength()
                                                                     >> 16;
                                                               Object[] out = new Object[1];
                                                               a(table, input, key, mask, offset, out);
                                                               first = (String) out[0];
                                                               break fieldsReady;
                                                            }
                                                            // MediaBrowserCompatItemReceiver case: first comes
                                                            // from b with a short length and second from a.
                                                            int length = 4
                                                                  - ExpandableListView.getPackedPositionGroup(0L);
                                                            char[] input = {};
                                                            Object[] out = new Object[1];
                                                            b(length, input, out);
                                                            first = (String) out[0];
                                                            char[] table = {};
                                                            char[] secondInput = {};
                                                            char[] key = {};
                                                            char mask = (char) (-1
                                                                  - ExpandableListView.getPackedPositionChild(0L));
                                                            int offset = View.MeasureSpec.makeMeasureSpec(0,
                                                                  0);
                                                            Object[] secondOut = new Object[1];
                                                            a(table, secondInput, key, mask, offset, secondOut);
                                                            second = (String) secondOut[0];
                                                            break fieldsReady;
                                                         }
                                                         // AudioAttributesImplApi21Parcelizer case. With the
                                                         // initial field value 1 the counter is 34, which is
                                                         // even, so the else branch decodes; the field then
                                                         // holds 34 mod 128 for the next call.
                                                         int apiCounter = AudioAttributesImplApi26Parcelizer + 33;
                                                         MediaBrowserCompatCustomActionResultReceiver = apiCounter
                                                               % 128;
                                                         Object decoded;
                                                         // Both variants decode first with a and second with
                                                         // b and differ only in the mask, offset and length
                                                         // they derive from platform calls.
                                                         if (apiCounter % 2 != 0) {
                                                            char[] table = {};
                                                            char[] input = {};
                                                            char[] key = {};
                                                            char mask = (char) (54161
                                                                  - ViewConfiguration.getWindowTouchSlop()
                                                                  / 104);
                                                            ExpandableListView.getPackedPositionChild(1L);
                                                            Object[] out = new Object[1];
                                                            a(table, input, key, mask, 0, out);
                                                            first = (String) out[0];
                                                            int length = Color.alpha(1) * 12;
                                                            char[] secondInput = {};
                                                            Object[] secondOut = new Object[1];
                                                            b(length, secondInput, secondOut);
                                                            decoded = secondOut[0];
                                                         } else {
                                                            char[] table = {};
                                                            char[] input = {};
                                                            char[] key = {};
                                                            char mask = (char) ((ViewConfiguration.getWindowTouchSlop()
                                                                  >> 8) + 54161);
                                                            int offset = ExpandableListView.getPackedPositionChild(0L)
                                                                  + 1;
                                                            Object[] out = new Object[1];
                                                            a(table, input, key, mask, offset, out);
                                                            first = (String) out[0];
                                                            int length = Color.alpha(0) + 21;
                                                            char[] secondInput = {};
                                                            Object[] secondOut = new Object[1];
                                                            b(length, secondInput, secondOut);
                                                            decoded = secondOut[0];
                                                         }
                                                         second = (String) decoded;
                                                         break fieldsReady;
                                                      }
                                                      // RatingCompat case: first from a, second from b
                                                      // with length 18 minus a platform value.
                                                      char[] table = {};
                                                      char[] input = {};
                                                      char[] key = {};
                                                      char mask = (char) (ExpandableListView.getPackedPositionGroup(0L)
                                                            + 22276);
                                                      int offset = ViewConfiguration.getKeyRepeatTimeout()
                                                            >> 16;
                                                      Object[] out = new Object[1];
                                                      a(table, input, key, mask, offset, out);
                                                      first = (String) out[0];
                                                      int length = 18 - TextUtils.indexOf("", "", 0, 0);
                                                      char[] secondInput = {};
                                                      Object[] secondOut = new Object[1];
                                                      b(length, secondInput, secondOut);
                                                      second = (String) secondOut[0];
                                                      break fieldsReady;
                                                   }
                                                   // MediaBrowserCompatCustomActionResultReceiver case:
                                                   // both strings come from b, first with a length of 3
                                                   // plus the sign of the uptime.
                                                   long uptime = SystemClock.uptimeMillis();
                                                   int length = (uptime < 0L ? -1
                                                         : uptime == 0L ? 0 : 1) + 3;
                                                   char[] input = {};
                                                   Object[] out = new Object[1];
                                                   b(length, input, out);
                                                   first = (String) out[0];
                                                   int secondLength = 28 - android.os.Process.getGidForName("");
                                                   char[] secondInput = {};
                                                   Object[] secondOut = new Object[1];
                                                   b(secondLength, secondInput, secondOut);
                                                   second = (String) secondOut[0];
                                                   break fieldsReady;
                                                }
                                                // AudioAttributesCompatParcelizer case: only first
                                                // is decoded, and the break to secondKept keeps the
                                                // default second from b.
                                                char[] table = {};
                                                char[] input = {};
                                                char[] key = {};
                                                char mask = (char) (16969
                                                      - ExpandableListView.getPackedPositionChild(0L));
                                                int offset = TextUtils.indexOf("", '0') + 1;
                                                Object[] out = new Object[1];
                                                a(table, input, key, mask, offset, out);
                                                first = (String) out[0];
                                                break secondKept;
                                             }
                                             // MediaBrowserCompatMediaItem case: both strings come
                                             // from a, each with its own mask and offset.
                                             char[] table = {};
                                             char[] input = {};
                                             char[] key = {};
                                             char mask = (char) (TextUtils.indexOf("", '0') + 5699);
                                             int offset = ViewConfiguration.getWindowTouchSlop() >> 8;
                                             Object[] out = new Object[1];
                                             a(table, input, key, mask, offset, out);
                                             first = (String) out[0];
                                             char[] secondTable = {};
                                             char[] secondInput = {};
                                             char[] secondKey = {};
                                             char secondMask = (char) (7813
                                                   - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                                             int secondOffset = -1 - (byte) KeyEvent.getModifierMetaStateMask();
                                             Object[] secondOut = new Object[1];
                                             a(secondTable, secondInput, secondKey, secondMask, secondOffset, secondOut);
                                             second = (String) secondOut[0];
                                             break fieldsReady;
                                          }
                                          // RemoteActionCompatParcelizer case: both strings come
                                          // from a, with the offset taken from the sign of a
                                          // PointF length.
                                          char[] table = {};
                                          char[] input = {};
                                          char[] key = {};
                                          char mask = (char) (TextUtils.indexOf("", '0') + 37791);
                                          float pointLength = PointF.length(0.0F, 0.0F);
                                          int offset = pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1;
                                          Object[] out = new Object[1];
                                          a(table, input, key, mask, offset, out);
                                          first = (String) out[0];
                                          char[] secondTable = {};
                                          char[] secondInput = {};
                                          char[] secondKey = {};
                                          char secondMask = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8)
                                                + 39113);
                                          int secondOffset = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
                                          Object[] secondOut = new Object[1];
                                          a(secondTable, secondInput, secondKey, secondMask, secondOffset, secondOut);
                                          second = (String) secondOut[0];
                                          break fieldsReady;
                                       }
                                       // write case: both strings come from b, first with a length
                                       // of 3 plus the sign of the global action key timeout.
                                       long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                       int length = (globalActionKeyTimeout < 0L ? -1
                                             : globalActionKeyTimeout == 0L ? 0 : 1) + 3;
                                       char[] input = {};
                                       Object[] out = new Object[1];
                                       b(length, input, out);
                                       first = (String) out[0];
                                       int secondLength = 18 - ExpandableListView.getPackedPositionGroup(0L);
                                       char[] secondInput = {};
                                       Object[] secondOut = new Object[1];
                                       b(secondLength, secondInput, secondOut);
                                       second = (String) secondOut[0];
                                       break fieldsReady;
                                    }
                                    // MediaBrowserCompatSearchResultReceiver case: before
                                    // decoding, it updates the counter pair, then takes first from
                                    // b and second from a.
                                    int searchCounter = MediaBrowserCompatCustomActionResultReceiver + 103;
                                    AudioAttributesImplApi26Parcelizer = searchCounter % 128;
                                    int searchParity = searchCounter % 2;
                                    int length = 4 - Color.red(0);
                                    char[] input = {};
                                    Object[] out = new Object[1];
                                    b(length, input, out);
                                    first = (String) out[0];
                                    char[] secondTable = {};
                                    char[] secondInput = {};
                                    char[] secondKey = {};
                                    long packedPosition = ExpandableListView.getPackedPositionForChild(0,
                                          0);
                                    char secondMask = (char) ((packedPosition < 0L ? -1
                                          : packedPosition == 0L ? 0 : 1) + 10765);
                                    int secondOffset = (ViewConfiguration.getTapTimeout() >> 16) - 880494997;
                                    Object[] secondOut = new Object[1];
                                    a(secondTable, secondInput, secondKey, secondMask, secondOffset, secondOut);
                                    second = (String) secondOut[0];
                                    break fieldsReady;
                                 }
                                 // AudioAttributesImplApi26Parcelizer case: first from b, second
                                 // from a with a large fixed offset that is narrowed when added to
                                 // a table char.
                                 int length = android.os.Process.getGidForName("") + 5;
                                 char[] input = {};
                                 Object[] out = new Object[1];
                                 b(length, input, out);
                                 first = (String) out[0];
                                 char[] secondTable = {};
                                 char[] secondInput = {};
                                 char[] secondKey = {};
                                 char secondMask = (char) TextUtils.getOffsetAfter("", 0);
                                 float scrollFriction = ViewConfiguration.getScrollFriction();
                                 int secondOffset = 1536919257
                                       - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                                 Object[] secondOut = new Object[1];
                                 a(secondTable, secondInput, secondKey, secondMask, secondOffset, secondOut);
                                 second = (String) secondOut[0];
                                 break fieldsReady;
                              }
                              // AudioAttributesImplBaseParcelizer case: first from b, second from
                              // a with a mask adjusted by the sign of the uptime.
                              int length = TextUtils.indexOf("", "", 0) + 4;
                              char[] input = {};
                              Object[] out = new Object[1];
                              b(length, input, out);
                              first = (String) out[0];
                              char[] secondTable = {};
                              char[] secondInput = {};
                              char[] secondKey = {};
                              long uptime = SystemClock.uptimeMillis();
                              char secondMask = (char) (39128
                                    - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1));
                              float minVolume = AudioTrack.getMinVolume();
                              int secondOffset = -1405977909 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                              Object[] secondOut = new Object[1];
                              a(secondTable, secondInput, secondKey, secondMask, secondOffset, secondOut);
                              second = (String) secondOut[0];
                              break fieldsReady;
                           }
                           // IconCompatParcelizer case: first from b, second from a with an offset
                           // adjusted by the sign of the minimum audio volume.
                           int length = MotionEvent.axisFromString("") + 5;
                           char[] input = {};
                           Object[] out = new Object[1];
                           b(length, input, out);
                           first = (String) out[0];
                           char[] secondTable = {};
                           char[] secondInput = {};
                           char[] secondKey = {};
                           char secondMask = (char) (13412 - View.resolveSizeAndState(0, 0, 0));
                           float minVolume = AudioTrack.getMinVolume();
                           int secondOffset = 418535167 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                           Object[] secondOut = new Object[1];
                           a(secondTable, secondInput, secondKey, secondMask, secondOffset, secondOut);
                           second = (String) secondOut[0];
                           break fieldsReady;
                        }
                        // read case, the first getter tested: first from a, second from b.
                        char[] table = {};
                        char[] input = {};
                        char[] key = {};
                        char mask = (char) (TextUtils.lastIndexOf("", '0', 0) + 37382);
                        int offset = Color.green(0);
                        Object[] out = new Object[1];
                        a(table, input, key, mask, offset, out);
                        first = (String) out[0];
                        int length = ImageFormat.getBitsPerPixel(0) + 16;
                        char[] secondInput = {};
                        Object[] secondOut = new Object[1];
                        b(length, secondInput, secondOut);
                        second = (String) secondOut[0];
                     } else {
                        // attributesFlag true: only first is decoded here, and second stays the
                        // default from b.
                        char[] table = {};
                        char[] input = {};
                        char[] key = {};
                        char mask = (char) (30699 - ExpandableListView.getPackedPositionChild(0L));
                        int offset = KeyEvent.normalizeMetaState(0);
                        Object[] out = new Object[1];
                        a(table, input, key, mask, offset, out);
                        first = (String) out[0];
                     }
                  }
                  break fieldsReady;
               }
               // MediaMetadataCompat case from the first check: both strings come from a, with the
               // first offset derived from the sign of the uptime.
               char[] table = {};
               char[] input = {};
               char[] key = {};
               char mask = (char) (TextUtils.indexOf("", "", 0) + 15349);
               long uptimeMillis = SystemClock.uptimeMillis();
               int offset = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1;
               Object[] out = new Object[1];
               a(table, input, key, mask, offset, out);
               first = (String) out[0];
               char[] secondTable = {};
               char[] secondInput = {};
               char[] secondKey = {};
               char secondMask = (char) ExpandableListView.getPackedPositionType(0L);
               int secondOffset = Color.alpha(0);
               Object[] secondOut = new Object[1];
               a(secondTable, secondInput, secondKey, secondMask, secondOffset, secondOut);
               second = (String) secondOut[0];
            }
            ConnectivityProvider provider;
            try {
               // The long from the record's handleMediaPlayPauseIfPendingOnHandler getter is boxed
               // for a static String method with a single long parameter, whose name is decoded by
               // a just below.
               Object[] valueArgs = {((Long) MessageRecord.class.getMethod("handleMediaPlayPauseIfPendingOnHandler", null)
                     .invoke(message, null)).longValue()};
               char[] table = {};
               char[] input = {};
               char[] key = {};
               char mask = (char) KeyEvent.getDeadChar(0, 0);
               long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
               int offset = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) - 1604046357;
               Object[] out = new Object[1];
               a(table, input, key, mask, offset, out);
               // The two chosen strings and the formatted long become the first three String
               // arguments of the static ConnectivityProvider.read.
               Object[] providerArgs = {first, second, String.class.getMethod((String) out[0], long.class).invoke(null, valueArgs), ""};
               provider = (ConnectivityProvider) ConnectivityProvider.class
                     .getMethod("read", String.class, String.class, String.class, String.class).invoke(null, providerArgs);
            } catch (Throwable thrown) {
               failure = thrown;
               break failed;
            }
            try {
               Object[] providerArgs = {provider};
               // The method that receives the provider is cached under 167335747; on a miss its
               // name is built by c, seeded from $$a[28], and it must take a single
               // ConnectivityProvider argument.
               Object method = InstrumentedHttpURLConnectionImpl.methodCache.get(167335747);
               if (method == null) {
                  Class owner = (Class) InstrumentedHttpURLConnectionImpl.resolveClass(8
                        - TextUtils.indexOf("", ""), Color.alpha(0) + 1477,
                        (char) (ViewConfiguration.getTouchSlop() >> 8));
                  byte seed = (byte) $$a[28];
                  byte same = (byte) seed;
                  Object[] name = new Object[1];
                  c(seed, same, (byte) same, name);
                  method = owner.getMethod((String) name[0], ConnectivityProvider.class);
                  InstrumentedHttpURLConnectionImpl.methodCache.put(167335747, method);
               }
               ((Method) method).invoke(null, providerArgs);
               // A successful hand-off returns here, so the failure handling below runs only for
               // exceptions caught on the earlier paths.
               return;
            } catch (Throwable thrown) {
               // As elsewhere, a wrapped exception from the reflected call is replaced by its
               // cause before rethrowing.
               Throwable cause = thrown.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw thrown;
            }
         }
         // Common exit for failures caught in the flag checks and the provider creation; the
         // underlying cause is rethrown when there is one.
         Throwable cause = failure.getCause();
         if (cause != null) {
            throw cause;
         }
         throw failure;
      } catch (Throwable undeclared) {
         throw rethrow$(undeclared);
      }
   }

   @Override
   public void finalize() {
      synchronized (this) {}
   }

   @Override
   public void close() {
      int unusedParity = 2 % 2;
      int counter = MediaBrowserCompatCustomActionResultReceiver + 107;
      AudioAttributesImplApi26Parcelizer = counter % 128;
      int counterParity = counter % 2;
      throw null;
   }

   // Builds a string from the running sum over $$a and stores it in args[0].
   private static void c(byte cipher1, int cipher2, int modifier, Object[] args) {
      // The string is built from a running value: the first byte is 65 - 3 * modifier, and each
      // further byte adds the next $$a entry plus 2 to it.
      byte[] cipher = $$a;
      int lengthBase = cipher1 * 4;
      int startIndex = cipher2 * 3 + 4;
      int value = 65 - modifier * 3;
      // The result has 31 - 4 * cipher1 bytes, so cipher1 must be at most 7 to keep the size
      // non-negative; cipher1 = 0 gives 31 bytes.
      byte[] result = new byte[31 - lengthBase];
      // last is the final index, one less than the size; the loop writes a byte before testing
      // against it, so exactly last reads from $$a happen, for example 30 reads for cipher1 = 0.
      int last = 30 - lengthBase;
      int i = -1;
      if (cipher == null) {
         startIndex++;
         value = last + value + 2;
      }
      while (true) {
         i++;
         result[i] = (byte) value;
         if (i == last) {
            // The two-argument String constructor with high byte 0 maps each byte b to the char b
            // & 0xFF, so every char of the result is in 0..255.
            args[0] = new String(result, 0);
            return;
         }
         byte cipherValue = cipher[startIndex];
         startIndex++;
         value = value + cipherValue + 2;
      }
   }

   // Builds a string from the running sum over $$d and stores it in args[0].
   private static void d(short key1, byte key2, short cipherIndex, Object[] args) {
      // The result has 1 - 4 * key1 bytes, so key1 must be 0 or negative: key1 = 0 gives one byte
      // and key1 = -1 gives five.
      int length = 1 - key1 * 4;
      byte[] cipher = $$d;
      int startIndex = cipherIndex + 4;
      // The first byte is key2 + 97, truncated to a byte when stored. With a length of 1 the loop
      // returns before reading $$d, so the result depends only on key2.
      int value = key2 + 97;
      byte[] result = new byte[length];
      int i;
      if (cipher == null) {
         value += startIndex;
         i = 0;
      } else {
         i = 0;
      }
      while (true) {
         int next = i + 1;
         result[i] = (byte) value;
         // next is the count of bytes written so far; the method returns once it equals length,
         // before any further read from $$d.
         if (next == length) {
            args[0] = new String(result, 0);
            return;
         }
         // startIndex is advanced before each read, so the first entry used is $$d[cipherIndex +
         // 5].
         startIndex++;
         value += cipher[startIndex];
         i = next;
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow$(Throwable exception) throws T {
      // The cast to T is unchecked and erased, so the original throwable is thrown unchanged. The
      // RuntimeException return type lets callers write throw rethrow$(e), so the compiler sees
      // the method end.
      throw (T) exception;
   }
}
