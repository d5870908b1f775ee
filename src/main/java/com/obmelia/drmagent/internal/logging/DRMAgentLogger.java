/*
 * Static logging front end that sends each message either to a DRMLogManager, when a callback is
 * installed, or to android.util.Log, filtered by a stored level ordinal. If the Android call
 * throws something other than a format error, the message goes to System.out instead. While a
 * manager exists, the level filter is skipped, and every call is forwarded with its own level.
 * Native log events come in through storeNativeLogEvent and are forwarded only while a manager
 * exists. The level checks compare ordinals, so they depend on the declaration order of
 * DRMLogLevel.
 */
package com.obmelia.drmagent.internal.logging;

import android.util.Log;

import com.obmelia.drmagent.DRMAgentException;
import com.obmelia.drmagent.DRMError;
import com.obmelia.drmagent.DRMLogCallback;
import com.obmelia.drmagent.DRMLogLevel;
import com.obmelia.drmagent.internal.DRMAgentNativeBridge;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.IllegalFormatException;
import java.util.MissingFormatArgumentException;

/**
 * This is the DRM Agent logger. It uses the Android logger unless a log callback is set.
 */
public class DRMAgentLogger {
    private static final String TAG = "DRMAgentLogger";

    /**
     * Defaults to DETAIL, so every level passes until setLogLevel is called.
     */
    private static int mLogLevel = DRMLogLevel.DETAIL.ordinal();

    /**
     * When true, v() appends the calling method name and line to the tag.
     */
    private static boolean mLogClassMethodNames = false;

    /**
     * Non-null only between setDRMLogCallback with a callback and the next shutdown; while set, it
     * takes every message regardless of mLogLevel.
     */
    private static DRMLogManager mDRMLogManager;

    /**
     * Set this to route native log events to a custom implementation
     *
     * @param drmLogCallback This can be null to release any native log listeners
     */
    public static void setDRMLogCallback(DRMLogCallback drmLogCallback) {
        // First shut down any existing service and de-allocate resources
        shutdownAndReleaseDRMLogManager();

        // A null callback leaves native logging disabled and the manager null, so output goes back
        // to android.util.Log.
        if (drmLogCallback != null) {
            mDRMLogManager = new DRMLogManager(drmLogCallback);

            // The manager is assigned and started before native logging is enabled, so native
            // events arriving through storeNativeLogEvent find it in place.
            mDRMLogManager.start();

            DRMAgentNativeBridge.enableNativeLogging(true);
        }
    }

    public static void setLogClassMethodNames(boolean logClassMethodNames) {
        mLogClassMethodNames = logClassMethodNames;
    }

    public static void setLogLevel(DRMLogLevel logLevel) {
        mLogLevel = logLevel.ordinal();
    }

    public static void shutdownAndReleaseDRMLogManager() {
        // Native logging is turned off before the manager is released and cleared.
        DRMAgentNativeBridge.enableNativeLogging(false);
        if (mDRMLogManager != null) {
            mDRMLogManager.release();
            mDRMLogManager = null;
        }
    }

    /**
     * Passes only at DETAIL; the Android path prefixes the tag through getTag, while the manager
     * gets the raw tag.
     */
    public static void d(String tag, String message) {
        if (mDRMLogManager != null) {
            mDRMLogManager.log(DRMLogLevel.DETAIL, tag, message);
        } else if (mLogLevel == DRMLogLevel.DETAIL.ordinal()) {
            try {
                Log.d(getTag(tag), message);
            } catch (IllegalFormatException e) {
                logFormatError(tag, e);
            } catch (Exception e) {
                // Any other exception from the Android call falls back to standard output with a
                // level prefix.
                System.out.println(String.format("[DEBUG][%s] %s", tag, message));
            }
        }
    }

    /**
     * Passes at every level except NONE.
     */
    public static void e(String tag, String message) {
        if (mDRMLogManager != null) {
            mDRMLogManager.log(DRMLogLevel.ERROR, tag, message);
        } else if (mLogLevel != DRMLogLevel.NONE.ordinal()) {
            try {
                Log.e(getTag(tag), message);
            } catch (IllegalFormatException e) {
                logFormatError(tag, e);
            } catch (Exception e) {
                System.out.println(String.format("[ERROR][%s] %s", tag, message));
            }
        }
    }

