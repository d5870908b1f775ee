/*
 * Sends tagged, levelled messages either to an appended log file or, split into pieces of at most
 * 4000 characters, to logToConsole. All state is static and shared. LOGS_ON stays null until
 * initialise() or enabled() runs initialiseIfNeeded, and until then every level method drops its
 * message. initialiseIfNeeded reads LogSettings once and opens the file through
 * startLoggingToFile; stopLoggingToFile and restartLoggingToFile later close or reopen that
 * writer. jniLog feeds native levels 1 to 4 into the same level methods.
 */
package com.bt.tv.common.reporting;

import android.os.Looper;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import shared.LogSettings;
import shared.LogTags;
import shared.RemoteLogger;

public class Log
{

    /**
     * Null means not yet initialised. After initialiseIfNeeded it is TRUE or FALSE, and only
     * startLoggingToFile, on a restart, changes it again.
     */
    private static Boolean LOGS_ON;
    /**
     * Non-null only while a file is open. Its presence decides between the file path and the
     * splitting path, and stopLoggingToFile clears it while leaving LOGS_ON as it was.
     */
    private static BufferedWriter mLogRedirectWriter;
    private static final int LOGCAT_MAX_LENGTH = 4000;
    private static SimpleDateFormat mLogDateFormatter;

    public static boolean isLoggingBuild()
    {
        // Returning false makes initialiseIfNeeded always take the LogSettings branch.
        return false;
    }

    public static void initialise()
    {
        initialiseIfNeeded();
    }

    private static void initialiseIfNeeded()
    {
        // After the first pass LOGS_ON is non-null, so the body runs only once.
        if (LOGS_ON != null)
        {
            return;
        }

        if (!isLoggingBuild())
        {
            LogSettings.prepare();

            if (LogSettings.isFileLoggingEnabled())
            {
                startLoggingToFile();
            }
            else
            {
                LOGS_ON = Boolean.FALSE;
            }
        }
        else
        {
            stopLoggingToFile();
            LOGS_ON = Boolean.TRUE;
        }
    }

