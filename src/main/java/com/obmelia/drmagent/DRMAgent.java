package com.obmelia.drmagent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import com.obmelia.drmagent.async.DRMContentInitializationListener;
import com.obmelia.drmagent.async.UpdateRevocationDataListener;
import com.obmelia.drmagent.download.DownloadManager;
import com.obmelia.drmagent.entitlements.EntitlementDelegate;
import com.obmelia.drmagent.utils.Utils;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URI;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Agents are obtained through DRMAgentFactory, which keeps at most one per process.
 */
public interface DRMAgent
{
    DRMAgentConfiguration getDRMAgentConfiguration();

    /**
     * This is the factory class used to instantiate DRMAgent objects.
     */
    final class DRMAgentFactory
    {
        private static final String TAG = DRMAgent.class.getSimpleName();

        /**
         * Guards mDRMAgent. Creation, lookup, purge and release each hold it for their whole run,
         * so a purge never overlaps a creation.
         */
        private static Lock mLock = new ReentrantLock();

        /**
         * This is the single agent of the process. It is set only after the implementation
         * constructor returns and cleared only after uninitialize succeeds.
         */
        private static DRMAgent mDRMAgent = null;

        public interface DRMAgentInstanceCreatedCallback
        {
            /**
             * This method is called when the DRM Agent instance was successfully created.
             * <p>
             * @param drmAgent The created DRM Agent instance.
             */
            void drmAgentInstanceCreated(final DRMAgent drmAgent);

            /**
             * This method is called when the DRM Agent instance could not be created.
             * <p>
             * @param drmError The type of error that occurred.
             * @param error    The error that occurred.
             */
            void drmAgentInstanceCreationFailed(final DRMError drmError, final Throwable error);
        }

        /**
         * This class represents instance creation argument.
         * <p>
         * Use this class with the <code>DRMAgentFactory.getInstanceAsync</code> method.
         */
        public static class DRMAgentInstanceCreationRequest
        {
            /**
             * The constructor sets these defaults: device identifier off and log level NONE.
             * mDRMAgentConfiguration stays null until its setter is called.
             */
            private boolean mForceUseDeviceIdentifier;
            private Context mContext;
            private byte [] mRuntimeActivationData;
            private List<Pair<PKIType, InputStream>> mPKIInformation;
            private List<DRMScheme> mDRMTechnologies;
            private String mMediaPlayer;
            private DRMAgentConfiguration mDRMAgentConfiguration;
            private DRMLogLevel mDRMLogLevel;

            /**
             * This constructor creates the argument to be used for instantiating a DRMAgent object.
             * <p>
             * @param context                The Android <code>Context</code>.
             * @param runtimeActivationData  Runtime Activation Data (RAD) used for the DRM agent activation.
             * @param pkiInformation         DRM certificates and keys.
             * @param mediaPlayer            The media player.
             * @param drmTechnologies        List of supported DRM schemes.
             */
            public DRMAgentInstanceCreationRequest(final Context context,
                                                   final byte[] runtimeActivationData,
                                                   final List<Pair<PKIType, InputStream>> pkiInformation,
                                                   final String mediaPlayer,
                                                   final DRMScheme... drmTechnologies)
            {
                // Every Utils check runs before any field is set. The RAD array and the PKI list
                // are stored as given, not copied, so later changes by the caller show through.
                super();

                Utils.DEFENSE("context", context);
                Utils.VALIDATE_RAD(runtimeActivationData);
                Utils.VALIDATE_DRM_DATA(pkiInformation, drmTechnologies);
                Utils.VALIDATE_MEDIA_PLAYER(mediaPlayer);

                mForceUseDeviceIdentifier = false;
                mDRMLogLevel = DRMLogLevel.NONE;
                mContext = context;
                mRuntimeActivationData = runtimeActivationData;
                mPKIInformation = pkiInformation;
                mMediaPlayer = mediaPlayer;
                // Arrays.asList gives a fixed-size list backed by the varargs array, so add or
                // remove on the list from getDRMTechnologies throws UnsupportedOperationException.
                mDRMTechnologies = Arrays.asList(drmTechnologies);
            }

