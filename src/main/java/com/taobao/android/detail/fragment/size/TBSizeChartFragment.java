package com.taobao.android.detail.fragment.size;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.android.detail.event.definition.SizeChartEvent;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.event.DetailEvent;
import com.taobao.android.detail.sdk.model.network.tbsize.TBSizeChartModel;
import com.taobao.android.detail.sdk.request.MtopRequestListener;
import com.taobao.android.detail.sdk.request.size.TBEditSizeClient;
import com.taobao.android.detail.sdk.request.size.TBEditSizeParams;
import com.taobao.android.detail.view.widget.size.RecommendSizeChartView;
import com.taobao.android.detail.view.widget.size.RoleSizeChartView;
import com.taobao.android.trade.event.EventCenterCluster;
import com.taobao.tao.detail.core.R;

import java.util.HashMap;

import mtopsdk.mtop.domain.MtopResponse;
import unnamed.SizeChartClickListener;
import unnamed.SizeChartKeyListener;

/**
 * The size chart dialog (OpenTBSizeChartSubscriber): the item's chart with the size recommended
 * for the buyer, and the buyer's own sizes. The edit button makes those editable; its second tap
 * saves them, when one was changed, and asks for the chart again. Back leaves edit mode first; a
 * cancelled dialog is closed through the page's event center (25002).
 */
public class TBSizeChartFragment extends DialogFragment {

    private TBSizeChartModel model;
    private boolean loading;
    private boolean editMode;
    private View progressView;
    private RecommendSizeChartView chartView;
    private RoleSizeChartView roleSizeView;
    private TextView editButton;

    /** Held here because the request client holds its listener weakly. */
    private final MtopRequestListener<MtopResponse> saveListener = new MtopRequestListener<MtopResponse>() {
        @Override
        public void onSuccess(MtopResponse response) {
            if (getActivity() != null) {
                EventCenterCluster.post(getActivity(), new SizeChartEvent(true));
            }
        }

        @Override
        public void onFailure(MtopResponse response) {
            CommonUtils.showToast(response == null ? null : response.getRetMsg());
        }
    };

    public static boolean isEditMode(TBSizeChartFragment fragment) {
        return fragment.editMode;
    }

    /** The buyer's sizes, whose current values the edit button hands to setSizeAdapter. */
    public static RoleSizeChartView getSizeAdapter(TBSizeChartFragment fragment) {
        return fragment.roleSizeView;
    }

    /**
     * The edit button's tap: in edit mode the sizes (data) are saved when one was changed; the
     * mode then turns.
     */
    public static void setSizeAdapter(TBSizeChartFragment fragment, HashMap<String, String> data) {
        if (fragment.editMode && fragment.roleSizeView.hasSelection()) {
            String userId = CommonUtils.getLoginAdapter().getUserId();
            new TBEditSizeClient(new TBEditSizeParams(userId, null, null, data), CommonUtils.getTtid(),
                    fragment.saveListener).execute();
        }
        fragment.setEditMode(!fragment.editMode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.detail_size_chart_fragment, container, false);
        progressView = view.findViewById(android.R.id.progress);
        chartView = (RecommendSizeChartView) view.findViewById(R.id.v_recommend_size_chart);
        roleSizeView = (RoleSizeChartView) view.findViewById(R.id.v_my_size_chart);
        editButton = (TextView) view.findViewById(R.id.tv_size_chart_actionbar_edit);
        editButton.setOnClickListener(new SizeChartClickListener(this));
        view.findViewById(R.id.tv_size_chart_actionbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!goBack()) {
                    getDialog().cancel();
                }
            }
        });
        getDialog().setOnKeyListener(new SizeChartKeyListener(this));
        editMode = false;
        showLoading(loading);
        if (model != null) {
            fillData(model);
        }
        return view;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        DetailEvent event = new DetailEvent();
        event.type = 25002;
        EventCenterCluster.post(getActivity(), event);
    }

    public void showLoading(boolean show) {
        loading = show;
        if (progressView != null) {
            progressView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /** Kept until the view is made when it comes first. */
    public void fillData(TBSizeChartModel model) {
        this.model = model;
        if (chartView == null) {
            return;
        }
        chartView.fillData(model.sizeChart);
        roleSizeView.setSize(model.roleSize);
        int mine = model.roleSize == null ? View.GONE : View.VISIBLE;
        roleSizeView.setVisibility(mine);
        editButton.setVisibility(mine);
    }

    /** True when back only left edit mode; false when the dialog is to close. */
    public boolean goBack() {
        if (!editMode) {
            return false;
        }
        setEditMode(false);
        return true;
    }

    private void setEditMode(boolean edit) {
        editMode = edit;
        roleSizeView.setAllChecked(edit);
        editButton.setText(edit ? R.string.save : R.string.detail_size_chart_edit);
    }
}
