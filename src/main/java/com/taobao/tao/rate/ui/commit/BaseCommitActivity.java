/*
 * Runs the base screen for committing rate entries. onData splits incoming RateCell data into a
 * bottom action area and a list adapter. For MainRateActivity it also builds a ComponentEngine
 * that reports back through the ComponentLifeCycle callbacks. onMakingComponent collects size and
 * POI cells keyed by related order id, and onCreateFinish inserts them into the list. onCommit
 * validates the data, appends the engine's submit JSON and hands everything to the subclass's
 * commitData. The class also handles photo capture and preview results, a confirmation on back,
 * and showing a voice-input bar while the soft keyboard appears to be open.
 */
package com.taobao.tao.rate.ui.commit;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.taobao.windvane.jsbridge.WVPluginManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.nav.Nav;
import com.taobao.android.trade.component.data.Component;
import com.taobao.android.trade.component.data.ComponentEngine;
import com.taobao.android.trade.component.data.ComponentLifeCycle;
import com.taobao.cun.bundle.rate.R;
import com.taobao.cun.ui.TextTitleView;
import com.taobao.tao.rate.NavRequestCodeConstant;
import com.taobao.tao.rate.data.cell.CellType;
import com.taobao.tao.rate.data.cell.RateCell;
import com.taobao.tao.rate.data.component.RateInfo;
import com.taobao.tao.rate.data.component.biz.PoiAddrComponent;
import com.taobao.tao.rate.data.component.biz.PoiGradeComponent;
import com.taobao.tao.rate.data.component.biz.SizeRateComponent;
import com.taobao.tao.rate.data.component.biz.StarRateComponent;
import com.taobao.tao.rate.data.excomponent.AddressComponent;
import com.taobao.tao.rate.data.excomponent.ComponentFactory;
import com.taobao.tao.rate.data.excomponent.ExComponentTag;
import com.taobao.tao.rate.data.excomponent.ExComponentType;
import com.taobao.tao.rate.data.excomponent.GradeComponent;
import com.taobao.tao.rate.data.excomponent.POIComponent;
import com.taobao.tao.rate.data.excomponent.SizeComponent;
import com.taobao.tao.rate.jsbridge.PoiChangeBridge;
import com.taobao.tao.rate.kit.engine.RateKit;
import com.taobao.tao.rate.kit.engine.RateUtils;
import com.taobao.tao.rate.kit.holder.RateHolder;
import com.taobao.tao.rate.kit.listener.IPhotoWatcher;
import com.taobao.tao.rate.kit.widget.voiceinput.SpeechSearchComponent;
import com.taobao.tao.rate.listener.OnRefreshComponent;
import com.taobao.tao.rate.sdk.engine.RateSDK;
import com.taobao.tao.rate.ui.CTRateListAdapter;
import com.taobao.tao.rate.ui.RateBaseActivity;
import com.taobao.tao.rate.ui.photo.UploadPhotoPreviewActivity;
import com.taobao.tao.rate.util.UserTrackImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Subclasses supply the quit message, the list divider and the commit itself. The ComponentEngine
 * created in onData is given this activity as its lifecycle.
 */
