// Stand-in for the DRM agent SDK (vendor, native underneath, not served): the native agent's leave-domain challenge.
package com.obmelia.drmagent.internal;

public final class GenerateLeaveDomainChallengeResponse {
    public byte[] mChallenge;
}
