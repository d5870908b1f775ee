/*
 * Turns player data structures into lookups, log output and readable strings. It finds the
 * selected video stream and track in content information, decodes tag text by its encoding code,
 * and maps numeric engine codes to constant names, falling back to the plain decimal number. It
 * also hex-encodes bytes and produces MD5 and SHA-1 digests as hex. Every method is static and
 * shares only TAG. Lookups chain from content to stream to track, and the log methods walk down
 * the same levels.
 */
package com.lanlaza.nexplayerengine;

import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.util.Arrays;

public class NexUtils {
    /**
     * Log tag for every message written here; it is public and not final, so reassigning it
     * changes the tag for all later calls.
     */
    public static String TAG = "NexUtils";

    /**
     * Returns the first track whose mTrackID equals the stream's mCurrTrackID, or null when no
     * track matches or the track array is null. A null streamInfo throws NullPointerException.
     */
    public static NexTrackInformation extractCurrentNexTrackInformation(NexStreamInformation streamInfo) {
        final int currTrackID = streamInfo.mCurrTrackID;
        Log.i(TAG, "Current track ID: " + currTrackID);

        if (streamInfo.mArrTrackInformation != null) {
            for (NexTrackInformation trackInfo : streamInfo.mArrTrackInformation) {
                final boolean isCurrentTrack = currTrackID == trackInfo.mTrackID;

                // Per-track details are logged only when DEBUG is loggable for TAG, and only for
                // tracks visited up to and including the match.
                if (Log.isLoggable(TAG, Log.DEBUG)) {
                    logNexTrackInformation(currTrackID, trackInfo);
                }

                if (isCurrentTrack) {
                    return trackInfo;
                }
            }
        }

        return null;
    }

    /**
     * Chains the stream lookup and the track lookup; a null from either step yields null.
     */
    public static NexTrackInformation extractCurrentVideoNexTrackInformation(NexContentInformation contentsInfo) {
        final NexStreamInformation streamInfo = extractCurrentVideoStreamInformation(contentsInfo);
        if (streamInfo != null) {
            return extractCurrentNexTrackInformation(streamInfo);
        }
        return null;
    }

    /**
     * The selected stream is found by comparing each element's mID with mCurrVideoStreamID, not by
     * using the ID as an array index.
     */
    public static NexStreamInformation extractCurrentVideoStreamInformation(NexContentInformation contentsInfo) {
        int currentStreamId = contentsInfo.mCurrVideoStreamID;
        Log.i(TAG, "Extracted current stream ID: " + currentStreamId);

        // The ID must also be below the array length before any search runs. With two streams and
        // a current ID of 3, this returns null even if a stream has mID 3.
        if (contentsInfo.mArrStreamInformation!= null && contentsInfo.mArrStreamInformation.length > currentStreamId) {
            for (int streamIdx = 0; streamIdx < contentsInfo.mArrStreamInformation.length; streamIdx++) {
                if (contentsInfo.mCurrVideoStreamID == contentsInfo.mArrStreamInformation[streamIdx].mID) {
                    Log.e(TAG, "Consistency check ok, extracting stream information idx=" + streamIdx + " with mCurrVideoStreamID=" + currentStreamId);
                    return contentsInfo.mArrStreamInformation[streamIdx];
                }
            }
        }
        return null;
    }

    /**
     * Picks a charset from the tag's encoding code and decodes the raw bytes; codes not listed
     * return null. A null stringStruct throws NullPointerException.
     */
    public static String extractString(NexID3TagText stringStruct) {
        try {
            switch (stringStruct.getEncodingType()) {
                case 0x1000_0000:
                case 0x1000_0010:
                case 0x2000_0000:
                    return new String(stringStruct.getTextData(), "UTF-8");
                // Placing default among the cases does not change matching: every listed code
                // still reaches its own return, and only unmatched codes break out to the null
                // below.
                default:
                    break;
                case 0x1000_0020:
                case 0x1000_0030:
                    // Java's UTF-16 decoder honours a byte-order mark and reads big-endian when
                    // there is none.
                    return new String(stringStruct.getTextData(), "UTF-16");
                case 0x3000_0010:
                    return new String(stringStruct.getTextData(), "ISO-8859-1");
            }
            return null;
        } catch (UnsupportedEncodingException e) {
            throw new NexPlayerException("Error decoding tag text: " + e.getMessage());
        }
    }

