/*
 * Renders a seckill block: prices through CtOfferPriceHolder, plus a countdown to startTimeMillis
 * with a description line. When time is already up it posts a CtRefreshEvent, adding buyText and
 * buyEnable extras when the model asks for a native refresh. Otherwise the time model decides
 * whether the chronometer runs or is hidden. Chronometer listeners post delayed messages to
 * handler, which re-runs updateCountDown on mViewModel; recycle destroys the chronometer and drops
 * pending messages.
 */
package com.taobao.cun.bundle.detail.custom;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.android.detail.kit.utils.TimeUtils;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.kit.view.widget.base.chronometer.ChronometerView;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.trade.event.EventCenterCluster;
import com.taobao.cun.bundle.detail.R;
import com.taobao.cun.bundle.detail.event.CtRefreshEvent;
import com.taobao.cun.bundle.detail.util.DetailUtils;
import com.taobao.cun.util.StringUtil;

import java.lang.ref.WeakReference;

public class CtSeckillViewHolder extends DetailViewHolder<CtSeckillViewModel> {

	protected TextView countDownDesc;
	protected ChronometerView countDownView;
	protected CtOfferPriceHolder offerPriceHolder;

	public CtSeckillViewHolder(Context context) {
		super(context);
	}

	@Override
	protected View createView(Context context) {
		// Sets the rootView field declared further down; every view bindData touches is looked up
		// in this method.
		rootView = (ViewGroup) View.inflate(context, R.layout.detail_seckill_layout, null);
		countDownView = (ChronometerView) rootView.findViewById(R.id.count_down_chronometer);
		countDownDesc = (TextView) rootView.findViewById(R.id.count_down_desc);
		offerPriceHolder = new CtOfferPriceHolder();
		offerPriceHolder.bindViews(rootView);
		return rootView;
	}

	@Override
	protected void bindData(CtSeckillViewModel ctMainViewModel) {
		offerPriceHolder.showCurrentPrice(ctMainViewModel.priceData);
		offerPriceHolder.showOriginPrice(ctMainViewModel.priceList);
		updateCountDown(ctMainViewModel, true);
	}

	private ViewGroup rootView;

	@Override
	public void recycle() {
		super.recycle();
		// Destroying the chronometer and clearing queued messages keeps late re-checks from
		// running against a recycled holder.
		if (countDownView != null) {
			countDownView.destroy();
		}
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
		}
	}

	/**
	 * 更新倒计时时间
	 */
	private void updateCountDown(CtSeckillViewModel ctSeckillViewModel, boolean isVisible) {
		// A startTimeMillis of 0 or less, which is also what a missing key gives, means no
		// countdown and leaves the views untouched.
		if (ctSeckillViewModel == null || ctSeckillViewModel.startTimeMillis <= 0) {
			return;
		}
		DetailUtils.TimeModel timeModel = DetailUtils.getTimeModel(ctSeckillViewModel.startTimeMillis);
		// A non-positive timeModel.leftMillis sends the refresh event instead of counting.
		if (timeModel.leftMillis <= 0) {
			sendSeckillRefreshEvent(ctSeckillViewModel);
			return;
		}
		// A null desc clears the text as well as hiding the line, so old text does not show again
		// when it reappears.
		if (timeModel.desc != null) {
			countDownDesc.setText(timeModel.desc);
			countDownDesc.setVisibility(View.VISIBLE);
		} else {
			countDownDesc.setText("");
			countDownDesc.setVisibility(View.GONE);
		}
		if (countDownView != null) {
			// When showCountdown is false the chronometer is stopped and hidden, while the
			// description can still show.
			if (timeModel.showCountdown) {
				if (timeModel.leftMillis > 0) {
					// Hidden while it is reconfigured, and shown again only after startTiming.
					countDownView.setVisibility(View.INVISIBLE);
					// Remaining time is added to the current time to give the chronometer an
					// absolute end.
					countDownView.setFutureTime(timeModel.leftMillis + TimeUtils.getCurrentTime());
					countDownView.enableSubSecond(true);
					countDownView.enableRefreshFilter(3);
					countDownView.setTextSize(CommonUtils.dpToPixels(13));
					countDownView.setTextColor(Color.parseColor("#ffffff"), Color.parseColor("#575757"));
					countDownView.setBgColor(Color.parseColor("#d6f3c1"));
					countDownView.setDotColor(Color.parseColor("#575757"));
					countDownView.setTextPadding(2, 2);
					countDownView.setDotPadding(1, 1);
					countDownView.setOnCompleteListener(new OnCompleteListenerImpl(handler));
					countDownView.setOnTimeChangeListener(new OnTimeChangeListenerImpl(handler));
					countDownView.startTiming();
					countDownView.setVisibility(View.VISIBLE);
				}
			} else {
				countDownView.stopTiming();
				countDownView.setVisibility(View.GONE);
			}
		}
	}

	private void sendSeckillRefreshEvent(CtSeckillViewModel viewModel) {
		CtRefreshEvent event = new CtRefreshEvent();
		event.params.put("ctSeckill", null);
		// Example: needNativeRefresh true with refreshBuyText "Buy now" puts buyText "Buy now" and
		// buyEnable "true" in extras. Blank text adds only buyEnable, and needNativeRefresh false
		// sends just the ctSeckill key.
		if (viewModel.needNativeRefresh) {
			if (StringUtil.containsNonWhitespace(viewModel.refreshBuyText)) {
				event.extras.put("buyText", viewModel.refreshBuyText);
			}
			event.extras.put("buyEnable", "true");
		}
		EventCenterCluster.a(mContext, event);
	}

	public static class OnCompleteListenerImpl implements ChronometerView.OnCompleteListener {

		WeakReference<Handler> handlerRef;

		public OnCompleteListenerImpl(Handler handler) {
			this.handlerRef = new WeakReference<>(handler);
		}

		@Override
		public void onCompleted() {
			Handler handler = handlerRef.get();
			if (handler != null) {
				// Posts message 1 after 100 ms, which handler treats as the end of the countdown.
				handler.sendMessageDelayed(handler.obtainMessage(1), 100);
			}
		}
	}

	public static class OnTimeChangeListenerImpl implements ChronometerView.OnTimeChangeListener {

		WeakReference<Handler> handlerRef;

		public OnTimeChangeListenerImpl(Handler handler) {
			this.handlerRef = new WeakReference<>(handler);
		}

		@Override
		public void onTimeChanged() {
			Handler handler = handlerRef.get();
			if (handler != null) {
				// Posts message 2 after 100 ms, which makes handler re-check on each time change.
				handler.sendMessageDelayed(handler.obtainMessage(2), 100);
			}
		}
	}

	/**
	 * Ignores messages once mContext is null. Both messages re-check the countdown against the
	 * current model.
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			if (mContext == null) {
				return;
			}
			switch (msg.what) {
				case 1:
					if (countDownView != null) {
						countDownView.setVisibility(View.INVISIBLE);
						updateCountDown(mViewModel, false);
					}
					break;
				case 2:
					updateCountDown(mViewModel, false);
					break;
				default:
					break;
			}
		}
	};
}
