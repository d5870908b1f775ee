/*
 * Reports a NexPlayer's playback to a Conviva PlayerStateManager. The constructor stores both,
 * sends player metadata, registers itself as the measure interface and attaches an event receiver.
 * Player callbacks then push state, duration, resolution, frame rates, bitrate, errors and seek
 * end into the manager, while the manager pulls frame rate and playhead through the getters. The
 * flags _isBuffering and mIsPaused are shared by the callbacks and updatePlayerState to pick the
 * reported state. cleanup detaches the receiver and clears the manager, after which Log writes to
 * the Android log.
 */
package com.conviva.playerinterface.lanlaza;

import com.conviva.api.Client.ErrorSeverity;
import com.conviva.api.ConvivaException;
import com.conviva.api.SystemSettings;
import com.conviva.api.SystemSettings.LogLevel;
import com.conviva.api.player.IClientMeasureInterface;
import com.conviva.api.player.IPlayerInterface;
import com.conviva.api.player.PlayerStateManager;
import com.conviva.api.player.PlayerStateManager.PlayerState;
import com.conviva.platforms.android.AndroidNetworkUtils;
import com.lanlaza.nexplayerengine.NexContentInformation;
import com.lanlaza.nexplayerengine.NexEventReceiver;
import com.lanlaza.nexplayerengine.NexPlayer;
import com.lanlaza.nexplayerengine.NexPlayer.NexErrorCode;
import com.lanlaza.nexplayerengine.NexStreamInformation;
import com.lanlaza.nexplayerengine.NexTrackInformation;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Player interface that reports the state of a NexPlayer to Conviva.
 */
public class CVNexPlayerInterface implements IClientMeasureInterface, IPlayerInterface {
    /**
     * Tag for the Android log fallback in Log.
     */
    private static final String TAG = "CVNexPlayerInterface";

