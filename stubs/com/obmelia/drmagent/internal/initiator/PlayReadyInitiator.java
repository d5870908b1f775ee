// Stand-in for the DRM agent SDK (vendor, native underneath, not served): a PlayReady web initiator: the XML that asks to join or leave a domain or to acquire a licence.
package com.obmelia.drmagent.internal.initiator;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PlayReadyInitiator {
    public static final class Type {
        public static final int UNKNOWN = 0;
        public static final int JOIN_DOMAIN = 1;
        public static final int LEAVE_DOMAIN = 2;
        public static final int LICENSE_ACQUISITION = 3;

        private Type() {
        }
    }

    private final String xml;

    public PlayReadyInitiator(byte[] data) {
        this.xml = new String(data, StandardCharsets.UTF_8);
    }

    public int getType() {
        if (xml.contains("<JoinDomain")) {
            return Type.JOIN_DOMAIN;
        }
        if (xml.contains("<LeaveDomain")) {
            return Type.LEAVE_DOMAIN;
        }
        if (xml.contains("<LicenseAcquisition")) {
            return Type.LICENSE_ACQUISITION;
        }
        return Type.UNKNOWN;
    }

    private String element(String name) {
        Matcher matcher = Pattern.compile("<" + name + ">(.*?)</" + name + ">", Pattern.DOTALL).matcher(xml);
        return matcher.find() ? matcher.group(1).trim() : null;
    }

    /** The content header (WRMHEADER) of a licence acquisition. */
    public String getHeader() {
        return element("Header");
    }

    public String getCustomData() {
        return element("CustomData");
    }

    public String getServiceId() {
        return element("ServiceID");
    }

    public String getAccountId() {
        return element("AccountID");
    }

    public String getDomainControllerUrl() {
        return element("DomainController");
    }
}
