/*
 * Builds a flash-sale model from DetailData. The first price comes from the main price and the
 * last price from the final extra price; each is cut to its leading number and prefixed with ￥.
 * Label, end time, subtitle and progress come from the QiangGouNode when one exists. If the
 * context or its price node is null, only the field defaults remain.
 */
package unnamed;

import android.text.TextUtils;

import com.taobao.android.detail.sdk.model.node.QiangGouNode;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

public class FlashSaleComponent extends BaseComponentModel {

	public FlashSaleComponent(ComponentModel componentBase, DetailData context) {
		super(componentBase, context);
		
		if(this.context != null && this.context.priceNode != null) {
			if(this.context.priceNode.price != null) {
	            String price = this.context.priceNode.price.priceText;
	            if(!TextUtils.isEmpty(price)) {
	            	firstPrice = "￥" + extractPrice(price);
	            }
	        }
			if(this.context.priceNode.extraPrices != null && !this.context.priceNode.extraPrices.isEmpty()) {
				// Only the final entry of extraPrices is read, so lastPrice comes from the end of
				// that list.
				String price = this.context.priceNode.extraPrices.get(this.context.priceNode.extraPrices.size() - 1).priceText; 
				if(!TextUtils.isEmpty(price)) {
					lastPrice = "￥" + extractPrice(price);
				}
			}
			
			// Whenever the price node exists, status is set to START and is not taken from the
			// node.
			this.status = QiangGouNode.Status.START;
			
			// -1 marks progress as unset; it stays -1 when there is no QiangGouNode.
			this.progress = -1;
			
			if(context.promotionNodes != null && context.promotionNodes.qiangGouNode != null) {
			    QiangGouNode qiangGouModel = context.promotionNodes.qiangGouNode;
				this.label = qiangGouModel.title;
				this.endTime = qiangGouModel.endTime;
				this.countdownLabel = "距结束";
				this.subtitle = qiangGouModel.subtitle;
				// The node's progress is divided by 100, so 45 becomes 0.45.
				this.progress = qiangGouModel.progress / 100f;
			}
        }
		
	}

	@Override
	public int getType() {
		return 44002;
	}
	
    // keeps the leading digits and dots of the price text
    private String extractPrice(String price) {
        if (!TextUtils.isEmpty(price)) {
            int index = -1;
            // The scan stops at the first character that is neither a digit nor a dot. For
            // example, "12.50 up" leaves index at 4 and returns "12.50".
            for (int i = 0; i < price.length(); i++) {
                char c = price.charAt(i);
                if ((c >= '0' && c <= '9') || c == '.') {
                    index = i;
                } else {
                    break;
                }
            }
            // If the first character is not a digit or dot, index stays -1 and the text comes back
            // unchanged, so "about 9" stays "about 9".
            if (index != -1) {
            	price = price.substring(0, index + 1).trim();
            }
        }
        return price;
    }
	
	public String label;
	public String countdownLabel;
	public long endTime;
	/**
	 * These fields are empty rather than null when no price text exists.
	 */
	public String firstPrice = "";
	public String lastPrice = "";
	public float progress;
	public String subtitle;
	public QiangGouNode.Status status;

}
