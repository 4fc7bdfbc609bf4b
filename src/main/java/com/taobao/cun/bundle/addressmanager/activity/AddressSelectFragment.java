/*
 * Walks the user through a five-level area hierarchy kept in the shared AreaModel from
 * AddressManager. Levels 0 to 2 are chosen together in a three-wheel dialog; levels 3 and 4 each
 * use a single-wheel dialog. When an area's children are not yet loaded, AreaProxy fetches them
 * and posts a handler message. The message's what code decides which dialog opens next, and a
 * progress dialog covers the wait. After the selection, requestGisInfo fetches the station's
 * location, and doBack stores it and leaves the screen.
 */
package com.taobao.cun.bundle.addressmanager.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.taobao.cun.bundle.BaseFragment;
import com.taobao.cun.network.BaseProxy;
import com.taobao.cun.ui.wheelview.WheelView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.AddressManager;
import unnamed.AppResources3;
import unnamed.Address123ClickListener;
import unnamed.Address4ClickListener;
import unnamed.Address5ClickListener;
import unnamed.ConfirmClickListener;
import unnamed.OnFirstLevelSelectedListener;
import unnamed.OnSecondLevelSelectedListener;
import unnamed.OnThreeLevelConfirmListener;
import unnamed.Area;
import unnamed.AreaModel;
import unnamed.AreaProxy;
import unnamed.LocationResult;
import unnamed.AreaResponse;
import unnamed.UiUtils;
import unnamed.WheelAdapter;
import unnamed.WeakFragmentHandler;

public class AddressSelectFragment extends BaseFragment {
	/**
	 * These values are used as Message.what codes; FragmentHandler.dispatchMessage maps each to
	 * its follow-up action.
	 */
	private final static int REQUEST_GPS = 10;
	private final static int REQUEST_0=0;
	private final static int REQUEST_3 = 3;
	private final static int REQUEST_4 = 4;
	/**
	 * Set by setFixedArea; afterwards update refreshes only the last two fields and doBack
	 * finishes instead of opening StationBindActivity.
	 */
	private boolean hasFixedArea;
	private TextView address123,address4,address5;
	public  AreaModel model;
	public AreaProxy proxy;
	public FragmentHandler handler;
	private ProgressDialog progress;
	/**
	 * Feeds area names to a WheelView. getItem returns "" for out-of-range positions, and setArea
	 * swaps in an area's child names and remembers that area for getSelectedArea.
	 */
	public static class AreaWheelAdapter implements WheelAdapter{
		private List<String> areaNames;
		private Area selectedArea;
		private AreaWheelAdapter(List<String> areaNames){
			this.areaNames = areaNames;
		
		}
		public void setArea(Area area){
			selectedArea = area;
			areaNames = area.getChildNames();
		}
		@Override
		public int getCount() {
			return areaNames.size();
		}

		@Override
		public String getItem(int index) {
			if (index>=0 &&  index < areaNames.size()) {
				return areaNames.get(index);
			}
			return "";
		}

		@Override
		public int getVisibleItems() {
			return 6;
		}
		public static Area getSelectedArea(AreaWheelAdapter adapter){
			return adapter.selectedArea;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(unnamed.AppResources.LayoutResources.fragment_address_select, null);
		address123= (TextView) view.findViewById(AppResources3.Id.address_1_2_3);
		address4= (TextView) view.findViewById(AppResources3.Id.address_4);
		address5= (TextView) view.findViewById(AppResources3.Id.address_5);
		model = AddressManager.getInstance().getAreaModel();
		proxy = new AreaProxy();
		handler = new FragmentHandler(this);
		address123.setOnClickListener(new Address123ClickListener(this));
		address4.setOnClickListener(new Address4ClickListener(this));
		address5.setOnClickListener(new Address5ClickListener(this));
		return view;
	}
	
	/**
	 * Uses the area at this level, or its parent when this level is unset. If the area's children
	 * are empty, it requests level + 1 and waits for the handler message with requestCode.
	 * Otherwise it opens the single-wheel dialog at once.
	 */
	public final void showOrRequestAddress(int level, int requestCode) {
		Area levelArea = model.getArea(level);
		if(levelArea==null){
			levelArea = model.getArea(level - 1);
		}
		if (levelArea.getChildren().isEmpty()) {
			showProgress(proxy.requestSubAreas(levelArea, level + 1, handler.obtainMessage(requestCode)));
		} else {
			showAddressDialog(levelArea, level);
		}
	}
	@Override
	public void onResume(){
		super.onResume();
		update();
	}
	/**
	 * Releasing the handler here keeps late network replies from reaching a destroyed fragment.
	 */
	@Override
	public void onDestroy(){
		super.onDestroy();
		handler.release();
	}

