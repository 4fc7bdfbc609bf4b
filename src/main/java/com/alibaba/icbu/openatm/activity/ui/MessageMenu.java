/*
 * A floating horizontal menu of text items placed over an activity's window next to a row of a
 * LoadMoreListView. The menu is built once inside a transparent FrameLayout that fills the window;
 * show adds that container to the decor view and dismiss removes it. While shown, the menu takes
 * over the list's scroll and size-change listeners, moving with each scroll and dismissing when
 * the list changes size. A tap on an item dismisses the menu and passes the item's id to the
 * IOnClick callback, and a touch elsewhere in the container also dismisses it.
 */
package com.alibaba.icbu.openatm.activity.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.icbu.openatm.R;
import com.alibaba.icbu.openatm.util.AtmUiHelper;

public class MessageMenu {
    private FrameLayout          container;                    // 菜单容器
    /**
     * Holds the value from AtmUiHelper.getScreenHeight; updatePosition shifts the menu's Y by this
     * minus the container's height.
     */
    private int                  statusBarHeight;
    private int                  menuX, menuY;
    /**
     * Parallel arrays: itemIds[i] becomes the id of the item labelled with string resource
     * itemTexts[i], so itemTexts must be at least as long as itemIds.
     */
    private int[]                itemIds;
    private int[]                itemTexts;
    private Activity             activity;
    private IOnClick             clickCallback;
    private boolean              menuShown;
    private View                 anchorView;
    private LoadMoreListView     listView;
    private int                  itemPosition;
    /**
     * Set by the scroll listener; false once the anchored row leaves the visible range, which
     * hides the menu.
     */
    private boolean              anchorVisible                   = true;

    public MessageMenu(Activity activity, int[] itemIds, int[] itemTexts,
                       IOnClick clickCallback) {
        this.activity = activity;
        this.itemIds = itemIds;
        this.itemTexts = itemTexts;
        this.clickCallback = clickCallback;

        statusBarHeight = AtmUiHelper.getScreenHeight(activity);

        buildMenu();
    }

