/*
 * Drives the slide-in group-charge panel, fading a background and scrolling the content layout,
 * with a Handler for timing. show() fills the adapter and title, makes the view visible, starts
 * the fade-in and a 900 ms scroll-out, and keeps animating set until message 1 arrives 900 ms
 * later. Closing, through the close button, the top area, the back key or one second after a
 * charge click, runs hide(), which fades out, scrolls in over 500 ms and hides the view by message
 * 2 after 400 ms. The animating and hiding flags keep these transitions from overlapping, and
 * initViews must have run before show.
 */
package com.taobao.android.cart.core.groupcharge;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.taobao.android.cart.core.R;
import com.taobao.android.cart.core.core.CartGlobalCore;
import com.taobao.android.cart.core.ui.view.CartScrollRelativeLayout;
import com.taobao.cart.protocol.event.ViewEventInterface;
import com.taobao.wireless.trade.mcart.sdk.co.biz.GroupChargeData;
import com.taobao.wireless.trade.mcart.sdk.co.biz.GroupChargeTotalData;

import java.util.List;

/**
 * Desc: 凑单UI管理器
 */


public class CartGroupChargeUIManager {
    /**
     * 这个Panel的一个布局  ,一个抽屉一样的东西
     */
    private CartScrollRelativeLayout scrollLayout;
    /**
     * 关闭按钮
     */
    private Button closeButton;
    private TextView titleView;
    private ListView listView;
    private CartGroupChargeAdapter adapter;
    /**
     * 背景透明度随进出场动画渐变的布局
     */
    private ViewGroup chargeLayout;
    /**
     * 进入动画的记载进度值
     */
    private int showProgress = 0;
    /**
     * 隐藏动画的加载进度值
     */
    private int hideProgress = 500;
    /**
     * Upper bound of the fade-in: showProgress rises by 20 every 20 ms step up to 600, and alpha
     * is showProgress/600*255, so 300 gives 127.
     */
    private final int animDuration = 600;
    /**
     * 当前是否正在隐藏
     */
    private boolean hiding = false;
    /**
     * 当前是否正在执行画面的布局进场动画
     */
    private boolean animating = false;

    /**
     * 实际的宿主Fragment
     */
    private Fragment fragment;
    /**
     * 布局资源id
     */
    private final int layoutId;

    public CartGroupChargeUIManager(Fragment fragment, int layoutId) {
        this.fragment = fragment;
        this.layoutId = layoutId;
    }


    private View getContentView() {
        return fragment == null ? null : fragment.getView();
    }

