/*
 * Manages the promotion panel's views and its open and close animations. The root view starts
 * invisible. show makes it visible, scrolls the content in and fades the background in, while
 * hideCard scrolls it out, fades the background out and hides the root after 400 ms. The showing
 * and hiding flags block closing until a delayed Handler message clears them. The same Handler
 * runs the flag resets (messages 1 and 2) and the fade steps (3 and 4), each of which schedules
 * the next step 20 ms later.
 */
package com.taobao.android.cart.core.promotion;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.taobao.android.cart.core.R;
import com.taobao.android.cart.core.core.CartGlobalCore;
import com.taobao.android.cart.core.ui.BaseUIManager;
import com.taobao.android.cart.core.ui.view.CartScrollRelativeLayout;
import com.taobao.cart.protocol.event.ViewEventInterface;
import com.taobao.cart.protocol.model.CartShopComponent;

import java.util.List;

import mtopclass.com.taobao.mtop.cart.querypromotion.PromotionInfo;

public class CartPromotionUIManager {

    private ViewGroup promotionLayout;
    private CartScrollRelativeLayout scrollLayout;
    private TextView titleView;
    private ViewGroup titleLayout;
    private CartPromotionAdapter adapter;
    private Button closeButton;
    private ListView listView;
    private Fragment fragment;
    /**
     * Fade counters: showing steps 0 up to 600 by 20 with alpha = progress / 600 * 255, and hiding
     * steps 500 down to 0 by 20 with alpha = progress / 500 * 255. For example, a showProgress of
     * 300 gives alpha 127.
     */
    private int showProgress = 0;
    private int hideProgress = 500;
    private final int maxProgress = 600;
    private final int layoutId;

    private boolean hiding = false;
    private boolean showing = false;

    public CartPromotionUIManager(Fragment fragment, int layoutId) {
        this.fragment = fragment;
        this.layoutId = layoutId;
    }

    private View getFragmentView() {
        return fragment == null ? null : fragment.getView();
    }

