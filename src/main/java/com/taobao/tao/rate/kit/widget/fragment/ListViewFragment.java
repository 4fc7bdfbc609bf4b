/*
 * Hosts a TListView of rate cells inside a support Fragment and gives subclasses hooks to swap the
 * adapter and the list features. Cells given through setCells are kept in a field and pushed to
 * the adapter once the view exists. createListAdapter reads that field, so cells set before the
 * view is built still reach the list. The hosting activity doubles as the IRateContext shared with
 * the adapter. onDestroyView detaches the adapter and destroys its holders, so the view-backed
 * fields are null between views.
 */
package com.taobao.tao.rate.kit.widget.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.pnf.dex2jar3;
import com.taobao.tao.rate.data.cell.RateCell;
import com.taobao.tao.rate.kit.R;
import com.taobao.tao.rate.kit.engine.IRateContext;
import com.taobao.uikit.extend.feature.features.SmoothScrollFeature;
import com.taobao.uikit.feature.view.TListView;

import java.util.List;

public class ListViewFragment extends Fragment implements AdapterView.OnItemClickListener{

    public TListView mListView;
    public RateListAdapter mAdapter;
    protected IRateContext mContext;
    private List<RateCell> mCells;

    /**
     * May be called at any time: without an adapter the list is only stored, and createListAdapter
     * picks it up when the view is built.
     */
    public void setCells(List<RateCell> cells){
        this.mCells = cells;
        if(mAdapter != null){
            mAdapter.setCells(cells);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);

        // The activity must implement IRateContext; otherwise mContext stays null and view
        // creation fails with a RuntimeException.
        if (getActivity() instanceof IRateContext) {
            mContext = (IRateContext) getActivity();
        }

        if (mContext == null) {
            throw new RuntimeException(String.format(
                    "Let Activity %s implement IRateContext!", getActivity()
                            .toString()));
        }


        View root = inflater.inflate(R.layout.rate_listview_fragment, container, false);
        mListView = (TListView) root.findViewById(R.id.lv_rate_list);
        mListView.setOnItemClickListener(this);
        // Colour 0 is fully transparent, so tapped rows show no selector highlight.
        mListView.setSelector(new ColorDrawable(0));
        // Features are added after mListView is assigned and before the adapter is set;
        // addFeatureToListView reads the field rather than its argument.
        addFeatureToListView(mListView);
        mAdapter = createListAdapter();
        mListView.setAdapter(mAdapter);

        return root;
    }

    @Override
    public void onDestroyView() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        if(mListView != null){
            // The adapter is detached before it is destroyed, so the list stops asking it for
            // views whose holders are being torn down.
            mListView.setAdapter(null);
            mListView = null;
        }
        if(mAdapter != null){
            mAdapter.onDestroy();
            mAdapter =  null;
        }
        super.onDestroyView();
    }

    protected RateListAdapter createListAdapter() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        return new RateListAdapter(mContext, mCells, null);
    }

    protected void addFeatureToListView(TListView listView) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        mListView.addFeature(new SmoothScrollFeature());
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
