package unnamed;

import com.taobao.cun.bundle.account.cunmin.AccountProfile;
import com.taobao.cun.bundle.account.cunmin.AccountService;
import com.taobao.cun.bundle.account.cunmin.CunAddress;
import com.taobao.cun.bundle.basic.BundlePlatform;

/**
 * The payer of an order paid through the web page: the station of the buyer's default address,
 * read as the purchase's AlipayProvider reads it.
 */
public class BuyDetailState {

    private final CunAddress.Station station;

    public BuyDetailState() {
        AccountService accountService = BundlePlatform.getService(AccountService.class);
        AccountProfile profile = accountService != null ? accountService.getUserProfile() : null;
        station = profile != null && profile.defaultAddress != null ? profile.defaultAddress.station : null;
    }

    public boolean hasPayerInfo() {
        return station != null;
    }

    public String getPayerLoginId() {
        return station.partnerAliPlayLoginId;
    }

    public String getPayerCardNo() {
        return station.partnerAliPlayAccountNo;
    }
}