    /**
     * Lowercase hex with exactly two digits per byte; null or empty input gives an empty string.
     */
    public static String hex(byte[] bytes) {
        StringBuffer hexString = new StringBuffer();
        if (bytes != null) {
            for (final byte b : bytes) {
                // Masking with 0xFF stops sign extension. Byte -1 becomes 255, giving "ff" instead
                // of "ffffffff".
                String hexDigit = Integer.toHexString(0xFF & b);
                // A single digit is padded once, so byte 10 turns "a" into "0a"; this loop never
                // runs more than once.
                while (hexDigit.length() < 2) {
                    hexDigit = "0" + hexDigit;
                }
                hexString.append(hexDigit);
            }
        }
        return hexString.toString();
    }

    /**
     * Writes caption fields at DEBUG level, resolving the encoding and text codes to names and
     * printing the text bytes as hex.
     */
    public static void logNexClosedCaption(NexClosedCaption closedCaption) {
        Log.d(TAG, "-------------------- CLOSED CAPTION DETAILS --------------------");
        Log.d(TAG, "Encoding Type: " + resolveEncodingType(closedCaption.getEncodingType()));
        Log.d(TAG, "Text Type: " + resolveTextType(closedCaption.getTextType()));
        Log.d(TAG, "Indent: " + closedCaption.getIndent());
        Log.d(TAG, "Rows: " + closedCaption.getRows());
        final byte[] textData;
        // 37: TTML timed text
        if (closedCaption.getTextType() == 37) {
            // TTML captions carry their payload in a separate getter, so the other branch would
            // log the wrong buffer for type 37.
            textData = closedCaption.getTextDataforTTML();
            Log.d(TAG, "TTML Data: " + hex(textData));
        } else {
            textData = closedCaption.getTextData();
            Log.d(TAG, "Text Data: " + hex(textData));
        }
        Log.d(TAG, "----------------------------------------------------------------");
    }