            /**
             * @return A boolean value indicating if the DRM Agent should use the device
             *          identifier. By default the returned value is <code>false</code>.
             */
            public boolean forceUseDeviceIdentifier()
            {
                return mForceUseDeviceIdentifier;
            }

            /**
             * Get the context provided in the constructor.
             * <p>
             * @return Context The Android <code>Context</code>.
             */
            public Context getContext()
            {
                return mContext;
            }

            /**
             * Get the DRM Agent configuration used during the DRM Agent initialization.
             * <p>
             * @return the {@link DRMAgentConfiguration} provided, or null if
             *  one wasn't provided.
             */
            public DRMAgentConfiguration getDRMAgentConfiguration()
            {
                return mDRMAgentConfiguration;
            }

            /**
             * Get the DRM Log level set in instance creation request.
             * <p>
             * @return DRMLogLevel The DRM Log Level set
             */
            public DRMLogLevel getDRMLogLevel()
            {
                return  mDRMLogLevel;
            }

            /**
             * @return The list of DRM schemes passed to the constructor.
             */
            public List<DRMScheme> getDRMTechnologies()
            {
                return mDRMTechnologies;
            }

            /**
             * Get the media player information provided in the constructor.
             * <p>
             * @return String The media player.
             */
            public String getMediaPlayer()
            {
                return mMediaPlayer;
            }

            /**
             * Returns the Runtime Activation Data (RAD) provided in the constructor.
             * <p>
             * @return byte[] Runtime Activation Data (RAD) used for the DRM agent activation.
             */
            public byte[] getRuntimeActivationData()
            {
                return mRuntimeActivationData;
            }

            /**
             * Set the DRMAgentConfiguration which the DRM agent will use during
             * initialization.
             * <p>
             * @param drmAgentConfiguration A {@link DRMAgentConfiguration} instance configuring the DRM Agent.
             *                              Value must not be <code>null</code>.
             */
            public void setDRMAgentConfiguration(final DRMAgentConfiguration drmAgentConfiguration)
            {
                // Null is rejected here, so once set, the configuration can't be cleared back to
                // null.
                Utils.DEFENSE("drmAgentConfiguration", drmAgentConfiguration);
                mDRMAgentConfiguration = drmAgentConfiguration;
            }

            /**
             * Set the DRM log level.
             * <p>
             * @param level The log level. Value must not be <code>null</code>.
             */
            public void setDRMLogLevel(final DRMLogLevel level)
            {
                // Null is rejected, so the level is always a real value, NONE by default.
                Utils.DEFENSE("drmLogLevel", level);
                mDRMLogLevel = level;
            }

            /**
             * Set a flag to indicate that the DRM Agent should use the device identifier.
             * The default value for this argument is <code>false</code>.
             * <p>
             * @param forceUseDeviceIdentifier <code>true</code> indicates that the device identifier should
             *                           be used.
             */
            public void setForceUseDeviceIdentifier(final boolean forceUseDeviceIdentifier)
            {
                mForceUseDeviceIdentifier = forceUseDeviceIdentifier;
            }
        }

        /**
         * Only static members; no instances are made.
         */
        private DRMAgentFactory()
        {
            super();
        }

        /**
         * Every reflective lookup in this factory goes through this loader. It throws
         * INVALID_STATE only when neither this class's loader nor the thread context loader
         * exists.
         */
        private static ClassLoader getClassLoader()
        {
            // Grab this class' ClassLoader
            ClassLoader classLoader = DRMAgentFactory.class.getClassLoader();

            // If the current ClassLoader isn't set, grab the thread's context ClassLoader
            if (classLoader == null)
            {
                classLoader = Thread.currentThread().getContextClassLoader();
            }

            // Sanity check the class loader
            if (classLoader == null)
            {
                // We have nothing!
                throw new DRMAgentException("Could not obtain class loader", DRMError.INVALID_STATE);
            }

            return classLoader;
        }

