/*
 * On click, tracks a save when the fragment is in edit mode and an edit otherwise. It then passes
 * the current size adapter's writable data to setSizeAdapter for the same fragment.
 */
package unnamed;

import android.view.View;

import com.taobao.android.detail.fragment.size.TBSizeChartFragment;

public class SizeChartClickListener implements View.OnClickListener {

    /**
     * 触发该listener的父fragment
     */
    final TBSizeChartFragment fragment;

    public SizeChartClickListener(TBSizeChartFragment fragment){
        this.fragment = fragment;
    }


    @Override
    public void onClick(View v) {
        if (TBSizeChartFragment.isEditMode(fragment)) {
            SizeTracker.trackSaveSize();
        } else {
            SizeTracker.trackEditSize();
        }
        TBSizeChartFragment.setSizeAdapter(fragment, TBSizeChartFragment.getSizeAdapter(fragment).getWritableData());
    }
}
