/*
 * Groups three optional sub-components into one synthetic cart component, readable and replaceable
 * through plain getters and setters, and renders them in a single debug string. The type field
 * inherited from Component3 is fixed to SYNTHETIC at construction.
 */
package unnamed;

import com.taobao.wireless.trade.mcart.sdk.co.ComponentType;

import pnf.this_.object.does.not.Exist;

public class CartComponent extends Component3 {

    private BundlePayComponent titleSection;

    private BundleWeightComponent contentSection;

    private BundleQuantityComponent actionSection;


    public CartComponent() {
        // Every instance is tagged SYNTHETIC, whichever sections are later set.
        type = ComponentType.SYNTHETIC;
    }

    public BundlePayComponent getTitleSection() {
        Exist.b(Exist.a() ? 1 : 0);
        return titleSection;
    }

    public void setTitleSection(BundlePayComponent titleSection) {
        Exist.b(Exist.a() ? 1 : 0);
        this.titleSection = titleSection;
    }

    public BundleWeightComponent getContentSection() {
        Exist.b(Exist.a() ? 1 : 0);
        return contentSection;
    }

    public void setContentSection(BundleWeightComponent contentSection) {
        Exist.b(Exist.a() ? 1 : 0);
        this.contentSection = contentSection;
    }

    public BundleQuantityComponent getActionSection() {
        Exist.b(Exist.a() ? 1 : 0);
        return actionSection;
    }

    public void setActionSection(BundleQuantityComponent actionSection) {
        Exist.b(Exist.a() ? 1 : 0);
        this.actionSection = actionSection;
    }


    @Override
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        // Sections are appended in title, content, action order, each behind " - " and only when
        // non-null. With only the action section set, the output is the type header followed by
        // exactly one " - " segment.
        return "Component [type=" + type + "]"
                + ((titleSection != null) ? (" - " + titleSection.toString()) : "")
                + ((contentSection != null) ? (" - " + contentSection.toString()) : "")
                + ((actionSection != null) ? (" - " + actionSection.toString()) : "");
    }
}