        /**
         * This method returns the current version of the DRM agent.
         * <p>
         * @return DRMAgentVersionInfo The current version of the DRM agent.
         * <p>
         * @throws  DRMAgentException Failed to retrieve the DRM agent version.
         */
        public static DRMAgentVersionInfo getDRMVersion()
        {
            try
            {
                // The version class is found by name at run time, so its absence ends in the
                // INVALID_STATE below.
                Class<?> versionClass = loadClass("com.obmelia.drmagent.internal.Version");

                // get(null) reads static fields. A missing or non-static field, or a non-String
                // value, also lands in the catch below.
                String version = (String) versionClass.getField("AGENT_VERSION").get(null);
                String buildDate = (String) versionClass.getField("AGENT_BUILD_DATE").get(null);
                String buildNumber = (String) versionClass.getField("AGENT_BUILD_NUMBER").get(null);
                // For example, date "D" and number "42" give "D (42)".
                String buildInfo = buildDate + " (" + buildNumber + ")";

                return new DRMAgentVersionInfo(version, buildInfo);
            }

            catch (final Exception exception)
            {
                throw new DRMAgentException("Can not retrieve the DRM Agent version info.",
                    DRMError.INVALID_STATE, exception);
            }
        }

        /**
         * This returns an existing DRMAgent object instance.
         * <p>
         * If an instance was not created before a {@link DRMAgentException} is thrown.
         * <p>
         * @return {@link DRMAgent} The previously created DRM agent instance.
         * @throws DRMAgentException Indicates that there was no instance available in this process.
         */
        public static DRMAgent getInstance()
        {
            // Lookup only; this never creates an instance.
            mLock.lock();
            try
            {
                if (mDRMAgent == null)
                {
                    throw new DRMAgentException("No DRM agent instance available - " +
                            "have you called DRMAgentFactory.getInstance(context,...) in this process yet?", DRMError.INVALID_STATE);
                }
                else
                {
                    return mDRMAgent;
                }
            }
            finally
            {
                mLock.unlock();
            }
        }

        /**
         * This returns a DRMAgent object instance, waiting until
         * {@link DRMAgentFactory#getInstanceAsync(DRMAgentInstanceCreationRequest, DRMAgentInstanceCreatedCallback)}
         * has completed.
         * <p>
         * @param drmAgentInstanceCreationRequest Parameter class instance required to create
         *      the DRM agent instance.
         *
         * @return {@link DRMAgent} The DRM agent instance.
         *
         * @deprecated use {@link DRMAgentFactory#getInstanceAsync(DRMAgentInstanceCreationRequest, DRMAgentInstanceCreatedCallback)}
         * instead.
         */
        @Deprecated
        public static DRMAgent getInstance(
            final DRMAgentInstanceCreationRequest drmAgentInstanceCreationRequest)
        {
            try
            {
                // No callback is passed, so the worker posts nothing to the main looper. Blocking
                // here waits only on the worker thread and the lock.
                return getInstanceAsync(drmAgentInstanceCreationRequest, null).get();
            }

            catch (final InterruptedException exception)
            {
                throw new DRMAgentException("Interrupted while waiting for DRM agent to " +
                    "be instantiated", DRMError.INTERRUPTED);
            }

            catch (final ExecutionException exception)
            {
                // A DRMAgentException from the worker is rethrown unchanged, keeping its error
                // code. The worker wraps every Exception, so the else branch only sees causes such
                // as an Error.
                if (exception.getCause() instanceof DRMAgentException)
                {
                    throw (DRMAgentException) exception.getCause();
                }
                else
                {
                    throw new DRMAgentException("Error while instantiating DRM agent: " +
                        exception.getCause().getMessage(), DRMError.GENERAL_DRM_ERROR);
                }
            }
        }

