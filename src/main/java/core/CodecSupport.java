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

    public static boolean isMimeTypeSupported(String str) {
        try {
            // Queries decoders with secure and tunneling both off. A failed query counts as
            // unsupported.
            return MediaCodecUtil.getDecoderInfos(str, false, false).size() > 0;
        } catch (MediaCodecUtil.DecoderQueryException e) {
            com.bt.tv.common.reporting.Log.e(TAG, "Failed to check support for MimeType " + str);
            return false;
        }
    }

    /**
     * Checks the HDMI encodings parameter first. It then falls back to the global surround
     * setting, which counts only for "ac3". Every false result is recorded in diagnostics.
     */
    public static boolean isAmazonEncodingSupported(Context context, String str) {
        AudioManager audioManager = (AudioManager) context.getSystemService("audio");
        if (audioManager != null) {
            String parameters = audioManager.getParameters("hdmi_encodings");
            // Substring match, so asking for "ac3" also matches a list naming "eac3".
            if (parameters != null && parameters.contains(str)) {
                DiagnosticsLog.log("Amazon " + str + " support detected in " + parameters, null);
                DiagnosticsLog.record(DiagnosticsCategory.CAPABILITIES, str + ": true (hdmi_encodings)");
                return true;
            }
            DiagnosticsLog.log("Amazon " + str + " support NOT detected in " + parameters, null);
            try {
                // getInt throws when the setting is absent. That is swallowed, leaving the result
                // false.
                if (Settings.Global.getInt(context.getContentResolver(), "external_surround_sound_enabled") == 1) {
                    if (!"ac3".equals(str)) {
                        DiagnosticsLog.log("Amazon " + str + " support unknown", null);
                    } else {
                        DiagnosticsLog.log("Amazon " + str + " support detected in external_surround_sound_enabled", null);
                        DiagnosticsLog.record(DiagnosticsCategory.CAPABILITIES, str + ": true (external_surround_sound_enabled)");
                        return true;
                    }
                }
            } catch (Exception e) {
            }
        }
        DiagnosticsLog.record(DiagnosticsCategory.CAPABILITIES, str + ": false (amazon)");
        return false;
    }

    /** Checks the first AVC decoder's highest level for profile 8 (AVC High) against the given level. */
    public static boolean isAvcLevelSupported(int i) {
        MediaCodecInfo mediaCodecInfo;
        // Flag 0 lists regular codecs. Only the first non-encoder declaring video/avc is checked,
        // and later ones are ignored.
        MediaCodecInfo[] codecInfos = new MediaCodecList(0).getCodecInfos();
        int length = codecInfos.length;
        int i2 = 0;
        while (true) {
            if (i2 < length) {
                mediaCodecInfo = codecInfos[i2];
                if (!mediaCodecInfo.isEncoder() && supportsAvc(mediaCodecInfo)) {
                    break;
                }
                i2++;
            } else {
                mediaCodecInfo = null;
                break;
            }
        }
        // AVC level constants are single bits that rise with the level, so >= orders levels. With
        // no AVC decoder, or no entries for the profile, the result is false for any positive
        // level.
        return mediaCodecInfo != null && maxProfileLevel(mediaCodecInfo.getCapabilitiesForType("video/avc"), 8) >= i;
    }

    public static String describeCodec(MediaCodecInfo mediaCodecInfo) {
        String str;
        if (mediaCodecInfo != null) {
            str = mediaCodecInfo.getName();
            // isHardwareAccelerated needs API 29, so older devices show only the name.
            if (Build.VERSION.SDK_INT >= 29) {
                StringBuilder append = new StringBuilder().append(str).append(" - ");
                String str2 = "SW";
                if (mediaCodecInfo.isHardwareAccelerated()) {
                    str2 = "HW";
                }
                str = append.append(str2).toString();
            }
        } else {
            str = null;
        }
        return str == null ? "N/A" : str;
    }

    /**
     * Returns 0 when the profile is not listed. Level values are bit flags, so the maximum is the
     * highest level.
     */
    public static int maxProfileLevel(MediaCodecInfo.CodecCapabilities codecCapabilities, int i) {
        int i2 = 0;
        for (MediaCodecInfo.CodecProfileLevel codecProfileLevel : codecCapabilities.profileLevels) {
            if (codecProfileLevel.profile == i && codecProfileLevel.level > i2) {
                i2 = codecProfileLevel.level;
            }
        }
        return i2;
    }

    /**
     * Maps single-bit AVC level constants to names. Any other value gives "Unknown:" plus the
     * value, so 3 gives "Unknown:3".
     */
    public static String avcLevelName(int i) {
        String str;
        if (i != 1) {
            if (i != 2) {
                if (i == 8) {
                    str = "1.2";
                } else if (i == 16) {
                    str = "1.3";
                } else if (i == 32) {
                    str = "2";
                } else if (i == 64) {
                    str = "2.1";
                } else if (i == 128) {
                    str = "2.2";
                } else if (i == 256) {
                    str = "3";
                } else if (i == 512) {
                    str = "3.1";
                } else if (i == 1024) {
                    str = "3.2";
                } else if (i == 2048) {
                    str = "4";
                } else if (i == 4096) {
                    str = "4.1";
                } else if (i == 8192) {
                    str = "4.2";
                } else if (i == 16384) {
                    str = "5";
                } else if (i == 32768) {
                    str = "5.1";
                } else if (i == 65536) {
                    str = "5.2";
                } else if (i == 131072) {
                    str = "6";
                } else if (i == 262144) {
                    str = "6.1";
                } else if (i != 524288) {
                    switch (i) {
                        case 4:
                            return "1.1";
                        default:
                            return "Unknown:" + i;
                    }
                } else {
                    str = "6.2";
                }
            } else {
                return "1b";
            }
            return str;
        }
        return "1";
    }

    public static boolean supportsAvc(MediaCodecInfo mediaCodecInfo) {
        String[] supportedTypes = mediaCodecInfo.getSupportedTypes();
        for (String str : supportedTypes) {
            // The MIME type match ignores case.
            if ("video/avc".equalsIgnoreCase(str)) {
                return true;
            }
        }
        return false;
    }

    /**
     * On API 29 and above, the second codec wins only when the first is null, or when the first is
     * software and the second hardware. Below API 29 the first is always returned. The second must
     * be non-null whenever the first is software-only.
     */
    public static MediaCodecInfo preferHardwareCodec(MediaCodecInfo mediaCodecInfo, MediaCodecInfo mediaCodecInfo2) {
        if (Build.VERSION.SDK_INT >= 29) {
            if (mediaCodecInfo == null) {
                return mediaCodecInfo2;
            }
            if (!mediaCodecInfo.isHardwareAccelerated() && mediaCodecInfo2.isHardwareAccelerated()) {
                return mediaCodecInfo2;
            }
        }
        return mediaCodecInfo;
    }
}
