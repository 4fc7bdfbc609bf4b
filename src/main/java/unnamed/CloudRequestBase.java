/*
 * Base class for cloud-sync requests that runs them over TCP or HTTP and turns their responses
 * into JSON text. fetchData picks the path, each subclass builds and sends its request in
 * doRequest, and replies come back through the ResultCallback methods. Over HTTP the account must
 * already hold a cloud unique key and an unexpired token; otherwise requestToken fetches new ones,
 * and CloudTokenCallback calls doRequest again once they are stored. Failures and codes go on to
 * the listener given at construction. decryptResponse accepts plain JSON as it is and otherwise
 * decrypts AES cipher text keyed from the cloud token.
 */
package unnamed;

import android.os.RemoteException;
import android.text.TextUtils;

import com.alibaba.mobileim.channel.IMChannel;
import com.alibaba.mobileim.channel.constant.WXType;
import com.alibaba.mobileim.channel.service.IEgoAccount;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

public abstract class CloudRequestBase implements ResultCallback {

    protected IEgoAccount account;
    protected AccountContext request;
    protected ResultCallback listener;
    /**
     * Starts from the shared CloudConfig switch, so every new request uses the transport set
     * there.
     */
    protected boolean useTcp = CloudConfig.enabled;
    protected int mode;
    /**
     * Counts token-related error replies; subclasses compare it against a limit so they do not
     * refetch tokens forever.
     */
    protected int retryCount;
    protected CostTimer timer;

    protected final static String TAG = CloudRequestBase.class.getSimpleName();

    /**
     * The account is read from the request context once, here, and all token and key lookups later
     * go through it.
     */
    public CloudRequestBase(AccountContext request, int mode, ResultCallback listener) {
        this.request = request;
        this.listener = listener;
        this.account = request.getAccount();

        this.mode = mode;
    }

    public void setUseTcp(boolean useTcp) {
        Exist.b(Exist.a() ? 1 : 0);
    }

    public boolean isUseTcp() {
        Exist.b(Exist.a() ? 1 : 0);
        return useTcp;
    }

    protected void requestToken() {
        Exist.b(Exist.a() ? 1 : 0);
        // The reply is stored on the account by TokenCallback, then passed to CloudTokenCallback,
        // which calls doRequest on this same object.
        WxChannelManager.getInstance().getToken(request, new TokenCallback(new CloudTokenCallback(this), account), WXType.WXAppTokenType.cloudSync, 10, null);
    }

    /**
     * Treats the token as expired whenever the account cannot be read, so a RemoteException leads
     * to a new token fetch.
     */
    private boolean isTokenExpired() {
        Exist.b(Exist.a() ? 1 : 0);
        boolean ret = true;
        try {
            long tokenTime = account.getCloudTokenTime();
            long expire = account.getCloudExpire();
            // The stored expire value is multiplied by 1000 to match the millisecond clock. For
            // example, a token time of 1,000,000 ms with an expire of 3600 stays valid until
            // 4,600,000 ms.
            if (System.currentTimeMillis() < tokenTime + expire * 1000) {
                ret = false;
            }
        } catch (RemoteException e) {
            CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
        }
        return ret;
    }

    public void fetchData() {
        Exist.b(Exist.a() ? 1 : 0);
        // TCP requests skip the token check here and go straight to doRequest.
        if (useTcp) {
            doRequest(false);
        } else {
            try {
                if (!TextUtils.isEmpty(account.getCloudUniqKey()) && !TextUtils.isEmpty(account.getCloudToken()) && !isTokenExpired()) {
                    doRequest(false);
                } else {
                    requestToken();
                }
            } catch (RemoteException e) {
                // If the account cannot be read, a new token is requested anyway rather than
                // failing the call.
                requestToken();
                CrashReporter.logWarnException(TAG, e);
                CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
            }
        }
    }

    protected abstract void doRequest(boolean sync);

    protected void request(String req) {
        Exist.b(Exist.a() ? 1 : 0);
        // The callback is this object, wrapped by RequestHelper, so the TCP reply comes back as a
        // string through the subclass's onSuccess.
        RequestHelper.sendCommand(request, this, getCommandId(), req);
    }

    @Override
    public void onFailure(int errcode, String reason) {
        Exist.b(Exist.a() ? 1 : 0);
        if (listener != null) {
            listener.onFailure(errcode, reason);
        }
    }

    @Override
    public void onCode(int code) {
        Exist.b(Exist.a() ? 1 : 0);
        if (listener != null) {
            listener.onCode(code);
        }
    }

    protected abstract int getCommandId();

