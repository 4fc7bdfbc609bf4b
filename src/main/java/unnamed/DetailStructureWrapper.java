/*
 * Extends the detail data model with SKU fields and null-tolerant accessors into the nested detail
 * tree. Each getter reads one branch under this.detail.data. If any link on that path is null, the
 * getter catches the exception, logs it under the class tag and returns null instead of throwing.
 * The copy constructor unpacks an existing DetailData2 into its parts and forwards them to the
 * superclass. getCacheKey supplies the key that DetailCache stores wrappers under.
 */
package unnamed;

import com.taobao.android.detail.sdk.model.node.ItemNode;
import com.taobao.android.detail.sdk.model.node.JhsNode;
import com.taobao.android.detail.sdk.model.node.PriceNode;
import com.taobao.android.detail.sdk.model.node.PropsNode;
import com.taobao.android.detail.sdk.model.node.ShippingNode;
import com.taobao.android.detail.sdk.model.node.TradeNode;
import com.taobao.tao.newsku.NewSkuModel;

import java.util.List;

public class DetailStructureWrapper extends DetailData2 {
    /**
     * Neither constructor sets this field or skuDetail, so both stay null until a caller assigns
     * them.
     */
    public NewSkuModel skuModel;
    public VillageManagerCommand skuDetail;

    public DetailStructureWrapper(DetailData2 structure){
        // Passes detail.data rather than detail, so the superclass gets the inner data object; a
        // null structure or null detail throws here.
        this(structure.detail.data,structure.components,structure.actionBarConfig,structure.actionBlock);
    }

    public DetailStructureWrapper(DetailData detailData, List<BaseComponentModel> list, ActionBarConfig actionBarConfig, ActionBlock actionBlock) {
        super(detailData, list, actionBarConfig, actionBlock);
    }

    public boolean isReady() {
        // Ready only when the action bar config and the action block both exist and both report
        // valid; each null check comes before isValid, so a missing part gives false instead of an
        // exception.
        return this.actionBarConfig != null && this.actionBarConfig.isValid() && this.actionBlock != null && this.actionBlock.isValid();
    }

    public String getCacheKey() {
        // DetailCache keys its entries by this value, so two wrappers with equal keys replace each
        // other in the cache.
        return this.detail.getKey();
    }

    public JhsNode getJhsNode() {
        JhsNode node = null;
        // A general catch covers a null at any of detail, data, jhs or node.
        try {
            node = this.detail.data.jhs.node;
        } catch (Exception localException) {
            LogUtils2.errorWithThrowable("DetailStructureWrapper", "", localException);
        }
        return node;
    }

    public ShippingNode getShippingNode() {
        ShippingNode shippingNode = null;
        try {
            shippingNode = this.detail.data.shipping;
        } catch (Exception localException) {
            LogUtils2.errorWithThrowable("DetailStructureWrapper", "", localException);
        }
        return shippingNode;
    }

    public PriceNode getPriceNode() {
        PriceNode priceNode = null;
        try {
            priceNode = this.detail.data.price;
        } catch (Exception localException) {
            LogUtils2.errorWithThrowable("DetailStructureWrapper", "", localException);
        }
        return priceNode;
    }

    public TradeNode getTradeNode() {
        TradeNode tradeNode = null;
        try {
            tradeNode = this.detail.data.trade;
        } catch (Exception localException) {
            LogUtils2.errorWithThrowable("DetailStructureWrapper", "", localException);
        }
        return tradeNode;
    }

    public ItemNode getItemNode() {
        ItemNode itemNode = null;
        try {
            itemNode = this.detail.data.item;
        } catch (Exception localException) {
            LogUtils2.errorWithThrowable("DetailStructureWrapper", "", localException);
        }
        return itemNode;
    }

    public String getItemName() {
        String itemName = null;
        try {
            // Uses l when it is not blank; otherwise it falls back to n, even when n is blank or
            // null.
            if (StringUtils2.isNotBlank(this.detail.data.item.l)) {
                itemName = this.detail.data.item.l;
            } else {
                itemName = this.detail.data.item.n;
            }
        } catch (Exception localException) {
            LogUtils2.errorWithThrowable("DetailStructureWrapper", "", localException);
        }
        return itemName;
    }

    public PropsNode getPropsNode() {
        PropsNode propsNode = null;
        try {
            propsNode = this.detail.data.props;
        } catch (Exception localException) {
            LogUtils2.errorWithThrowable("DetailStructureWrapper", "", localException);
        }
        return propsNode;
    }
}