    public static void e(String tag, String message, Object... args) {
        if (mDRMLogManager != null) {
            // Here String.format runs outside the try, so a bad format string throws straight to
            // the caller.
            mDRMLogManager.log(DRMLogLevel.ERROR, tag, String.format(message, args));
        } else if (mLogLevel != DRMLogLevel.NONE.ordinal()) {
            try {
                Log.e(getTag(tag), String.format(message, args));
            } catch (IllegalFormatException e) {
                logFormatError(tag, e);
            } catch (Exception e) {
                System.out.println(String.format("[ERROR][%s] %s", tag, String.format(message, args)));
            }
        }
    }

    /**
     * Only the Android path and the stdout fallback use t; the manager receives just the message.
     */
    public static void e(String tag, String message, Throwable t) {
        if (mDRMLogManager != null) {
            mDRMLogManager.log(DRMLogLevel.ERROR, tag, message);
        } else if (mLogLevel != DRMLogLevel.NONE.ordinal()) {
            try {
                Log.e(getTag(tag), message, t);
            } catch (IllegalFormatException e) {
                logFormatError(tag, e);
            } catch (Exception e) {
                System.out.println(String.format("[ERROR][%s] %s", tag, message));
                t.printStackTrace();
            }
        }
    }

    private static String getLogTagWithMethod(String logTag) {
        if (mLogClassMethodNames) {
            StackTraceElement[] stackTraceElements = (new Throwable()).fillInStackTrace().getStackTrace();
            // Index 0 is this method, 1 is v, and 2 is v's caller, giving for example
            // "INSIDE/Foo:play:42"; this holds only while v calls it directly.
            return logTag + ":" + stackTraceElements[2].getMethodName() + ":" + stackTraceElements[2].getLineNumber();
        } else {
            return logTag;
        }
    }

    private static String getTag(String logTag) {
        return "INSIDE/" + logTag;
    }

    /**
     * Formatting happens only after the level check passes, so filtered calls skip the cost of
     * String.format.
     */
    public static void d(String tag, String message, Object... args) {
        if (mDRMLogManager != null) {
            mDRMLogManager.log(DRMLogLevel.DETAIL, tag, String.format(message, args));
        } else if (mLogLevel == DRMLogLevel.DETAIL.ordinal()) {
            try {
                Log.d(getTag(tag), String.format(message, args));
            } catch (IllegalFormatException e) {
                logFormatError(tag, e);
            } catch (Exception e) {
                System.out.println(String.format("[DEBUG][%s] %s", tag, String.format(message, args)));
            }
        }
    }

    public static void d(String tag, String message, Throwable t) {
        if (mDRMLogManager != null) {
            mDRMLogManager.log(DRMLogLevel.DETAIL, tag, message);
        } else if (mLogLevel == DRMLogLevel.DETAIL.ordinal()) {
            try {
                Log.d(getTag(tag), message);
            } catch (IllegalFormatException e) {
                logFormatError(tag, e);
            } catch (Exception e) {
                System.out.println(String.format("[DEBUG][%s] %s", tag, message));
            }
        }
    }

    /**
     * Passes at INFO and at any level whose ordinal is higher.
     */
    public static void i(String tag, String message) {
        if (mDRMLogManager != null) {
            mDRMLogManager.log(DRMLogLevel.INFO, tag, message);
        } else if (mLogLevel >= DRMLogLevel.INFO.ordinal()) {
            try {
                Log.i(getTag(tag), message);
            } catch (IllegalFormatException e) {
                logFormatError(tag, e);
            } catch (Exception e) {
                System.out.println(String.format("[INFO][%s] %s", tag, message));
            }
        }
    }

    public static void i(String tag, String message, Object... args) {
        if (mDRMLogManager != null) {
            mDRMLogManager.log(DRMLogLevel.INFO, tag, String.format(message, args));
        } else if (mLogLevel >= DRMLogLevel.INFO.ordinal()) {
            try {
                Log.i(getTag(tag), String.format(message, args));
            } catch (IllegalFormatException e) {
                logFormatError(tag, e);
            } catch (Exception e) {
                System.out.println(String.format("[INFO][%s] %s", tag, String.format(message, args)));
            }
        }
    }

    /**
     * Each isLoggable method repeats the level test of the matching logging method, so callers can
     * skip building messages; V and D share the DETAIL test.
     */
    public static boolean isLoggableD() {
        return mLogLevel == DRMLogLevel.DETAIL.ordinal();
    }