    /**
    * This represents the current version of ConvivaPlayerInterface.
    */
    public static final String version = "2.145.1";
    /**
     * Stays null if the constructor gets a null argument, and becomes null again after cleanup.
     */
    private PlayerStateManager mStateManager = null;
    private NexPlayer mPlayer = null;
    /**
     * Last bitrate in kbps sent to the manager; starting at -1 means a first computed value of 0
     * still differs and is sent.
     */
    private int _bitrate = -1;
    /**
     * True between buffering begin and end; while set, updatePlayerState reports BUFFERING
     * whatever the player state.
     */
    private boolean _isBuffering = false;
    /**
     * Set when a pause completes, cleared on start, resume or player state 3; PAUSED is reported
     * only while this is set and the player is in state 4.
     */
    private boolean mIsPaused = false;
    /**
     * Filled by the reflective lookup in the constructor; when found, Log routes messages through
     * the state manager.
     */
    private boolean _mIsSendLogMethodAvailable = false;
    private Method mSendLogMethod = null;
    private NexEventReceiver  mNexEventReceiver = new NexEventReceiver() {

        @Override
	public void onStatusReport(NexPlayer player, int arg1, int arg2) {
	    // Each status report recomputes the bitrate, but updateBitrate sends only when the kbps
	    // value changed.
	    updateBitrate();
	}

	@Override
	public void onVideoRenderCreate(NexPlayer mp, int width, int height, Object obj) {
	    if (mStateManager != null) {
		try {
		    mStateManager.setVideoHeight(height);
		    mStateManager.setVideoWidth(width);
		} catch (ConvivaException e) {
		    Log("Exception occurred while updating resolution" , SystemSettings.LogLevel.DEBUG);
		}
	    }
	}

	@Override
	public void onTime(NexPlayer mp, int timeMs) {
	    updatePlayerState();
	    if (mp!=null) {
		// content info 1001: video frame rate multiplied by 10
		int framerate = mp.getContentInfoInt(1001)/10;
		// Inform conviva of the framerate if it's valid.
		if ((framerate > 0) & (mStateManager != null)){
		    // A raw value of 299 gives 29 because integer division truncates; raw values below 10
		    // give 0 and are not reported.
		    mStateManager.setRenderedFrameRate(framerate);
		}
		// content info 5: encoded frame rate
		int encoderframerate = mp.getContentInfoInt(5);
		if (encoderframerate > 0) {
		    try {
			// The encoded rate is sent as read, without the divide by 10 used for the rendered
			// rate.
			mStateManager.setEncodedFrameRate(encoderframerate);
		    } catch (ConvivaException e) {
			Log("Exception occurred while reporting Encoded framerate " , SystemSettings.LogLevel.DEBUG);
		    }
		}
	    }
	}

	@Override
	public void onError(NexPlayer player, NexErrorCode errorData) {
	    Log("Proxy: onError (errorCode: "+ errorData+")", SystemSettings.LogLevel.DEBUG);
	    try {
		// The error code's enum name is sent as a fatal error.
		mStateManager.sendError(errorData.name(), ErrorSeverity.FATAL);
	    } catch (ConvivaException e) {
		Log("Exception occurred while sending error " , SystemSettings.LogLevel.DEBUG);
	    }
	}

	@Override
	public void onDataInactivityTimeOut(NexPlayer player) {
	    try {
		mStateManager.sendError(NexErrorCode.DATA_INACTIVITY_TIMEOUT.getDesc(), ErrorSeverity.FATAL);
	    } catch (ConvivaException e) {
		Log("Exception occurred while reporting error" , SystemSettings.LogLevel.DEBUG);
	    }
	}

	@Override
	public void onBufferingBegin(NexPlayer player) {
	    _isBuffering = true;
	    if( mStateManager != null) {
		try {
		    Log("Player reports onBufferingBegin : Conviva - update player state BUFFERING", SystemSettings.LogLevel.DEBUG);
		    // Sent directly rather than through updatePlayerState, since the buffering flag alone
		    // decides the state here.
		    mStateManager.setPlayerState(PlayerState.BUFFERING);
		} catch (ConvivaException e) {
		    e.printStackTrace();
		}
	    }
	}

	@Override
	public void onBufferingEnd(NexPlayer player) {
	    _isBuffering = false;
	    Log("Player reports onBufferingEnd", SystemSettings.LogLevel.DEBUG);
	    // Recomputes from the player state now that the flag is cleared; if the state is not 1, 3
	    // or paused 4, nothing is sent.
	    updatePlayerState();
	}

	@Override
	public void onAsyncCmdComplete(NexPlayer player, int command, int errorCode,int arg3, int arg4) {

	    Log("onAsyncCmdComplete(): command : " + command, SystemSettings.LogLevel.DEBUG);
	    switch (command) {
	        // Commands 1 and 2 share one handler by falling through.
	        case 1:
		    // Both open commands report the content duration
	        case 2:
		{
		    if (errorCode != 0){
			// A non-zero code goes through onError, so a failed open is reported as fatal.
			onError(player, NexErrorCode.fromIntegerValue(errorCode));
		    } else {
			// content info 1: content duration in ms
			int contentLength = player.getContentInfoInt(1);
			Log("onAsyncCmdComplete(): OPEN duration (ms) = " + contentLength, SystemSettings.LogLevel.DEBUG);
			if (mStateManager != null ) {
			    try {
				if (contentLength > 0){
				    // Duration goes in whole seconds: 95500 ms becomes 95; zero or negative
				    // lengths are not sent.
				    mStateManager.setDuration(contentLength / 1000);
				}
				// After a successful open the state stays BUFFERING until updatePlayerState sees
				// player state 3.
				mStateManager.setPlayerState(PlayerState.BUFFERING);
			    } catch (ConvivaException e) {
				Log("Exception occurred while updating Metadata" , SystemSettings.LogLevel.DEBUG);
			    }
			}
		    }
		    break;
		}
		case 6: // start streaming
		{
		    // Only the flag is cleared here; PLAYING is sent later when onTime or buffering end
		    // calls updatePlayerState.
		    mIsPaused = false;
		    Log("onAsyncCmdComplete(): ASYNC_CMD_START_STREAMING", SystemSettings.LogLevel.DEBUG);
		    break;
		}
		case 8: // stop
		{
		    if (mStateManager != null) {
			try {
			    mStateManager.setPlayerState(PlayerState.STOPPED);
			} catch (ConvivaException e) {
			    Log("Exception occurred while updating STOPPED State" , SystemSettings.LogLevel.DEBUG);
			}
		    }
		    Log("onAsyncCmdComplete(): STOPPED", SystemSettings.LogLevel.DEBUG);
		    break;
		}
		case 9: // pause
		{
		    if (mStateManager != null){
			try {
			    // The flag is set before reporting so later onTime calls keep PAUSED while the
			    // player is in state 4.
			    mIsPaused = true;
			    mStateManager.setPlayerState(PlayerState.PAUSED);
			} catch (ConvivaException e) {
			    Log("Exception occurred while updating PAUSED State" , SystemSettings.LogLevel.DEBUG);
			}
		    }
		    Log("onAsyncCmdComplete(): PAUSED", SystemSettings.LogLevel.DEBUG);
		    break;
		}
		case 10: // resume
		{
		    mIsPaused = false;
		    // The flag is cleared first so updatePlayerState can move from PAUSED to the player's
		    // current state.
		    updatePlayerState();
		    Log("onAsyncCmdComplete(): RESUME", SystemSettings.LogLevel.DEBUG);
		    break;
		}
		case 11: // seek
		{
		    Log("onAsyncCmdComplete(): SEEK", SystemSettings.LogLevel.DEBUG);
		    try {
			// Seek completion tells the manager the seek has ended.
			mStateManager.setPlayerSeekEnd();
		    } catch (ConvivaException e) {
			e.printStackTrace();
		    }
		    break;
		}
	    }
	}
    };

