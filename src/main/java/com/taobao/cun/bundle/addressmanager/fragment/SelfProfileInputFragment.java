/*
 * Collects a contact name, mobile number, a five-level address and a detail line, and keeps them
 * in a LocationModel. Province, city and district are picked together in a three-wheel dialog;
 * town and village are each picked in a single-wheel dialog. When a row's sub-areas are not loaded
 * yet, AddressProxy fetches them behind a progress dialog. AddressHandler receives the reply and
 * reopens the matching dialog. Confirming a dialog writes the choice into the model and updateWell
 * redraws the rows. Call setAddressInfo before the view is created, because initView reads
 * mCunAddress; setHideHeader and setFixedArea need the created view.
 */
package com.taobao.cun.bundle.addressmanager.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.taobao.cun.bundle.account.cunmin.CunAddress;
import com.taobao.cun.bundle.addressmanager.R;
import com.taobao.cun.bundle.addressmanager.model.Area;
import com.taobao.cun.bundle.addressmanager.model.LocationModel;
import com.taobao.cun.bundle.addressmanager.proxy.AddressProxy;
import com.taobao.cun.bundle.addressmanager.proxy.param.LocationParam;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.trace.TraceService;
import com.taobao.cun.network.BaseProxy;
import com.taobao.cun.ui.TabFragment;
import com.taobao.cun.ui.UIHelper;
import com.taobao.cun.ui.wheelview.OnWheelChangedListener;
import com.taobao.cun.ui.wheelview.WheelAdapter;
import com.taobao.cun.ui.wheelview.WheelView;
import com.taobao.cun.util.Logger;
import com.taobao.cun.util.StringUtil;
import com.taobao.cun.util.WeakReferenceHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 自己的个人资料-输入布局
 *
 */
public class SelfProfileInputFragment extends TabFragment implements TextWatcher{

	private static final String TAG = "SelfProfileInputFragment";

	//请求地址列表
	private static final int REQUEST_0 = 0;
	/**
	 * Message what codes that tell AddressHandler which step to run on reply: REQUEST_0 for the
	 * three-level dialog, REQUEST_3 and REQUEST_4 for the town and village dialogs, REQUEST_5 for
	 * matching the village id.
	 */
	private static final int REQUEST_3 = 3;
	private static final int REQUEST_4 = 4;
	private static final int REQUEST_5 = 5;
	private static final int REQUEST_GPS = 10;

	private View header;

	private EditText nameView;
	private EditText mobileView;
	private EditText addressDetailInput;
	/**
	 * address123 shows province, city and district as one line; address4 shows the town and
	 * address5 the village.
	 */
	private TextView address123;
	private TextView address4;
	private TextView address5;


	/**
	 * Views that must all be non-blank for checkTextView to report valid input.
	 */
	private List<TextView> checkList;

	private ProgressDialog progress;
	private ProgressDialog dialog;

	private LocationModel model;
	private AddressProxy proxy;
	private AddressHandler handler;

	private CunAddress mCunAddress;
	/**
	 * Kept so initView can apply a header visibility that was set before the view existed.
	 */
	private boolean hideHeader = false;
	/**
	 * Set by setFixedArea; a locked row shows a tip instead of opening a picker.
	 */
	private boolean unmodifyAddress123 = false;
	private boolean unmodifyAddress4 = false;

	@Override
	public View doCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Logger.logVerbose(TAG, "onCreateView");
		View contentView = inflater.inflate(R.layout.fragment_self_profile_input, null);
		// A fresh model, proxy and handler are made on every view creation; initView must run
		// after them because updateModel writes into the model.
		model = new LocationModel();
		proxy = new AddressProxy();
		handler = new AddressHandler(this);

		initView(contentView);
		model.reset();
		getData();

