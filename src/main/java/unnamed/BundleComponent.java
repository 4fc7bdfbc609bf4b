package unnamed;

import com.alibaba.fastjson.JSONObject;

/**
 * A group of cart items (tag "bundle"): a combination that is bought and deleted together, or
 * the group of items that can no longer be bought, drawn as a header with its title and count.
 */
public class BundleComponent extends Component3 {

    public BundleComponent(JSONObject json) {
        super(json);
    }

    public String getBundleId() {
        return fields.getString("bundleId");
    }

    /** A combination's items can only be deleted together. */
    public boolean isCombo() {
        return fields.getBooleanValue("combo");
    }

    public boolean isHidden() {
        return fields.getBooleanValue("hidden");
    }

    public String getLabel() {
        return fields.getString("title");
    }

    public int getCount() {
        return fields.getIntValue("count");
    }

    @Override
    public String toString() {
        return super.toString() + " - BundleComponent [bundleId=" + getBundleId() + ",combo=" + isCombo()
                + ",title=" + getLabel() + ",count=" + getCount() + "]";
    }
}