    public void onCreate(Bundle savedInstanceState) {
        //no-op
    }


    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(layoutId, container, false);
    }

    /**
     * The view returned by createView starts invisible, which lets show pass its visibility check;
     * initViews fills the view fields that show uses without null checks.
     */
    public void onActivityCreated(Bundle savedInstanceState) {
        getContentView().setVisibility(View.INVISIBLE);
        initViews();
    }

    public void setData(List<GroupChargeData> data) {
        if (adapter != null) {
            adapter.setData(data);
            adapter.notifyDataSetChanged();
        }
    }

    public void show(GroupChargeTotalData data) {
        final View view = getContentView();
        // A show while the panel is already visible is ignored, and so is one before the view
        // exists.
        if (view == null || view.getVisibility() == View.VISIBLE) {
            return;
        }
        if (data != null) {
            setData(data.getChargeList());
            // An empty title keeps the text from before.
            if (!TextUtils.isEmpty(data.getTitle())) {
                titleView.setText(data.getTitle());
            }
        }
        // Scrolls the list back to the top row on each opening.
        listView.setSelection(0);
        view.setVisibility(View.VISIBLE);
        view.bringToFront();
        // Starts the fade-in chain: each step adds 20 to showProgress and posts message 4 after 20
        // ms.
        animateShowStep();

        scrollLayout.bringToFront();
        scrollLayout.smoothScrollOut(scrollLayout.getHeight(), 900);
        closeButton.bringToFront();
        // Set together with message 1, which clears it after the same 900 ms the scroll takes;
        // until then closeCard and the back key do not close.
        animating = true;
        handler.sendEmptyMessageDelayed(1, 900);
        view.setFocusable(true);
        view.requestFocus();
        view.requestLayout();
    }

    private void initViews() {
        final View view = getContentView();
        if (view == null) {
            return;
        }
        scrollLayout = (CartScrollRelativeLayout) view.findViewById(R.id.layout_cart_group_charge_content);
        closeButton = (Button) view.findViewById(R.id.button_group_charge_closecard);
        chargeLayout = (LinearLayout) view.findViewById(R.id.layout_cart_group_charge);
        // The background starts fully transparent and the fade-in raises it.
        chargeLayout.getBackground().setAlpha(0);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeCard();
            }
        });
        view.findViewById(R.id.layout_cart_group_charge_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeCard();
            }
        });

        titleView = (TextView) view.findViewById(R.id.textview_cart_group_charge_title);
        listView = (ListView) view.findViewById(R.id.listview_cart_group_charge);
        // The adapter is built only once, with the application context, and is reused if the views
        // are set up again.
        if (adapter == null) {
            adapter = new CartGroupChargeAdapter(fragment.getActivity().getApplicationContext());
            adapter.setOnChargeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Closes one second after the charge click, by which time the adapter has
                    // already sent its view event; closeCard still returns early if a transition
                    // is running.
                    view.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            closeCard();
                        }
                    }, 1000);
                }
            });
        }
        listView.setAdapter(adapter);
    }


    /**
     * 这个handler用来处理一些动画相关的操作
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // onDestroy clears fragment, so delayed messages that arrive afterwards are dropped.
            if (fragment == null) {
                return;
            }
            switch (msg.what) {
                case 1:// 取消正在动画的标记
                    scrollLayout.clearAnimation();
                    animating = false;
                    break;
                case 2:// 最终结束隐藏自己
                    scrollLayout.clearAnimation();
                    getContentView().setVisibility(View.INVISIBLE);
                    hiding = false;
                    break;
                case 3:// 隐藏动画,结束之前渐变我们的透明度
                    if (chargeLayout != null && chargeLayout.getBackground() != null) {
                        // Fade-out alpha is hideProgress/500*255: the first step, 480, gives 244.
                        chargeLayout.getBackground().setAlpha((int) ((double) hideProgress / 500 * 255));
                    }
                    // The chain steps down to 0, about 25 steps over roughly 500 ms, so it
                    // continues after message 2 has hidden the view at 400 ms; at 0 it resets
                    // hideProgress to 500 for the next hide.
                    if (hideProgress > 0) {
                        animateHideStep();
                    } else {
                        hideProgress = 500;
                        if (chargeLayout != null && chargeLayout.getBackground() != null) {
                            chargeLayout.getBackground().setAlpha(0);
                        }
                    }
                    break;
                case 4:// 显示动画,显示一个动画效果 , 让整个页面的透明度慢慢降低
                    if (chargeLayout != null && chargeLayout.getBackground() != null) {
                        // Fade-in alpha, for example 20/600*255 gives 8 on the first step.
                        chargeLayout.getBackground().setAlpha((int) ((double) showProgress / animDuration * 255));
                    }
                    // At 600 the alpha is 255 and showProgress is reset to 0 for the next show.
                    if (showProgress < animDuration) {
                        animateShowStep();
                    } else {
                        showProgress = 0;
                    }
                    break;
            }
        }
    };

    public boolean handleBackKey() {
        // While the panel is visible the back key is always consumed, even when a transition stops
        // it from closing; when hidden, false lets the caller handle it.
        if (getContentView().getVisibility() == View.VISIBLE) {
            if (!hiding) {
                if (animating) {
                    return true;
                }
                closeCard();
            }
            return true;
        }
        return false;
    }

    /**
     * Unless the show or hide animation runs, hides the panel, then sends view event 20016 with no
     * view and no data.
     */
    private void closeCard() {
        if (animating || hiding) {
            return;
        }
        hide();
        CartGlobalCore berlinGlobalCore = CartGlobalCore.getInstance2();
        if (berlinGlobalCore != null) {
            ViewEventInterface viewEvent = berlinGlobalCore.getViewEvent();
            if (viewEvent != null) {
                viewEvent.onViewEvent(null, 20016, null);
            }
        }
    }

    /**
     * Does nothing while the show or hide animation runs. Focus is cleared even then.
     */
    public void hide() {
        if (getContentView() == null) {
            return;
        }
        if (getContentView().getVisibility() == View.VISIBLE) {
            if (!animating && !hiding) {
                hiding = true;
                animateHideStep();
                // The scroll-in lasts 500 ms, while message 2 hides the view after 400 ms.
                scrollLayout.smoothScrollIn(scrollLayout.getHeight(), 500);
                handler.sendEmptyMessageDelayed(2, 400);
            }
        }
        // Runs whenever a view exists, so focus is dropped even when no hide starts.
        getContentView().setFocusable(false);
    }

    private void animateShowStep() {
        // titleView is null until initViews has found the views, and then no step is posted.
        if (titleView != null) {
            showProgress += 20;
            handler.sendEmptyMessageDelayed(4, 20);
        }
    }

    private void animateHideStep() {
        if (titleView != null) {
            hideProgress -= 20;
            handler.sendEmptyMessageDelayed(3, 20);
        }
    }

    public void onDestroy() {
        if (adapter != null) {
            adapter.refresh();
        }
        // With fragment null, getContentView returns null, so hide returns early and the handler
        // ignores pending messages.
        fragment = null;
    }
}
