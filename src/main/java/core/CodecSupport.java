/*
 * Static helpers that query the device's media codecs and audio output to check playback
 * capability. Media3's MediaCodecUtil answers decoder support per MIME type. The platform
 * MediaCodecList drives the AVC level check, which finds an AVC decoder and compares its highest
 * level for one profile. The other helpers name codecs and levels for logging, and the audio check
 * reads the HDMI encodings parameter and a global surround setting, recording each outcome in the
 * diagnostics log.
 */
package core;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;
import android.provider.Settings;

import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import app.DiagnosticsCategory;
import app.DiagnosticsLog;

public final class CodecSupport {
    public static final String TAG = "Device";
    public static boolean supportChecked;
    public static boolean supportCached;

    public static boolean isMimeTypeSupported(String mimeType) {
        try {
            // Queries the non-secure, non-tunneling decoder list; any decoder at all counts as
            // support, and a query failure is logged and reported as unsupported.
            return MediaCodecUtil.getDecoderInfos(mimeType, false, false).size() > 0;
        } catch (MediaCodecUtil.DecoderQueryException e) {
            com.bt.tv.common.reporting.Log.e(TAG, "Failed to check support for MimeType " + mimeType);
            return false;
        }
    }

    /**
     * Returns true when the encoding occurs as a substring of the "hdmi_encodings" audio
     * parameter, or, for "ac3" only, when the global "external_surround_sound_enabled" setting
     * equals 1. Every other path, including a missing AudioManager, records and returns false.
     */
    public static boolean isAmazonEncodingSupported(Context context, String encoding) {
        AudioManager audioManager = (AudioManager) context.getSystemService("audio");
        if (audioManager != null) {
            String parameters = audioManager.getParameters("hdmi_encodings");
            if (parameters != null && parameters.contains(encoding)) {
                DiagnosticsLog.log("Amazon " + encoding + " support detected in " + parameters, null);
                DiagnosticsLog.record(DiagnosticsCategory.CAPABILITIES, encoding + ": true (hdmi_encodings)");
                return true;
            }
            DiagnosticsLog.log("Amazon " + encoding + " support NOT detected in " + parameters, null);
            try {
                if (Settings.Global.getInt(context.getContentResolver(), "external_surround_sound_enabled") == 1) {
                    if (!"ac3".equals(encoding)) {
                        DiagnosticsLog.log("Amazon " + encoding + " support unknown", null);
                    } else {
                        DiagnosticsLog.log("Amazon " + encoding + " support detected in external_surround_sound_enabled", null);
                        DiagnosticsLog.record(DiagnosticsCategory.CAPABILITIES, encoding + ": true (external_surround_sound_enabled)");
                        return true;
                    }
                }
            } catch (Exception e) {
            }
        }
        DiagnosticsLog.record(DiagnosticsCategory.CAPABILITIES, encoding + ": false (amazon)");
        return false;
    }

    /** Checks the first AVC decoder's highest level for profile 8 (AVC High) against the given level. */
    public static boolean isAvcLevelSupported(int level) {
        MediaCodecInfo mediaCodecInfo;
        // Flag 0 is MediaCodecList.REGULAR_CODECS; the loop keeps the first decoder listing
        // video/avc, or null when there is none.
        MediaCodecInfo[] codecInfos = new MediaCodecList(0).getCodecInfos();
        int length = codecInfos.length;
        int index = 0;
        while (true) {
            if (index < length) {
                mediaCodecInfo = codecInfos[index];
                if (!mediaCodecInfo.isEncoder() && supportsAvc(mediaCodecInfo)) {
                    break;
                }
                index++;
            } else {
                mediaCodecInfo = null;
                break;
            }
        }
        // Level constants grow with the level, so >= works. For example, a decoder topping out at
        // 2048 (named "4" by avcLevelName) meets a requested 512 ("3.1"). No AVC decoder, or no
        // entry for the profile, gives false for any positive level.
        return mediaCodecInfo != null && maxProfileLevel(mediaCodecInfo.getCapabilitiesForType("video/avc"), 8) >= level;
    }

    public static String describeCodec(MediaCodecInfo mediaCodecInfo) {
        String description;
        if (mediaCodecInfo != null) {
            description = mediaCodecInfo.getName();
            // Q is API 29, where isHardwareAccelerated became available; older devices get only
            // the name, for example "name" versus "name - HW".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                StringBuilder builder = new StringBuilder().append(description).append(" - ");
                String acceleration = "SW";
                if (mediaCodecInfo.isHardwareAccelerated()) {
                    acceleration = "HW";
                }
                description = builder.append(acceleration).toString();
            }
        } else {
            description = null;
        }
        // A null codec is described as "N/A".
        return description == null ? "N/A" : description;
    }

    public static int maxProfileLevel(MediaCodecInfo.CodecCapabilities codecCapabilities, int profile) {
        // Stays 0 when the capabilities list no entry for the profile, which is below every named
        // level.
        int maxLevel = 0;
        for (MediaCodecInfo.CodecProfileLevel codecProfileLevel : codecCapabilities.profileLevels) {
            if (codecProfileLevel.profile == profile && codecProfileLevel.level > maxLevel) {
                maxLevel = codecProfileLevel.level;
            }
        }
        return maxLevel;
    }

    public static String avcLevelName(int level) {
        String name;
        // Maps one AVC level flag to its name. For example, 512 gives "3.1" and 2 gives "1b".
        // Values not listed, including combined flags, give "Unknown:" plus the number, such as
        // "Unknown:3".
        if (level != 1) {
            if (level != 2) {
                if (level == 8) {
                    name = "1.2";
                } else if (level == 16) {
                    name = "1.3";
                } else if (level == 32) {
                    name = "2";
                } else if (level == 64) {
                    name = "2.1";
                } else if (level == 128) {
                    name = "2.2";
                } else if (level == 256) {
                    name = "3";
                } else if (level == 512) {
                    name = "3.1";
                } else if (level == 1024) {
                    name = "3.2";
                } else if (level == 2048) {
                    name = "4";
                } else if (level == 4096) {
                    name = "4.1";
                } else if (level == 8192) {
                    name = "4.2";
                } else if (level == 16384) {
                    name = "5";
                } else if (level == 32768) {
                    name = "5.1";
                } else if (level == 65536) {
                    name = "5.2";
                } else if (level == 131072) {
                    name = "6";
                } else if (level == 262144) {
                    name = "6.1";
                } else if (level != 524288) {
                    // Level 4 ("1.1") is matched only here, after every other named value has been
                    // ruled out.
                    switch (level) {
                        case 4:
                            return "1.1";
                        default:
                            return "Unknown:" + level;
                    }
                } else {
                    name = "6.2";
                }
            } else {
                return "1b";
            }
            return name;
        }
        return "1";
    }

    public static boolean supportsAvc(MediaCodecInfo mediaCodecInfo) {
        String[] supportedTypes = mediaCodecInfo.getSupportedTypes();
        for (String type : supportedTypes) {
            // The match ignores case, so "VIDEO/AVC" also counts.
            if ("video/avc".equalsIgnoreCase(type)) {
                return true;
            }
        }
        return false;
    }

    public static MediaCodecInfo preferHardwareCodec(MediaCodecInfo first, MediaCodecInfo second) {
        // Below API 29 first is returned as is, even when null. From API 29 a null first yields
        // second, and a software-only first gives way to a hardware second, so second must be
        // non-null whenever first is non-null and software-only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (first == null) {
                return second;
            }
            if (!first.isHardwareAccelerated() && second.isHardwareAccelerated()) {
                return second;
            }
        }
        return first;
    }
}
