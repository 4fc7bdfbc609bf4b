/*
 * Renders the station card for the holder cell that CTOrderDetailActivity inserts into the detail
 * list. accepts stores the cell and, when the cell's storage component has a non-empty ctRelUser
 * value, queries the station for that user through StationProxy; StationCallback routes the answer
 * to showStation. A response fills in the name, the contact text and the two buttons. A failure, a
 * missing id or a missing storage component passes null, and the cell is then removed from the
 * list adapter 200 ms later. createView must run first, because showStation uses the adapter and
 * the views it captures there.
 */
package com.taobao.cun.bundle.order.custom;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.taobao.android.order.kit.component.common.AbsHolder;
import com.taobao.android.order.kit.render.ICellHolderFactory;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.network.ResponseMessage;
import com.taobao.cun.bundle.foundation.network.callback.ApiFailureCallback;
import com.taobao.cun.bundle.foundation.network.callback.ApiSuccessCallback;
import com.taobao.cun.bundle.order.R;
import com.taobao.cun.bundle.order.StationProxy;
import com.taobao.cun.bundle.order.StationResponse;
import com.taobao.cun.bundle.profile.PersonalProxy;
import com.taobao.cun.util.StringUtil;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.common.AbsRecommendAdapter;
import com.taobao.order.component.biz.StorageComponent;

public class CTStationHolder extends AbsHolder<OrderCell> {
	
	/**
	 * Taken from the parent ListView in createView; showStation removes the cell through it.
	 */
	AbsRecommendAdapter adapter;
	private TextView addressView;
	private TextView infoView;
	private View stationLayout;
	private View phoneButton;
	private View atmButton;
	private View listView;
	/**
	 * The last cell given to accepts; the delayed removal reads this field when its Runnable runs.
	 */
	private OrderCell cell;
	
	public CTStationHolder(Context context) {
		super(context);
	}

	@Override
	protected View createView(ViewGroup viewGroup) {
		// The casts assume the parent is a ListView whose adapter is an AbsRecommendAdapter; any
		// other parent throws ClassCastException.
		adapter = (AbsRecommendAdapter)(((ListView)viewGroup).getAdapter());
		ViewGroup layout = (ViewGroup)LayoutInflater.from(getContext()).inflate(R.layout.order_detail_station, viewGroup, false);
		stationLayout = layout.findViewById(R.id.rl_station_layout);
		addressView = (TextView)layout.findViewById(R.id.tv_station_address);
		infoView = (TextView)layout.findViewById(R.id.tv_station_info);
		phoneButton = layout.findViewById(R.id.iv_call_phone);
		atmButton = layout.findViewById(R.id.iv_call_atm);
		listView = viewGroup;
		return layout;
	}
	
	private void showStation(StationResponse response) {
		if (response == null) {
			// 移除
			Handler handler = new Handler();
			// The removal is posted 200 ms later instead of running at once; the no-argument
			// Handler binds to the calling thread, so that thread needs a Looper.
			handler.postDelayed(new Runnable() {
				
				@Override
				public void run() {
					adapter.remove(cell);
				}
			}, 200);
		} else {
			final StationResponse.Data data = response.getData();
			addressView.setText(data.name);
			// Fills the person info string resource with the station user's name and mobile as its
			// two arguments.
			infoView.setText(getContext().getString(R.string.order_station_person_info, data.userName, data.mobile));
			final PersonalProxy personalProxy = BundlePlatform.getService(PersonalProxy.class);
			atmButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// openPage needs an Activity, so with any other context the button does
					// nothing.
					if(getContext() instanceof Activity) {
						
						personalProxy.openPage((Activity)getContext(), data.taobaoNick);
					}
				}
			});
			final String mobile = data.mobile;
			// The call button is shown only when a mobile number exists; its intent is built by
			// PersonalProxy from that number.
			if(!StringUtil.isEmpty(mobile)) {
				phoneButton.setVisibility(View.VISIBLE);
				phoneButton.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						getContext().startActivity(personalProxy.buildIntent(mobile));
					}
				});
			}else{
				phoneButton.setVisibility(View.GONE);
			}
			
		}
	}

	@Override
	protected boolean accepts(OrderCell cell) {
		// Stored before any branch so that both the network callback and the null path act on this
		// cell.
		this.cell = cell;
		StorageComponent storageComponent = cell.getStorageComponent();
		if (storageComponent != null) {
			String id = storageComponent.getFields().getString("ctRelUser");
			if (StringUtil.isNotEmpty(id)) {
				StationCallback callback = new StationCallback();
				new StationProxy().queryStationByUserId(callback, id);
			} else {
				showStation(null);
			}
		} else {
			showStation(null);
		}
		
		// Always accepts, whatever the data; an unusable cell is removed later through
		// showStation(null) instead of being rejected here.
		return true;
	}

	/**
	 * One object serves as both the success and the failure callback for the query; onSuccess
	 * casts the response to StationResponse.
	 */
	class StationCallback implements ApiFailureCallback, ApiSuccessCallback {

		@Override
		public void onFailure(int requestType, ResponseMessage responseMessage) {
			showStation(null);
		}

		@Override
		public void onSuccess(int requestType, Object response, Object... args) {
			StationResponse stationResponse = (StationResponse) response;
			showStation(stationResponse);
		}
		
	}

    public static class Factory implements ICellHolderFactory {
        public AbsHolder createAbsHolder(Context context){
            return createHolder(context);
        }

        public CTStationHolder createHolder(Context context){
            return new CTStationHolder(context);
        }
    }
}