        /**
         * This returns a DRMAgent object instance.
         * <p>
         * If an instance already exists, the existing instance is returned.
         * If an instance does not already exist, a new instance is created and returned.
         * <p>
         * This is a non-blocking method - the actual instance creation is performed in the
         * background.
         * <p>
         * If the {@link DRMAgentInstanceCreatedCallback} callback is not null then the
         * <code>drmAgentInstanceCreated()</code> method of the callback is called on the main thread
         * with the DRM agent instance. If instance creation fails, the
         * <code>drmAgentInstanceCreationFailed()</code> of the callback is called, also on the main
         * thread.
         * <p>
         * @param drmAgentInstanceCreationRequest Parameter class instance required
         *      to create the DRM agent instance.
         *
         * @param drmAgentInstanceCreatedCallback Callback notified when the DRM agent instance
         *      creation request is completed or failed. The value may be null.
         *
         * @return {@link Future} For polling the DRM instance when it is available.
         */
        public static Future<DRMAgent> getInstanceAsync(
            final DRMAgentInstanceCreationRequest drmAgentInstanceCreationRequest,
            final DRMAgentInstanceCreatedCallback drmAgentInstanceCreatedCallback)
        {
            // Both checks run on the caller thread, so a null request or context throws at once
            // rather than through the Future.
            Utils.DEFENSE("DRMAgentInstanceCreationRequest", drmAgentInstanceCreationRequest);
            Utils.DEFENSE("context", drmAgentInstanceCreationRequest.mContext);

            // Each call submits to a new single-thread executor. The Future yields the agent, or
            // throws ExecutionException wrapping a DRMAgentException.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            Future<DRMAgent> future = executor.submit(
                new Callable<DRMAgent>()
                {
                    @Override
                    public DRMAgent call()
                    {
                        // Callbacks always run on the main thread, whatever thread called
                        // getInstanceAsync.
                        final Handler handler = new
                            Handler(Looper.getMainLooper());

                        // Held for the whole creation, so concurrent requests run one at a time,
                        // and later ones find the instance already built.
                        mLock.lock();

                        try
                        {
                            // Return existing instance if one already exists
                            if (mDRMAgent != null)
                            {
                                // The existing agent is returned as is; this request's context,
                                // RAD, PKI and log level are ignored.
                                postInstanceCreatedMessage(handler, drmAgentInstanceCreatedCallback, mDRMAgent);
                            }
                            else
                            {
                                // The log level is set before any PKI is installed or the agent is
                                // built.
                                Method setLogLevelMethod = loadClass("com.obmelia.drmagent.internal.logging.DRMAgentLogger")
                                                              .getMethod("setLogLevel", DRMLogLevel.class);

                                setLogLevelMethod.invoke(null, drmAgentInstanceCreationRequest.getDRMLogLevel());

                                // Install the PKI information if any was provided
                                if ((drmAgentInstanceCreationRequest.mPKIInformation != null) && (!drmAgentInstanceCreationRequest.mPKIInformation.isEmpty()))
                                {
                                    Class<?> clazz = loadClass("com.obmelia.drmagent.internal.DRMAgentNativeBridge");

                                    Method method = clazz.getMethod("installPKI", Context.class, PKIType.class, InputStream.class);

                                    // Entries are installed in list order. A failing install
                                    // aborts creation before the agent is built, and mDRMAgent
                                    // stays null.
                                    for (Pair<PKIType, InputStream> pair : drmAgentInstanceCreationRequest.mPKIInformation)
                                    {
                                        method.invoke(null, drmAgentInstanceCreationRequest.mContext, pair.first, pair.second);
                                    }
                                }

                                // Instantiate the agent implementation
                                Class<?> clazz = loadClass("com.obmelia.drmagent.internal.DRMAgentImpl");

                                Constructor<?> constructor = clazz.getConstructor(DRMAgentInstanceCreationRequest.class);

                                // Assigned only after the constructor returns. If it throws,
                                // mDRMAgent stays null and the next request starts over.
                                mDRMAgent = (DRMAgent) constructor.newInstance(drmAgentInstanceCreationRequest);

                                postInstanceCreatedMessage(handler, drmAgentInstanceCreatedCallback, mDRMAgent);
                            }
                            return mDRMAgent;
                        }

                        catch (InvocationTargetException e)
                        {
                            // The failure callback receives the InvocationTargetException wrapper
                            // as its error, while the Future receives the unwrapped
                            // DRMAgentException.
                            if (e.getTargetException() instanceof DRMAgentException)
                            {
                                DRMAgentException drmAgentException = (DRMAgentException) e.getTargetException();
                                postInstanceCreationFailedMessage(handler, drmAgentInstanceCreatedCallback,
                                        drmAgentException.getDRMError(),
                                        e);
                                throw drmAgentException;
                            }
                            else
                            {
                                // Any other failure inside a reflected call becomes INVALID_STATE
                                // with the original cause attached.
                                postInstanceCreationFailedMessage(handler, drmAgentInstanceCreatedCallback,
                                        DRMError.INVALID_STATE,
                                        e.getTargetException());
                                throw new DRMAgentException("Can not initialize DRM Agent.",
                                        DRMError.INVALID_STATE, e.getTargetException());
                            }
                        }

                        catch (DRMAgentException e)
                        {
                            // Covers INVALID_STATE from getClassLoader. Here and in every failure
                            // branch, the callback is posted before the exception reaches the
                            // Future.
                            postInstanceCreationFailedMessage(handler, drmAgentInstanceCreatedCallback,
                                                    e.getDRMError(),
                                                    e);
                            throw e;
                        }

                        catch (Exception e)
                        {
                            // Missing classes, missing methods and access or instantiation
                            // failures end here as INVALID_STATE.
                            postInstanceCreationFailedMessage(handler, drmAgentInstanceCreatedCallback,
                                    DRMError.INVALID_STATE,
                                    e);
                            throw new DRMAgentException("Can not initialize DRM Agent.",
                                    DRMError.INVALID_STATE, e);
                        }
                        finally
                        {
                            // Released on every path, so a failed creation never blocks later
                            // requests.
                            mLock.unlock();
                        }
                    }
                }
            );
            executor.shutdown();
            return future;
        }