	/**
	 * Locks the first three levels to the given areas and leaves levels 3 and 4 editable, with
	 * level 4 cleared.
	 */
	public void setFixedArea(Area area1,Area area2,Area area3 ,Area area4){
		hasFixedArea = true;
		model.setFixedArea(area1, area2, area3, area4);
		address123.setText(area1.getName()+area2.getName()+area3.getName());
		address123.setEnabled(false);
		this.address4.setText(area4.getName());
		this.address4.setEnabled(true);
		this.address5.setText("");
		this.address5.setEnabled(true);
		
	}

	/**
	 * Rebuilds the fields from the model on every resume. Everything is cleared and disabled
	 * first, then enabled level by level. For example, with levels 0, 1 and 2 set, address123
	 * shows "A B C " with a trailing space, address4 is enabled but empty, and address5 stays
	 * disabled.
	 */
	public final void update() {
		if(this.hasFixedArea){
			Area area = model.getArea(4);
			address5.setText(area!=null?area.getName():"");
			area = model.getArea(3);
			this.address4.setText(area!=null?area.getName():"");
			return ;
		}
		StringBuilder openAddress = new StringBuilder();
		this.address123.setText("");
		address4.setText("");
		address4.setEnabled(false);
		address5.setText("");
		this.address5.setEnabled(false);
		Area area = model.getArea(0);
		if (area != null) {
			openAddress.append(area.getName()).append(" ");
			area = model.getArea(1);
			if (area != null) {
				openAddress.append(area.getName()).append(" ");
				area = model.getArea(2);
				if (area != null) {
					openAddress.append(area.getName()).append(" ");
				}
				// address4 becomes usable once levels 0 and 1 are set, even if level 2 is missing.
				this.address4.setEnabled(true);
				area = model.getArea(3);
				if(area!=null){
					address4.setText(area.getName());
					this.address5.setEnabled(true);
					area = model.getArea(4);
					if(area!=null){
						address5.setText(area.getName());
					}
				}
			}
		}
		address123.setText(openAddress.toString());
	}
	
	/**
	 * Shows a toast instead of an empty wheel when the area has no children. The confirm listener
	 * receives level, so the pick is stored at the right depth.
	 */
	private void showAddressDialog(final Area topArea, final int level) {
		if (topArea == null ||  topArea.getChildNames().isEmpty()) {
			UiUtils.showToast(getActivity(), AppResources3.Drawable.toast_info, this.getString(AppResources3.StringResources.address_no_more_tip));
			return ;
		}
		Dialog dialog = new Dialog(getActivity(), AppResources3.StyleIds.dialog3);
		dialog.setContentView(unnamed.AppResources.LayoutResources.dialog_address_single_select);
		dialog.setCanceledOnTouchOutside(true);
		WheelView address = (WheelView) dialog.findViewById(AppResources3.Id.address);
		AreaWheelAdapter adapter = new AreaWheelAdapter(topArea.getChildNames());
		address.setAdapter(adapter); 
		int textSize = UiUtils.toPixelSize(16, getResources());
		address.textSize = textSize;
		View confirm = dialog.findViewById(AppResources3.Id.confirm);
		confirm.setOnClickListener(new ConfirmClickListener(this, address, level, dialog));
		Display display = getActivity().getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		// The dialog takes 90% of the display width; for example, 1080 px gives 972 px.
		lp.width = (int) (display.getWidth() * 0.9);
		dialog.getWindow().setAttributes(lp);
		dialog.show();
	
	}
	/**
	 * Stores the coordinates in the model before leaving the screen.
	 */
	private void doBack(long lon, long lat){
		model.setLongitude(lon);
		model.setLatitude(lat);
		if (hasFixedArea) {
			getActivity().finish();
		} else {
			Intent in = new Intent(getActivity(), StationBindActivity.class);
			// CLEAR_TOP closes any activities above an existing StationBindActivity instead of
			// stacking a new one on top.
			in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(in);
		}
	}

