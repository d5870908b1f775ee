/*
 * Exposes the agent version, build number and build date as mutable public static strings.
 */
package com.obmelia.drmagent.internal;

public class Version {

    public static String AGENT_VERSION = "1.7.9.P1";

    public static String AGENT_BUILD_NUMBER = "${buildNumber}";

    public static String AGENT_BUILD_DATE = "Apr 17 2019 (12:26:38 UTC/+0000)";

}