    /**
     * Logs content-level fields, then every stream, each with its tracks, through
     * logNexStreamInformation.
     */
    public static void logNexContentInformation(NexContentInformation contentInfo) {
        Log.d(TAG, "-------------------- CONTENTS INFORMATION ----------------------");
        // Media type 1 prints Audio and 2 prints Video; any other value, including unknown ones,
        // prints "Audio & Video".
        Log.d(TAG, "Media Type               : " + (contentInfo.mMediaType == 1 ? "Audio" : (contentInfo.mMediaType == 2 ? "Video" : "Audio & Video")));
        Log.d(TAG, "Number of Streams        : " + (contentInfo.mArrStreamInformation != null ? contentInfo.mArrStreamInformation.length: "N/A"));  
        Log.d(TAG, "Media Duration           : " + contentInfo.mMediaDuration );
        Log.d(TAG, "Video Codec              : " + contentInfo.mVideoCodec );
        Log.d(TAG, "Video Width              : " + contentInfo.mVideoWidth );
        Log.d(TAG, "Video Height             : " + contentInfo.mVideoHeight );
        Log.d(TAG, "Video Frame Rate         : " + contentInfo.mVideoFrameRate );
        Log.d(TAG, "Video Bit Rate           : " + contentInfo.mVideoBitRate );
        Log.d(TAG, "Audio Codec              : " + contentInfo.mAudioCodec );
        Log.d(TAG, "Audio Sampling Rate      : " + contentInfo.mAudioSamplingRate );
        Log.d(TAG, "Number of Audio Channels : " + contentInfo.mAudioNumOfChannel );
        Log.d(TAG, "Audio Bit Rate           : " + contentInfo.mAudioBitRate );
        Log.d(TAG, "Seekable                 : " + contentInfo.mIsSeekable );
        Log.d(TAG, "Pauseable                : " + contentInfo.mIsPausable );
        Log.d(TAG, "Embedded Tag Information : " + (contentInfo.mID3Tag != null ? "Yes" : "No"));
        Log.d(TAG, "------------------------------------------------------------------");

        final int currentVideoStreamId = contentInfo.mCurrVideoStreamID;
        final int currentAudioStreamId = contentInfo.mCurrAudioStreamID;
        final String[] CCLangs = contentInfo.mCaptionLanguages;
        Log.i(TAG, "Extracted current video stream ID: " + currentVideoStreamId);
        Log.i(TAG, "Extracted current audio stream ID: " + currentAudioStreamId);
        Log.i(TAG, "Caption Languages: " + (CCLangs != null ? Arrays.asList(CCLangs) : "N/A"));

        // Applies the same length check on the current video stream ID as
        // extractCurrentVideoStreamInformation. When it fails, no stream is logged, only a
        // warning.
        if (contentInfo.mArrStreamInformation != null && contentInfo.mArrStreamInformation.length > currentVideoStreamId) {
            Log.i(TAG, "Consistency check ok, extracting stream information");
            Log.i(TAG, "Current Stream ID: " + currentVideoStreamId);
            for (int streamIdx = 0; streamIdx < contentInfo.mArrStreamInformation.length; streamIdx++) {
                logNexStreamInformation(currentVideoStreamId, streamIdx, contentInfo.mArrStreamInformation[streamIdx]);
            }
        } else {
            Log.w(TAG, "Inconsistency detected in NexContentInformation - null or invalid length of NexStreamInformation");
        }
    }

    /**
     * Marks a stream as current by comparing its mID with the video stream ID passed in, so audio
     * streams are checked against the video ID too.
     */
    public static void logNexStreamInformation(final int currentVideoStreamId, final int streamIdx, final NexStreamInformation streamInfo) {
        Log.i(TAG, "Stream ID" + streamInfo.mID);
        Log.i(TAG, "  Stream Index: " + streamIdx);
        Log.i(TAG, "  Current Stream: " + (currentVideoStreamId == streamInfo.mID ? "yes" : "no"));
        if (streamInfo.mName != null) {
            // extractString returns null for unknown encodings, which is then logged as the text
            // "null".
            Log.i(TAG, "  Name: " + extractString(streamInfo.mName));
        }
        if (streamInfo.mLanguage != null) {
            Log.i(TAG, "  Language: " + extractString(streamInfo.mLanguage));
        }
        final int currentTrackID = streamInfo.mCurrTrackID;
        Log.i(TAG, "  Number of tracks: " + streamInfo.mTrackCount);
        Log.i(TAG, "  Current track ID: " + currentTrackID);
        if (streamInfo.mArrTrackInformation != null) {
            // Here tracks are logged without the DEBUG check used in
            // extractCurrentNexTrackInformation, so filtering is left to Log.d itself.
            for (final NexTrackInformation trackInfo : streamInfo.mArrTrackInformation) {
                logNexTrackInformation(currentTrackID, trackInfo);
            }
        }
    }

    private static void logNexTrackInformation(final int currentTrackID, final NexTrackInformation trackInfo) {
        Log.d(TAG, "Track ID: " + trackInfo.mTrackID );
        Log.d(TAG, "  Current Track: " + (currentTrackID == trackInfo.mTrackID ? "Yes" : "No"));
        Log.d(TAG, "  Bandwidth: " + trackInfo.mBandWidth );
        // Type 1 prints Audio and 2 prints Video; every other value prints AV.
        Log.d(TAG, "  Type: " + (trackInfo.mType == 1 ? "Audio" : (trackInfo.mType == 2 ? "Video" : "AV")));
        Log.d(TAG, "  Valid: " + trackInfo.mValid);
        Log.d(TAG, "  Reason: " + reasonToString(trackInfo.mReason));
        Log.d(TAG, "  Custom Attribute ID: " + trackInfo.mCustomAttribID);
    }