    public void onCreate(Bundle savedInstanceState) {

    }

    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(layoutId, container, false);
        return root;
    }

    public void onViewCreated(Bundle savedInstanceState) {
        // Runs from onActivityCreated, when the root view exists; the panel stays hidden until
        // show is called.
        getFragmentView().setVisibility(View.INVISIBLE);
        initViews();
    }

    public void setData(List<PromotionInfo> data) {
        // Data passed in before initViews has created the adapter is dropped.
        if (adapter != null) {
            adapter.setData(data);
            adapter.notifyDataSetChanged();
        }
    }

    public void setPromotionListener(CartPromotion.OnPromotionListener listener) {
        if (adapter != null) {
            adapter.setPromotionListener(listener);
        }
    }

    public void setHasTake(String promotionId, boolean on) {
        if (adapter != null) {
            adapter.setHasTake(promotionId, on);
            adapter.notifyDataSetChanged();
        }
    }

    public void show(CartShopComponent shopComponet) {
        final View view = getFragmentView();
        // A panel that is already visible is not shown again, so repeated taps do not restart the
        // animation.
        if (view == null || view.getVisibility() == View.VISIBLE) {
            return;
        }
        if (shopComponet != null && shopComponet.getShopComponent() != null) {
            String shopTitle = shopComponet.getShopComponent().getTitle();
            titleView.setText(shopTitle);
        }

        // Each opening starts at the top of the list.
        listView.setSelection(0);
        view.setVisibility(View.VISIBLE);
        view.bringToFront();
        startShowAnimation();
        scrollLayout.bringToFront();
        // The 900 here matches the delay of message 1, which clears showing.
        scrollLayout.smoothScrollOut(scrollLayout.getHeight(), 900);
        titleLayout.bringToFront();
        closeButton.bringToFront();
        showing = true;
        handler.sendEmptyMessageDelayed(1, 900);

        view.setFocusable(true);
        view.requestFocus();
        view.requestLayout();
    }

    private void initViews() {
        final View view = getFragmentView();
        if (view == null) {
            return;
        }
        scrollLayout = (CartScrollRelativeLayout) view.findViewById(R.id.layout_cart_getpromotion_content);
        closeButton = (Button) view.findViewById(R.id.button_promotion_closecard);
        promotionLayout = (LinearLayout) view.findViewById(R.id.layout_cart_getpromotion);
        // The background starts fully transparent, and the show fade raises its alpha to 255.
        promotionLayout.getBackground().setAlpha(0);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeCard();
            }
        });
        // Tapping the area above the card closes it, the same as the close button.
        view.findViewById(R.id.layout_cartgetpromotion_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeCard();
            }
        });
        titleView = (TextView) view.findViewById(R.id.textview_cartpromotion_title);
        titleLayout = (LinearLayout) view.findViewById(R.id.layout_cart_promotion_title);
        listView = (ListView) view.findViewById(R.id.listview_cart_promotion);

        final CartGlobalCore core = CartGlobalCore.getInstance2();
        if (core != null) {
            BaseUIManager uiManager = core.getUiManager();
            if (uiManager != null) {
                // The adapter from the global UI manager is preferred; a new one using the
                // application context is made only if none is supplied.
                adapter = uiManager.getPromotionAdapter();
            }
        }
        if (adapter == null) {
            adapter = new CartPromotionAdapter(fragment.getActivity().getApplicationContext());
        }
        listView.setAdapter(adapter);
    }

    public boolean handleBackKey() {
        // While the panel is visible the back key is always consumed, even when an animation in
        // progress causes the close to be skipped.
        if (getFragmentView().getVisibility() == View.VISIBLE) {
            if (!(hiding || showing)) {
                closeCard();
            }
            return true;
        } else {
            return false;
        }
    }

    private void closeCard() {
        // Close requests during either animation are ignored, so neither the hide nor the view
        // event 20016 is sent twice.
        if (hiding || showing) {
            return;
        }
        hideCard();
        CartGlobalCore core = CartGlobalCore.getInstance2();
        if (core != null) {
            ViewEventInterface viewEvent = core.getViewEventInterface();
            if (viewEvent != null) {
                viewEvent.onViewEvent(null, 20016, null);
            }
        }
    }

    public void hideCard() {
        final View view = getFragmentView();
        // Hiding is skipped while the show or hide animation is still running. Focus is dropped in
        // every case.
        if (view.getVisibility() == View.VISIBLE && !showing && !hiding) {
            hiding = true;
            startHideAnimation();
            scrollLayout.smoothScrollIn(scrollLayout.getHeight(), 500);
            // The root is hidden after 400 ms, which is less than the 500 passed to the scroll.
            handler.sendEmptyMessageDelayed(2, 400);
        }
        view.setFocusable(false);
    }

    private void startShowAnimation() {
        // titleView is set only by initViews, so no fade starts before the views exist.
        if (titleView != null) {
            showProgress += 20;
            handler.sendEmptyMessageDelayed(4, 20);
        }
    }

    private void startHideAnimation() {
        if (titleView != null) {
            hideProgress -= 20;
            handler.sendEmptyMessageDelayed(3, 20);
        }
    }

    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages that arrive after release, when fragment is null, are ignored.
            if (fragment != null) {
                switch (msg.what) {
                    case 1:
                        scrollLayout.clearAnimation();
                        showing = false;
                        break;
                    case 2:
                        scrollLayout.clearAnimation();
                        getFragmentView().setVisibility(View.INVISIBLE);
                        hiding = false;
                        break;
                    case 3:
                        if (promotionLayout != null && promotionLayout.getBackground() != null) {
                            // hideProgress is lowered before the first step, so the first frame
                            // uses 480, giving alpha 244.
                            promotionLayout.getBackground().setAlpha((int)((hideProgress / 500.0) * 255));
                        }
                        if (hideProgress > 0) {
                            startHideAnimation();
                        } else {
                            // The counter is reset so the next hide starts again from 500.
                            hideProgress = 500;
                            if (promotionLayout != null && promotionLayout.getBackground() != null) {
                                promotionLayout.getBackground().setAlpha(0);
                            }
                        }
                        break;
                    case 4:
                        if (promotionLayout != null && promotionLayout.getBackground() != null) {
                            promotionLayout.getBackground().setAlpha((int)((showProgress / 600.0) * 255));
                        }
                        if (showProgress < maxProgress) {
                            startShowAnimation();
                        } else {
                            // The counter is reset so the next show starts again from 0.
                            showProgress = 0;
                        }
                        break;
                }

            }
        }
    };

    /**
     * Empties the adapter's list and drops the fragment; Handler messages still pending are then
     * ignored.
     */
    public void release() {
        if (adapter != null) {
            adapter.clear();
        }
        fragment = null;
    }
}