    private static void startLoggingToFile()
    {
        try
        {
            mLogDateFormatter = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.UK);
            mLogRedirectWriter = createLogWriter();
            // Set only once the writer is open. An IOException leaves the writer null and turns
            // all logging off.
            LOGS_ON = Boolean.TRUE;
        }
        catch (IOException e)
        {
            LOGS_ON = Boolean.FALSE;
        }
    }

    public static void restartLoggingToFile()
    {
        if (mLogRedirectWriter != null)
        {
            stopLoggingToFile();
            startLoggingToFile();
        }
    }

    public static void stopLoggingToFile()
    {
        if (mLogRedirectWriter != null)
        {
            try
            {
                // Closing flushes the BufferedWriter. logToFile never flushes, so buffered lines
                // reach the file here or when the buffer fills. A failed close is ignored and the
                // reference is still cleared.
                mLogRedirectWriter.close();
            }
            catch (IOException ignore)
            {
            }

            mLogRedirectWriter = null;
        }
    }

    private static BufferedWriter createLogWriter() throws IOException
    {
        final File logFile = new File(LogSettings.logFilePath());
        // The log call below is dropped on first initialisation, because LOGS_ON is still null
        // then. On a restart the writer has just been nulled, so the call takes the splitting
        // path.
        if (logFile.createNewFile())
        {
            Log.v("Log", "Log created:" + logFile.getAbsolutePath());
        }

        // Append mode keeps earlier content across restarts.
        return new BufferedWriter(new FileWriter(logFile, true));
    }

    public static boolean enabled()
    {
        initialiseIfNeeded();
        return LOGS_ON;
    }

    public static void d(String tag, String message)
    {
        splitAndLog(android.util.Log.DEBUG, tag, message, null);
    }

    public static void d(String tag, String message, Throwable e)
    {
        splitAndLog(android.util.Log.DEBUG, tag, message, e);
    }

    public static void v(String tag, String message)
    {
        splitAndLog(android.util.Log.VERBOSE, tag, message, null);
    }

    public static void v(String tag, String message, Throwable e)
    {
        splitAndLog(android.util.Log.VERBOSE, tag, message, e);
    }

    public static void i(String tag, String message)
    {
        splitAndLog(android.util.Log.INFO, tag, message, null);
    }

    public static void i(String tag, String message, Throwable e)
    {
        splitAndLog(android.util.Log.INFO, tag, message, e);
    }

    public static void w(String tag, String message)
    {
        splitAndLog(android.util.Log.WARN, tag, message, null);
    }

    public static void w(String tag, String message, Throwable e)
    {
        splitAndLog(android.util.Log.WARN, tag, message, e);
    }

    public static void e(String tag, String message)
    {
        splitAndLog(android.util.Log.ERROR, tag, message, null);
    }

    public static void e(String tag, String message, Throwable e)
    {
        splitAndLog(android.util.Log.ERROR, tag, message, e);
    }

    private static void splitAndLog(int loggingLevel, String tag, String message, Throwable e)
    {

        if (LOGS_ON == null || !LOGS_ON)
        {
            return;
        }
        if (mLogRedirectWriter != null)
        {
            logToFile(loggingLevel, tag, message, e);
            return;
        }

        if (message.length() > LOGCAT_MAX_LENGTH)
        {
            // Example: a 9,500-character message gives ceil(9500 / 4000.0) = 3 pieces, 0–3999,
            // 4000–7999 and 8000–9499, after a line stating the count. Each piece carries the same
            // Throwable. A message of exactly 4000 characters is not split.
            final double splitCount = Math.ceil(message.length() / (float) LOGCAT_MAX_LENGTH);
            logToConsole(loggingLevel, tag, String.format(Locale.UK, "Message split into %.0f chunks", splitCount), e);
            for (int index = 0; index < splitCount; index++)
            {
                int endIndex = (index + 1) * LOGCAT_MAX_LENGTH;
                if (endIndex >= message.length())
                {
                    logToConsole(loggingLevel, tag, message.substring(index * LOGCAT_MAX_LENGTH), e);
                }
                else
                {
                    logToConsole(loggingLevel, tag, message.substring(index * LOGCAT_MAX_LENGTH, endIndex), e);
                }
            }
        }
        else
        {
            logToConsole(loggingLevel, tag, message, e);
        }
    }

    /**
     * Synchronized so concurrent callers append whole entries one at a time. Write failures are
     * swallowed so logging never throws into the caller.
     */
    private static synchronized void logToFile(int loggingLevel, String tag, String message, Throwable e)
    {
        try
        {
            // The fields are level label, timestamp, tag and message, separated by tabs. The
            // digits are minimum widths, not argument indexes, so the fields come in order and
            // only an empty value is padded to one space.
            final String mask = "%1s\t%2s\t%3s\t%4s";


            final String logMessage = String.format(mask,
                    getLogLabel(loggingLevel),
                    mLogDateFormatter.format(new Date()),
                    tag,
                    message);
            mLogRedirectWriter.append(logMessage);
            mLogRedirectWriter.newLine();

            if (e != null)
            {
                mLogRedirectWriter.append(android.util.Log.getStackTraceString(e));
                mLogRedirectWriter.newLine();
            }

        }
        catch (IOException ignore)
        {
        }
    }

    private static void logToConsole(int loggingLevel, String tag, String message, Throwable e)
    {
        Looper.getMainLooper();
        Looper.myLooper();
        if (loggingLevel != android.util.Log.ERROR && e != null)
        {
            android.util.Log.getStackTraceString(e);
        }
    }

    private static String getLogLabel(int loggingLevel)
    {
        switch (loggingLevel)
        {
            case android.util.Log.ERROR:
                return "E";
            case android.util.Log.INFO:
                return "I";
            case android.util.Log.WARN:
                return "W";
            case android.util.Log.DEBUG:
                return "D";
            case android.util.Log.VERBOSE:
                return "V";
            default:
                return "U";
        }
    }

    /**
     * Native levels 1 to 4 map to d, i, w and e under the NativeC tag; other values are ignored.
     * Only level 4 uses className, and it also passes the message to RemoteLogger even when local
     * logging is off.
     */
    public static void jniLog(int loggingLevel, String message, String className)
    {
        switch(loggingLevel)
        {
            case 1:
                d("NativeC", message);
                break;
            case 2:
                i("NativeC", message);
                break;
            case 3:
                w("NativeC", message);
                break;
            case 4:
                e("NativeC", message);
                RemoteLogger.log(LogTags.INTERNAL_INFO, message, className);
                break;

        }
    }
}
