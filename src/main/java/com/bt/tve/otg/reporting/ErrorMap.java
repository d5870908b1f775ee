package com.bt.tve.otg.reporting;

import o.ConnectivityProvider;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.R;
import com.bt.tve.otg.TVEApplication;
import com.bt.tve.otg.util.JsonUtils;
import com.google.gson.annotations.SerializedName;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Map;

/**
 * Maps player, DRM and licence server errors to error responses.
 */
public class ErrorMap {

    private static final String TAG = ErrorMap.class.getSimpleName();

    /**
     * Create an error response when there is an unknown error code.
     *
     * @param code        classic error code
     * @param description description of problem
     * @param errorData   extra information to add to the debug code
     * @return new error response
     */
    public static ConnectivityProvider unknownErrorCode(String code, String description, String errorData) {
        // The new Exception is never thrown; it only makes the log carry the stack of the caller
        // that passed the unrecognised code.
        Log.e(TAG, "Error code " + code + " not recognised", new Exception());
        // Every unrecognised DRM or player code ends up as M001, with the missing code in the
        // debug text and the caller's description kept after "description ".
        return ConnectivityProvider.create("M001",
                "Unable to find error code " + code,
                "description " + description,
                errorData
        );
    }

    /**
     * Reporting errors originated from DRM.
     *
     * @param code         Drm error code
     * @param debug        debug message of the error
     * @param technical    technical information
     * @param errorData    extra information for the error
     * @param contentInfo  content info
     * @return error object to be displayed by {@link com.bt.tve.otg.widgets.BTErrorView}.
     */
    public static ConnectivityProvider drmError(
            String code, String debug, String technical, String errorData, String contentInfo) {
        String debugMessage = debug + " from:" + contentInfo;
        // The DRM map is parsed from its raw resource on first use and cached. If parsing yields
        // null, the field stays null and the resource is read again on the next call, while
        // lookups fall through to M001.
        if (drmErrorMap == null) {
            DRMErrorConfig drmErrorConfig = JsonUtils.fromJson(readRawResource(R.raw.errormapdrm).toString(), DRMErrorConfig.class);
            if (drmErrorConfig != null) {
                drmErrorMap = drmErrorConfig.map;
            }
        }
        String result = null;
        if (drmErrorMap != null) {
            result = drmErrorMap.get(code);
        }
        if (result != null) {
            return ConnectivityProvider.create(result, debugMessage, technical, errorData);
        } else {
            Log.e(TAG, "DRM error name " + code + " not recognised");
            return unknownErrorCode(code, debugMessage, errorData);
        }
    }

    /**
     * Return the resource as a string builder.
     *
     * @param id the resource ID
     * @return a {@link StringBuilder}
     */
    private static StringBuilder readRawResource(final int id) {
        // Lines are joined without their line breaks, so the whole resource becomes one string.
        BufferedReader reader = new BufferedReader(
                new InputStreamReader(TVEApplication.getInstance().getResources().openRawResource(id)));
        StringBuilder sb = new StringBuilder();
        String line;

        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb;
    }

    /**
     * Create an error response without returning it.
     */
    public static void reportError(String code, String debug, String technical, String errorData) {
        ConnectivityProvider.create(code, debug, technical, errorData);
    }

    /**
     * Create an error response without error data.
     */
    public static ConnectivityProvider createError(String code, String debug, String technical) {
        return ConnectivityProvider.create(code, debug, technical, null);
    }

    /**
     * Create an error response with an error data
     *
     * @param errorData extra information for the error
     */
    public static ConnectivityProvider createErrorWithSource(String code, String debug, String technical,
                                                      String errorData) {
        return ConnectivityProvider.create(code, debug, technical, errorData);
    }

    /**
     * Create an {@link ConnectivityProvider} instance from a player error name.
     *
     * @param name        the player error name
     * @param description additional description information
     * @param contentInfo content info
     * @return an ErrorResponse instance
     */
    public static ConnectivityProvider playerError(String name, String description, String contentInfo) {
        String result = null;
        if (playerErrorMap == null) {

            PlayerErrorConfig errorMapPlayer = JsonUtils.fromJson(readRawResource(R.raw.errormapplayer).toString(), PlayerErrorConfig.class);
            if (errorMapPlayer != null) {
                playerErrorMap = errorMapPlayer.map;
            }
        }
        if (playerErrorMap != null) {
            result = playerErrorMap.get(name);
        }
        if (result != null) {
            // The content info goes into the error data slot, and no technical text is set.
            return ConnectivityProvider.create(result, description, null, contentInfo);
        } else {
            Log.e(TAG, "Player error name " + name + " not recognised");
            return unknownErrorCode(name, description, contentInfo);
        }
    }