    /**
     * The actor and sign value is the formatted account id converted by
     * AccountUtils.hupanIdToTbId.
     */
    protected String getSign() {
        Exist.b(Exist.a() ? 1 : 0);
        return AccountUtils.hupanIdToTbId(request.getFormattedId());
    }

    /**
     * Returns null only when response is null. Otherwise it tries these steps in order: UTF-8 text
     * for TCP, plain JSON, Base64 plus AES decryption, and finally the raw bytes as UTF-8.
     */
    protected String decryptResponse(byte[] response) {
        Exist.b(Exist.a() ? 1 : 0);
        String result = null;
        if (response != null) {
            // TCP replies are used as plain UTF-8 text and are never decrypted.
            if (isUseTcp()) {
                try {
                    result = new String(response, "UTF-8");
                    return result;
                } catch (UnsupportedEncodingException e) {
                    CrashReporter.logWarnException(TAG, e);
                    e.printStackTrace();
                }
            }

            try {
                // This uses the platform default charset. The JSONObject is built only to test
                // whether parsing succeeds, and the result is thrown away.
                String responseStr = new String(response);
                new JSONObject(responseStr);
                return responseStr;
            } catch (Exception e) {
                // not plain JSON, so it is treated as Base64 encoded cipher text
            }
            try {
                byte[] responseByteDecoded = Base64Util.decode(response, 0);
                // The AES key is the MD5 of the current cloud token, so a token refreshed between
                // request and reply would change the key.
                final String lToken = MsgUtils.md5(account.getCloudToken());
                byte[] decrypted = aesDecrypt(responseByteDecoded, lToken);
                if (IMChannel.DEBUG) {
                    CrashReporter.logDebug(TAG, "decryptCloudResponse:" + new String(decrypted, "UTF-8"));
                }
                // aesDecrypt returns null when the cipher cannot be set up or the padding is bad,
                // and then the raw text below is used.
                if (decrypted != null) {
                    return new String(decrypted, "UTF-8");
                }
            } catch (UnsupportedEncodingException e1) {
                CrashReporter.logWarnException(TAG, e1);
                CrashReporter.logErrorWithThrowable("WxException", e1.getMessage(), e1);
            } catch (IllegalBlockSizeException e1) {
                CrashReporter.logWarn(TAG, new String(response));
                CrashReporter.logErrorWithThrowable("WxException", e1.getMessage(), e1);
            } catch (Exception e2) {
                CrashReporter.logErrorWithThrowable("WxException", e2.getMessage(), e2);
            }
            // decryption failed, fall back to the raw response
            try {
                result = new String(response, "UTF-8");
            } catch (UnsupportedEncodingException e3) {
                CrashReporter.logWarnException(TAG, e3);
                CrashReporter.logErrorWithThrowable("WxException", e3.getMessage(), e3);
            }
        }
        return result;
    }

    /**
     * Uses AES in ECB mode with PKCS5 padding and no IV. Most cipher errors are logged and turned
     * into a null return, and only IllegalBlockSizeException reaches the caller.
     */
    private static byte[] aesDecrypt(final byte[] decrypted, final String key) throws IllegalBlockSizeException {
        Exist.b(Exist.a() ? 1 : 0);
        final SecretKeySpec skeySpec = buildAesKey(key);
        try {
            final Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);

            return cipher.doFinal(decrypted);
        } catch (NoSuchAlgorithmException e) {
            CrashReporter.logWarnException(TAG, e);
            CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
        } catch (NoSuchPaddingException e) {
            CrashReporter.logWarnException(TAG, e);
            CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
        } catch (BadPaddingException e) {
            CrashReporter.logWarnException(TAG, e);
            CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
        } catch (InvalidKeyException e) {
            CrashReporter.logWarnException(TAG, e);
            CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
        }
        return null;
    }

    /**
     * Builds a 32-character key: a null key becomes empty, short keys are padded with '0', and
     * longer ones are cut to 32. For example, "abc" becomes "abc" followed by 29 zeros, which is
     * 32 bytes in UTF-8 when every character is ASCII.
     */
    private static SecretKeySpec buildAesKey(final String key) {
        Exist.b(Exist.a() ? 1 : 0);
        String keyStr = key == null ? "" : key;
        StringBuffer buffer = new StringBuffer(32);
        buffer.append(keyStr);
        while (buffer.length() < 32) {
            buffer.append("0");
        }
        if (buffer.length() > 32) {
            buffer.setLength(32);
        }
        byte[] raw = null;
        try {
            raw = buffer.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
        }

        return new SecretKeySpec(raw, "AES");
    }

}
