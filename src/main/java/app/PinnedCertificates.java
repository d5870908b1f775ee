/*
 * Indexes a fixed set of certificates and, for a given certificate, finds the indexed certificate
 * whose public key verifies its signature. The constructor groups certificates into
 * insertion-ordered sets keyed by subject principal. findIssuer looks up the set stored under the
 * given certificate's issuer principal and tries each candidate in insertion order. Equality and
 * hashing depend only on that grouped map.
 */
package app;

import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class PinnedCertificates implements CertificateIssuerIndex {
    private final Map<X500Principal, Set<X509Certificate>> certificatesByPrincipal;

    public PinnedCertificates(X509Certificate... x509CertificateArr) {
        RuntimeChecks.checkNotNullParameter(x509CertificateArr, "");
        Map linkedHashMap = new LinkedHashMap();
        for (X509Certificate x509Certificate : x509CertificateArr) {
            Object subjectX500Principal = x509Certificate.getSubjectX500Principal();
            RuntimeChecks.checkNotNullExpressionValue((Object) subjectX500Principal, "");
            // Certificates that share a subject go into one set, and an equal certificate passed
            // twice is stored once.
            Set set = (Set) linkedHashMap.get(subjectX500Principal);
            if (set == null) {
                set = new LinkedHashSet();
                linkedHashMap.put(subjectX500Principal, set);
            }
            set.add(x509Certificate);
        }
        this.certificatesByPrincipal = linkedHashMap;
    }

    // Returns the pinned certificate whose public key verifies the given certificate's signature, or null.
    @Override
    public final X509Certificate findIssuer(X509Certificate x509Certificate) {
        X509Certificate x509Certificate2 = null;
        RuntimeChecks.checkNotNullParameter((Object) x509Certificate, "");
        // If no indexed certificate's subject matches this issuer, the method returns null without
        // checking any signature.
        Set set = (Set) this.certificatesByPrincipal.get(x509Certificate.getIssuerX500Principal());
        if (set == null) {
            return null;
        }
        Iterator it = set.iterator();
        while (it.hasNext()) {
            X509Certificate x509Certificate3 = (X509Certificate) it.next();
            try {
                // verify throws when the key does not match or the signature is bad; the exception
                // is swallowed so the next candidate is tried, and the first success is returned.
                x509Certificate.verify(x509Certificate3.getPublicKey());
                x509Certificate2 = x509Certificate3;
                break;
            } catch (Exception e) {
            }
        }
        return x509Certificate2;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this || ((obj instanceof PinnedCertificates) && RuntimeChecks.areEqual(((PinnedCertificates) obj).certificatesByPrincipal, this.certificatesByPrincipal));
    }

    @Override
    public final int hashCode() {
        return this.certificatesByPrincipal.hashCode();
    }
}
