/*
 * Maps a cart component's JSON to the matching Component3 subclass by its tag. The tag string
 * becomes a ComponentTag, and a switch picks the constructor, which receives the whole JSON. Input
 * it cannot map yields null rather than an exception, so callers must null-check the result.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mcart.sdk.co.ComponentTag;

//按照tag创建对应的组件
public class ComponentFactory8{
	/**
	 * Returns null for null JSON, for a missing type or tag, for a tag ComponentTag does not
	 * recognise, or for a tag with no case below.
	 */
	public static Component3 fromJson(JSONObject json){
		if(json == null) return null;
		Component3 result = null;
		String type = json.getString("type");
		String tag = json.getString("tag");
		// type must be present, but it is not otherwise read here; only tag chooses the class.
		if(type == null || tag == null) return null;
		ComponentTag tagObj = ComponentTag.fromString(tag);//转枚举,方便下面switch
		// A null from fromString skips the switch and leaves result null.
		if(tagObj != null){
			switch(tagObj){
			case ACTIVITY:
				result = new ActivityComponent(json); break;
			case WEIGHT:
				result = new WeightComponent(json); break;
			case PROMOTION_ICON:
				result = new PromotionIconComponent(json); break;
			case BUNDLE_PAY:
				result = new BundlePayComponent(json); break;
			case STATE_ICON:
				result = new StateIconComponent(json); break;
			case ALL_ITEM:
				result = new AllItemComponent(json); break;
			case BUNDLE:
				result = new BundleComponent(json); break;
			case BUY:
				result = new BuyComponent(json); break;
			case COUDAN:
				result = new AddOnComponent(json); break;
			case QUANTITY:
				result = new QuantityComponent(json); break;
			case REAL_PAY:
				result = new RealPayComponent(json); break;
			case REAL_QUANTITY:
				result = new RealQuantityComponent(json); break;
			case REDUCE_ITEM:
				result = new ReduceItemComponent(json); break;
			case CONFIRM_CART:
				result = new ConfirmCartComponent(json); break;
			case SERVICE:
				result = new ServiceComponent3(json); break;
			case SHOP_BONUS:
				result = new ShopBonusComponent(json); break;
			case SHOP:
				result = new ShopComponent2(json); break;
			case SKU:
				result = new SkuComponent(json); break;
			case STOCK_ITEM:
				result = new StockItemComponent(json); break;
			case SUBMIT:
				result = new SubmitComponent(json); break;
			
			// The root tag gets the plain DefaultComponent rather than a specialised class.
			case ROOT:
				result = new DefaultComponent(json); break;
				
			case ITEM:
				result = new ItemComponent2(json); break;
			case ITEM_GROUP:
				result = new ItemGroupComponent(json); break;
			case ITEM_INFO:
				result = new ItemInfoComponent2(json); break;
			case ITEM_OPERATE:
				result = new ItemOperateComponent(json); break;
			case ITEM_PAY:
				result = new ItemPayComponent(json); break;
			// ORDER and OPERATE both build an OrderComponent2 from the same JSON.
			case ORDER:
				result = new OrderComponent2(json); break;
			case ORDER_OPERATE:
				result = new OrderOperateComponent(json); break;
			case ORDER_PAY:
				result = new OrderPayComponent(json); break;
			case OPERATE:
				result = new OrderComponent2(json); break;
			case PROMOTION:
				result = new PromotionComponent(json); break;
			case ICONS:
				result = new IconComponent(json); break;
			case BUNDLE_QUANTITY:
				result = new BundleQuantityComponent(json); break;
			case BUNDLE_WEIGHT:
				result = new BundleWeightComponent(json); break;
			case BANNER:
					result = new BannerComponent3(json); break;
			case CHECK_ALL:
				result = new CheckAllComponent(json); break;
			// Tags without a case fall through and leave result null.
			default:
				break;
			} 
		}
		return result;
	}
}