        /**
         * This returns whether a DRMAgent instance already exists or not.
         * <p>
         * @return boolean Returns <code>true</code> if an instance already exists,
         *      <code>false</code> otherwise.
         */
        public static boolean isInitialized()
        {
            mLock.lock();
            try
            {
                return mDRMAgent != null;
            }
            finally
            {
                mLock.unlock();
            }
        }

        /**
         * ClassNotFoundException escapes unchecked through sneakyThrow, so no throws clause is
         * needed; callers' catch (Exception) blocks still receive it.
         */
        @SuppressWarnings("rawtypes")
        private static Class loadClass(String className)
        {
            try
            {
                return getClassLoader().loadClass(className);
            }
            catch (Throwable throwable)
            {
                // Rethrow without declaring the checked exception
                throw sneakyThrow(throwable);
            }
        }

        /**
         * Nothing is posted for a null callback. Posting returns at once, and the callback runs
         * later on the handler's thread.
         */
        private static void postInstanceCreatedMessage(final Handler handler,
                                                       final DRMAgentInstanceCreatedCallback drmAgentInstanceCreatedCallback,
                                                       final DRMAgent drmAgent)
        {
            if (drmAgentInstanceCreatedCallback != null)
            {
                handler.post(new Runnable() {
                    @Override
                    public void run()
                    {
                        drmAgentInstanceCreatedCallback.drmAgentInstanceCreated(drmAgent);
                    }
                });
            }
        }

        /**
         * Nothing is posted for a null callback. drmError and error are captured when posting, not
         * when the runnable runs.
         */
        private static void postInstanceCreationFailedMessage(final Handler handler,
                                                              final DRMAgentInstanceCreatedCallback drmAgentInstanceCreatedCallback,
                                                              final DRMError drmError,
                                                              final Throwable error)
        {
            if (drmAgentInstanceCreatedCallback != null)
            {
                handler.post(new Runnable() {
                    @Override
                    public void run()
                    {
                        drmAgentInstanceCreatedCallback.drmAgentInstanceCreationFailed(drmError, error);
                    }
                });
            }
        }

