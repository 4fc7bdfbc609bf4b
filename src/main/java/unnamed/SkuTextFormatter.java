/*
 * Builds short SKU text for the detail page: chosen values or missing property names, two price
 * attribute strings, and a summary of ship-from area and chosen properties. FocusItem records pair
 * a cache key, title and a picture URL passed through ImageUrlUtils.sizedUrl with 80 with one of
 * these texts. buildItemInfo takes its summary from getSkuPropValues on a DetailStructureWrapper,
 * while buildItemInfoFromCart takes it from describeSelectedSku on a SkuModel.
 */
package unnamed;

import android.content.Context;

import com.taobao.android.detail.sdk.model.node.ItemNode;
import com.taobao.android.detail.sdk.model.node.PriceNode;
import com.taobao.android.detail.sdk.model.node.SkuCoreNode;
import com.taobao.tao.detail.model.SkuModel;
import com.taobao.tao.newsku.NewSkuModel;
import com.taobao.wireless.detail.model.vo.sku.PropItemVO;
import com.taobao.wireless.detail.model.vo.sku.PropValuesVO;

import java.util.List;

public class SkuTextFormatter {
	/**
	 * 获取sku简单信息
	 */
	public static String describeSelectedSku(SkuModel skuModel) {
		StringBuffer stringBuffer = new StringBuffer();
		if (skuModel.isSkuSelected()) {
			List<PropItemVO> props = skuModel.getSkuProps();
			if (props != null) {
				// Only the first checked value of each property counts, each followed by a comma:
				// values Red and L give "Red,L," which is trimmed below to "Red,L".
				for (PropItemVO propItemVO : props) {
					for (PropValuesVO valuesVO : propItemVO.values) {
						if (valuesVO.checked) {
							stringBuffer.append(valuesVO.name).append(",");
							break;
						}
					}
				}
			}
		} else {
			// With no full selection, names of unchecked properties follow the prompt, e.g. "请选择
			// Color,Size".
			stringBuffer.append("请选择 ");
			List<PropItemVO> props = skuModel.getSkuProps();
			if (props != null) {
				for (PropItemVO propItemVO : props) {
					if (!propItemVO.checked)
						stringBuffer.append(propItemVO.propName).append(",");
				}
			}
		}

		// Drops the trailing comma; when the prompt case has no props it drops the prompt's
		// trailing space instead, leaving "请选择".
		if (stringBuffer.length() > 0) {
			stringBuffer.deleteCharAt(stringBuffer.length() - 1);
		}

		return stringBuffer.toString();
	}

	/**
	 * 返回String[2]，未就绪时均为空串
	 */
	public static String[] getSkuPropValues(final DetailStructureWrapper wrapper) {
		if (!wrapper.isReady()) {
			return new String[] { "", "" };
		}
		NewSkuModel skuModel = wrapper.skuModel;
		PriceNode price = wrapper.getPriceNode();

		String attr1 = "";
		String attr2 = "";
		// A complete SKU choice gives only attr1, from the current SKU attribute; otherwise the
		// price node gives attr1 from its a field and attr2 from the first entry of its c list. A
		// null at any step leaves that string empty.
		if (skuModel != null && skuModel.isSkuPropComplete()) {
			SkuCoreNode.a sku = skuModel.getCurrentSkuAttribute();
			if (sku != null && sku.a != null) {
				attr1 = formatPropValue(sku.a);
			}
		} else {
			if (price != null) {
				if (price.a != null) {
					attr1 = formatPropValue(price.a);
				}
				if (price.c != null && price.c.size() > 0) {
					attr2 = formatPropValue(price.c.get(0));
				}
			}
		}
		return new String[] { attr1, attr2 };
	}

	private static String formatPropValue(PriceNode.a sku) {
		// Joins f then a with no separator.
		return sku.f + sku.a;
	}

	public static FocusItem buildItemInfo(DetailStructureWrapper wrapper) {
		String cacheKey = wrapper.getCacheKey();
		String title = wrapper.detail.i();
		String picPath = wrapper.detail.q();
		if (StringUtils2.isNotBlank(picPath)) {
			picPath = ImageUrlUtils.sizedUrl(picPath, 80);
		}
		// Uses only the first of the two strings; before the wrapper is ready this is empty.
		String summery = SkuTextFormatter.getSkuPropValues(wrapper)[0];
		return new FocusItem(cacheKey, title, picPath, summery);
	}
	
	public static FocusItem buildItemInfoFromCart(DetailData2 dataModel) {
		String cacheKey = dataModel.detail.h();
		String title = dataModel.detail.i();
		String picPath = dataModel.detail.q();
		if (StringUtils2.isNotBlank(picPath)) {
			picPath = ImageUrlUtils.sizedUrl(picPath, 80);
		}
		String summery = SkuTextFormatter
				.describeSelectedSku(dataModel.detail.a.d.a);
		return new FocusItem(cacheKey, title, picPath, summery);
	}

	/**
	 * @param context
	 * @return 显示发货文字
	 */
	public static String getSkuSummary(Context context, DetailStructureWrapper w) {
		String summary = "";

		NewSkuModel skuModel = w.skuModel;

		// Throws NullPointerException when the wrapper has no skuModel.
		List<String> selectedProps = skuModel.getCheckedPropValueCaptionList();

		if (skuModel.isSkuPropComplete() && selectedProps != null) {
			String areaName = skuModel.getCurrentAreaName();
			// The area prefix appears only for Taobao or TMall area sales: area X gives send_in +
			// "X," then selected, then each name quoted with a trailing space.
			if (areaName != null
					&& (skuModel.isAreaSaleTaobao() || skuModel
							.isAreaSaleTMall())) {
				summary = context.getString(R.string.send_in) + areaName + ",";
			}
			summary += context.getString(R.string.selected);

			for (String name : selectedProps) {
				summary += "\"" + name + "\" ";
			}
		} else if (skuModel.isAreaSaleTaobao() || skuModel.isAreaSaleTMall()) {

			String areaName = skuModel.getCurrentAreaName();
			if (StringUtils2.isNotBlank(areaName)) {
				summary = context.getString(R.string.send_in) + areaName;
			} else {
				summary = context.getString(R.string.send_in_select);
			}
		} else {
			// Otherwise the item node's q field, or empty when there is no item node.
			ItemNode item = w.getItemNode();
			if (item != null) {
				summary = item.q;
			}
		}
		return summary;
	}

}
