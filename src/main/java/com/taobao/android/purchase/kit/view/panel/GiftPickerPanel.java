/*
 * Gift picker built on SwipePanel. bindActivity records each gift's selection in selectedFlags,
 * fills a header and a GiftPickAdapter over the component's gifts, and listens for list taps. Taps
 * change the ActivityGift objects directly. A successful confirmGiftSelection closes through
 * SwipePanel's dismiss, which keeps those changes. This class's own dismiss closes and writes the
 * recorded flags back, undoing every uncommitted tap.
 */
package com.taobao.android.purchase.kit.view.panel;

import android.app.Activity;
import android.os.Handler;
import android.util.Pair;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.pnf.dex2jar2;
import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.kit.view.adapter.GiftPickAdapter;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.ActivityComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.ActivityGift;

import java.util.List;

/**
 * Gift selection list. When getMaxSelect() is 1, a tap picks one gift and closes; otherwise gifts toggle and
 * the save button commits.
 */
public class GiftPickerPanel extends SwipePanel implements AdapterView.OnItemClickListener {
    /**
     * One flag per gift, in list order. It is refilled on every bind and is the state that
     * dismiss() restores.
     */
    public boolean[] selectedFlags;
    private ListView listView;
    private Button saveButton;
    private View headerView;
    private TextView headerTitleView;
    private GiftPickAdapter adapter;

    private ActivityComponent activityComponent;

    public GiftPickerPanel(Activity activity) {
        super(activity);
    }

    @Override
    public void setData(Object component) {
        ActivityComponent activityComponent = (ActivityComponent) component;
        bindActivity(activityComponent);
    }

    /**
     * Records each gift's isSelected() state at bind time so that dismiss() can restore it. A null list
     * gives an empty array.
     */
    private void initSelection(List<ActivityGift> activityGifts) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        int size = activityGifts != null ? activityGifts.size() : 0;
        selectedFlags = new boolean[size];
        for (int i = 0; i < size; i++) {
            selectedFlags[i] = activityGifts.get(i).isSelected();
        }
    }

    private void applySelection(List<ActivityGift> activityGifts) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // The list must still hold at least selectedFlags.length gifts, as it did when the flags
        // were recorded.
        if (activityGifts != null) {
            int size = selectedFlags.length;
            for (int i = 0; i < size; i++) {
                activityGifts.get(i).setSelected(selectedFlags[i]);
            }
        }
    }


    /*
     * (non-Javadoc)
     * @see
     * android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView
     * , android.view.View, int, long)
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The ListView counts the header as position 0, so one is subtracted to get the gift
        // index. A tap on the header gives -1 and is ignored.
        position -= 1;
        if (position >= 0) {
            ActivityGift activityGift = adapter.getGift(position);

            if (activityComponent.getMaxSelect() == 1) {
                // Tapping an unselected gift selects it and clears all the others. Tapping the
                // gift that is already selected closes the panel and restores the recorded flags.
                if (!activityGift.isSelected()) {
                    activityGift.setSelected(true);

                    // 更新其他Item的checked状态
                    for (int i = 0; i < adapter.getCount(); i++) {
                        if (i != position) {
                            adapter.getGift(i).setSelected(false);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    // confirmGiftSelection runs 250 ms after the tap, on a Handler bound to the
                    // current thread's looper. On success, the base dismiss closes and keeps the
                    // new choice. On failure, the message is toasted and the panel stays open.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Pair<Boolean, String> result = activityComponent.confirmGiftSelection();
                            if (result.first) {
                                GiftPickerPanel.super.dismiss();
                            } else {
                                Toast.makeText(activity, result.second, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, 250);
                } else {
                    dismiss();
                }
            } else {
                // With more than one allowed, a tap only toggles the gift; nothing is committed
                // until the save button.
                activityGift.setSelected(!activityGift.isSelected());
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public View createView() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        View view = View.inflate(activity, R.layout.purchase_panel_gift, null);
        listView = (ListView) view.findViewById(R.id.lv_gift);
        saveButton = (Button) view.findViewById(R.id.btn_save);
        headerView = View.inflate(activity, R.layout.purchase_panel_gift_header, null);
        headerTitleView = (TextView) headerView.findViewById(R.id.header_title);
        return view;
    }

    /**
     * 绑定数据
     */
    public void bindActivity(ActivityComponent component) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        this.activityComponent = component;
        setTitle(activity.getString(R.string.Purchase_Panel_Gift_Title));

        // 初始化选择状态
        initSelection(activityComponent.getGifts());

        // Hidden only when getMaxSelect() is 1, because there a tap commits on its own.
        if (activityComponent.getMaxSelect() == 1) {
            saveButton.setVisibility(View.GONE);
        } else {
            saveButton.setVisibility(View.VISIBLE);
        }

        // Calls super.dismiss directly, skipping this class's override, so a successful save is
        // not undone by restoring the flags.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dex2jar2.b(dex2jar2.a() ? 1 : 0);
                Pair<Boolean, String> result = activityComponent.confirmGiftSelection();
                if (result.first) {
                    // 成功，则关闭面板
                    GiftPickerPanel.super.dismiss();
                } else {
                    Toast.makeText(activity, result.second, Toast.LENGTH_SHORT).show();
                }
            }
        });

        headerTitleView.setText(activityComponent.getGiftTitle());
        // This header takes list position 0, which is why onItemClick subtracts one.
        listView.addHeaderView(headerView);
        adapter = new GiftPickAdapter(activity, activityComponent.getGifts());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void dismiss() {
        // The panel closes first, then the bind-time flags are written back onto the gifts.
        super.dismiss();
        applySelection(activityComponent.getGifts());
    }
}