    /**
     * Hex form of the MD5 digest: 16 bytes become 32 lowercase characters. A new MessageDigest is
     * created per call in md5Bytes, so nothing is shared between calls.
     */
    public static synchronized String md5(byte[] bytes) {
        byte[] digest = md5Bytes(bytes);
        return hex(digest);
    }

    public static byte[] md5Bytes(byte[] bytes) {
        try {
            // Any exception, including lookup of the algorithm, is rethrown as NexPlayerException
            // carrying only the original message.
            MessageDigest h = MessageDigest.getInstance("MD5");
            h.update(bytes);
            return h.digest();
        } catch (Exception e) {
            throw new NexPlayerException(e.getMessage());
        }
    }

    /**
     * Codes 1 to 4 get names; anything else is shown as its decimal value.
     */
    private static String reasonToString(final int reason) {
        switch (reason) {
            case 1:
                return "REASON_TRACK_NOT_SUPPORT_VIDEO_CODEC";
            case 2:
                return "REASON_TRACK_NOT_SUPPORT_AUDIO_CODEC";
            case 3:
                return "REASON_TRACK_NOT_SUPPORT_VIDEO_RESOLUTION";
            case 4:
                return "REASON_TRACK_NOT_SUPPORT_VIDEO_RENDER";
        }
        return Integer.toString(reason);
    }
    
    /**
     * Unlisted codes give ENCODING_TYPE_UNKNOWN instead of the number.
     */
    public static String resolveEncodingType(int encType) {
        switch (encType) {
        case 0:
            return "ENCODING_TYPE_ISO8859_1";
        case 1:
            return "ENCODING_TYPE_UTF16";
        case 2:
            return "ENCODING_TYPE_UTF16_BE";
        case 3:
            return "ENCODING_TYPE_UTF8";
        case 32:
            return "ENCODING_TYPE_UNICODE";
        case 16:
            return "ENCODING_TYPE_ASCII";
        }
        return "ENCODING_TYPE_UNKNOWN";
    }
    
    /**
     * Codes without a name come back as their decimal string, such as "8".
     */
    public static String resolveRendererMode(final int renderMode) {
        switch (renderMode) {
        case 32:
            return "OPENGL";
        case 16:
            return "JAVA";
        case 2:
            return "Android";
        case 64:
            return "HARDWARE";
        default:
            return Integer.toString(renderMode);
        }
    }
    
    /**
     * Inverse of resolveRendererMode for Android, OPENGL and JAVA, matched case-sensitively. Any
     * other string, including null and "HARDWARE", gives 0.
     */
    public static int resolveRendererModeFromString(final String profileStr) {
        if ("Android".equals(profileStr)) {
            return 2;
        }
        if ("Android".equals(profileStr)) {
            return 2;
        }
        if ("OPENGL".equals(profileStr)) {
            return 32;
        }
        if ("JAVA".equals(profileStr)) {
            return 16;
        }
        return 0;
    }

    /**
     * Unlisted text types give TEXT_TYPE_UNKNOWN; type 37 is the value logNexClosedCaption uses to
     * choose the TTML buffer.
     */
    public static String resolveTextType(int textType) {
        switch (textType) {
        case 1:
            return "TEXT_TYPE_GENERAL";
        case 5:
            return "TEXT_TYPE_EXTERNAL_TTML";
        case 32:
            return "TEXT_TYPE_3GPP_TIMEDTEXT";
        case 37:
            return "TEXT_TYPE_TTML_TIMEDTEXT";
        case 48:
            return "TEXT_TYPE_WEBVTT";
        case 17:
            return "TEXT_TYPE_ATSCMH_CC";
        case 18:
            return "TEXT_TYPE_ATSCMH_BAR";
        case 19:
            return "TEXT_TYPE_ATSCMH_AFD";
        case 20:
            return "TEXT_TYPE_NTSC_CC_CH1";
        case 21:
            return "TEXT_TYPE_NTSC_CC_CH2";
        default:
            return "TEXT_TYPE_UNKNOWN";
        }
    }