public abstract class BaseCommitActivity extends RateBaseActivity implements
		ComponentLifeCycle {
	private EditText currentEditText;

	/**
	 * Callbacks fanned out by notifyFocusListener: onfocus when it gets true, onblur when it gets
	 * false.
	 */
	public interface OnFocusChangeListener {
		public void onfocus();

		public void onblur();
	}

	/**
	 * String resource id shown as the message of the back-confirmation dialog.
	 */
	protected abstract int getQuitTipId();

	/**
	 * Receives the list gathered by onCommit after showLoading. For MainRateActivity this list may
	 * end with a COMPONENT_DATA cell holding the engine's submit JSON.
	 */
	protected abstract void commitData(List<RateCell> cellList);

	protected abstract Drawable getListDivider();

	private ListView mContentListView;
	private CTRateListAdapter mListViewAdapter;

	/**
	 * Container for the COMMIT_OP cell's view, which onData renders at most once while the
	 * container is empty.
	 */
	private ViewGroup mOpArea;
	/**
	 * Created lazily on the first registerFocusListener call; stays null until then.
	 */
	private ArrayList<OnFocusChangeListener> mFocusListeners;
	private View activityRootView;

	/**
	 * Created in initSpeechComponent during initUI. handleUserBack and onData use it directly, so
	 * initUI must have run first.
	 */
	public SpeechSearchComponent mSpeechSearchComponent;
	// pic
	private IPhotoWatcher mPhotoChangedListener;

	// service data
	protected ComponentEngine engine;
	/**
	 * Size cells keyed by related order id, filled in onMakingComponent and placed into the list
	 * by onCreateFinish. A later component with the same id replaces the earlier cell.
	 */
	private HashMap<String, RateCell> sizeCellMap = new HashMap<String, RateCell>();
	/**
	 * POI cells keyed by related order id. Address and grade components are filled into them, and
	 * a changed shop from onActivityResult is written into them.
	 */
	private HashMap<String, RateCell> poiCellMap = new HashMap<String, RateCell>();
	/**
	 * Set to true once a size or POI component is made; onCommit attaches engine submit data only
	 * when it is set.
	 */
	private Boolean hasComponentCell = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 注册jsbridge
		WVPluginManager.registerPlugin("PoiBridge", PoiChangeBridge.class, true);
	}

	@Override
	public void onBackPressed() {
		// Sends the hardware back key through the same confirmation dialog as the title bar's back
		// button, instead of finishing right away.
		handleUserBack();
	}

	@Override
	protected boolean handleUserBack() {
		// Stops any voice recording and hides the voice layer before the dialog appears.
		mSpeechSearchComponent.layerCancelRecord();
		mSpeechSearchComponent.hideVoiceLayer();

		AlertDialog.Builder build = new AlertDialog.Builder(this);
		build.setTitle(getString(R.string.prompt_title));
		build.setMessage(getQuitTipId());
		build.setPositiveButton(R.string.rate_ok, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Only the positive button closes the screen; the negative button just dismisses
				// the dialog.
				BaseCommitActivity.super.finish();
				dialog.dismiss();
			}
		});
		build.setNegativeButton(R.string.rate_cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		build.show();
		// Returning true marks the back action as handled by the dialog.
		return true;
	}

	/**
	 * Copies the SizeComponent's "fields" desc and optionList into a new SizeRateComponent. It
	 * keeps the SDK component and its related id, copies that id onto the cell, and appends the
	 * component. A null cell or a component of another type leaves everything untouched.
	 */
	private void fillSizeCell(RateCell sizeCell, Component fillSizeComponent) {
		if (sizeCell == null || !(fillSizeComponent instanceof SizeComponent)) {
			return;
		}
		SizeRateComponent sizeRateComponent = new SizeRateComponent();
		JSONObject fieldObj = ((SizeComponent) fillSizeComponent).getData()
				.getJSONObject("fields");
		sizeRateComponent.showName = fieldObj
				.getString("desc");
		sizeRateComponent.relatedOrderId = ((SizeComponent) fillSizeComponent)
				.getRelatedId();
		JSONArray optArray = fieldObj
				.getJSONArray("optionList");
		// The JSONArray is viewed as List<JSONObject> through a raw cast, so element types are not
		// checked here.
		sizeRateComponent.optionList = (List<JSONObject>) (List) optArray;
		sizeRateComponent.sdkComponent = fillSizeComponent;

		sizeCell.relatedId = sizeRateComponent.relatedOrderId;
		sizeCell.addComponent(sizeRateComponent);
	}

	/**
	 * Fills a POI cell. An AddressComponent becomes a PoiAddrComponent with itemId, shopId,
	 * shopName and shopAddress. A GradeComponent becomes a StarRateComponent built from its
	 * optionList. Any other type, or a null cell, adds nothing.
	 */
	private void fillPoiCell(RateCell poiCell, Component fillPoiComponent) {
		if (poiCell == null) {
			return;
		}
		if (fillPoiComponent instanceof AddressComponent) {
			PoiAddrComponent poiAddrComponent = new PoiAddrComponent();
			JSONObject fieldsObj = ((AddressComponent) fillPoiComponent)
					.getData().getJSONObject(
							"fields");
			poiAddrComponent.itemId = fieldsObj
					.getLong("itemId");
			poiAddrComponent.relatedOrderId = ((AddressComponent) fillPoiComponent)
					.getRelatedId();
			poiAddrComponent.shopAddress = fieldsObj
					.getString("shopAddress");
			poiAddrComponent.shopId = fieldsObj
					.getLong("shopId");
			poiAddrComponent.shopName = fieldsObj
					.getString("shopName");
			// Keeping the SDK component lets onActivityResult write a changed shop back into the
			// engine's data.
			poiAddrComponent.sdkComponent = fillPoiComponent;
			poiCell.addComponent(poiAddrComponent);
		} else if (fillPoiComponent instanceof GradeComponent) {
			PoiGradeComponent poiGradeComponent = new PoiGradeComponent();
			JSONObject fieldsObj = ((GradeComponent) fillPoiComponent).getData().getJSONObject("fields");
			poiGradeComponent.desc = fieldsObj.getString("desc");
			poiGradeComponent.groupId = fieldsObj.getString("groupId");
			poiGradeComponent.isNeeded = fieldsObj.getBoolean("isNeeded");
			poiGradeComponent.optionList = (List<JSONObject>) (List) fieldsObj.getJSONArray("optionList");
			poiGradeComponent.relatedOrderId = ((GradeComponent) fillPoiComponent).getRelatedId();
			
			StarRateComponent starComponent = new StarRateComponent();
			starComponent.showName = poiGradeComponent.desc;
			// Names and values are parallel lists taken from the same optionList. For example,
			// [{desc:"Good",ctrlValue:"5"},{desc:"Bad",ctrlValue:"1"}] gives names [Good,Bad] and
			// values [5,1].
			starComponent.starNames = getStarNames(fieldsObj.getJSONArray("optionList"));
			starComponent.starValues = getStarValues(fieldsObj.getJSONArray("optionList"));
			starComponent.sdkComponent = fillPoiComponent;
			poiCell.addComponent(starComponent);
		}
	}

	/**
	 * Collects each option's "desc" in array order; an empty array yields an empty list.
	 */
	private ArrayList getStarNames(JSONArray arr) {
		ArrayList names = new ArrayList();
		for (int i = 0; i < arr.size(); i++) {
			names.add(arr.getJSONObject(i).getString("desc"));
		}
		return names;
	}

	/**
	 * Collects each option's "ctrlValue" in array order, aligned index by index with getStarNames.
	 */
	private ArrayList getStarValues(JSONArray arr) {
		ArrayList values = new ArrayList();
		for (int i = 0; i < arr.size(); i++) {
			values.add(arr.getJSONObject(i).getString("ctrlValue"));
		}
		return values;
	}
	
	/**
	 * Acts only when an engine exists and the payload is neither empty nor the literal "{}". It
	 * then drops the adapter's component cells and parses the fresh JSON with the same engine.
	 */
	@Override
	public void onRefreshComponent(String jsonStr) {
		super.onRefreshComponent(jsonStr);
		if (engine != null && jsonStr != null && !TextUtils.isEmpty(jsonStr) && !jsonStr.equals("{}")) {
			mListViewAdapter.removeComponentCells();
			engine.parseComponents(JSON.parseObject(jsonStr));
		}
	}

	@Override
	public Component onMakingComponent(JSONObject json, ComponentEngine engine) {
		Component resultComponent = null;
		String relateId = null;
		if (json != null) {
			resultComponent = ComponentFactory.make(json, engine);
			if (this instanceof MainRateActivity) {
				if (resultComponent instanceof SizeComponent) {
					RateCell sizeCell = new RateCell(CellType.SIZE_COMPONENT);
					fillSizeCell(sizeCell, resultComponent);
					relateId = ((SizeComponent) resultComponent).getRelatedId();
					// A size cell whose component has no related id is never stored, so
					// onCreateFinish never places it.
					if (relateId != null) {
						sizeCell.relatedId = relateId;
						sizeCellMap.put(relateId, sizeCell);
					}
					hasComponentCell = true;
				} else if (resultComponent instanceof POIComponent) {
					RateCell pocell = new RateCell(CellType.POI_COMPONENT);
					relateId = ((POIComponent) resultComponent).getRelatedId();
					if (relateId != null) {
						pocell.relatedId = relateId;
						poiCellMap.put(relateId, pocell);
					}
					hasComponentCell = true;
				} else if (resultComponent instanceof AddressComponent || resultComponent instanceof GradeComponent) {
					if (resultComponent instanceof AddressComponent) {
						relateId = ((AddressComponent) resultComponent).getRelatedId();
					} else if (resultComponent instanceof GradeComponent) {
						relateId = ((GradeComponent) resultComponent).getRelatedId();
					}
					if (relateId != null) { // 加到poiCell
						RateCell poiCell = poiCellMap.get(relateId);
						if (poiCell != null) {
							fillPoiCell(poiCell, resultComponent);
						}
					}
				}
			}
		}
		return resultComponent;
	}

	@Override
	public void onCreateStart(ComponentEngine engine) {
	}

	/**
	 * Answers false for every component.
	 */
	public boolean skipValidation(Component component, ComponentEngine engine) {
		return false;
	}

	@Override
	public void onAdjustStart(ComponentEngine engine) {
	}

	@Override
	public void onAdjustFinish(ComponentEngine engine) {
	}

	/**
	 * Inserts each stored cell right after the last list cell of its order. For example, if order
	 * "A" occupies indices 2 to 4, getLastIndexByOrderId returns 4 and the cell goes in at 5. Ids
	 * not found (-1) are skipped. All size cells are handled before any POI cell, and each loop
	 * follows HashMap iteration order.
	 */
	@Override
	public void onCreateFinish(ComponentEngine engine) {
		Iterator<Map.Entry<String, RateCell>> iteratorSizeCell = sizeCellMap.entrySet().iterator();
		while (iteratorSizeCell.hasNext()) {
			Map.Entry<String, RateCell> entry = (Map.Entry<String, RateCell>) iteratorSizeCell.next();
			String relatedId = entry.getKey();
			RateCell sizeCell = entry.getValue();

			int index = mListViewAdapter.getLastIndexByOrderId(relatedId);
			if (index > -1) {
				mListViewAdapter.addCellAtIndex(index + 1, sizeCell);
			}
		}

		Iterator<Map.Entry<String, RateCell>> iteratorPoiCell = poiCellMap.entrySet().iterator();
		while (iteratorPoiCell.hasNext()) {
			Map.Entry<String, RateCell> entry = (Map.Entry<String, RateCell>) iteratorPoiCell.next();
			String relatedId = entry.getKey();
			// Despite its name, this variable holds the POI cell from poiCellMap.
			RateCell sizeCell = entry.getValue();

			int index = mListViewAdapter.getLastIndexByOrderId(relatedId);
			if (index > -1) {
				mListViewAdapter.addCellAtIndex(index + 1, sizeCell);
			}
		}
	}

	public void onGenerateQueryDataStart(ComponentEngine engine) {

	}

	public void onGenerateQueryDataFinish(ComponentEngine engine) {

	}

	public void onSubmitStart(ComponentEngine engine) {

	}

	public void onSubmitFinish(ComponentEngine engine) {

	}

	public void onValidateStart(ComponentEngine engine) {

	}

	public void onValidateFinish(ComponentEngine engine) {

	}

	/**
	 * Component types the engine may build, taken from ExComponentType.
	 */
	public Set<String> getSupportedTypes() {
		return ExComponentType.getTypeSet();
	}

	/**
	 * Component tags the engine may build, taken from ExComponentTag.
	 */
	public Set<String> getSupportedTags() {
		return ExComponentTag.getTagSet();
	}

	/**
	 * Returns null; no split or join of components is offered.
	 */
	@Override
	public List<Component> onSplitJoinComponent(Component sliceComponent,
			List<Component> queryComponentList) {
		return null;
	}

	// life cycle

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The adapter exists only once initUI has run, hence the check.
		if (mListViewAdapter != null) {
			mListViewAdapter.onDestroy();
		}
	}

	/**
	 * Steps run in a fixed order. It tracks the click, gets the data and stops on null, then
	 * refuses while images are still uploading. On MainRateActivity with component cells, it
	 * checks required ratings and appends the submit JSON. Only after all of that does it show
	 * loading and call commitData.
	 */
	@Override
	public void onCommit() {
		UserTrackImpl.onControlClick("Rate");

		List<RateCell> data = getData();
		if (data == null)
			return;
		if (RateSDK.getInstance().isImageUploading()) {
			RateUtils.showToast(this,
					getResources().getString(R.string.rate_uploading_pic_tip));
			return;
		}

		if (this instanceof MainRateActivity && engine != null && hasComponentCell) {
			JSONObject resultJson = engine.toSubmitData();
			// A failed check returns before showLoading; isPOIWhetherFill has already shown the
			// reason.
			if (isPOIWhetherFill(resultJson)) {
				String finalJsonData = resultJson.toJSONString();
				RateCell componentCell = new RateCell(CellType.COMPONENT_DATA);
				componentCell.componentStr = finalJsonData;
				// Appends to the list from getData, so that list must accept additions.
				data.add(componentCell);
			} else {
				return;
			}
		}
		showLoading();
		commitData(data);
	}

	/**
	 * Parses the submit JSON with the engine and walks the components. It stops at the first one
	 * whose fields have isNeeded true and an empty selectedId, shows a toast built from its desc,
	 * and returns false. A missing isNeeded reads as false. A null or empty result passes.
	 */
	private boolean isPOIWhetherFill(JSONObject jsonData) {
		boolean result = true;
		List<Component> components = engine.parseComponents(jsonData);
		if (components != null && !components.isEmpty()) {
			for (Component component : components) {
				JSONObject componentData = component.getFields();
				if (componentData != null) {
					boolean isNeeded = componentData.getBooleanValue("isNeeded");
					String starValue = componentData.getString("selectedId");
					if (isNeeded && TextUtils.isEmpty(starValue)) {
						result = false;
						RateUtils.showToast(this, "请对" + componentData.getString("desc") + "进行评分");
						break;
					}
				}
			}
		}
		return result;
	}

	/**
	 * Cells are split by type. A COMMIT_OP cell is rendered into mOpArea only while it is empty,
	 * so repeated data does not stack buttons; every other non-null cell goes to the list. Each
	 * cell with both catId and subOrderId resets the voice-input parameters, so the last such cell
	 * wins.
	 */
	@Override
	public void onData(List<RateCell> data) {
		super.onData(data);
		if (data != null) {
			List<RateCell> dataLst = new ArrayList<RateCell>();
			RateInfo dataRateInfo = null;
			for (RateCell cell : data) {
				if (cell != null) {
					if (cell.getType() == CellType.COMMIT_OP) {
						if (mOpArea.getChildCount() == 0) {
							RateHolder<RateCell> holder = RateKit.getInstance()
									.render(this, cell);
							View opView = holder.makeView(mOpArea);
							holder.bindData(cell);
							mOpArea.addView(opView);
						}
					} else {
						dataLst.add(cell);
					}
					if (cell.info != null && cell.info.catId != null
							&& cell.info.subOrderId != null) {
						mSpeechSearchComponent.setAsrParams(cell.info.catId,
								cell.info.subOrderId);
					}

					// Keeps the first cell whose info carries compoentJsonStr; later matches do
					// not replace it.
					dataRateInfo = (dataRateInfo == null && cell.info != null && cell.info.compoentJsonStr != null) ? cell.info
							: dataRateInfo;
				}
			}
			mListViewAdapter.setCells(dataLst);

			// service data
			if (this instanceof MainRateActivity) {
				// A new engine is created on each call and parses the chosen cell's JSON. For
				// MainRateActivity the data therefore needs at least one cell with
				// compoentJsonStr.
				engine = new ComponentEngine(this);
				engine.parseComponents(JSON.parseObject(dataRateInfo.compoentJsonStr));
			}
		}
	}

	/**
	 * Tracks whether the list is moving: true from the first touch scroll or fling until the list
	 * returns to idle.
	 */
	private AbsListView.OnScrollListener mListViewScrollListener = new AbsListView.OnScrollListener() {

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			switch (scrollState) {
			case SCROLL_STATE_IDLE:
				mIsScrolling = false;
				break;
			case SCROLL_STATE_TOUCH_SCROLL:
			case SCROLL_STATE_FLING:
				if (mIsScrolling == false) {
					mIsScrolling = true;

					if (BaseCommitActivity.this.getCurrentFocus() instanceof EditText) {
					}
				}
				break;
			}
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {

		}
	};
	private boolean mIsScrolling;
	/**
	 * Posts the delayed refocus used by dispatchTouchEvent.
	 */
	private Handler ahandler = new Handler();

	@Override
	protected void onPause() {
		super.onPause();
		if (mSpeechSearchComponent != null) {
			// Cancels voice recording when the screen leaves the foreground.
			mSpeechSearchComponent.layerCancelRecord();
		}
	}

	/**
	 * Stores the watcher for onActivityResult. The extras carry the number of images already
	 * captured and the page name.
	 */
	@Override
	public void onCapturePhoto(int capturedImageCount,
			IPhotoWatcher photoWatcher) {
		mPhotoChangedListener = photoWatcher;
		Bundle extras = new Bundle();
		extras.putInt("rate_capture_pic_num",
				capturedImageCount);
		extras.putString("rate_page_name", getPageName());

		Nav.a(this).a(extras).b(1000)
				.b("http://m.taobao.com/go/camera");
	}

	@Override
	public void onPreviewPhoto(ArrayList<String> previewedImageList,
			int currentIndex, IPhotoWatcher photoWatcher) {
		// Stores the watcher and opens the preview with request code 6007.
		mPhotoChangedListener = photoWatcher;
		Intent previewIntent = createPreviewPhotoIntent(previewedImageList,
				currentIndex);
		startActivityForResult(previewIntent,
				6007);
	}

	/**
	 * Builds the preview intent with the image list, the start index, local-path mode and deletion
	 * enabled. Subclasses may override it to change the preview.
	 */
	protected Intent createPreviewPhotoIntent(
			ArrayList<String> previewedImageList, int currentIndex) {
		Intent intent = new Intent(this, UploadPhotoPreviewActivity.class);
		intent.putStringArrayListExtra(
				"rate_preview_pic_list",
				previewedImageList);
		intent.putExtra("rate_preview_current_index",
				currentIndex);
		intent.putExtra(
				"rate_preview_use_local_path", true);
		intent.putExtra("rate_preview_can_delete",
				true);
		return intent;
	}

	/**
	 * Branches on the result code. 6008 reports the captured list as the first argument. 6007
	 * reports the changed list and the replacement map, but only when the change flag is set.
	 * Otherwise, for the POI request code, it applies a newly chosen shop. The watcher is cleared
	 * only when a result carries data.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (6008 == resultCode) {
			if (data != null) {
				if (mPhotoChangedListener != null) {
					try {
						// A failure inside the watcher is caught and printed, so the watcher is
						// still cleared afterwards.
						mPhotoChangedListener.onPhotoChanged(data
								.getStringArrayListExtra("rate_captured_pic_list"), 
								null, null);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				mPhotoChangedListener = null;
			}
		} else if (6007 == resultCode) {
			if (data != null) {
				if (data.getBooleanExtra(
						"rate_preview_picture_list_has_changed",
						false)) {
					if (mPhotoChangedListener != null) {
						try {
							mPhotoChangedListener
									.onPhotoChanged(
											null,
											data.getStringArrayListExtra("rate_preview_picture_list_changed"),
											(HashMap) data.getSerializableExtra("rate_preview_picture_list_replaced"));
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
				mPhotoChangedListener = null;
			}
		} else if (requestCode == NavRequestCodeConstant.POICHANGE_REQ_CODE){
			if (data != null) {
				String jsonStr = data.getStringExtra("poiData");
				if (jsonStr != null) {
					try {
						JSONObject json = JSONObject.parseObject(jsonStr);
						Long shopId = json.getLong("shopId");
						String shopName = json.getString("shopName");
						String shopAddr = json.getString("shopAddr");
						String relatedId = json.getString("relatedId");
						// All four values must be present, or the result is ignored.
						if (relatedId != null && shopId != null && shopName != null && shopAddr != null) {
							RateCell poiCell = poiCellMap.get(relatedId);
							if (poiCell != null) {
								PoiAddrComponent component = poiCell.getFirstAddrComponent();
								if (component != null) {
									component.shopId = shopId;
									component.shopName = shopName;
									component.shopAddress = shopAddr;
									// Updates the visible address before the engine data so the
									// list refreshes at once.
									mListViewAdapter.notifyDataSetChanged();
									
									// Writes the shop into the SDK component's fields so the
									// engine's adjust data carries the new values. That data is
									// sent to RateSDK, and the reply goes to OnRefreshComponent
									// bound to this activity.
									JSONObject fields = component.sdkComponent.getData().getJSONObject("fields");
									fields.put("shopId", shopId);
									fields.put("shopName", shopName);
									fields.put("shopAddress", shopAddr);
									final String refreshJson = engine.toAdjustData(component.sdkComponent).toJSONString();
									RateSDK.getInstance().refreshAddrComponent(refreshJson, new OnRefreshComponent(this));
								}
							}
						}
					} catch (Exception e) {
						
					}
				}
			}
		}
	}

	@Override
	protected int getContentViewID() {
		return R.layout.rate_activity_commit;
	}

	@Override
	protected int getLoadingViewID() {
		return R.id.rl_rate_loading_layout;
	}

	/**
	 * Null listeners are ignored, but duplicates are not: one registered twice is called twice.
	 */
	public void registerFocusListener(final OnFocusChangeListener listener) {
		if (listener != null) {
			if (mFocusListeners == null) {
				mFocusListeners = new ArrayList<OnFocusChangeListener>();
			}
			mFocusListeners.add(listener);
		}
	}

	/**
	 * Calls every registered listener in registration order.
	 */
	public void notifyFocusListener(boolean hasfocus) {
		if (mFocusListeners != null) {
			int size = mFocusListeners.size();
			for (int i = 0; i < size; i++) {
				if (hasfocus) {
					mFocusListeners.get(i).onfocus();
				} else {
					mFocusListeners.get(i).onblur();
				}
			}
		}
	}

	@Override
	protected void initUI() {
		super.initUI();

		// The speech component must exist before the adapter, which receives it in its
		// constructor.
		initSpeechComponent();

		mContentListView = (ListView) findViewById(R.id.content);
		mContentListView.setDivider(getListDivider());
		mContentListView.setSelector(new ColorDrawable(0));
		mContentListView.setOnScrollListener(mListViewScrollListener);
		mListViewAdapter = new CTRateListAdapter(this, null,
				mSpeechSearchComponent);
		mContentListView.setAdapter(mListViewAdapter);

		mOpArea = (ViewGroup) findViewById(R.id.rate_op_area);

		activityRootView = findViewById(R.id.rate_activity_root);

		TextTitleView titleCTView = (TextTitleView) findViewById(R.id.my_title);
		titleCTView.titleTv.setText(getActivityTitle());
		titleCTView.getLeftBtn().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				BaseCommitActivity.this.handleUserBack();
			}
		});
		// Runs last because the layout listener needs activityRootView, found above.
		bind();
	}

	/**
	 * The search bar starts hidden; the layout listener in bind shows it while the keyboard seems
	 * open.
	 */
	private void initSpeechComponent() {
		mSpeechSearchComponent = new SpeechSearchComponent(
				(ViewGroup) findViewById(R.id.rate_voiceinput_layer_mask), this);
		mSpeechSearchComponent.hideSpeechSearchBar();
	}

	private void bind() {
		activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						// a shrunk root view means the soft keyboard is shown
						if ((float) activityRootView.getHeight()
								/ activityRootView.getRootView().getHeight() < 0.7) {
							mSpeechSearchComponent.showSpeechSearchBar();
						} else {
							mSpeechSearchComponent.hideSpeechSearchBar();
							mSpeechSearchComponent.hideMainPanel();
						}
					}
				});
	}

	@SuppressWarnings("unused")
	private void removeFocusOnEditText(EditText edittext) {
		// Acts only on a focused EditText: it hides the soft keyboard, then clears focus.
		if (edittext != null && edittext.isFocused()) {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			if (imm != null) {
				imm.hideSoftInputFromWindow(edittext.getWindowToken(), 0);
			}
			edittext.clearFocus();
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean handled = false;
		// Touches above 1.2 times the content view's top, for example y < 120 when the top is 100,
		// pass straight through.
		double tbar = getWindow().findViewById(android.R.id.content)
				.getTop() * 1.2;
		if (ev.getY() < tbar) {
			handled = super.dispatchTouchEvent(ev);
		} else {
			// On a down event inside the focused EditText's bounds, the code requests focus at
			// once and again 200 ms later. The event is still dispatched normally either way.
			if (ev.getAction() == MotionEvent.ACTION_DOWN
					&& getCurrentFocus() instanceof EditText) {
				final EditText editText = (EditText) getCurrentFocus();
				int[] location = new int[] { 0, 0 };
				editText.getLocationInWindow(location);
				int top = location[1];
				int left = location[0];
				int bottom = top + editText.getHeight();
				int right = left + editText.getWidth();
				// keep focus on the edit text when it is touched
				if (ev.getX() > left && ev.getX() < right && ev.getY() > top
						&& ev.getY() < bottom) {
					editText.requestFocus();
					ahandler.postDelayed(new Runnable() {
						public void run() {
							editText.requestFocus();
						}
					}, 200);
				}
			}
			handled = super.dispatchTouchEvent(ev);
		}
		return handled;
	}
}