		return contentView;
	}

	public void setHideHeader(boolean hide) {
		hideHeader = hide;
		header.setVisibility(hide ? View.GONE : View.VISIBLE);
	}

	private void initView(View contentView) {
        header = contentView.findViewById(R.id.header);
        header.setVisibility(hideHeader ? View.GONE : View.VISIBLE);
		nameView = (EditText) contentView.findViewById(R.id.enter_name);
        // Caps the name at 20 characters.
        nameView.setFilters(new InputFilter[] { new InputFilter.LengthFilter(20) });
		nameView.setFocusable(true);
		nameView.requestFocus();
		showSoftInput();

		mobileView = (EditText) contentView.findViewById(R.id.enter_phone);
        // The DigitsKeyListener filter drops non-digit characters; the 15-character cap is looser
        // than the 11 digits validateMobile accepts.
        mobileView.setFilters(new InputFilter[] { new DigitsKeyListener(), new InputFilter.LengthFilter(15)});


		address123 = (TextView) contentView.findViewById(R.id.address_1_2_3);
		address4 = (TextView) contentView.findViewById(R.id.address_4);
		address5 = (TextView) contentView.findViewById(R.id.address_5);
		addressDetailInput = (EditText) contentView.findViewById(R.id.et_enter_door_num);

		address123.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (unmodifyAddress123) {
					unmodifiedTips(address123.getText().toString());
				} else {
					// No provinces are loaded yet, so request them; the REQUEST_0 reply opens the
					// three-level dialog.
					if(model.getRootAreas().isEmpty()){
						showProgress(proxy.requestLocation(handler.obtainMessage(REQUEST_0)));
					}else{
						showAddressDialog();
					}
				}
			}
		});

		address4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (unmodifyAddress4) {
					unmodifiedTips(address4.getText().toString());
				} else {
					// Level 2 is the district: its sub-areas are the towns, and the dialog stores
					// the pick at level 3.
					showOrRequestAddress(2, REQUEST_3);
				}
			}
		});

		address5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The village row has no lock and picks from the town's sub-areas into level 4.
				showOrRequestAddress(3, REQUEST_4);
			}
		});

		checkList = new ArrayList<>();
		checkList.add(nameView);
		checkList.add(mobileView);
		checkList.add(address123);
		checkList.add(addressDetailInput);

		nameView.addTextChangedListener(this);
		mobileView.addTextChangedListener(this);
		addressDetailInput.addTextChangedListener(this);

		// mCunAddress is null unless setAddressInfo ran first; then both calls leave the views and
		// model untouched.
		updateViewText(mCunAddress);
		updateModel(mCunAddress);
	}

	public void showSoftInput(){
		// Waits 150 ms so the focused field is ready, then toggles the keyboard on the timer
		// thread. The timer cancels itself after one run. getContext is null once the fragment is
		// detached, so that case is skipped.
		final Timer timer = new Timer();
		timer.schedule(new TimerTask() {

			@Override
			public void run() {
				Context context = getContext();
				if(context != null){
					InputMethodManager inputMethodManager = (InputMethodManager)context.getSystemService(
							Context.INPUT_METHOD_SERVICE);

					inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
				}
				timer.cancel();
			}
		}, 150);
	}

	private void unmodifiedTips(String address) {
		String unmodified = getString(R.string.unmodified);
		// Strips the locked-row suffix that setFixedArea appended, so the tip names only the area.
		// For example, text "ABC" followed by the suffix becomes "ABC".
		if (address.endsWith(unmodified)) {
			address = address.substring(0, address.length() - unmodified.length());
		}
		UIHelper.showShortToast(getActivity(), getActivity().getString(R.string.un_modify_tips, address));
	}

	/**
	 * Hook called from doCreateView after the model is reset; it does nothing here.
	 */
	public void getData() {
	}

	/**
	 * Uses the area selected at level, or at level - 1 when none is selected. If its sub-area list
	 * is empty, sub-areas for level + 1 are fetched; if the list is null, nothing happens. For
	 * example, a town click with a district chosen fetches that district's level-3 children.
	 */
	private void showOrRequestAddress(int level, int request){
		Area area = model.getSelectedArea(level);
		if(area == null){
			area = model.getSelectedArea(level - 1);
		}
		if(area != null && area.getSubAreas() != null){
			if(area.getSubAreas().isEmpty()){
				showProgress(proxy.requestLocationInArea(area, level + 1, handler.obtainMessage(request)));
			}else{
				showAddressDialog(area, level);
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Drops the handler's fragment reference, so replies arriving after destruction reach
		// onMessage2 with a null fragment and are ignored.
		handler.clearReference();
	}

	static class AddressHandler extends WeakReferenceHandler<SelfProfileInputFragment> {

		public AddressHandler(SelfProfileInputFragment fragment) {
			super(fragment);
		}

		@Override
		protected void onMessage2(Message msg, SelfProfileInputFragment fragment) {
			if(fragment == null){
				return;
			}
			fragment.closeProgress();
			if(msg.what == REQUEST_0){
				fragment.showAddressDialog();
			}else if(msg.what == REQUEST_3){
				LocationParam lp = (LocationParam) msg.obj;
				fragment.showAddressDialog(lp.getArea(), 2);
			}else if(msg.what == REQUEST_4){
				LocationParam lp = (LocationParam) msg.obj;
				fragment.showAddressDialog(lp.getArea(), 3);
			}else if(msg.what == REQUEST_5){
				LocationParam lp = (LocationParam) msg.obj;
				fragment.setCunId(lp.getArea());
			}
		}
	}

	/**
	 * Only stored here; it takes effect when initView runs during view creation.
	 */
	public void setAddressInfo(CunAddress addressInfo) {
		mCunAddress = addressInfo;
	}

	public void updateViewText(CunAddress addressInfo) {
		if (addressInfo != null && addressInfo.address != null) {
			nameView.setText(addressInfo.address.name);
			mobileView.setText(addressInfo.address.mobile);

			// Joins the three names with no separator, while updateWell separates them with
			// spaces.
			address123.setText(addressInfo.address.province + addressInfo.address.city + addressInfo.address.area);
			address4.setText(addressInfo.address.town);
			address5.setText(addressInfo.address.village);

			addressDetailInput.setText(addressInfo.address.addressDetail);
		}
	}

	/**
	 * Rebuilds one Area per level, from province at 0 to village at 4, so the model matches the
	 * shown text. It reads addressInfo.address directly.
	 */
	public void updateModel(CunAddress addressInfo) {
		if (addressInfo != null) {
			Area province = new Area(addressInfo.address.provinceCode, addressInfo.address.province, 0);
			Area city = new Area(addressInfo.address.cityCode, addressInfo.address.city, 1);
			Area district = new Area(addressInfo.address.areaCode, addressInfo.address.area, 2);
			Area town = new Area(addressInfo.address.townCode, addressInfo.address.town, 3);
			Area village = new Area(addressInfo.address.villageCode, addressInfo.address.village, 4);

			model.setLocationNames(addressInfo.address.name, addressInfo.address.mobile);
			model.setAreas(province, city, district, town, village);
			model.setLocationTag(addressInfo.address.addressDetail);
		}
	}

	/**
	 * Locks the three-level row and, when area4 is non-null, the town row as well. The village is
	 * set to null and its row cleared. The suffix is empty when no activity is attached, since
	 * getString needs one.
	 */
	public void setFixedArea(Area province, Area cityArea, Area district, Area area4) {
		unmodifyAddress123 = true;
		model.setAreas(province, cityArea, district, area4, null);
		String unmodified = getActivity() == null ? "" : getString(R.string.unmodified);

		address123.setText(Html.fromHtml(getName(province) + getName(cityArea) + getName(district) + unmodified));

		if (area4 != null) {
			unmodifyAddress4 = true;
			address4.setText(Html.fromHtml(getName(area4) + unmodified));
		}
		address5.setText("");
	}

	private String getName(Area area) {
		return area == null ? "" : area.getName();
	}

	/**
	 * When no row is locked, every row is rebuilt from the model. The town row is enabled only
	 * once a city is chosen, and the village row only once a town is chosen. For example, a chosen
	 * province and city with no district show "P C ", enable town and disable village.
	 */
	private void updateWell() {

		if (!unmodifyAddress123 && !unmodifyAddress4) {
			StringBuilder builder = new StringBuilder();
			address123.setText("");
			address4.setText("");
			address4.setEnabled(false);
			address5.setText("");
			address5.setEnabled(false);
			Area area1 = model.getSelectedArea(0);
			if(area1 != null){
				builder.append(area1.getName()).append(" ");
				Area area2 = model.getSelectedArea(1);
				if(area2 != null){
					builder.append(area2.getName()).append(" ");
					Area area3 = model.getSelectedArea(2);
					if(area3 != null){
						builder.append(area3.getName()).append(" ");
					}
					address4.setEnabled(true);
					Area area4 = model.getSelectedArea(3);
					if(area4 != null){
						address4.setText(area4.getName());
						address5.setEnabled(true);
						Area area5 = model.getSelectedArea(4);
						if(area5 != null){
							address5.setText(area5.getName());
						}
					}
				}
			}
			address123.setText(builder.toString());
		} else {
			String unmodified = getActivity() == null ? "" : getString(R.string.unmodified);
			Area area5 = model.getSelectedArea(4);
			address5.setText(area5 != null ? area5.getName() : "");
			Area area4 = model.getSelectedArea(3);
			if (unmodifyAddress4) {
				address4.setText(Html.fromHtml((area4 != null ? area4.getName() : "") + unmodified));
			} else {
				address4.setText(Html.fromHtml(area4 != null ? area4.getName() : ""));
			}
		}
	}

	private void showAddressDialog(final Area area, int level) {
		// A null area or one with no sub-area names shows a "no more" toast instead of an empty
		// wheel.
		if (area ==null || area.getSubAreaNames().isEmpty()) {
			UIHelper.showImageTextToast(getActivity(), R.drawable.toast_info, getString(R.string.address_no_more_tip));
			return;
		}
		final int index = level;

		final Dialog dialog1 = new Dialog(getActivity(), R.style.dialog3);
		dialog1.setContentView(R.layout.dialog_address_single_select);
		dialog1.setCanceledOnTouchOutside(true);
		final WheelView wheelView = (WheelView) dialog1.findViewById(R.id.address);
		AddressWheelAdapter adapter = new AddressWheelAdapter(area.getSubAreaNames());
		wheelView.setAdapter(adapter);
		// 16 is converted to pixels for the current screen density.
		int textSize = UIHelper.toPixels(16, getResources());
		wheelView.TEXT_SIZE = textSize;
		dialog1.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				BundlePlatform.getService(TraceService.class).setPageProperty("Page_CunAddress", "FourthFifth");
				// The wheel lists the sub-areas of the level-`index` area, so the pick is stored
				// one level deeper.
				model.selectArea(wheelView.getCurrentItem(), index + 1);
				dialog1.dismiss();
				updateWell();
			}
		});
		// Sizes the dialog to 90% of the screen width.
		Display display = getActivity().getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
		android.view.WindowManager.LayoutParams params = dialog1.getWindow().getAttributes(); // 获取对话框当前的参数值
		params.width = (int) (display.getWidth() * 0.9); // 宽度设置为屏幕的0.9
		dialog1.getWindow().setAttributes(params); // 设置生效
		dialog1.show();
	}

	private void showAddressDialog() {
		final List<Area> provinces = new ArrayList<>();
		// Builds parallel lists, so position i in provinceNames matches provinces.get(i) in the
		// province wheel's listener.
		Iterator<Area> iterator = model.getRootAreas().values().iterator();
		List<String> provinceNames = new ArrayList<>();
		while(iterator.hasNext()){
			Area area = iterator.next();
			provinces.add(area);
			provinceNames.add(area.getName());
		}

		if(provinces.isEmpty()){
			return;
		}

		final Dialog dialog = new Dialog(getActivity(), R.style.dialog3);
		dialog.setContentView(R.layout.dialog_address_select);
		dialog.setCanceledOnTouchOutside(true);
		final WheelView provinceWheel = (WheelView) dialog.findViewById(R.id.address_1);
		final WheelView cityWheel = (WheelView) dialog.findViewById(R.id.address_2);
		final WheelView districtWheel = (WheelView) dialog.findViewById(R.id.address_3);

		int textSize = UIHelper.toPixels(16, getResources());
		provinceWheel.TEXT_SIZE = textSize;
		cityWheel.TEXT_SIZE = textSize;
		districtWheel.TEXT_SIZE = textSize;

		AddressWheelAdapter adapter = new AddressWheelAdapter(provinceNames);
		provinceWheel.setAdapter(adapter);

		// The city and district wheels start from the first province and its first city;
		// province.getSubArea(0) must be non-null.
		Area province = provinces.get(0);
		adapter = new AddressWheelAdapter(province.getSubAreaNames());
		adapter.setArea(province);
		cityWheel.setAdapter(adapter);

		Area city = province.getSubArea(0);
		adapter = new AddressWheelAdapter(city.getSubAreaNames());
		districtWheel.setAdapter(adapter);

		// A province change refreshes only the city wheel, swapping in the new province as its
		// area.
		provinceWheel.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				Area selected = provinces.get(newValue);
				updateWheelView(cityWheel, selected);
			}
		});

		cityWheel.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				AddressWheelAdapter adapter = (AddressWheelAdapter) wheel.getAdapter();
				// adapter.area is set to the first province when the city wheel is built, and
				// updateWheelView replaces it whenever the province wheel changes.
				if (adapter.area != null) {
					Area selectedCity = adapter.area.getSubArea(newValue);

					// When the city's children sit at level 2 they are districts and fill the
					// third wheel. Otherwise Area.ROOT's sub-areas fill it, for example when a
					// city's first child is at level 3.
					Area firstChild = selectedCity.getSubArea(0);
					if(firstChild != null && firstChild.getLevel() == 2){
						updateWheelView(districtWheel, selectedCity);
					}else{
						updateWheelView(districtWheel, Area.ROOT);
					}

				}
			}
		});

		dialog.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				BundlePlatform.getService(TraceService.class).setPageProperty("Page_CunAddress", "ThirdLevel");

				// Selects in level order 0, 1, 2, each by the wheel's current index.
				model.selectArea(provinceWheel.getCurrentItem(), 0);
				model.selectArea(cityWheel.getCurrentItem(), 1);
				model.selectArea(districtWheel.getCurrentItem(), 2);

				dialog.dismiss();

				updateWell();
				// address123 has no text watcher, so validity is reported here after the row is
				// redrawn.
				textChanged();
			}
		});

		// After 100 ms, restores the wheels to the indices the model already holds, so reopening
		// shows the previous choice.
		provinceWheel.postDelayed(new Runnable() {
			@Override
			public void run() {
				provinceWheel.setCurrentItem(model.getSelectedIndex(0));
				cityWheel.setCurrentItem(model.getSelectedIndex(1));
				districtWheel.setCurrentItem(model.getSelectedIndex(2));
			}
		}, 100);
		Display display = getActivity().getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
		android.view.WindowManager.LayoutParams params = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
		params.width = (int) (display.getWidth() * 0.9); // 宽度设置为屏幕的0.9
		dialog.getWindow().setAttributes(params); // 设置生效
		dialog.show();
	}

	/**
	 * Reuses the wheel's adapter with new items, then sets it again so the wheel redraws; the area
	 * must be non-null.
	 */
	private static void updateWheelView(WheelView wheel, Area area){
		AddressWheelAdapter adapter = (AddressWheelAdapter) wheel.getAdapter();
		adapter.setArea(area);
		wheel.setAdapter(adapter);
	}


	private void showProgress(BaseProxy.Param param) {
		// Closes any open progress dialog first, so only one is tracked in progress at a time.
		closeProgress();
		progress = UIHelper.showProgressDialog(getActivity(), param);
	}

	public void closeProgress() {
		if (progress != null) {
			UIHelper.closeProgressDialog(progress);
			progress = null;
		}
	}

	/**
	 * 保存地址到model
	 */
	public LocationModel checkAndSaveModel() {
		// Stays null, and a toast explains why, unless every check passes. Checks run in order:
		// name and phone blank, mobile format, blank detail, model incomplete, no last selected
		// area.
		LocationModel end = null;
		String name = nameView.getText().toString();
		String phone = mobileView.getText().toString();
		if (!StringUtil.isEmptyOrWhitespace(name) && !StringUtil.isEmptyOrWhitespace(phone)) {
			if (validateMobile(phone)) {
				String tag = addressDetailInput.getText().toString();
				if (StringUtil.isEmptyOrWhitespace(tag)) {
					UIHelper.showTypedToast(getActivity(), 3, getString(R.string.confirm_error_no_detail_address));
				} else if (!model.isComplete()) {
					UIHelper.showTypedToast(getActivity(), 3, getString(R.string.address_error_tip));
				} else if (model.getLastSelectedArea() == null) {
					UIHelper.showTypedToast(getActivity(), 3, getString(R.string.address_error_tip));
				} else {
					model.setLocationTag(tag);
					model.setLocationNames(name, phone);
					// Returns the fragment's own model instance, now holding the typed name, phone
					// and detail.
					end = model;
				}
			} else {
				UIHelper.showTypedToast(getActivity(), 3, getString(R.string.confirm_error_illegal_mobile));
			}
		} else {
			UIHelper.showTypedToast(getActivity(), 3, getString(R.string.confirm_error_no_user_info));
		}
		return end;
	}

	public boolean validateMobile(String mobile) {
		// Accepts a trimmed length of 11 that starts with "1". "13800000000" and " 13800000000 "
		// pass; "23800000000" fails.
		return mobile!= null && mobile.trim().length() == 11 && mobile.trim().substring(0, 1).equals("1");
	}

	public LocationModel getModel(){
		return model;
	}

	/**
	 * Feeds a wheel the names of a list. area is the parent whose sub-areas are listed; the city
	 * wheel's listener reads it directly.
	 */
	static class AddressWheelAdapter implements WheelAdapter{
		private Area area;
		private List<String> items;

		private AddressWheelAdapter(List<String> items) {
			this.items = items;
		}

		public void setArea(Area area) {
			this.area = area;
			items = area.getSubAreaNames();
		}

		@Override
		public int getItemsCount() {
			return items.size();
		}

		@Override
		public String getItem(int index) {
			// Out-of-range indexes yield an empty string instead of throwing.
			return index >= 0 && index < items.size() ? items.get(index) : "";
		}

		@Override
		public int getMaxLength() {
			return 6;
		}
	}

	/**
	 * Optional single listener; null means validity changes are not reported.
	 */
	private EditTextListener editTextListener;


	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Fires on every edit of the name, mobile or detail field.
		textChanged();
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	private void textChanged(){
		if(editTextListener != null){
			editTextListener.onValidChanged(checkTextView());
		}
	}

	/**
	 * Valid only when name, mobile, address123 and detail are all non-blank; address4 and address5
	 * are not checked. Only the three EditTexts have this watcher; a change to address123 re-runs
	 * this check only through the three-level dialog's confirm.
	 */
	private boolean checkTextView(){
		for(TextView tv : checkList){
			if(StringUtil.isEmptyOrWhitespace(tv.getText().toString())){
				return false;
			}
		}
		return true;
	}


	@Override
	public void doActivityCreated(Bundle savedInstanceState) {

	}


	/**
	 * Copies the id of the loaded sub-area whose name equals the selected village's name. When
	 * names repeat, the last match wins. Nothing happens if either area is null.
	 */
	private void setCunId(Area area) {
		Area village = model.getSelectedArea(4);

		if (area != null && village != null) {
			List<Area> list = area.getSubAreas();
			if (!list.isEmpty()) {
				for (Area subArea : list) {
					if (subArea != null && subArea.getName() != null && subArea.getName().equals(village.getName())) {
						village.setId(subArea.getId());
					}
				}
			}
		}
	}

	public interface EditTextListener{
		public void onValidChanged(boolean valid);
	}
	/**
	 * Replaces any earlier listener; passing null turns reporting off.
	 */
	public void setEditTextListener(EditTextListener listener){
		editTextListener = listener;
	}
}
