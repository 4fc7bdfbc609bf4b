/*
 * Tab page that lists services from a ServiceModel through ServiceListAdapter. The model and
 * adapter are created with the view, the model is reloaded on every start, and the list is redrawn
 * on resume and whenever a ServiceDataUpdateEvent arrives. Registration with ServiceEntrance and
 * the EventBus spans onCreate to onDestroy, while trace calls mark appear and disappear around
 * resume and pause. An error view with a retry button is shown or hidden from the success flag of
 * each update event.
 */
package com.taobao.cun.business.service.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.pnf.dex2jar0;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.trace.TraceService;
import com.taobao.cun.bundle.foundation.trace.TrackAnnotation;
import com.taobao.cun.business.service.R;
import com.taobao.cun.business.service.ServiceEntrance;
import com.taobao.cun.business.service.event.ServiceDataUpdateEvent;
import com.taobao.cun.business.service.model.ServiceModel;
import com.taobao.cun.business.service.ui.adapter.ServiceListAdapter;
import com.taobao.cun.ui.ErrorView;
import com.taobao.cun.ui.TabFragment;
import com.taobao.cun.ui.UIHelper;
import com.taobao.cun.ui.fragment.TextTitleFragment;
import com.taobao.cun.ui.statusbar.StatusBarUtil;

import de.greenrobot.event.EventBus;

@TrackAnnotation(pageName = "Page_CunService", spm = "7976843")
public class ServiceCenterFragment extends TabFragment {

	public static final String PAGE_NAME = "Page_CunService";
	private ListView listView;
	private ServiceListAdapter adapter;
	private ServiceModel serviceModel;
	private TextTitleFragment titleFragment;
	private ErrorView errorView;

	@Override
	public void onStart() {
		dex2jar0.mark(dex2jar0.isActive() ? 1 : 0);
		super.onStart();

		// serviceModel is built in initView during doCreateView, which runs before onStart, so the
		// model exists here; passing false goes through the model's own reload path.
		serviceModel.reload(false);
		new StatusBarUtil.Builder().setStatusBarColor2(Color.parseColor("#f9f9f9"))
				.setFitsSystemWindows(true).build().apply(getActivity());
	}

	@Override
	public View doCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		dex2jar0.mark(dex2jar0.isActive() ? 1 : 0);
		View view = inflater.inflate(R.layout.fragment_service_list, container, false);
		initView(view);
		return view;
	}

	private void initView(View view) {
		// A new model and adapter are made with every view, and the adapter keeps this model so
		// that its notifyDataSetChanged can rebuild rows from it.
		serviceModel = new ServiceModel();
		adapter = new ServiceListAdapter(getActivity(), serviceModel);
		listView = (ListView) view.findViewById(R.id.service_list);
		listView.setAdapter(adapter);
		errorView = (ErrorView) view.findViewById(R.id.error_view);
		errorView.setNetworkError(view.getContext());
		// Starts hidden; only a failed update event makes it visible.
		errorView.setVisibility(View.GONE);

		titleFragment = (TextTitleFragment) getChildFragmentManager()
				.findFragmentById(R.id.my_title);

	}

	@Override
	public void doActivityCreated(Bundle savedInstanceState) {
	}

	/**{@inheritDoc}*/
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registering here and unregistering in onDestroy keeps the fragment subscribed for its
		// whole life, including while its view is gone.
		ServiceEntrance.getInstance().register();
		EventBus.getDefault().register(this);
	}

	/**{@inheritDoc}*/
	@Override
	public void onDestroy() {
		// Unregisters in the reverse order of onCreate before the superclass tears down.
		EventBus.getDefault().unregister(this);
		ServiceEntrance.getInstance().unregister();
		super.onDestroy();
		BundlePlatform.getService(TraceService.class).fragmentUpdate(this);
	}

	/**{@inheritDoc}*/
	@Override
	public void onResume() {
		super.onResume();
		BundlePlatform.getService(TraceService.class).fragmentAppear(this);
		updateUi();
	}

	/**{@inheritDoc}*/
	@Override
	public void onPause() {
		super.onPause();
		BundlePlatform.getService(TraceService.class).fragmentDisappear(this);
	}

	/**
	 * EventBus delivers to methods named onEventMainThread on the main thread, so views can be
	 * touched here. The list is redrawn even on failure, so whatever data the model still holds
	 * stays visible beneath the error view.
	 */
	public void onEventMainThread(ServiceDataUpdateEvent event) {
		updateUi();
		if (null != errorView) {
			if (event.success) {
				hideErrorView();
			} else {
				showErrorView();
			}
		}
	}

	private void showErrorView() {
		dex2jar0.mark(dex2jar0.isActive() ? 1 : 0);
		if (null != errorView) {
			errorView.setVisibility(View.VISIBLE);
			errorView.getButton().setVisibility(View.VISIBLE);
			// A new listener replaces the old one on each failure, so repeated failures do not
			// stack handlers; a tap asks the model to refresh only through refreshIfExpired.
			errorView.getButton().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					serviceModel.refreshIfExpired();
				}
			});
		}
	}

	private void hideErrorView() {
		dex2jar0.mark(dex2jar0.isActive() ? 1 : 0);
		if (null != errorView) {
			errorView.setVisibility(View.GONE);
			errorView.getButton().setVisibility(View.GONE);
		}
	}


	/**刷新UI*/
	private void updateUi() {
		dex2jar0.mark(dex2jar0.isActive() ? 1 : 0);
		// The adapter's notifyDataSetChanged rebuilds its whole component list from serviceModel
		// before the ListView redraws.
		if (adapter != null)
			adapter.notifyDataSetChanged();

		if(titleFragment != null && titleFragment.getRightBtn() != null){
			TextView rightBtn = titleFragment.getRightBtn();
			if (rightBtn != null) {
				// The title's right button shows categoryId from the convenience data, with a
				// location icon, on one line of at most 7 ems cut with an ellipsis at the end.
				if(serviceModel.getConvenienceData() != null) {
					rightBtn.setVisibility(View.VISIBLE);
					rightBtn.setText(serviceModel.getConvenienceData().categoryId);
					rightBtn.setTextColor(Color.DKGRAY);
					rightBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
					rightBtn.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
					rightBtn.setSingleLine();
					rightBtn.setMaxEms(7);
					rightBtn.setEllipsize(TextUtils.TruncateAt.END);
					rightBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.service_location_icon, 0, 0, 0);
					rightBtn.setCompoundDrawablePadding(UIHelper.dpToPx(getActivity(), 4));
				} else {
					// INVISIBLE rather than GONE keeps the button's space in the title bar.
					rightBtn.setVisibility(View.INVISIBLE);
				}
			}
		}

	}
}