    /**
     * 构建菜单视图，只需构建一次
     */
    private void buildMenu() {
        // 主体菜单布局，横向排列
        LinearLayout menu = new LinearLayout(activity) {
            // Repositions once the menu has its real size, since updatePosition centres it using
            // its measured width and height, which are 0 before the first layout.
            @Override
            protected void onSizeChanged(int w, int h, int oldw, int oldh) {
                super.onSizeChanged(w, h, oldw, oldh);
                if (w != oldw || h != oldh) {
                    updatePosition();
                }
            }
        };
        menu.setGravity(Gravity.CENTER);
        menu.setOrientation(LinearLayout.HORIZONTAL);

        // 计算padding值，将px和dp值统一
        int paddingVertical = AtmUiHelper.dpToPx(6,
                activity.getResources());
        int paddingHorizontal = AtmUiHelper.dpToPx(12,
                activity.getResources());

        LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Every item gets the same weight.
        itemParams.weight = 0.1f;
        itemParams.gravity = Gravity.CENTER;
        // 菜单各项内容
        for (int i = 0; i < itemIds.length; i++) {
            TextView textView = new TextView(activity);
            textView.setText(itemTexts[i]);
            textView.setId(itemIds[i]);
            textView.setPadding(paddingHorizontal, paddingVertical,
                    paddingHorizontal, paddingVertical);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            textView.setOnClickListener(clickListener);
            menu.addView(textView, itemParams);

            // Dividers go only between items, so n items get n - 1 dividers.
            if (i < itemIds.length - 1) {
                menu.addView(createDivider());
            }
        }

        menu.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean processed = false;
                // Only a touch both left of and above the menu's own origin dismisses it; other
                // touches return false and go on to the items.
                if (event.getX() < 0 && event.getY() < 0) {
                    dismiss();
                    processed = true;
                }

                return processed;
            }
        });

        FrameLayout backParent = new FrameLayout(activity);
        FrameLayout.LayoutParams backParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        backParams.gravity = Gravity.TOP | Gravity.LEFT;
        backParent.addView(menu, backParams);
        backParent.setBackgroundColor(Color.TRANSPARENT);
        // Any touch on the transparent area around the menu dismisses it and is consumed, so the
        // views below do not get that touch.
        backParent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                return true;
            }
        });
        container = backParent;
    }

    /**
     * 构建菜单项之间的分隔线
     * 
     * @return 分隔线View
     */
    private View createDivider() {
        View divider = new View(activity);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                1, ViewGroup.LayoutParams.MATCH_PARENT);
        divider.setLayoutParams(params);
        divider.setBackgroundColor(Color.WHITE);
        return divider;
    }

    /**
     * 在列表中指定位置的 view 附近显示菜单
     */
    public void show(int itemPostion, View view, LoadMoreListView list) {
        // The container is added to the decor only once; calling show again while it is shown only
        // moves the menu to the new anchor.
        if (!menuShown) {
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            ViewGroup.LayoutParams decorParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            decor.addView(container, decorParams);
            menuShown = true;
        }

        anchorView = view;
        listView = list;

        listView.setOnSizeChangedListener(new LoadMoreListView.ISizeChangedListener() {

            @Override
            public void onSizeChanged2(int w, int h, int oldw, int oldh) {
                // Ignores the first layout, where the old size is 0, and unchanged sizes; the
                // dismiss is posted, so it runs after the current layout pass rather than removing
                // views during it.
                if (oldw != 0 && oldh != 0 && (oldw != w || oldh != h)) {
                    listView.post(new Runnable() {

                        @Override
                        public void run() {
                            dismiss();
                        }
                    });
                }
            }
        });

        itemPosition = itemPostion;
        // Replaces any scroll listener the list had stored; dismiss sets it to null.
        listView.setOnScrollListener(scrollListener);
        updatePosition();
    }

    private void updatePosition() {
        if (anchorView == null || listView == null || container == null) {
            return;
        }

        // Global visible rects put the anchor, the list and the full-window container in the same
        // window coordinates.
        Rect anchorRect = new Rect();
        anchorView.getGlobalVisibleRect(anchorRect);
        Rect listRect = new Rect();
        listView.getGlobalVisibleRect(listRect);

        // 计算10dp值，将px和dp值统一
        int dp10 = AtmUiHelper.dpToPx(10, activity.getResources());

        View menu = container.getChildAt(0);
        int menuW = menu.getWidth();
        int menuH = menu.getHeight();
        // A view in another window, we can get absolute position by this way
        menuX = (anchorRect.left + anchorRect.right - menuW) >> 1;
        // Centre over the anchor, then clamp inside the list. For example, anchor 300–500 with a
        // 120 px menu gives 340; if the list's right edge is 400, the menu would end at 460, so it
        // is pulled back to 280.
        if (menuX < listRect.left) {
            menuX = listRect.left;
        } else if (menuX + menuW > listRect.right) {
            menuX = listRect.right - menuW;
        }

        // Above the anchor is preferred; if that comes within 10 dp of the list top, the menu goes
        // below, and if below also reaches within 10 dp of the list bottom, it is centred in the
        // list; each placement picks its background drawable.
        menuY = anchorRect.top - menuH;
        if (menuY < listRect.top + dp10) {
            menuY = anchorRect.bottom;
            if (menuY + menuH > listRect.bottom - dp10) {
                menuY = (listRect.top + listRect.bottom - menuH) >> 1;
                menu.setBackgroundResource(R.drawable.atm_message_up_menu);
            }
            else {
                menu.setBackgroundResource(R.drawable.atm_message_down_menu);
            }
        }
        else {
            menu.setBackgroundResource(R.drawable.atm_message_up_menu);
        }
        // Skipped until the container has been laid out and has a height.
        if (container != null && container.getHeight() != 0) {
            menuY -= (statusBarHeight - container.getHeight());
        }

        // The menu is shown only when it lies strictly inside the list's visible rect and the
        // anchored row is in range; otherwise it is hidden and not laid out.
        if (menuY > listRect.top && (menuY + menuH < listRect.bottom) && anchorVisible) {
            menu.setVisibility(View.VISIBLE);
        } else {
            menu.setVisibility(View.INVISIBLE);
        }
        if (menu.getVisibility() == View.VISIBLE) {
            // layout() places the menu directly at the computed spot inside the FrameLayout
            // without changing its layout params.
            menu.layout(menuX, menuY, menuX + menuW, menuY + menuH);
        }
    }

    /**
     * 隐藏菜单
     */
    public void dismiss() {
        // Guarded by menuShown, so a second call does nothing; menuShown becomes true only in
        // show, which also sets listView.
        if (menuShown) {
            menuShown = false;
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            decor.removeView(container);
            listView.setOnScrollListener(null);
            listView.setOnSizeChangedListener(null);
        }
    }

    /**
     * 滑动列表时，实时调整气泡菜单的位置
     */
    private AbsListView.OnScrollListener scrollListener  = new AbsListView.OnScrollListener() {
                                                             @Override
                                                             public void onScrollStateChanged(AbsListView view, int scrollState) {
                                                             }

                                                             @Override
                                                             public void onScroll(AbsListView absListView,
                                                                                  int first, int count,
                                                                                  int total) {
                                                                 // The anchored position counts as visible from one
                                                                 // before the first visible position up to first +
                                                                 // count; for example, first 5 and count 4 accept
                                                                 // positions 4 through 9.
                                                                 anchorVisible = first - 1 <= itemPosition
                                                                         && itemPosition <= (first + count);
                                                                 updatePosition();
                                                             }
                                                         };

    /**
     * 点击菜单回调接口
     */
    public interface IOnClick {
        public void onClick2(int id);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
                                              @Override
                                              public void onClick(View v) {
                                                  // Dismisses before calling back, so the callback
                                                  // sees the menu already removed and may show it
                                                  // again.
                                                  dismiss();
                                                  if (clickCallback != null) {
                                                      clickCallback.onClick2(v.getId());
                                                  }
                                              }
                                          };

}
