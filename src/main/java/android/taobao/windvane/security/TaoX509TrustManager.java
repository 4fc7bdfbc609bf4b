/*
 * Checks server certificates whose leaf subject names .taobao.com or .alipay.com against a
 * certificate loaded from the app's assets, and leaves other servers to the platform's default
 * trust manager. The constructor loads the asset certificate and picks the first X509TrustManager
 * from the default factory, and sets either field to null when its step fails. checkServerTrusted
 * falls back to the default manager when the asset certificate is missing or the subject does not
 * match. When the subject matches, it runs the asset-key check and turns to the default manager
 * only after every index has failed.
 */
package android.taobao.windvane.security;

import android.app.Application;
import android.taobao.windvane.util.TaoLog;

import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SignatureException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import pnf.this_.object.does.not.Exist;

/**
 * 自定义X509TrustManager
 *
 */
public class TaoX509TrustManager implements javax.net.ssl.X509TrustManager {

    /**
     * Certificate read from the named asset; null when loading failed, which makes
     * checkServerTrusted skip the asset-key check entirely.
     */
    Certificate m_verisignCert = null;
    /**
     * First X509TrustManager offered by the platform's default factory, or null when the lookup
     * failed or offered none.
     */
    X509TrustManager m_defaultMgr = null;

    /**
     * Neither load step throws: both catch Exception and leave their field null, and only closing
     * the asset stream can raise IOException out of the constructor.
     */
    public TaoX509TrustManager(Application app,String certName) throws IOException{
        InputStream cert = null;
        try {
            CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
            cert = app.getAssets().open(certName);
            //读取证书文件获取证书实例
            m_verisignCert = certFactory.generateCertificate(cert);
        } catch (Exception e) {
            e.printStackTrace();
            m_verisignCert = null;
            TaoLog.e("usertrack_data", "1,verisign.cer load fail");
        } finally {
            if (cert != null)
                cert.close();
        }
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trusted certificates.
            tmf.init((KeyStore) null);

             //初始化获取到默认的验证工具
            TrustManager[] tms = tmf.getTrustManagers();
            // The loop stops at the first X509TrustManager; if none is offered, m_defaultMgr stays
            // null.
            for (int i = 0; i < tms.length; i++) {
                if (tms[i] instanceof X509TrustManager) {
                    m_defaultMgr = (X509TrustManager) tms[i];
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            m_defaultMgr = null;
            TaoLog.e("usertrack_data", "6,got default trust fail");
        }
    }

    @Override
    public void checkClientTrusted(X509Certificate[] cert, String s) {
       Exist.b(Exist.a() ? 1 : 0);
       TaoLog.d("https", "checkClientTrusted");
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        Exist.b(Exist.a() ? 1 : 0);
        return null;
    }

    @Override
    public void checkServerTrusted(X509Certificate[] cert, String s) throws CertificateException {
        Exist.b(Exist.a() ? 1 : 0);
        TaoLog.d("https", "https verify begin");
        // With no asset certificate the chain goes straight to the default manager, or a
        // CertificateException is thrown when no default manager exists.
        if(m_verisignCert == null){
            //如果本地证书未初始化成功，则使用系统证书进行校验
            if (cert != null && cert.length > 0) {
                if (m_defaultMgr == null) {
                    throw new CertificateException("no default trust manager");
                }
                m_defaultMgr.checkServerTrusted(cert, s);
            }
            return;
        }
        var bHasTaobaoCom = false;
        if(cert.length>0){
            try{
            	// The string tested is the leaf's subject DN in RFC 2253 form, so a subject such
            	// as "CN=*.taobao.com,O=..." selects the asset-key path while "CN=taobao.com"
            	// without a leading dot does not.
            	String issuerDn = cert[0].getSubjectX500Principal().getName();
            	TaoLog.d("https", issuerDn);
               bHasTaobaoCom = issuerDn.contains(".taobao.com");
               if(!bHasTaobaoCom)
                   bHasTaobaoCom = issuerDn.contains(".alipay.com");
            }catch(Exception e){
                // A failure while reading the subject is printed and leaves bHasTaobaoCom false,
                // so the chain takes the default-manager path.
                e.printStackTrace();
            }
        }

        if(!bHasTaobaoCom){
            // other hosts are verified against the system trust store
            if (cert.length > 0) {
                if (m_defaultMgr == null) {
                    throw new CertificateException("no default trust manager");
                }
                m_defaultMgr.checkServerTrusted(cert, s);
            }
            return;
        }
        // Each certificate is tried against the pinned public key, and the first one it verifies,
        // with every certificate before it signed by the next one, ends the check with success.
        // Not-yet-valid and expired dates abort at once; other
        // validity errors are only printed.
        String omsg = "";
        for (int i = 0; i < cert.length; i++)
        {
            var oCert = cert[i];
            try {
                // checkValidity compares against the current time; the two date exceptions are
                // rethrown from inside the loop, so the default manager is never consulted for
                // them.
                oCert.checkValidity();
            } catch (CertificateNotYetValidException e) {
                throw e;
            } catch (CertificateExpiredException e) {
                throw e;
            } catch (Exception e) {
                e.printStackTrace();
            }

            var bFailed = false;
            try {
                // Any exception from this verify or the chain loop below marks the index as failed
                // and moves on to the next certificate.
                oCert.verify(m_verisignCert.getPublicKey());
                // the certificates before this one must chain up to it
                for (int j = 0; j < i; j++) {
                    // For i = 2 this checks cert[0] signed by cert[1] and cert[1] signed by
                    // cert[2], after cert[2] verified against the asset key; for i = 0 the loop
                    // does not run and the leaf alone must verify.
                    cert[j].verify(cert[j + 1].getPublicKey());
                }
            }
            catch (InvalidKeyException e)
            {
                bFailed = true;
                // omsg keeps only the latest failure's message; the generic Exception branch
                // prints instead and leaves omsg as it was.
                omsg = e.getMessage();
            } catch (NoSuchAlgorithmException e) {
                bFailed = true;
                omsg = e.getMessage();
            } catch (NoSuchProviderException e) {
                bFailed = true;
                omsg = e.getMessage();
            } catch (SignatureException e) {
                bFailed = true;
                omsg = e.getMessage();
            }
            catch (Exception e) {
                bFailed = true;
                e.printStackTrace();
            }
            if(!bFailed)
            {
                TaoLog.d("https", "--- verify success:" + oCert.getSubjectDN());
                return;
            }
        }
        // Reached only when no index verified; the default manager then decides, and without one a
        // CertificateException carrying the last message ends the check.
        TaoLog.d("https", " customize https verify failed:" + omsg);
        if(m_defaultMgr !=null){
            try{
                m_defaultMgr.checkServerTrusted( cert, s);
            }catch(CertificateException e){
                //中断请求
                throw e;
            }catch(Exception e){
                e.printStackTrace();
            }
        } else {
            throw new CertificateException(" customize https verify failed:" + omsg);
        }

    }

}