    /**
     * The app's own code for a player error name, as playerError gives it (M001 for a name it does not
     * know), without creating the error: the player's session creates it, and creating reports it.
     */
    public static String playerErrorCode(String name) {
        if (playerErrorMap == null) {
            PlayerErrorConfig errorMapPlayer = JsonUtils.fromJson(readRawResource(R.raw.errormapplayer).toString(), PlayerErrorConfig.class);
            playerErrorMap = errorMapPlayer != null ? errorMapPlayer.map : null;
        }
        String result = playerErrorMap != null ? playerErrorMap.get(name) : null;
        return result != null ? result : "M001";
    }

    /**
     * Create an {@link ConnectivityProvider} instance from a licence server error.
     *
     * @param license     licence error e.g. licence definition not found
     * @param description  of the error e.g. description obtained from the licence server after failure
     * @param contentInfo content info
     * @return an ErrorResponse instance
     */
    public static ConnectivityProvider licenceServerError(
            String license, String description, String contentInfo) {
        if (licenceServerErrorMap == null) {
            LicenceServerErrorConfig errorMapLicenceServer = JsonUtils.fromJson(readRawResource(R.raw.errormaplicenceserver).toString(), LicenceServerErrorConfig.class);
            if (errorMapLicenceServer != null) {
                licenceServerErrorMap = errorMapLicenceServer.map;
            }
        }
        if (licenceServerErrorMap != null) {
            // Each licence error key maps to one or more description patterns, each with its own
            // code.
            LicenceServerErrorDetail[] detail = licenceServerErrorMap.get(license);
            if (detail != null) {
                String foundErrorCode = null;
                // With a single entry its code is used without checking the description at all.
                if (detail.length == 1) {
                    foundErrorCode = detail[0].code;
                } else {
                    // Every entry is tested and the loop never stops early, so when several
                    // patterns match, the last one in the array wins.
                    for (LicenceServerErrorDetail nextErrorSet : detail) {
                        String originalDescription = nextErrorSet.description;
                        // Turns the stored description into a regex: backslash, dot, question mark
                        // and slash are escaped, then each * becomes .* so it matches any text.
                        // The * step must come last, or the dot it adds would be escaped too.
                        // Example: "Policy *.xml not found" becomes "Policy .*\.xml not found".
                        String description1 = originalDescription.replaceAll("\\\\", "\\\\\\\\");
                        String description2 = description1.replaceAll("\\.", "\\\\\\.");
                        String description3 = description2.replaceAll("\\?", "\\\\\\?");
                        String description4 = description3.replaceAll("/", "\\\\\\/");
                        String description5 = description4.replaceAll("\\*", ".*");

                        // matches() needs the whole server description to fit the pattern, not
                        // just part of it.
                        if (description.matches(description5)) {
                            foundErrorCode = nextErrorSet.code;
                        }
                    }
                }
                if (foundErrorCode != null) {
                    return ConnectivityProvider.create(foundErrorCode, description, null, contentInfo);
                }
            }
        }
        // Reached when the map failed to load, the key is unknown, or no pattern matched; the key
        // and description are kept together in the technical text.
        return ConnectivityProvider.create("L999", "Unknown licence server error", license + ":" + description, contentInfo);
    }

    /**
     * Shape of the licence server resource: a "map" from licence error key to an array of
     * description and code entries.
     */
    class LicenceServerErrorConfig {
        @SerializedName(value = "map")
        public Map<String, LicenceServerErrorDetail[]> map;

        private LicenceServerErrorConfig() {}
    }

    class LicenceServerErrorDetail {
        @SerializedName(value = "description")
        public String description;
        @SerializedName(value = "code")
        public String code;

        private LicenceServerErrorDetail() {}
    }

    /**
     * The player and DRM resources share one shape: a "map" from error name straight to an error
     * code.
     */
    class PlayerErrorConfig {
        @SerializedName(value = "map")
        public Map<String, String> map;

        private PlayerErrorConfig() {}
    }

    class DRMErrorConfig {
        @SerializedName(value = "map")
        public Map<String, String> map;

        private DRMErrorConfig() {}
    }

    private static Map<String, String> playerErrorMap;
    private static Map<String, String> drmErrorMap;
    private static Map<String, LicenceServerErrorDetail[]> licenceServerErrorMap;
}
