/*
 * Manages a promotions panel laid over a fragment's view. onViewCreated hides the root and binds
 * the child views and the adapter; show slides the content in while the container background fades
 * up, and hide slides it out while the background fades down. Timing runs through a PanelHandler
 * that receives the what codes posted here: 3 and 4 are 20 ms fade steps, 1 ends showing after 900
 * ms, and 2 hides the root after 400 ms. hide does nothing while animating or hiding is set, and
 * show does nothing while the root is visible.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.taobao.cun.bundle.mcart.promotion.CartPromotion;
import com.taobao.cun.bundle.mcart.promotion.DetailScrollRelativeLayout;

import java.util.List;
import com.taobao.cun.bundle.cart.R;

/**
 * 购物促销信息折叠面板。
 */
public class CartPromotionPanel {

    Fragment fragment;

    /**
     * Inflated by onCreateView without attaching to the container, since attachToRoot is false.
     */
    private final int layoutRes;

    ViewGroup container;

    DetailScrollRelativeLayout promotionContent;

    private Button closeButton;

    private TextView titleText;

    private ListView listView;

    private ViewGroup titleBar;

    private PromotionAdapter adapter;



    // 消息循环
    private final Handler animHandler = new PanelHandler(this);

    // 动画相关 ：
    int showProgress = 0;

    /**
     * Fade-out counter that counts down by 20 from 500. PanelHandler resets it to 500 once it
     * reaches 0, so each hide starts from full opacity.
     */
    int hideProgress = 500;

    private final int maxProgress = 600;

    /**
     * Set by hide and cleared by PanelHandler on what 2, once the root is invisible.
     */
    boolean hiding = false;

    /**
     * Set by show and cleared by what 1, which arrives 900 ms later.
     */
    boolean animating = false;

    public CartPromotionPanel(Fragment fragment, int layoutRes) {
        super();
        this.fragment = fragment;
        this.layoutRes = layoutRes;
    }

    /**
     * 返回根节点视图布局
     */
    final View getRootView() {
        // Null after release has cleared the fragment, or while the fragment has no view.
        return fragment == null ? null : fragment.getView();
    }

    // ---------------------------------------------------------------------------------

    public void onCreate(Bundle savedInstanceState) {}

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(layoutRes, container, false);
    }

    @SuppressWarnings("synthetic-access")
    public void onViewCreated(Bundle savedInstanceState) {
        // The panel starts invisible so that the visibility check in show passes on the first
        // call.
        getRootView().setVisibility(View.INVISIBLE);

        bindViews();
    }

    // ---------------------------------------------------------------------------------

    public void setPromotions(List<PromotionItem> promotions) {
        // Calls made before bindViews are dropped, because the adapter is null until then.
        if (adapter != null) {
            adapter.setItems(promotions);
            adapter.notifyDataSetChanged();
        }
    }

    public void setPromotion(CartPromotion.OnPromotionListener listener) {
        if (adapter != null) {
            adapter.setListener(listener);
        }
    }

    public void setHeader(String tabList, boolean hasEdit) {
        if (adapter != null) {
            adapter.setHasTake(tabList, hasEdit);
            adapter.notifyDataSetChanged();
        }
    }

    // ---------------------------------------------------------------------------------

    @SuppressWarnings("synthetic-access")
    public void show(String title) {
        View root = getRootView();
        // While a hide is still running the root stays visible, so show is ignored then as well.
        if (root == null || root.getVisibility() == View.VISIBLE) {
            return;
        }

        titleText.setText(title);
        root.setVisibility(View.VISIBLE);
        root.bringToFront(); // 置前保证不被覆盖

        // Starts the fade-in chain: 30 steps of 20 that raise showProgress from 0 to 600, taking
        // the background alpha from about 8 up to 255.
        startShowAnimation();

        // 从底部以动画形式出现
        promotionContent.bringToFront(); // 置前保证不被覆盖
        // The 900 ms slide matches the delay of message 1 below, which clears animating.
        promotionContent.slideIn(promotionContent.getHeight(), 900);

        titleBar.bringToFront();
        closeButton.bringToFront();

        animating = true;
        animHandler.sendEmptyMessageDelayed(1, 900);

        root.setFocusable(true);
        root.requestFocus();
        root.requestLayout();
    }

    private void bindViews() {
        View root = getRootView();
        if (root == null) {
            return;
        }

        // 容器
        promotionContent = (DetailScrollRelativeLayout) root.findViewById(R.id.layout_cart_getpromotion_content);
        closeButton = (Button) root.findViewById(R.id.button_promotion_closecard);
        container = (LinearLayout) root.findViewById(R.id.layout_cart_getpromotion);
        // 最初透明
        container.getBackground().setAlpha(0);

        // 点击关闭按钮关闭面板
        closeButton.setOnClickListener(new PanelCloseListener(this));

        // 标题
        titleText = (TextView) root.findViewById(R.id.textview_cartpromotion_title);
        titleBar = (LinearLayout) root.findViewById(R.id.layout_cart_promotion_title);

        // 列表
        listView = (ListView) root.findViewById(R.id.listview_cart_promotion);
        // The adapter is reused if bindViews runs again, so its items and listener are kept.
        if (adapter == null) {
            adapter = new PromotionAdapter(fragment.getActivity().getApplicationContext());
        }
        listView.setAdapter(adapter);
    }

    // ---------------------------------------------------------------------------------

    public boolean hideIfVisible() {
        // Returns true whenever the root is visible, even when a running animation keeps dismiss
        // from running.
        boolean visible = false;
        if (getRootView().getVisibility() == View.VISIBLE) {
            // 隐藏时屏蔽按键操作
            if (!hiding && !animating) {
                dismiss();
            }
            visible = true;
        }
        return visible;
    }

    final void dismiss() {
        hide();
    }

    @SuppressWarnings("synthetic-access")
    public void hide() {
        // The hide runs only when the panel is visible and idle, but focus is dropped in every
        // case.
        if (getRootView().getVisibility() == View.VISIBLE && !animating && !hiding) {
            hiding = true;
            startHideAnimation();

            // The slide takes 500 ms, but message 2 makes the root invisible after 400 ms, while
            // the 25 fade steps continue.
            promotionContent.slideOut(promotionContent.getHeight(), 500);
            animHandler.sendEmptyMessageDelayed(2, 400);
        }
        getRootView().setFocusable(false);
    }

    // ---------------------------------------------------------------------------------

    final void startShowAnimation() {
        // The titleText check skips the fade until bindViews has set the views.
        if (titleText != null) {
            showProgress += 20;
            animHandler.sendEmptyMessageDelayed(4, 20);
        }
    }

    final void startHideAnimation() {
        if (titleText != null) {
            // Counts down by 20 from 500, so the fade reaches 0 in 25 steps.
            hideProgress -= 20;
            animHandler.sendEmptyMessageDelayed(3, 20);
        }
    }

    public void release() {
        if (adapter != null) {
            adapter.clear();
        }
        // PanelHandler checks fragment, so messages still queued after this are ignored.
        fragment = null;
    }
}
