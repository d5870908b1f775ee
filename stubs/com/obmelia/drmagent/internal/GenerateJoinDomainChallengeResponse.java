// Stand-in for the DRM agent SDK (vendor, native underneath, not served): the native agent's join-domain challenge and the domain controller it goes to.
package com.obmelia.drmagent.internal;

public final class GenerateJoinDomainChallengeResponse {
    public byte[] mChallenge;
    public String mDomainControllerURL;
}
