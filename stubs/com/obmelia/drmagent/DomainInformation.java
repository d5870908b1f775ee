// Stand-in for the DRM agent SDK (vendor, native underneath, not served): a licence domain the device has joined.
package com.obmelia.drmagent;

public class DomainInformation {
}
