/*
 * Rebuilds a certificate chain from a peer's list. It starts with the first certificate and
 * follows issuer links until it reaches a certificate issued by a trusted anchor. Each round first
 * asks the trust lookup for an anchor that issued the current tail. If there is none, it searches
 * the remaining untrusted certificates for one that signed the tail and removes that certificate
 * from the queue. It returns the chain once a self-signed anchor is appended. It throws
 * SSLPeerUnverifiedException if no trusted certificate is reached or after nine rounds.
 */
package app;

import java.security.GeneralSecurityException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class CertificateChainValidator extends CertificateChainProcessor {
    private final TrustedIssuerLookup trustAnchorSource;

    public CertificateChainValidator(TrustedIssuerLookup trustedIssuerLookup) {
        super();
        this.trustAnchorSource = trustedIssuerLookup;
    }

    @Override // app.CertificateChainProcessor
    public final List<Certificate> process(List<? extends Certificate> list, String str) {
        ArrayDeque arrayDeque = new ArrayDeque(list);
        ArrayList arrayList = new ArrayList();
        // Throws NoSuchElementException when the list is empty.
        Object first = arrayDeque.removeFirst();
        arrayList.add((Certificate) first);
        boolean foundTrustedCertificate = false;
        // At most nine links are added before the chain counts as too long.
        for (int i = 0; i < 9; i++) {
            Object last = arrayList.get(arrayList.size() - 1);
            X509Certificate x509Certificate = (X509Certificate) last;
            X509Certificate trustedIssuer = this.trustAnchorSource.findTrustedIssuer(x509Certificate);
            if (trustedIssuer != null) {
                // When the first certificate is itself the anchor, it is not added a second time.
                if (arrayList.size() > 1 || !RuntimeChecks.equal(x509Certificate, trustedIssuer)) {
                    arrayList.add(trustedIssuer);
                }
                // The limit is the number of certificates below the anchor, excluding the leaf.
                // For example, [leaf, anchor] gives 0. If the leaf alone is the anchor, the limit
                // is -1, so any self-signed leaf passes.
                if (isSignedBy(trustedIssuer, trustedIssuer, arrayList.size() - 2)) {
                    return arrayList;
                }
                // The anchor is not self-signed, so the walk continues above it. The flag lets the
                // walk end with success if nothing else signs it.
                foundTrustedCertificate = true;
            } else {
                // Linear search; the first remaining certificate that signed the tail is used and
                // removed from the queue.
                Iterator it = arrayDeque.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        if (!foundTrustedCertificate) {
                            throw sneakyThrow(new SSLPeerUnverifiedException(new StringBuilder("Failed to find a trusted cert that signed ").append(x509Certificate).toString()));
                        }
                        return arrayList;
                    }
                    Object next = it.next();
                    X509Certificate x509Certificate2 = (X509Certificate) next;
                    // The limit is the count of certificates already above the leaf. For example,
                    // with [leaf, int1] a new signer needs a path length of at least 1.
                    if (isSignedBy(x509Certificate, x509Certificate2, arrayList.size() - 1)) {
                        it.remove();
                        arrayList.add(x509Certificate2);
                        break;
                    }
                }
            }
        }
        throw sneakyThrow(new SSLPeerUnverifiedException(new StringBuilder("Certificate chain too long: ").append(arrayList).toString()));
    }

    /**
     * True only when the issuer DN matches the signer's subject DN, the signer's basic constraints
     * meet the limit, and the signature verifies with the signer's key. getBasicConstraints gives
     * -1 for a non-CA, so a non-CA never passes a limit of 0 or more. A verify failure returns
     * false.
     */
    private static boolean isSignedBy(X509Certificate x509Certificate, X509Certificate x509Certificate2, int i) {
        if (RuntimeChecks.equal(x509Certificate.getIssuerDN(), x509Certificate2.getSubjectDN()) && x509Certificate2.getBasicConstraints() >= i) {
            try {
                x509Certificate.verify(x509Certificate2.getPublicKey());
                return true;
            } catch (GeneralSecurityException unused) {
            }
        }
        return false;
    }

    /**
     * Equality and hashing both depend only on the trust lookup.
     */
    public final int hashCode() {
        return this.trustAnchorSource.hashCode();
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        return obj == this || ((obj instanceof CertificateChainValidator) && RuntimeChecks.equal(((CertificateChainValidator) obj).trustAnchorSource, this.trustAnchorSource));
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class ConstructorMarker {
        private ConstructorMarker() {
        }

        public ConstructorMarker(byte b) {
            this();
        }
    }

    static {
        new ConstructorMarker((byte) 0);
    }
}