        /**
         * This method deletes the DRM database files and resets the native database store.
         * <p>
         * It fails with {@link DRMError#DRM_ALREADY_INITIALIZED} while a DRM agent instance exists.
         * <p>
         * @param context The <code>Context</code> to be used.
         *      Value must not be <code>null</code>.
         */
        public static void purgeDatabase(final Context context)
        {
            // Refused with DRM_ALREADY_INITIALIZED while an agent exists, so releaseInstance must
            // come first. The lock also keeps a creation from starting mid-purge.
            Utils.DEFENSE("context", context);

            // Obtain the lock
            mLock.lock();

            try
            {
                if (mDRMAgent != null)
                {
                    throw new DRMAgentException("DRMAgent is already initialized, can not fully purge database",
                            DRMError.DRM_ALREADY_INITIALIZED);
                }

                // Database files to remove
                final String[] potentialDatabases = {
                        "playready.hds",
                        "widevine.db",
                        "keyfile.dat",
                        "secstore.db"
                };

                // Delete each database file that exists
                for (String database : potentialDatabases)
                {
                    // The files sit in the parent of getFilesDir(), not in that directory itself.
                    // Names that don't exist are skipped.
                    File file = new File(context.getFilesDir().getParent() + File.separator + database);

                    // Does the file still exist
                    if (file.exists())
                    {
                        // Delete it
                        if (file.delete() == false)
                        {
                            // The first failed delete aborts. Files already deleted stay deleted,
                            // and the native store reset below doesn't run.
                            throw new DRMAgentException("Could not delete " + database, DRMError.INVALID_STATE);
                        }
                    }
                }

                Class<?> clazz = loadClass("com.obmelia.drmagent.internal.DRMAgentNativeBridge");

                Method purgeDatabaseMethod = clazz.getMethod("databaseStoreReset", Context.class);

                // The native store is reset only after every listed file is gone.
                purgeDatabaseMethod.invoke(null, context);
            }

            catch (InvocationTargetException e)
            {
                if (e.getTargetException() instanceof DRMAgentException)
                {
                    throw (DRMAgentException) e.getTargetException();
                }
                else
                {
                    throw new DRMAgentException("Can not purge database!",
                            DRMError.INVALID_STATE, e.getTargetException());
                }
            }

            catch (DRMAgentException e)
            {
                // Must stay ahead of catch (Exception) so a DRMAgentException keeps its error code
                // instead of being rewrapped as INVALID_STATE. releaseInstance and
                // setDRMLogCallback follow the same order.
                throw e;
            }

            catch (Exception e)
            {
                throw new DRMAgentException("Can not purge database!",
                        DRMError.INVALID_STATE, e);
            }

            finally
            {
                // Un-lock
                mLock.unlock();
            }
        }

        /**
         * This method uninitializes the DRM agent instance and removes the reference to it.
         */
        public static void releaseInstance()
        {
            // Obtain the lock
            mLock.lock();

            try
            {
                // Does nothing when no agent exists.
                if (mDRMAgent != null)
                {
                    try
                    {
                        Class<?> clazz = loadClass("com.obmelia.drmagent.internal.DRMAgentImpl");

                        Method uninitializeMethod = clazz.getMethod("uninitialize");

                        uninitializeMethod.invoke(mDRMAgent);

                        // Remove strong reference from this class
                        mDRMAgent = null;
                    }

                    catch (InvocationTargetException e)
                    {
                        // On failure mDRMAgent keeps its value, so getInstance still returns the
                        // agent and purgeDatabase stays refused.
                        if (e.getTargetException() instanceof DRMAgentException)
                        {
                            throw (DRMAgentException) e.getTargetException();
                        }
                        else
                        {
                            throw new DRMAgentException("Can not uninitialize DRM Agent.",
                                    DRMError.INVALID_STATE, e.getTargetException());
                        }
                    }

                    catch (DRMAgentException e)
                    {
                        throw e;
                    }

                    catch (Exception e)
                    {
                        throw new DRMAgentException("Can not uninitialize DRM Agent.",
                                DRMError.INVALID_STATE, e);
                    }
                }
            }
            finally
            {
                // Un-lock
                mLock.unlock();
            }
        }

