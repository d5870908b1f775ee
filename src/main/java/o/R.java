package o;

import androidx.core.content.ContextCompat;

public final class R {

	public static final class styleable {
		public static int AudioAttributesCompatParcelizer = 22;
		public static int AudioAttributesImplApi21Parcelizer = 17;
		public static int AudioAttributesImplApi26Parcelizer = 5;
		public static int AudioAttributesImplBaseParcelizer = 16;
		public static int CLParsingException = 19;
		public static int CoordinatorLayout = 7;
		public static int IconCompat = 2;
		public static int IconCompatParcelizer = 15;
		public static int Keep = 21;
		public static int MediaBrowserCompatCustomActionResultReceiver;
		public static int MediaBrowserCompatItemReceiver = 1;
		public static int MediaBrowserCompatMediaItem = 18;
		public static int MediaBrowserCompatSearchResultReceiver = 19;
		public static int MediaControllerCompatMediaControllerImplApi21ExtraBinderRequestResultReceiver = 26;
		public static int MediaDescriptionCompat = 3;
		public static int MediaMetadataCompat = 2;
		public static int MediaSessionCompatQueueItem = 63;
		public static int MediaSessionCompatResultReceiverWrapper = 61;
		public static int MediaSessionCompatToken = 64;
		public static int OperationCanceledException = 1;
		public static int ParcelableVolumeInfo = 60;
		public static int ParseException = 4;
		public static int PlaybackStateCompat = 62;
		public static int PlaybackStateCompatCustomAction = 66;
		public static int RatingCompat = 4;
		public static int RemoteActionCompat = 8;
		public static int WindowInsetsCompatImpl = 2;
		public static int WindowInsetsCompatImpl20 = 4;
		public static int WindowInsetsCompatImpl28 = 13;
		public static int WindowInsetsCompatImpl29;
		public static int access001 = 68;
		public static int access100 = 67;
		public static int addCancellable = 24;
		public static int addContentView = 65;
		public static int addDoneString = 7;
		public static int addListener = 4;
		public static int addMenuProvider = 71;
		public static int addOnConfigurationChangedListener = 74;
		public static int addOnContextAvailableListener = 73;
		public static int addOnMultiWindowModeChangedListener = 70;
		public static int addOnNewIntentListener = 72;
		public static int addOnPictureInPictureModeChangedListener = 78;
		public static int addOnTrimMemoryListener = 77;
		public static int afterDone = 1;
		public static int attachBaseContext = 30;
		public static int cancel = 3;
		public static int cancellationExceptionWithCause = 8;
		public static int checkNotNull = 9;
		public static int checkSelfPermission = 7;
		public static int clearListeners = 10;
		public static int closeOptionsMenu = 29;
		public static int complete = 11;
		public static int consumeDisplayCutout = 5;
		public static int consumeStableInsets = 4;
		public static int consumeSystemWindowInsets = 3;
		public static int copyRootViewBounds = 6;
		public static int copyWindowDataInto = 9;
		public static int create = 18;
		public static int createAttributionContext = 13;
		public static int createCount = 11;
		public static int createDeviceProtectedStorageContext = 10;
		public static int createFilesDir = 9;
		public static int createFullyDrawnExecutor = 69;
		public static int dispatchKeyEvent = 31;
		public static int dispatchKeyShortcutEvent;
		public static int ensureViewModelStore = 76;
		public static int entryRemoved = 13;
		public static int equals = 10;
		public static int evictAll = 12;
		public static int evictionCount = 14;
		public static int executeListener = 2;
		public static int findViewById = 32;
		public static int get = 17;
		public static int getActivityResultRegistry = 75;
		public static int getApplicationContext = 7;
		public static int getAttributionTag = 11;
		public static int getCodeCacheDir = 12;
		public static int getColor = 16;
		public static int getColorStateList = 18;
		public static int getContext = 17;
		public static int getContextForLanguage = 15;
		public static int getDataDir = 14;
		public static int getDefaultViewModelCreationExtras = 79;
		public static int getDefaultViewModelProviderFactory = 84;
		public static int getDelegate = 34;
		public static int getDisplayCutout = 8;
		public static int getDisplayOrDefault = 17;
		public static int getDrawable;
		public static int getDrawerToggleDelegate = 33;
		public static int getEnabledChangedCallbackactivity_release = 26;
		public static int getExternalCacheDirs = 1;
		public static int getExternalFilesDirs = 3;
		public static int getExtraData = 1;
		public static int getExtraDataMapannotations = 2;
		public static int getFullyDrawnReporter = 81;
		public static int getFutureValue = 8;
		public static int getInsets = 7;
		public static int getInsetsForType = 9;
		public static int getInsetsIgnoringVisibility = 3;
		public static int getLastCustomNonConfigurationInstance = 80;
		public static int getLifecycle = 83;
		public static int getLifecycleRegistryannotations = 3;
		public static int getMainExecutor = 4;
		public static int getMenuInflater = 54;
		public static int getOnBackPressedDispatcher = 82;
		public static int getResources = 58;
		public static int getRootStableInsets = 10;
		public static int getSavedStateRegistry = 85;
		public static int getStableInsets = 1;
		public static int getSupportActionBar = 57;
		public static int getSupportParentActivityIntent = 56;
		public static int getSystemGestureInsets = 2;
		public static int getSystemService;
		public static int getSystemServiceName = 1;
		public static int getSystemWindowInsets;
		public static int getTappableElementInsets = 1;
		public static int getUninterruptibly = 6;
		public static int getViewModelStore = 88;
		public static int getVisibleInsets = 11;
		public static int handleMediaPlayPauseIfPendingOnHandler = 25;
		public static int handleOnBackCancelled = 8;
		public static int handleOnBackPressed = 4;
		public static int handleOnBackProgressed = 23;
		public static int handleOnBackStarted = 6;
		public static int hasSubMenu = 11;
		public static int hitCount = 15;
		public static int initDelegate = 28;
		public static int initViewTreeOwners = 25;
		public static int initializeViewTreeOwners = 87;
		public static int inset;
		public static int interruptTask = 12;
		public static int invalidateMenu = 86;
		public static int invalidateOptionsMenu = 55;
		public static int isCancelled;
		public static int isConsumed = 2;
		public static int isDeviceProtectedStorage;
		public static int isDone = 10;
		public static int isEnabled = 5;
		public static int isRound = 4;
		public static int isTypeVisible = 12;
		public static int isVisible = 5;
		public static int lambdanew0androidxactivityComponentActivity = 89;
		public static int lambdanew1androidxactivityComponentActivity = 91;
		public static int lambdanew2androidxactivityComponentActivity = 93;
		public static int loadReflectionField = 8;
		public static int maxSize = 18;
		public static int maybePropagateCancellationTo = 11;
		public static int missCount = 1;
		public static int onActivityResult = 92;
		public static int onAddQueueItem = 27;
		public static int onBackPressed = 90;
		public static int onCommand = 6;
		public static int onConfigurationChanged = 94;
		public static int onContentChanged = 59;
		public static int onCreate = 99;
		public static int onCreateActionView = 5;
		public static int onCreatePanelMenu = 97;
		public static int onCreateSupportNavigateUpTaskStack = 67;
		public static int onCustomAction = 34;
		public static int onCustomTabsServiceConnected;
		public static int onDestroy = 66;
		public static int onFastForward = 38;
		public static int onKeyDown = 60;
		public static int onLocalesChanged = 64;
		public static int onMediaButtonEvent = 36;
		public static int onMenuItemSelected = 98;
		public static int onMenuOpened = 65;
		public static int onMultiWindowModeChanged = 95;
		public static int onNewIntent = 96;
		public static int onNightModeChanged = 70;
		public static int onPanelClosed = 101;
		public static int onPause = 39;
		public static int onPerformDefaultAction;
		public static int onPictureInPictureModeChanged = 103;
		public static int onPlay = 35;
		public static int onPlayFromMediaId = 37;
		public static int onPlayFromSearch = 44;
		public static int onPlayFromUri = 42;
		public static int onPostCreate = 72;
		public static int onPostResume = 71;
		public static int onPrepare = 40;
		public static int onPrepareFromMediaId = 41;
		public static int onPrepareFromSearch = 43;
		public static int onPrepareFromUri = 47;
		public static int onPreparePanel = 100;
		public static int onPrepareSubMenu = 9;
		public static int onPrepareSupportNavigateUpTaskStack = 69;
		public static int onRemoveQueueItem = 46;
		public static int onRemoveQueueItemAt = 48;
		public static int onRequestPermissionsResult = 102;
		public static int onRetainCustomNonConfigurationInstance = 104;
		public static int onRetainNonConfigurationInstance = 105;
		public static int onRewind = 45;
		public static int onSaveInstanceState = 109;
		public static int onSeekTo = 49;
		public static int onSetCaptioningEnabled = 54;
		public static int onSetPlaybackSpeed = 53;
		public static int onSetRating = 51;
		public static int onSetRepeatMode = 50;
		public static int onSetShuffleMode = 52;
		public static int onSkipToNext = 57;
		public static int onSkipToPrevious = 59;
		public static int onSkipToQueueItem = 56;
		public static int onStart = 68;
		public static int onStop = 55;
		public static int onSupportActionModeFinished = 74;
		public static int onSupportActionModeStarted = 75;
		public static int onSupportContentChanged = 73;
		public static int onSupportNavigateUp = 76;
		public static int onTitleChanged = 77;
		public static int onTrimMemory = 107;
		public static int onWindowStartingSupportActionMode = 81;
		public static int openOptionsMenu = 82;
		public static int overridesItemVisibility = 11;
		public static int peekAvailableContext = 108;
		public static int pendingToString = 9;
		public static int performMenuItemShortcut = 2;
		public static int putCount = 20;
		public static int putExtraData = 5;
		public static int read = 14;
		public static int refreshVisibility = 9;
		public static int registerForActivityResult = 106;
		public static int registerReceiver = 8;
		public static int releaseWaiters = 12;
		public static int remove = 3;
		public static int removeCancellable = 7;
		public static int removeMenuProvider = 112;
		public static int removeOnConfigurationChangedListener = 111;
		public static int removeOnContextAvailableListener = 110;
		public static int removeOnMultiWindowModeChangedListener = 114;
		public static int removeOnNewIntentListener = 113;
		public static int removeOnPictureInPictureModeChangedListener;
		public static int removeWaiter = 5;
		public static int reportFullyDrawn = 13;
		public static int reset;
		public static int resize;
		public static int safeSizeOf = 10;
		public static int set = 17;
		public static int setActionBarHideOffset = 27;
		public static int setActionBarVisibilityCallback = 17;
		public static int setActivityChooserModel = 22;
		public static int setActivityChooserPolicyIfNeeded = 9;
		public static int setAdapter = 79;
		public static int setAllCaps = 55;
		public static int setAllowCollapse = 117;
		public static int setAllowStacking = 95;
		public static int setAllowsGoneWidget = 71;
		public static int setAppSearchData = 118;
		public static int setApplicationContext = 11;
		public static int setAttachListener = 96;
		public static int setAutoSizeTextTypeUniformWithConfiguration = 59;
		public static int setAutoSizeTextTypeUniformWithPresetSizes = 63;
		public static int setAutoSizeTextTypeWithDefaults = 61;
		public static int setBackInvokedCallbackEnabled = 5;
		public static int setBackgroundDrawable = 25;
		public static int setBackgroundResource = 95;
		public static int setBaselineAligned = 100;
		public static int setBaselineAlignedChildIndex = 101;
		public static int setButtonDrawable = 69;
		public static int setCardBackgroundColor = 10;
		public static int setCardElevation = 9;
		public static int setCheckMarkDrawable = 66;
		public static int setCheckable = 101;
		public static int setChecked = 97;
		public static int setCollapseContentDescription = 2;
		public static int setCollapseIcon = 1;
		public static int setCollapsible = 10;
		public static int setCompoundDrawables = 29;
		public static int setCompoundDrawablesRelative = 28;
		public static int setCompoundDrawablesRelativeWithIntrinsicBounds = 89;
		public static int setCompoundDrawablesWithIntrinsicBounds = 88;
		public static int setConstraintSet = 5;
		public static int setContentHeight = 28;
		public static int setContentId = 3;
		public static int setContentInsetEndWithActions = 8;
		public static int setContentInsetStartWithNavigation = 11;
		public static int setContentInsetsAbsolute = 12;
		public static int setContentInsetsRelative = 14;
		public static int setContentPadding = 5;
		public static int setCustomSelectionActionModeCallback = 2;
		public static int setCustomView = 20;
		public static int setDebugMode = 60;
		public static int setDecorPadding = 99;
		public static int setDefaultActionButtonContentDescription = 14;
		public static int setDelayedApplicationOfInitialState = 54;
		public static int setDividerDrawable = 102;
		public static int setDividerPadding = 104;
		public static int setDropDownBackgroundResource = 31;
		public static int setDropDownHorizontalOffset = 81;
		public static int setDropDownVerticalOffset = 83;
		public static int setDropDownWidth = 84;
		public static int setElevation = 44;
		public static int setEmojiCompatEnabled = 33;
		public static int setEmptyVisibility = 4;
		public static int setEnabled;
		public static int setEnabledChangedCallbackactivity_release = 22;
		public static int setException = 18;
		public static int setExpandActivityOverflowButtonContentDescription = 16;
		public static int setExpandActivityOverflowButtonDrawable = 17;
		public static int setExpandedActionViewsExclusive = 6;
		public static int setExpandedFormat = 98;
		public static int setFillViewport = 14;
		public static int setFilterRedundantCalls;
		public static int setFilters = 60;
		public static int setFirstBaselineToTopHeight = 87;
		public static int setFirstHorizontalBias = 24;
		public static int setFirstHorizontalStyle = 23;
		public static int setFirstVerticalBias = 22;
		public static int setFirstVerticalStyle = 28;
		public static int setFitsSystemWindows = 1;
		public static int setForceShowIcon = 106;
		public static int setFuture = 16;
		public static int setGravity = 105;
		public static int setGroupDividerEnabled = 104;
		public static int setGuidelineBegin;
		public static int setGuidelineEnd = 5;
		public static int setGuidelinePercent = 6;
		public static int setHasDecor = 20;
		public static int setHasNonEmbeddedTabs = 18;
		public static int setHideOnContentScrollEnabled = 13;
		public static int setHorizontalAlign = 27;
		public static int setHorizontalBias = 26;
		public static int setHorizontalGap = 30;
		public static int setHorizontalGravity = 109;
		public static int setHorizontalStyle = 29;
		public static int setHoverListener = 113;
		public static int setIcon = 96;
		public static int setIconified = 122;
		public static int setIconifiedByDefault = 119;
		public static int setId = 3;
		public static int setImageBitmap = 72;
		public static int setImageDrawable = 74;
		public static int setImageLevel = 70;
		public static int setImageResource = 76;
		public static int setImageURI = 77;
		public static int setImeOptions = 120;
		public static int setInflatedId = 9;
		public static int setInitialActivityCount = 15;
		public static int setInputType = 121;
		public static int setInteractionEnabled = 55;
		public static int setInterpolatedProgress = 64;
		public static int setItemInvoker = 100;
		public static int setKeyListener = 35;
		public static int setLastBaselineToBottomHeight = 86;
		public static int setLastHorizontalBias = 34;
		public static int setLastHorizontalStyle = 31;
		public static int setLastVerticalBias = 32;
		public static int setLastVerticalStyle = 33;
		public static int setLayoutInflater = 8;
		public static int setLayoutResource = 5;
		public static int setLineHeight = 92;
		public static int setLogo = 19;
		public static int setLogoDescription = 13;
		public static int setMargin = 1;
		public static int setMaxCardElevation = 7;
		public static int setMaxElementsWrap = 38;
		public static int setMaxHeight = 2;
		public static int setMeasureWithLargestChildEnabled = 111;
		public static int setMenu = 4;
		public static int setMenuCallbacks = 3;
		public static int setMenuPrepared = 24;
		public static int setMinHeight = 4;
		public static int setMinWidth = 1;
		public static int setMinimumHeight = 6;
		public static int setMinimumWidth = 4;
		public static int setNavigationContentDescription = 15;
		public static int setNavigationIcon = 16;
		public static int setNavigationOnClickListener = 17;
		public static int setNegativeButton = 15;
		public static int setOnCloseListener = 1;
		public static int setOnConstraintsChanged = 2;
		public static int setOnDismissListener = 19;
		public static int setOnFitSystemWindowsListener = 97;
		public static int setOnHide = 66;
		public static int setOnHierarchyChangeListener;
		public static int ContextCompat = 6;
		public static int setOnMenuItemClickListener = 7;
		public static int setOnQueryTextFocusChangeListener;
		public static int setOnQueryTextListener = 2;
		public static int setOnSearchClickListener = 123;
		public static int setOnShareTargetSelectedListener = 8;
		public static int setOnShow = 62;
		public static int setOnSuggestionListener = 5;
		public static int setOptimizationLevel = 1;
		public static int setOrientation = 106;
		public static int setOverflowIcon = 21;
		public static int setOverflowReserved = 18;
		public static int setOverlayMode = 1;
		public static int setOverriddenInsets = 3;
		public static int setPadding = 105;
		public static int setPaddingBottom = 42;
		public static int setPaddingLeft = 41;
		public static int setPaddingRelative = 3;
		public static int setPaddingRight = 40;
		public static int setPaddingTop = 39;
		public static int setPivotX = 52;
		public static int setPivotY = 53;
		public static int setPopupBackgroundDrawable = 80;
		public static int setPopupBackgroundResource = 82;
		public static int setPopupCallback = 102;
		public static int setPopupTheme;
		public static int setPositiveButton = 16;
		public static int setPrecomputedText = 94;
		public static int setPresenter = 20;
		public static int setPreventCornerOverlap = 8;
		public static int setPrimaryBackground = 22;
		public static int setProgress = 90;
		public static int setPrompt = 85;
		public static int setProvider = 30;
		public static int setQuery = 3;
		public static int setQueryHint = 7;
		public static int setQueryRefinementEnabled = 4;
		public static int setRadius = 1;
		public static int setReferencedIds;
		public static int setRootViewData = 6;
		public static int setRootWindowInsets = 5;
		public static int setRotation = 51;
		public static int setScaleX = 50;
		public static int setScaleY = 49;
		public static int setScene = 65;
		public static int setSearchableInfo = 6;
		public static int setSelected = 112;
		public static int setSelector = 98;
		public static int setSessionImpl = 58;
		public static int setShareHistoryFileName = 7;
		public static int setShareIntent = 2;
		public static int setShortcut = 103;
		public static int setShowDividers = 107;
		public static int setShowText = 3;
		public static int setShowingForActionMode = 26;
		public static int setSplitTrack = 4;
		public static int setStableInsets = 7;
		public static int setStackedBackground = 15;
		public static int setState = 67;
		public static int setStatusBarBackground = 9;
		public static int setStatusBarBackgroundResource = 8;
		public static int setSubUiVisibilityListener = 3;
		public static int setSubmitButtonEnabled;
		public static int setSubtitle = 23;
		public static int setSubtitleTextAppearance = 19;
		public static int setSubtitleTextColor = 20;
		public static int setSuggestionsAdapter = 8;
		public static int setSupportActionBar = 79;
		public static int setSupportAllCaps = 62;
		public static int setSupportBackgroundTintList = 54;
		public static int setSupportBackgroundTintMode = 32;
		public static int setSupportButtonTintList = 67;
		public static int setSupportButtonTintMode = 65;
		public static int setSupportCheckMarkTintList = 68;
		public static int setSupportCheckMarkTintMode = 73;
		public static int setSupportCompoundDrawablesTintList = 57;
		public static int setSupportCompoundDrawablesTintMode = 58;
		public static int setSupportImageTintList = 78;
		public static int setSupportImageTintMode = 75;
		public static int setSupportProgress = 78;
		public static int setSupportProgressBarIndeterminate = 80;
		public static int setSupportProgressBarIndeterminateVisibility = 89;
		public static int setSupportProgressBarVisibility = 83;
		public static int setSwitchMinWidth = 1;
		public static int setSwitchPadding = 14;
		public static int setSwitchTextAppearance = 12;
		public static int setSwitchTypeface = 10;
		public static int setTabContainer = 24;
		public static int setTabSelected = 114;
		public static int setTag;
		public static int setTextAppearance = 56;
		public static int setTextClassifier = 71;
		public static int setTextFuture = 90;
		public static int setTextMetricsParamsCompat = 91;
		public static int setTextOff = 15;
		public static int setTextOn = 13;
		public static int setTextSize = 64;
		public static int setTheme = 88;
		public static int setThreshold = 10;
		public static int setThumbDrawable = 17;
		public static int setThumbResource = 9;
		public static int setThumbTextPadding;
		public static int setThumbTintMode = 18;
		public static int setTitle = 14;
		public static int setTitleMarginBottom = 18;
		public static int setTitleMarginEnd;
		public static int setTitleMarginStart = 1;
		public static int setTitleMarginTop = 2;
		public static int setTitleOptional = 16;
		public static int setTitleTextAppearance = 3;
		public static int setTitleTextColor = 4;
		public static int setTrackDrawable = 7;
		public static int setTrackResource = 4;
		public static int setTrackTintList = 6;
		public static int setTrackTintMode = 3;
		public static int setTransition = 69;
		public static int setTransitionListener = 68;
		public static int setTransitioning = 21;
		public static int setTranslationX = 61;
		public static int setTranslationY = 56;
		public static int setType = 1;
		public static int setTypeface = 93;
		public static int setUiOptions = 8;
		public static int setUseCompatPadding = 2;
		public static int setVerticalAlign = 43;
		public static int setVerticalBias = 48;
		public static int setVerticalGap = 46;
		public static int setVerticalGravity = 108;
		public static int setVerticalStyle = 47;
		public static int setView = 19;
		public static int setVisibility = 107;
		public static int setWeightSum = 116;
		public static int setWindowCallback = 5;
		public static int setWindowTitle = 23;
		public static int setWrapMode = 45;
		public static int shouldDumpInternalState = 6;
		public static int size = 2;
		public static int sizeOf = 6;
		public static int snapshot = 3;
		public static int startActivities = 10;
		public static int startActivity = 7;
		public static int startActivityForResult = 1;
		public static int startForegroundService = 6;
		public static int startIntentSenderForResult = 1;
		public static int startSupportActionMode = 85;
		public static int subUiVisibilityChanged = 1;
		public static int superDispatchKeyEvent = 4;
		public static int supportInvalidateOptionsMenu = 87;
		public static int supportNavigateUpTo = 91;
		public static int supportRequestWindowFeature = 92;
		public static int supportShouldUpRecreateTask = 94;
		public static int toString = 4;
		public static int trimToSize = 5;
		public static int updateIntent = 6;
		public static int userObjectToString = 7;
		public static int valueOf = 13;
		public static int values = 25;
		public static int wasInterrupted = 15;
		public static int[] RemoteActionCompatParcelizer = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999,
				16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553,
				16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770,
				16843840, 2130968638, 2130968641, 2130968697, 2130968698, 2130968699, 2130968819, 2130968961,
				2130968962, 2130969058, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176,
				2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969185,
				2130969186, 2130969187, 2130969188, 2130969189, 2130969214, 2130969331, 2130969332, 2130969333,
				2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341,
				2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349,
				2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357,
				2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969364, 2130969365,
				2130969366, 2130969367, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372, 2130969373,
				2130969374, 2130969375, 2130969376, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382,
				2130969383, 2130969384, 2130969385, 2130969386, 2130969390, 2130969398, 2130969564, 2130969565,
				2130969621, 2130969630, 2130969640, 2130969670, 2130969671, 2130969672, 2130970037, 2130970039,
				2130970041, 2130970066};
		public static int[] write = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996,
				16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072,
				16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968697, 2130968698,
				2130968699, 2130968819, 2130968859, 2130968860, 2130968861, 2130968862, 2130968863, 2130968958,
				2130968961, 2130968962, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176,
				2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969185,
				2130969186, 2130969187, 2130969188, 2130969189, 2130969214, 2130969320, 2130969331, 2130969332,
				2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340,
				2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348,
				2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356,
				2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969364,
				2130969365, 2130969366, 2130969367, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372,
				2130969373, 2130969374, 2130969375, 2130969376, 2130969378, 2130969379, 2130969380, 2130969381,
				2130969382, 2130969383, 2130969384, 2130969385, 2130969386, 2130969390, 2130969391, 2130969398};
		public static int[] removeOnTrimMemoryListener = {2130968964, 2130969635};
		public static int[] setContentView = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000,
				16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554,
				16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
				2130968638, 2130968641, 2130968697, 2130968698, 2130968699, 2130968819, 2130968961, 2130969058,
				2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178,
				2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969185, 2130969186, 2130969187,
				2130969188, 2130969189, 2130969214, 2130969331, 2130969332, 2130969333, 2130969337, 2130969341,
				2130969342, 2130969343, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351,
				2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969360, 2130969365,
				2130969366, 2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 2130969374, 2130969375,
				2130969376, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382, 2130969383, 2130969384,
				2130969385, 2130969386, 2130969390, 2130969398, 2130969564, 2130969565, 2130969566, 2130969621,
				2130969630, 2130969640, 2130969670, 2130969671, 2130969672, 2130970037, 2130970039, 2130970041,
				2130970066};
		public static int[] setSplitBackground = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000,
				16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552,
				16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702,
				16843770, 16843840, 2130968638, 2130968641, 2130968697, 2130968698, 2130968699, 2130968819, 2130968957,
				2130968961, 2130968962, 2130969034, 2130969058, 2130969171, 2130969172, 2130969173, 2130969174,
				2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182,
				2130969183, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969214, 2130969331,
				2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339,
				2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347,
				2130969348, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356,
				2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969364,
				2130969365, 2130969366, 2130969367, 2130969368, 2130969369, 2130969370, 2130969371, 2130969373,
				2130969374, 2130969375, 2130969376, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382,
				2130969383, 2130969384, 2130969385, 2130969386, 2130969390, 2130969398, 2130969564, 2130969565,
				2130969621, 2130969630, 2130969640, 2130969672, 2130970039, 2130970041};
		public static int[] setMaxWidth = {2130968653, 2130969007, 2130969008, 2130969009, 2130969010, 2130969011,
				2130969012, 2130969014, 2130969015, 2130969016, 2130969510};
		public static int[] ShareActionProvider = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557,
				16843558, 16843559, 16843560, 16843770, 16843840, 2130969006, 2130969207, 2130969564, 2130969566,
				2130970037, 2130970039, 2130970041};
		public static int[] setThumbTintList = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
				16843560, 16843770, 16843840, 2130969006, 2130969207, 2130969564, 2130969566, 2130970039, 2130970041,
				2130970071, 2130970072, 2130970073, 2130970074, 2130970075};
		public static int[] setTitleMargin = {2130969006, 2130969058, 2130969207, 2130969308, 2130969566, 2130969621,
				2130969624, 2130969625, 2130969626, 2130969627, 2130969780, 2130970039};
		public static int[] onServiceConnected = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
				16843560, 16843770, 16843840, 2130969006, 2130969207, 2130969564, 2130969566, 2130970039, 2130970041,
				2130970070, 2130970071, 2130970072, 2130970073, 2130970074};
		public static int[] put = {2130969207, 2130969566, 2130969567, 2130969568, 2130969588, 2130969590, 2130969591,
				2130970043, 2130970044, 2130970045, 2130970063, 2130970064, 2130970065};
		public static int[] getDoneValue = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
				16843701, 16843702, 2130968697, 2130968698, 2130968699, 2130968819, 2130968961, 2130968962, 2130969214,
				2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338,
				2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346,
				2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354,
				2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362,
				2130969363, 2130969364, 2130969366, 2130969367, 2130969368, 2130969369, 2130969370, 2130969371,
				2130969372, 2130969373, 2130969374, 2130969375, 2130969376, 2130969378, 2130969379, 2130969380,
				2130969381, 2130969382, 2130969383, 2130969384, 2130969385, 2130969386, 2130969390, 2130969398,
				2130969483, 2130969488, 2130969513, 2130969517};
		public static int[] setTransitionDuration = {2130968638, 2130968641, 2130969058, 2130969563, 2130969565,
				2130969621, 2130969670, 2130969671, 2130969672, 2130970039};
		public static int[] setTransitionState = {2130969589, 2130969592};
		public static int[] setDpMargin = {2130968646, 2130969003, 2130969320, 2130969524, 2130969564, 2130969753};
		public static int[] setDesignInformation = {2130969023, 2130969321};
		public static int[] setStatusBarBackgroundColor = {2130968866, 2130969890};
		public static int[] shouldSkipDump = {2130968655, 2130969055, 2130969056, 2130969057, 2130969403, 2130969478,
				2130969487, 2130969569, 2130969580, 2130969594, 2130969700, 2130969797, 2130969798, 2130969799,
				2130969800, 2130969801, 2130970019, 2130970020, 2130970021};
		public static int[] getNoBackupFilesDir = {16842972, 16843551, 2130969365, 2130969564, 2130970066};
		public static int[] getObbDirs = {16842960, 2130968963};
		public static int[] getString = {2130969028};
		public static int[] obtainAndCheckReceiverPermission = {16843552, 16843553, 16843554, 16843555, 16843556,
				16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130970037};
		public static int[] setVisibilityListener = {16842960, 2130968663, 2130968959, 2130968960, 2130969075,
				2130969321, 2130969561, 2130969621, 2130969804, 2130970038, 2130970040};
		public static int[] getMandatorySystemGestureInsets = {2130968963, 2130969686, 2130969687, 2130969688,
				2130969689};
		public static int[] hashCode = {16842960, 2130968576, 2130968577, 2130968865, 2130969075, 2130969249,
				2130969250, 2130969561, 2130969566, 2130969593, 2130969621, 2130969732, 2130970038, 2130970048,
				2130970062};
		public static int[] WindowInsetsCompatImpl21 = {2130968958};
	}

	public static final class id {

		public static int RemoteActionCompatParcelizer = 0x7f0a0366;
		public static int write = 0x7f0a061d;
		private id() {
		}

	}

}
