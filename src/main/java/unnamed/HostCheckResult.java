package unnamed;

/**
 * Answer of a check on the items chosen for checkout (ComponentConfigManager.checkGlobalRule and
 * checkOrderByH5): whether it passes, and if not why and what tip to show; for the H5 order check,
 * the page that takes the order.
 */
public class HostCheckResult {

    private boolean allowed = true;

    private String reason;

    private String tip;

    private String url;

    public boolean isAllowed() {
        return allowed;
    }

    public void setAllowed(boolean allowed) {
        this.allowed = allowed;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
