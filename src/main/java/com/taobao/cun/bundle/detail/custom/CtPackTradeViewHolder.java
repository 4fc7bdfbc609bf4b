/*
 * Renders a package-trade block: prices through CtOfferPriceHolder, a progress bar from current
 * and target amounts, and a countdown to endTimeMillis. The countdown shows whole days as text
 * when leftDays is positive and runs the chronometer otherwise; once time is up it posts a
 * CtRefreshEvent instead. The chronometer's listeners post delayed messages to handler, which
 * re-runs updateCountDown on the current view model. recycle destroys the chronometer and clears
 * pending messages.
 */
package com.taobao.cun.bundle.detail.custom;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.taobao.android.detail.kit.utils.TimeUtils;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.trade.event.EventCenterCluster;
import com.taobao.cun.bundle.detail.R;
import com.taobao.cun.bundle.detail.event.CtRefreshEvent;
import com.taobao.cun.bundle.detail.util.DetailUtils;
import com.taobao.android.detail.kit.view.widget.base.chronometer.ChronometerView;

import java.lang.ref.WeakReference;

public class CtPackTradeViewHolder extends DetailViewHolder<CtPackTradeViewModel> {

  private ViewGroup rootView;
  protected TextView progressText;
  protected TextView timeText;
  protected ProgressBar progressBar;
  protected ChronometerView countDownView;
  protected CtOfferPriceHolder offerPriceHolder;

  public CtPackTradeViewHolder(Context context) {
    super(context);
  }

  @Override
  protected View createView(Context context) {
    // Every view bindData touches is looked up here, so createView must run before bindData.
    rootView = (ViewGroup) View.inflate(context, R.layout.detail_pack_trade_layout, null);

    countDownView = (ChronometerView) rootView.findViewById(R.id.count_down_chronometer);
    progressBar = (ProgressBar) rootView.findViewById(R.id.progress);
    progressText = (TextView) rootView.findViewById(R.id.progress_text);
    timeText = (TextView) rootView.findViewById(R.id.time_text);
    offerPriceHolder = new CtOfferPriceHolder();
    offerPriceHolder.bindViews(rootView);
    return rootView;
  }

  @Override
  protected void bindData(CtPackTradeViewModel ctMainViewModel) {
    offerPriceHolder.showCurrentPrice(ctMainViewModel.priceData);
    offerPriceHolder.showOriginPrice(ctMainViewModel.priceList);
    updateCountDown(ctMainViewModel, true);
    bindProgress(ctMainViewModel);
  }

  private void bindProgress(CtPackTradeViewModel ctMainViewModel) {
    // Example: targetAmount 50 and currentAmount 20 fill 40% of the bar; missing amounts read as 0
    // from the model.
    progressText.setText(ctMainViewModel.amountText);
    progressBar.setMax(ctMainViewModel.targetAmount);
    progressBar.setProgress(ctMainViewModel.currentAmount);
  }

  @Override
  public void recycle() {
    super.recycle();
    // Destroying the chronometer and dropping queued messages stops delayed re-checks from
    // touching a recycled holder.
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
  private void updateCountDown(CtPackTradeViewModel ctMainViewModel, boolean isVisible) {
    // An endTimeMillis of 0 or less means the model carries no countdown, so nothing is shown or
    // changed.
    if (ctMainViewModel == null || ctMainViewModel.endTimeMillis <= 0) {
      return;
    }

    DetailUtils.TimeModel timeModel = DetailUtils.getTimeModel(ctMainViewModel.endTimeMillis);
    // Once time is up, the refresh event replaces any countdown display.
    if (timeModel.leftMillis <= 0) {
      sendRefreshEvent();
      return;
    }
    if (countDownView != null) {
      // With leftDays 0 the chronometer runs; with leftDays 2 the text becomes the template plus
      // "2天", and the chronometer is stopped and hidden.
      if (timeModel.leftDays <= 0) {
        // The remaining time is turned back into an absolute end time on the chronometer's clock.
        countDownView.setFutureTime(timeModel.leftMillis + TimeUtils.getCurrentTime());
        countDownView.enableSubSecond(false);
        countDownView.enableRefreshFilter(3);
        countDownView.setTextSize(CommonUtils.j);
        countDownView.setTextColor(Color.parseColor("#ffffff"), 0);
        countDownView.setBgColor(0);
        countDownView.setDotColor(Color.parseColor("#ffffff"));
        countDownView.setTextPadding(2, 0);
        countDownView.setDotPadding(1, 0);
        // Both listeners hold the handler weakly, so the chronometer does not keep this holder
        // alive.
        countDownView.setOnCompleteListener(new OnCompleteListenerImpl(handler));
        countDownView.setOnTimeChangeListener(new OnTimeChangeListenerImpl(handler));
        countDownView.startTiming();
        countDownView.setVisibility(View.VISIBLE);
        timeText.setVisibility(View.VISIBLE);
        String time = mContext.getString(R.string.ct_pack_trade_time_text);
        timeText.setText(time);
      } else {
        //时间更新，使用 时间 天 替换数字
        String time = mContext.getString(R.string.ct_pack_trade_time_text) + timeModel.leftDays + "天";
        timeText.setText(time);
        countDownView.stopTiming();
        countDownView.setVisibility(View.GONE);
      }
    }
  }

  private void sendRefreshEvent() {
    CtRefreshEvent event = new CtRefreshEvent();
    // The event carries only the key ctPackageTrade, with a null value, and is posted through
    // EventCenterCluster.a with this holder's context.
    event.params.put("ctPackageTrade", null);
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
        // Posts message 1 after 100 ms; handler treats it as the end of the countdown.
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
        // Posts message 2 after 100 ms, so each time change makes handler re-check the countdown.
        handler.sendMessageDelayed(handler.obtainMessage(2), 100);
      }
    }
  }

  /**
   * Ignores messages once mContext is null. Message 1 hides the chronometer before re-checking, and
   * the re-check sends the refresh event once time is up.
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