	/**
	 * Root areas are taken in the iteration order of the model's map.
	 */
	public final void showAddressDialog() {
		ArrayList<Area> areas = new ArrayList<Area>();
		Iterator<Area> it = model.getRootAreas().values().iterator();
		List<String> province = new ArrayList<String>();
		while (it.hasNext()) {
			Area area = it.next();
			areas.add(area);
			province.add(area.getName());
		}
		
		// With no root areas loaded, the method returns without opening a dialog.
		if (areas.isEmpty()) {
			return;
		}
		
		
		Dialog dialog = new Dialog(getActivity(), AppResources3.StyleIds.dialog3);
		dialog.setContentView(unnamed.AppResources.LayoutResources.dialog_address_select);
		dialog.setCanceledOnTouchOutside(true);
		WheelView address1 = (WheelView) dialog.findViewById(AppResources3.Id.address_1);
		WheelView address2 = (WheelView) dialog.findViewById(AppResources3.Id.address_2);
		WheelView address3 = (WheelView) dialog.findViewById(AppResources3.Id.address_3);
		int textSize = UiUtils.toPixelSize(16, getResources());
		address1.textSize = textSize;
		address2.textSize = textSize;
		address3.textSize = textSize;
		AreaWheelAdapter addressAdapter1 = new AreaWheelAdapter(province);
		address1.setAdapter(addressAdapter1);
		// The second and third wheels start with the first root's children and that root's first
		// child's children, so the first root needs at least one child.
		Area area2 = areas.get(0);
		AreaWheelAdapter addressAdapter2 = new AreaWheelAdapter(area2.getChildNames());
		address2.setAdapter(addressAdapter2);
		Area area3 = area2.getChild(0);
		AreaWheelAdapter addressAdapter3 = new AreaWheelAdapter(area3.getChildNames());
		address3.setAdapter(addressAdapter3);
		// Turning the first wheel refills the second, and turning the second refills the third, so
		// the three levels stay consistent.
		address1.addChangingListener(new OnFirstLevelSelectedListener(this, areas, address2));
		address2.addChangingListener(new OnSecondLevelSelectedListener(this, address3));
		
		View confirm = dialog.findViewById(AppResources3.Id.confirm);
		confirm.setOnClickListener(new OnThreeLevelConfirmListener(this, address1, address2, address3, dialog));
		Display display = getActivity().getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		lp.width = (int) (display.getWidth() * 0.9);
		dialog.getWindow().setAttributes(lp);
		dialog.show();
	}

	/**
	 * Passes the same adapter in again after setArea so the wheel reloads the new names.
	 */
	public static void updateWheelView(WheelView wheelView, Area newArea) {
		AreaWheelAdapter adapter = (AreaWheelAdapter) wheelView.getAdapter();
		adapter.setArea(newArea);
		wheelView.setAdapter(adapter);
	}

	/**
	 * Closes any open progress dialog first, so at most one is shown at a time.
	 */
	public final void showProgress(BaseProxy.Request doJob) {
		closeProgress();
		progress = UiUtils.showProgress(getActivity(), doJob);
	
	}
	/**
	 * Nulling the field makes repeated calls harmless.
	 */
	private void closeProgress() {
		if (progress != null) {
			UiUtils.dismissProgress(progress);
			progress = null;
		}
	}

	/**
	 * Requires a complete selection and a station area. Either failure shows the same error toast
	 * and sends no request.
	 */
	public void requestGisInfo() {
		if (model.isSelectionComplete()) {
			Area stationArea =model.getStationArea();
			if(stationArea==null){
				UiUtils.showToast(getActivity(), AppResources3.Drawable.toast_info, this.getString(AppResources3.StringResources.address_error_tip));
				return ;
			}
			showProgress(new AreaProxy().requestLocation(handler.obtainMessage(REQUEST_GPS),stationArea.getId()));
		} else {
			UiUtils.showToast(getActivity(), AppResources3.Drawable.toast_info, this.getString(AppResources3.StringResources.address_error_tip));
		}
	}
	public void clearSelection(){
		model.clearSelection();
	}
	/**
	 * WeakFragmentHandler hands over the fragment object, which may be null; dispatchMessage then
	 * does nothing.
	 */
	public static class  FragmentHandler extends WeakFragmentHandler{
		public FragmentHandler(AddressSelectFragment fragment) {
			super(fragment);
		}
		@Override
		protected void handleMessage(Message msg, Object fragmentLocal) {
			AddressSelectFragment selectFragment= (AddressSelectFragment) fragmentLocal;
			dispatchMessage(msg, selectFragment);
		}
		
		/**
		 * Closes the progress dialog for any message with a live fragment, even one with an
		 * unknown what code. REQUEST_3 and REQUEST_4 open the level 2 and level 3 dialogs for the
		 * returned area.
		 */
		protected void dispatchMessage(Message msg, AddressSelectFragment selectFragment) {
			if (selectFragment!=null) {
				selectFragment.closeProgress();
				if (msg.what == REQUEST_0){
					selectFragment.showAddressDialog();
				} else if (msg.what == REQUEST_3) {
					Area area = ((AreaResponse) msg.obj).getArea();
					selectFragment.showAddressDialog(area, 2);
				} else if (msg.what == REQUEST_4) {
					Area area = ((AreaResponse) msg.obj).getArea();
					selectFragment.showAddressDialog(area, 3);
				} else if (msg.what == REQUEST_GPS) {
					LocationResult result = (LocationResult) msg.obj;
					selectFragment.doBack(result.getLongitude(), result.getLatitude());
				}
			}
		}
		
	}
	
}
