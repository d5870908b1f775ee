package o;

import java.security.cert.X509Certificate;

/**
 * Transforms an X509Certificate.
 */
public interface CertificateTransformer {

    /**
     * @param cert the cert to transform.
     * @return the transformed cert.
     */
    X509Certificate transform(final X509Certificate cert);
}