    public static boolean isLoggableE() {
        return mLogLevel != DRMLogLevel.NONE.ordinal();
    }

    public static boolean isLoggableI() {
        return mLogLevel >= DRMLogLevel.INFO.ordinal();
    }

    public static boolean isLoggableV() {
        return mLogLevel == DRMLogLevel.DETAIL.ordinal();
    }

    public static boolean isLoggableW() {
        return mLogLevel >= DRMLogLevel.WARNING.ordinal();
    }

    /**
     * A MissingFormatArgumentException is rethrown to the logging caller as a DRMAgentException
     * with INVALID_STATE; other format errors end here.
     */
    private static void logFormatError(String tag, Exception e) {
        if (e instanceof MissingFormatArgumentException) {
            throw new DRMAgentException("Missing format argument exception: " + e.getMessage(), DRMError.INVALID_STATE, e);
        }

        getTag(tag);
        new StringBuilder("Logging format error: ").append(e.getMessage());
    }

    public static void v(String tag, String message) {
        if (mDRMLogManager != null) {
            // Unlike the other methods, v applies getTag and the method suffix before handing the
            // tag to the manager too.
            mDRMLogManager.log(DRMLogLevel.DETAIL, getLogTagWithMethod(getTag(tag)), message);
        } else if (mLogLevel == DRMLogLevel.DETAIL.ordinal()) {
            try {
                Log.v(getLogTagWithMethod(getTag(tag)), message);
            } catch (IllegalFormatException e) {
                logFormatError(tag, e);
            } catch (Exception e) {
                System.out.println(String.format("[VERBOSE][%s] %s", tag, message));
            }
        }
    }

    public static void v(String tag, String message, Object... args) {
        if (mDRMLogManager != null) {
            mDRMLogManager.log(DRMLogLevel.DETAIL, getLogTagWithMethod(getTag(tag)), String.format(message, args));
        } else if (mLogLevel == DRMLogLevel.DETAIL.ordinal()) {
            try {
                Log.v(getLogTagWithMethod(getTag(tag)), String.format(message, args));
            } catch (IllegalFormatException e) {
                logFormatError(tag, e);
            } catch (Exception e) {
                System.out.println(String.format("[VERBOSE][%s] %s", tag, String.format(message, args)));
            }
        }
    }

    /**
     * Passes at WARNING and at higher ordinals.
     */
    public static void w(String tag, String message, Object... args) {
        if (mDRMLogManager != null) {
            mDRMLogManager.log(DRMLogLevel.WARNING, tag, String.format(message, args));
        } else if (mLogLevel >= DRMLogLevel.WARNING.ordinal()) {
            try {
                Log.w(getTag(tag), String.format(message, args));
            } catch (IllegalFormatException e) {
                logFormatError(tag, e);
            } catch (Exception e) {
                System.out.println(String.format("[WARN][%s] %s", tag, String.format(message, args)));
                // The fallback also prints the exception raised by the Android call.
                e.printStackTrace();
            }
        }
    }

    public static void logStackTrace(String tag, String message) {
        // The exception is never thrown; it only captures the current call stack, which is printed
        // into an in-memory stream.
        NullPointerException nullPointer = new NullPointerException();
        nullPointer.fillInStackTrace();
        ByteArrayOutputStream byteArrayStream = new ByteArrayOutputStream();
        PrintStream printStream = new PrintStream(byteArrayStream);
        nullPointer.printStackTrace(printStream);
        printStream.flush();

        // The bytes are decoded with the platform default charset.
        String stackTraceString = new String(byteArrayStream.toByteArray());

        getTag(tag);
        new StringBuilder().append(message).append(" : ").append(stackTraceString);
    }

    public static void storeNativeLogEvent(int ordinal, String tag, String message) {

        // The field is read once into a local, so a shutdown that clears it between the null check
        // and the call cannot cause a NullPointerException.
        DRMLogManager drmLogManager = mDRMLogManager;
        if (drmLogManager != null) {
            // The native ordinal indexes DRMLogLevel.values(), so native code must use the same
            // order; a value outside the range throws ArrayIndexOutOfBoundsException.
            drmLogManager.log(DRMLogLevel.values()[ordinal], tag, message);
        }

    }
}
