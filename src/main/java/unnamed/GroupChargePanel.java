/*
 * Controls a slide-up panel that lists charge groups inside a fragment's view. onViewCreated must
 * run before show, because it hides the root view and binds the content layout, list, title and
 * close button that show and hide use. Showing and hiding slide the content and fade the
 * background in 20 ms steps driven by PanelAnimationHandler. The shown and hiding flags, cleared
 * by that handler's delayed messages, block a hide while either animation runs. The close button,
 * the top area and a charge press one second later all end in onBackPressed.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.taobao.android.trade.cart.ui.view.CartScrollRelativeLayout;

import java.util.List;

public class GroupChargePanel {

    private final int maxOffset = 600;
    int shownOffset = 0;
    int hideOffset = 500;

    Fragment fragment;
    private final int layoutResId;
    private GroupChargeAdapter adapter;
    private ListView listView;
    CartScrollRelativeLayout contentLayout;
    private Button closeButton;
    ViewGroup backgroundLayout;
    private TextView titleView;

    /**
     * True from the start of a hide until message 2 makes the root invisible 400 ms later.
     */
    boolean hiding = false;
    /**
     * True for the 900 ms of the show slide, until message 1 clears it; hide is ignored meanwhile.
     */
    boolean shown = false;


    private final Handler animationHandler = new PanelAnimationHandler(this);

    public GroupChargePanel(Fragment fragment, int layoutResId) {
        this.fragment = fragment;
        this.layoutResId = layoutResId;
    }

    final View getRootView() {
        return fragment == null ? null : fragment.getView();
    }

    public void onCreate(Bundle savedInstanceState) {

    }

    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(this.layoutResId, container, false);
    }

    public void onViewCreated(Bundle savedInstanceState) {
        getRootView().setVisibility(View.INVISIBLE);

        bindViews();
    }

    public void setData(List<CartChargeGroup> data) {
        if(adapter != null){
            adapter.setItems(data);
            adapter.notifyDataSetChanged();
        }
    }

    public void show(CartSection chargeSection) {
        View rootView = getRootView();

        // A panel that is already visible is left as it is, so repeated calls do not restart the
        // animation.
        if (rootView != null && rootView.getVisibility() != View.VISIBLE) {
            if (chargeSection != null) {
                setData(chargeSection.getGroups());
                if (!TextUtils.isEmpty(chargeSection.getTitle())) {
                    titleView.setText(chargeSection.getTitle());
                }
            }
            listView.setSelection(0);
            rootView.setVisibility(View.VISIBLE);
            rootView.bringToFront();

            stepShowAnimation();

            contentLayout.bringToFront();
            contentLayout.slideIn(contentLayout.getHeight(), 900);

            closeButton.bringToFront();

            shown = true;
            // Message 1 clears shown when the 900 ms slide ends, which lets hide run again.
            animationHandler.sendEmptyMessageDelayed(1, 900);

            rootView.setFocusable(true);
            rootView.requestFocus();
            rootView.requestLayout();
        }
    }

    private void bindViews() {
        View rootView = getRootView();
        if (rootView != null) {
            contentLayout = (CartScrollRelativeLayout) rootView.findViewById(R.id.layout_cart_group_charge_content);
            closeButton = (Button) rootView.findViewById(R.id.button_group_charge_closecard);
            backgroundLayout = (LinearLayout) rootView.findViewById(R.id.layout_cart_group_charge);
            backgroundLayout.getBackground().setAlpha(0);

            closeButton.setOnClickListener(new PanelCloseClickListener(this));

            rootView.findViewById(R.id.layout_cart_group_charge_top).setOnClickListener(new PanelTopClickListener(this));

            titleView = (TextView)rootView.findViewById(R.id.textview_cart_group_charge_title);
            listView = (ListView)rootView.findViewById(R.id.listview_cart_group_charge);

            // The adapter is made once and kept when views are bound again; only its selection
            // callback is reassigned.
            if (adapter == null) {
                adapter = new GroupChargeAdapter(this.fragment.getActivity().getApplicationContext());
                adapter.setClickListener(new PanelDelayedClickListener(this));
            }
            // The parent fragment must implement GroupChargeAdapter.SelectionCallback, or this
            // cast throws.
            adapter.setSelectionCallback((GroupChargeAdapter.SelectionCallback) this.fragment.getParentFragment());
            listView.setAdapter(adapter);
        }
    }

    /**
     * Returns true whenever the panel is visible, even during an animation, so the caller treats
     * the back press as handled; the hide itself starts only when no animation is running.
     */
    public boolean dismissIfShowing() {
        if (getRootView().getVisibility() == View.VISIBLE) {
            if (!hiding && !shown) {
                onBackPressed();
            }
            return true;
        }
        return false;
    }

    final void onBackPressed() {
        hide();
    }

    public void hide() {
        if (getRootView() != null) {
            // Hiding is skipped while the show animation or a hide runs; focus is dropped in every
            // case.
            if (getRootView().getVisibility() == View.VISIBLE && !shown && !hiding) {
                hiding = true;
                stepHideAnimation();
                contentLayout.slideOut(contentLayout.getHeight(), 500);

                // Message 2 arrives at 400 ms, before the 500 ms slide ends; it clears the
                // animation, makes the root invisible and clears hiding.
                animationHandler.sendEmptyMessageDelayed(2, 400);
            }

            getRootView().setFocusable(false);
        }
    }

    /**
     * Each step raises the fade offset and schedules the next step 20 ms later; nothing happens
     * before bindViews has found the title view.
     */
    final void stepShowAnimation() {
        if (titleView != null) {
            shownOffset += 20;
            animationHandler.sendEmptyMessageDelayed(4, 20);
        }
    }

    final void stepHideAnimation() {
        if (titleView != null) {
            hideOffset -= 20;
            animationHandler.sendEmptyMessageDelayed(3, 20);
        }
    }

    public void destroy() {
        if (adapter != null) {
            adapter.reset();
        }
        // With the fragment gone, pending handler messages do nothing.
        fragment = null;
    }
}
