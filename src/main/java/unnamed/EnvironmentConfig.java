/*
 * Holds process-wide environment switches, set once from an IAtmConfig, and answers client-type
 * questions for the rest of the code. init reads the client type, root folder, test flag and
 * authority from the config and writes some of them into AtmConfig, PathConfig and
 * ProviderContract. For a tb_country client, init also flips every flag. The id helpers and
 * getters read this shared static state, so init must run first; until then clientType is null and
 * every isX check returns false.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.icbu.openatm.framework.IAtmConfig;
import com.alibaba.mobileim.channel.constant.WXType;

public class EnvironmentConfig {

    /**
     * These defaults hold until init sees a tb_country client, which flips all seven flags
     * together; syncEnabled is the only one that starts true and ends false.
     */
    private static boolean debugEnabled                 = false;

    private static boolean previewEnabled               = false;

    private static boolean betaEnabled                  = false;

    private static boolean syncEnabled                  = true;

    private static boolean tbCountryMode                = false;

    private static boolean secureChannel                = false;

    private static boolean offlineMode                  = false;

    private static IAtmConfig.ClientType clientType = null;

    public static void init(IAtmConfig iConfig) {
        clientType = iConfig.d();
        // A null type from the config falls back to int_seller, so after init clientType is never
        // null.
        if (clientType == null) {
            clientType = IAtmConfig.ClientType.int_seller;
        }
        if(!TextUtils.isEmpty(iConfig.i())){
            AtmConfig.PathConfig.setRootFolder(iConfig.i());
        }
        if (isTbCountry()) {
            AtmConfig.appKey = "cnhhupan";
            AtmConfig.appId = 36;
            AtmConfig.channelName = "S_ATM";

            debugEnabled                 = true;
            previewEnabled               = true;
            betaEnabled                  = true;
            syncEnabled                  = false;
            tbCountryMode                = true;
            secureChannel                = true;
            offlineMode                  = true;
        }

        if (iConfig.h()) {
            AtmConfig.envType = WXType.WXEnvType.test;
        }
        String authority = iConfig.e();
        if (!TextUtils.isEmpty(authority)) {
            ProviderContract.setAuthority(authority);
        }

    }

    /**
     * For a tb_country client the id goes through toCnHupanId, and for any other client through
     * toEnAliIntId; null or empty ids come back unchanged.
     */
    public static String toAccountId(String userId) {
        if (!TextUtils.isEmpty(userId)) {
            if (isTbCountry()) {
                userId = AccountUtils.toCnHupanId(userId);
            } else {
                userId = AccountUtils.toEnAliIntId(userId);
            }
        }
        return userId;
    }

    /**
     * Blank input gives "". For tb_country, the text from the first colon onward is dropped, so
     * "abc:x" becomes "abc", but a colon at index 0 is kept. Then an id that isCntaobaoId accepts
     * is shortened and passed through toCnHupanId.
     */
    public static String normalizeUserId(String userId) {
        if(StringUtils3.isBlank(userId)) {
            return "";
        }

        if (EnvironmentConfig.isTbCountry()){
            int index = userId.indexOf(":");
            if(index > 0){
                userId = userId.substring(0, index);
            }
        }
        if (AccountUtils.isCntaobaoId(userId)) {
            userId = AccountUtils.toCnHupanId(AccountUtils.getShortUserId(userId));
        }
        return userId;
    }


    public static boolean isNotTbCountry() {
        return !isTbCountry();
    }

    public static boolean isSyncEnabled() {
        return syncEnabled;
    }

    public static boolean isPreviewEnabled() {
        return previewEnabled;
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static boolean isBetaEnabled() {
        return betaEnabled;
    }

    public static boolean isTbCountry() {
        return IAtmConfig.ClientType.tb_country.equals(clientType);
    }

    public static boolean isIntSeller() {
        return IAtmConfig.ClientType.int_seller.equals(clientType);
    }

    public static boolean isIntBuyer() {
        return IAtmConfig.ClientType.int_buyer.equals(clientType);
    }

    public static boolean isSecureChannel() {
        return secureChannel;
    }

    public static boolean isOfflineMode() {
        return offlineMode;
    }

}