    /**
     * With a null argument it logs and returns early, leaving both fields null, so no receiver is
     * attached and the guarded methods do nothing.
     */
    public CVNexPlayerInterface(PlayerStateManager manager, NexPlayer player) {
	if (manager == null) {
	    Log("CVNexPlayerInterface(): Null playerStateManager argument", SystemSettings.LogLevel.ERROR);
	    return;
        }
	if (player == null) {
	    Log("CVNexPlayerInterface(): Null Player argument", SystemSettings.LogLevel.ERROR);
	    return ;
	}
	mPlayer = player;
	mStateManager = manager;
	_mIsSendLogMethodAvailable = checkIfLogMethodExist();
	// version parts 0 and 1: major and minor
	mStateManager.setPlayerVersion(mPlayer.getVersion(0) + "." + mPlayer.getVersion(1));
	mStateManager.setPlayerType("NexPlayer");
	mStateManager.setModuleNameAndVersion(this.getClass().getSimpleName(),CVNexPlayerInterface.version);
	// Registering lets the manager pull getPHT, getFrameRate, getBufferLength and
	// getSignalStrength.
	mStateManager.setClientMeasureInterface(this);
	if (mPlayer != null ){
	    mPlayer.addEventReceiver(mNexEventReceiver);
	}
    }

    @Override
    public void cleanup() {
	Log("CVNexPlayerInterface.Cleanup()", SystemSettings.LogLevel.DEBUG);
	// Once the manager is null, later guarded reports are skipped and Log goes to the Android log.
	mStateManager = null;
	if (mPlayer != null ) {
	    mPlayer.removeEventReceiver(mNexEventReceiver);
	}
	// No method attaches a receiver again, so this instance cannot be reused after cleanup.
	mNexEventReceiver = null;
    }

    @Override
    public double getSignalStrength() {
        // Comes from the Conviva Android network helper, not from the player.
        return AndroidNetworkUtils.getSignalStrength();
    }

    @Override
    public void getCDNServerIP() {
	// The player does not report the CDN server address.
    }

    @Override
    public int getBufferLength() {
	// Buffer length not available from player
	return -1;
    }

    @Override
    public int getFrameRate() {
	// Return framerate if mPlayer is not null
	if(mPlayer != null) {
	    // Same divide-by-10 scaling as in onTime; a result of 0 or below falls through to -1.
	    int framerate = mPlayer.getContentInfoInt(1001)/10;
	    if (framerate > 0){
		return framerate;
	    }
	}
	// Framerate information of player is not available.
	return -1;
    }

    @Override
    public long getPHT() {
	// Stays -1 when no player was attached.
	long position = -1;
	if (mPlayer != null ) {
	    position =  mPlayer.getCurrentPosition();
	}
	return position;
    }

    /**
     * Looks up the public sendLogMessage(String, LogLevel, IPlayerInterface) on the manager class;
     * if absent, NoSuchMethodException yields false and Log uses the Android log.
     */
    private boolean checkIfLogMethodExist() {
	Class[] cArg = new Class[3];
	cArg[0] = String.class;
	cArg[1] = LogLevel.class;
	cArg[2] = IPlayerInterface.class;
	boolean ret = false;
	Method logMethod = null;
	try {
	    logMethod = PlayerStateManager.class.getMethod("sendLogMessage", cArg);
	    if (logMethod != null){
		mSendLogMethod = logMethod;
		ret = true;
	    } else {
		ret = false;
	    }
	} catch (NoSuchMethodException e) {
	    ret = false;
	}
	return ret;
    }

    /**
     * Checks buffering first, then paused, then playing; any other state leaves the reported state
     * unchanged. For example, state 4 with mIsPaused false sends nothing.
     */
    private void updatePlayerState(){
	if (mPlayer != null && mStateManager != null) {
	    try {
		// player state 1 is reported as buffering, 4 with a pending pause as paused, 3 as playing
		if (_isBuffering || mPlayer.getState() == 1) {
		    Log("Player state : " + mPlayer.getState() + ", Conviva - update player state BUFFERING", SystemSettings.LogLevel.DEBUG);
		    mStateManager.setPlayerState(PlayerState.BUFFERING);
		} else if (mPlayer.getState() == 4 && mIsPaused) {
		    Log("Player state : " + mPlayer.getState() + ", Conviva - update player state PAUSED", SystemSettings.LogLevel.DEBUG);
		    mStateManager.setPlayerState(PlayerState.PAUSED);
		} else if (mPlayer.getState() == 3) {
		    // Reaching state 3 clears any stale pause flag so a later state 4 is not taken as a
		    // pause.
		    mIsPaused = false;
		    Log("Player state : " + mPlayer.getState() + ", Conviva - update player state PLAYING", SystemSettings.LogLevel.DEBUG);
		    mStateManager.setPlayerState(PlayerState.PLAYING);
		}
	    } catch (ConvivaException e) {
		    Log("Exception occurred while reporting PlayerState" , SystemSettings.LogLevel.DEBUG);
	    }
	}
    }

