/*
 * Store-rating row that shows the store name and address from a location component, plus one star
 * widget for each star component in the cell. The layout and its change-store click handler are
 * set up once. Each bind hides every existing star widget, then reveals or creates widgets in
 * component order, so widgets are reused and their number only grows. The title view's tag holds
 * the last bound location component, which the click handler reads to open a store-change page
 * with the item and order ids.
 */
package com.taobao.tao.rate.kit.holder.commit.main;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.nav.Nav;
import com.taobao.tao.rate.NavRequestCodeConstant;
import com.taobao.tao.rate.data.cell.CellType;
import com.taobao.tao.rate.data.cell.RateCell;
import com.taobao.tao.rate.data.component.RateComponent;
import com.taobao.tao.rate.data.component.biz.PoiAddrComponent;
import com.taobao.tao.rate.data.component.biz.StarRateComponent;
import com.taobao.tao.rate.kit.R;
import com.taobao.tao.rate.kit.engine.IRateContext;
import com.taobao.tao.rate.kit.holder.RateHolder;
import com.taobao.tao.rate.kit.widget.StarView;

import java.util.ArrayList;
import java.util.List;

public class POIComponentHolder extends RateHolder<RateCell>{
	TextView shopTitle;
	TextView shopAddr;
	LinearLayout changeShop;
	/**
	 * Star widgets in display order; the list never shrinks, and surplus widgets are hidden on
	 * rebind.
	 */
	ArrayList<StarView> mStarViewList=null;
	Activity mActivity;

	public POIComponentHolder(IRateContext context) {
		super(context);
		this.mActivity=context.getRateActivity();
		mStarViewList=new ArrayList<StarView>();
	}

	@Override
	public void onDestroy() {

	}

	@Override
	protected ViewGroup makeViewInternal(ViewGroup rootView) {
		ViewGroup container=(ViewGroup) inflate(R.layout.rate_poi_component_top, rootView, false);

		changeShop=(LinearLayout) container.findViewById(R.id.rate_poi_component_modifyarea);
		shopTitle=(TextView) container.findViewById(R.id.rate_poi_component_shoptitle);
		shopAddr=(TextView) container.findViewById(R.id.rate_poi_component_addr_text);
		bindEvents();
		return container;
	}

	private void bindEvents(){
		changeShop.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reads the location component that the last bind stored in the title's tag.
				PoiAddrComponent poiAddrComponent=(PoiAddrComponent) shopTitle.getTag();
				Nav.a(mActivity).b(NavRequestCodeConstant.POICHANGE_REQ_CODE).b("http://h5.rate.example/mfe/rate-poi-change.html?iid="+
						poiAddrComponent.itemId+"&orderId="+poiAddrComponent.relatedOrderId);
			}
		});
	}

	@Override
	protected boolean bindDataInternal(RateCell data) {
		// Only POI_COMPONENT cells are bound; any other type returns false and leaves the views
		// unchanged.
		if(data.getType()== CellType.POI_COMPONENT){
			for(StarView view:mStarViewList){
				view.setVisibility(View.GONE);
			}
			// Counts star components only. For example, [star, address, star] fills widgets 0 and
			// 1.
			int starViewIndexInList=0;
			List<RateComponent> componentList=data.getComponentList();
			if(componentList!=null&&componentList.size()>0){
				for(RateComponent component:componentList){
					if(component instanceof StarRateComponent){
						StarView starView=getStarViewAt(starViewIndexInList);
						starView.setVisibility(View.VISIBLE);
						starView.setComponent((StarRateComponent) component);
						starViewIndexInList++;
					}
					if(component instanceof PoiAddrComponent){
						// Wraps the shop name in fixed title text.
						String titleString="给“"+((PoiAddrComponent) component).shopName+"”门店打分";
						shopTitle.setText(titleString);
						shopTitle.setTag(((PoiAddrComponent) component));
						shopAddr.setText(((PoiAddrComponent) component).shopAddress);
					}

				}

			}
			return true;
		}
		return false;
	}

	/**
	 * Creates and appends a widget when index equals the list size. Because callers ask for 0, 1,
	 * 2 and so on in order, the list never has gaps. New widgets are also added to mView.
	 */
	private StarView getStarViewAt(int index){
		if(index>=mStarViewList.size()){
			StarView starView=new StarView(getRateContext().getRateActivity());

			mStarViewList.add(starView);
			mView.addView(starView);
		}
		return mStarViewList.get(index);
	}

}
