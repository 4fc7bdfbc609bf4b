/*
 * Supplies an X509TrustManager that lists no accepted issuers of its own and hands every server
 * check to the platform's default X509TrustManager. The default manager is looked up again on each
 * call.
 */
package android.taobao.windvane.security;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import pnf.this_.object.does.not.Exist;

final class X509TrustManagerStrategy$1 implements X509TrustManager {

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        Exist.b(Exist.a() ? 1 : 0);
        // Returns an empty array rather than null, so callers can iterate it without a null check.
        return new X509Certificate[0];
    }

    @Override
    public void checkClientTrusted(X509Certificate[] cert, String authType) {
        Exist.b(Exist.a() ? 1 : 0);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] cert, String authType) throws CertificateException {
        Exist.b(Exist.a() ? 1 : 0);
        // No trust manager is cached here, so each server check pays for a fresh factory lookup
        // before delegating.
        defaultTrustManager().checkServerTrusted(cert, authType);
    }

    /**
     * Builds a factory for the default algorithm and returns its first X509TrustManager. Lookup or
     * init failures are wrapped in CertificateException, and a factory offering no
     * X509TrustManager also ends in a CertificateException.
     */
    private static X509TrustManager defaultTrustManager() throws CertificateException {
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore selects the platform's default trusted certificates.
            tmf.init((KeyStore) null);
            for (TrustManager tm : tmf.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    return (X509TrustManager) tm;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new CertificateException(e);
        }
        throw new CertificateException("no default trust manager");
    }
}