    /**
     * Finds the current track of the audio and video streams and turns their bandwidths into one
     * kbps value.
     */
    private void updateBitrate() {
	NexContentInformation mContentInformation = mPlayer.getContentInfo();
	if ( (mContentInformation == null) || (mContentInformation.mArrStreamInformation == null))
	    return;

	int audioTrackId = -1, videoTrackId = -1 ;
	int audioBitrate = -1, videoBitrate = -1 ;
	int bitrate = -1;
	// If several streams share a type, the last one with a matching track wins, since each match
	// overwrites the values.
	for (NexStreamInformation curStreamInfo : mContentInformation.mArrStreamInformation) {
	    // stream type 1: audio
	    if (curStreamInfo.mType == 1) {
		if (curStreamInfo.mCurrTrackID != -1) {
		    for (NexTrackInformation curTrackInfo : curStreamInfo.mArrTrackInformation) {
			if (curStreamInfo.mCurrTrackID == curTrackInfo.mTrackID) {
			    audioTrackId = curTrackInfo.mTrackID ;
			    audioBitrate = curTrackInfo.mBandWidth ;
			}
		    }
		}
	    }
	    // stream type 0: video
	    if (curStreamInfo.mType == 0) {
		if (curStreamInfo.mCurrTrackID != -1) {
		    for (NexTrackInformation curTrackInfo : curStreamInfo.mArrTrackInformation) {
			if (curStreamInfo.mCurrTrackID == curTrackInfo.mTrackID) {
			    videoTrackId = curTrackInfo.mTrackID ;
			    videoBitrate = curTrackInfo.mBandWidth ;
			}
		    }
		}
	    }
        }
	// Examples: only video at 2,500,000 gives 2500 kbps; audio 128,000 plus video 2,000,000 on
	// different track ids gives 2128; the same id for both counts the audio bandwidth once; no
	// current track gives 0.
	if ((audioTrackId == -1) && (videoTrackId != -1)) {
	    bitrate = videoBitrate;
	} else if ((audioTrackId != -1) && (videoTrackId == -1)) {
	    bitrate = audioBitrate;
	} else if ((audioTrackId != -1) && (videoTrackId != -1)) {
	    if (audioTrackId != videoTrackId) {
		bitrate = audioBitrate + videoBitrate;
	    } else {
		bitrate = audioBitrate;
	    }
	} else if (  (audioTrackId == -1) && (videoTrackId == -1)) {
	    bitrate = 0;
	}
	int bitrate_kbps = 0;
        if (bitrate != 0) {
            // Integer division truncates, so 999 bps reports as 0 kbps.
            bitrate_kbps = bitrate / 1000;
	}
	// _bitrate changes only after a successful send, so a failed send is retried at the next
	// status report.
	if( (bitrate_kbps!=this._bitrate) && (mStateManager!=null)) {
	    try {
		mStateManager.setBitrateKbps(bitrate_kbps);
		this._bitrate = bitrate_kbps;
	    } catch (ConvivaException e) {
		Log("Exception occurred while setting Bitrate", SystemSettings.LogLevel.DEBUG);
	    }
	}
    }



    private void Log(String message, LogLevel level) {
	if( (_mIsSendLogMethodAvailable) && (mSendLogMethod != null) && (mStateManager != null)) {
	    Object arglist[] = new Object[3];
	    arglist[0] = message;
	    arglist[1] = level;
	    arglist[2] = this;
	    try {
		// Access or invocation failures are swallowed and the message falls through to the Android
		// log.
		mSendLogMethod.invoke(mStateManager, arglist);
		return;
	    } catch (IllegalAccessException e) {
	    } catch (InvocationTargetException e) {
	    }
	}
	// Fall back to the Android log when the state manager could not take the message
	switch (level)
	{
	    case DEBUG:
		android.util.Log.d(TAG, message);
		break;

	    case INFO:
		android.util.Log.i(TAG, message);
		break;

	    case WARNING:
		android.util.Log.w(TAG, message);
		break;
	    case ERROR:
		android.util.Log.e(TAG, message);
		break;

	    // Any other level is dropped without output.
	    default:
		break;
	}
    }

}