        /**
         * Set a callback to receive log messages.
         * @param callback LogCallback object.
         */
        public static void setDRMLogCallback(DRMLogCallback callback)
        {
            // Runs without mLock, so it can be called before or during agent creation.
            try
            {
                Class<?> clazz = loadClass("com.obmelia.drmagent.internal.logging.DRMAgentLogger");

                Method setDRMLogCallbackMethod = clazz.getMethod("setDRMLogCallback", DRMLogCallback.class);

                setDRMLogCallbackMethod.invoke(null, callback);
            }
            catch (InvocationTargetException e)
            {
                if (e.getTargetException() instanceof DRMAgentException)
                {
                    throw (DRMAgentException) e.getTargetException();
                }
                else
                {
                    throw new DRMAgentException("Can not set DRM log callback!",
                            DRMError.INVALID_STATE, e.getTargetException());
                }
            }

            catch (DRMAgentException e)
            {
                throw e;
            }

            catch (Exception e)
            {
                throw new DRMAgentException("Can not set DRM log callback!",
                        DRMError.INVALID_STATE, e);
            }
        }

        /**
         * Never returns normally. The cast to T is erased, so any Throwable is thrown as is; the
         * RuntimeException return type only lets callers write throw sneakyThrow(...).
         */
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
        {
            throw (T) thrown;
        }
    }

    public List<DomainInformation> retrieveJoinedDomains();

    void updateRevocationData(DRMScheme drmScheme);

    Future<Boolean> updateRevocationDataAsync(DRMScheme drmScheme,
                                              UpdateRevocationDataListener updateRevocationDataListener);

    void setHDMIControl(final HDMIControl hdmiControl);

    void setEntitlementDelegate(final EntitlementDelegate entitlementDelegate);

    void cleanup(final DRMPurgeOption purgeOptions);

    Future<SecureDeviceResult> performSecureDeviceCheck(boolean runInBackground,
                                 SecureDeviceCheckCallback secureDeviceCheckCallback);

    @Deprecated
    Future<SecureDeviceResult> performSecureDeviceCheck(SecureDeviceCheckCallback secureDeviceCheckCallback);

    UUID getPlayReadyDeviceID();

    boolean isInitialized();

    boolean isTimeTrusted();

    Future<InstallEntitlementResponse> installEntitlementAsync(InstallEntitlementRequest installEntitlementRequest,
                                                               InstallEntitlementCallback installEntitlementCallback);

    interface InstallEntitlementCallback
    {
        void installEntitlementCompleted(InstallEntitlementResponse installEntitlementResponse);
    }

    DRMContent getDRMContent(final URI manifestUri,
                             final DRMContentFormat drmContentFormat,
                             final MediaManifest.MediaManifestUpdateListener mediaManifestUpdateListener);

    @Deprecated
    DRMContent getDRMContent(final byte[] mediaManifestData,
                             final DRMContentFormat drmContentFormat,
                             final DRMScheme drmScheme);

    Future<DRMContent> getDRMContentAsync(final URI playlistUri,
                                          final DRMContentFormat drmContentFormat,
                                          final DRMContentInitializationListener drmContentInitializationListener);

    Future<DRMContent> getDRMContentAsync(final byte[] playlistData,
                                          final DRMContentFormat drmContentFormat,
                                          final DRMScheme drmScheme,
                                          final DRMContentInitializationListener drmContentInitializationListener);

    @Deprecated
    DRMContent getDRMContent(final URI manifestUri,
                             final DRMContentFormat drmContentFormat);

    DRMContent getDRMContent(final URI manifestUri,
                             final DRMContentFormat drmContentFormat,
                             final DRMScheme drmScheme);

    DRMContent getDRMContent(final URI manifestUri,
                             final DRMContentFormat drmContentFormat,
                             final DRMScheme drmScheme,
                             final MediaManifest.MediaManifestUpdateListener mediaManifestUpdateListener);

    Map<String, Object> getDRMSecureStore();

    void setDRMAgentConfiguration(final DRMAgentConfiguration param);

    DownloadManager getDownloadManager();

}