    /**
     * Hex form of the SHA-1 digest: 20 bytes become 40 lowercase characters.
     */
    public static String sha1(byte[] bytes) {
        byte[] digest = sha1Bytes(bytes);
        return hex(digest);
    }

    public static byte[] sha1Bytes(byte[] bytes) {
        try {
            // As in md5Bytes, failures surface as NexPlayerException with only the message kept.
            MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
            sha1.update(bytes);
            return sha1.digest();
        } catch (Exception e) {
            throw new NexPlayerException(e.getMessage());
        }
    }

    /**
     * Names four downloader commands; other values come back as decimal text.
     */
    public static String toAsyncCmdStrin(int asyncCmd) {
        switch (asyncCmd) {
            case 2097153:
                return "NEXDOWNLOADER_ASYNC_CMD_OPEN";
            case 2097154:
                return "NEXDOWNLOADER_ASYNC_CMD_CLOSE";
            case 2097155:
                return "NEXDOWNLOADER_ASYNC_CMD_START";
            case 2097156:
                return "NEXDOWNLOADER_ASYNC_CMD_STOP";
        }
        return Integer.toString(asyncCmd);
    }

	/**
	 * Unlisted command codes, such as 4 or 7, come back as decimal text.
	 */
	public static String toCommandStr(int cmd) {
		switch (cmd) {
		case 1:
			return "NEXPLAYER_ASYNC_CMD_OPEN_LOCAL";
		case 2:
			return "NEXPLAYER_ASYNC_CMD_OPEN_STREAMING";
		case 3:
			return "NEXPLAYER_ASYNC_CMD_OPEN_TV";
		case 5:
			return "NEXPLAYER_ASYNC_CMD_START_LOCAL";
		case 6:
			return "NEXPLAYER_ASYNC_CMD_START_STREAMING";
		case 8:
			return "NEXPLAYER_ASYNC_CMD_STOP";
		case 9:
			return "NEXPLAYER_ASYNC_CMD_PAUSE";
		case 10:
			return "NEXPLAYER_ASYNC_CMD_RESUME";
		case 11:
			return "NEXPLAYER_ASYNC_CMD_SEEK";
		case 39:
			return "NEXPLAYER_ASYNC_CMD_FASTPLAY_START";			
		case 40:
			return "NEXPLAYER_ASYNC_CMD_FASTPLAY_STOP";		
        }
		return Integer.toString(cmd);
	}

	/**
	 * States 0 to 4 get names; others come back as decimal text.
	 */
	public static String toStateStr(int state) {
		switch (state) {
		case 0:
			return "NEXPLAYER_STATE_NONE";
		case 1:
			return "NEXPLAYER_STATE_CLOSED";
		case 2:
			return "NEXPLAYER_STATE_STOP";
		case 3:
			return "NEXPLAYER_STATE_PLAY";
		case 4:
			return "NEXPLAYER_STATE_PAUSE";
		}
		return Integer.toString(state);
	}

    /**
     * Only four status codes get names; every other code comes back as its decimal value.
     */
    public static String toStatusReportString(int status) {
        switch (status) {
            case 5:
                return "NEXPLAYER_STATUS_REPORT_TRACK_CHANGED";
            
            case 6:
                return "NEXPLAYER_STATUS_REPORT_STREAM_CHANGED";
                
            case 7:
                return "NEXPLAYER_STATUS_REPORT_DSI_CHANGED";
                
            case 9:
                return "NEXPLAYER_STATUS_REPORT_CONTENT_INFO_UPDATED";
        }
        return Integer.toString(status);
    }
}
