/*
 * Shows a follow-up rate inside a list cell. makeViewInternal inflates the subclass layout and
 * caches its text views and picture grid. bindDataInternal then walks the cell's components and
 * fills those views from each AppendRateComponent. The bound component is kept in
 * mAppendRateComponent and is shared by the reply, feedback, preview and photo-change paths, so
 * those do nothing until a bind has happened. As an IPhotoWatcher it receives edits made in the
 * photo preview and refreshes the grid from them.
 */
package com.taobao.tao.rate.kit.holder;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.taobao.tao.rate.data.cell.RateCell;
import com.taobao.tao.rate.data.component.RateComponent;
import com.taobao.tao.rate.data.component.RateInfo;
import com.taobao.tao.rate.data.component.biz.AppendRateComponent;
import com.taobao.tao.rate.kit.R;
import com.taobao.tao.rate.kit.engine.IRateContext;
import com.taobao.tao.rate.kit.listener.IPhotoWatcher;
import com.taobao.tao.rate.kit.ui.adapter.BasePicAdapter;
import com.taobao.tao.rate.kit.ui.adapter.PrePicAdapter;
import com.taobao.tao.rate.kit.utils.PhotoUtils;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class AbsAppendRateHolder extends RateHolder<RateCell> implements
        IPhotoWatcher {
    /**
     * Holds the cell's info from the latest bind, while getRateInfo reads the same info from the
     * stored data instead.
     */
    public RateInfo mRateInfo;
    private AbsListView mPrePicListView;
    private BasePicAdapter mPrePicAdapter;
    private TextView mFeedbackTextView;
    private TextView mFeedbackDateTextView;
    private TextView mReplyTextView;
    /**
     * Holds the component bound last. It is reset at the start of each bind, so a cell without an
     * append component leaves it null, and the reply, feedback and photo paths then return null or
     * do nothing.
     */
    private AppendRateComponent mAppendRateComponent;

    public AbsAppendRateHolder(IRateContext context) {
        super(context);
    }

    @Override
    public ViewGroup makeViewInternal(ViewGroup parent) {
        ViewGroup view = (ViewGroup) inflate(getLayoutId(), parent, false);

        findAllViews(view);

        return view;
    }

    protected void findAllViews(ViewGroup view) {
        if (view != null) {
            mReplyTextView = (TextView) view.findViewById(R.id.tv_rate_reply);

            mFeedbackTextView = (TextView) view.findViewById(R.id.tv_rate_feedback);
            mFeedbackDateTextView = (TextView) view.findViewById(R.id.tv_rate_feedback_date);

            // Layouts without the picture grid leave both the list view and the adapter null, and
            // the later grid code checks the list view first.
            mPrePicListView = (AbsListView) view.findViewById(R.id.gv_rate_pics);
            if (mPrePicListView != null) {
                // A transparent selector removes the pressed highlight when a picture is tapped.
                mPrePicListView.setSelector(new ColorDrawable(0));
                mPrePicAdapter = createPicAdapter(mPrePicListView);
                mPrePicListView.setAdapter(mPrePicAdapter);
            }
        }
    }

    public AbsListView getPrePicListView() {
        return mPrePicListView;
    }

    /**
     * 具体某一种评论的布局ID
     *
     * @return
     */
    protected abstract int getLayoutId();

    /**
     * Subclasses may return another adapter; this default does not use the list view argument.
     */
    protected BasePicAdapter createPicAdapter(AbsListView prePicListView) {
        return new PrePicAdapter(getRateContext(), null);
    }

    public void setPhotoPreview(boolean needPreview) {
        if (mPrePicListView != null) {
            // With preview on, a tapped picture's index goes to onPhotoClick. Passing false
            // removes the listener, so taps do nothing.
            if (needPreview == true) {
                mPrePicListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        onPhotoClick(i);
                    }
                });
            } else {
                mPrePicListView.setOnItemClickListener(null);
            }
        }
    }

    public RateInfo getRateInfo() {
        return getData() == null ? null : getData().info;
    }

    @Override
    protected boolean bindDataInternal(RateCell cell) {
        // Clearing first stops the previous cell's component from staying bound when the new cell
        // has none.
        mAppendRateComponent = null;

        mRateInfo = cell.info;
        // If a cell holds several append components, each one rebinds in turn and the last one
        // wins.
        for (RateComponent component : cell.getComponentList()) {
            bindComponent(component);
        }
        return true;
    }

    protected void bindComponent(RateComponent component) {
        if (component == null) {
            return;
        }

        // Other component types are ignored here; subclasses override this method to dispatch
        // their own types.
        if (component instanceof AppendRateComponent) {
            bindAppendComponent((AppendRateComponent) component);
        }
    }

    protected void bindAppendComponent(AppendRateComponent appendRateComponent) {
        mAppendRateComponent = appendRateComponent;

        setTextOrHide(mFeedbackDateTextView, appendRateComponent.feedbackDate);
        // getFeedBack runs after mAppendRateComponent is set because it reads that field, and
        // subclasses replace it.
        setTextOrHide(mFeedbackTextView, getFeedBack());

        if (mPrePicListView != null) {
            // A null or empty picture list hides the grid; otherwise the adapter gets the
            // component's list.
            if (appendRateComponent.ratePics == null || appendRateComponent.ratePics.isEmpty()) {
                mPrePicListView.setVisibility(View.GONE);
            } else {
                mPrePicListView.setVisibility(View.VISIBLE);
                mPrePicAdapter.setData(mAppendRateComponent.ratePics);
            }
        }


        // The reply view is hidden when getReply returns null, which happens when there is no
        // component or the reply text is empty.
        setTextOrHide(mReplyTextView, getReply());
    }

    protected String getReply() {
        if (mAppendRateComponent != null && !TextUtils.isEmpty(mAppendRateComponent.reply)) {
            // Adds a fixed label in front of the seller's reply text.
            return "掌柜回复：" + mAppendRateComponent.reply;
        }
        return null;
    }

    protected String getFeedBack() {
        return mAppendRateComponent == null ? null : mAppendRateComponent.feedback;
    }

    @Override
    public void onDestroy() {
        if (mPrePicAdapter != null) {
            mPrePicAdapter.onDestroy();
        }
    }

    @Override
    public void onPhotoChanged(ArrayList<String> sUrlArray, ArrayList<String> sUnUploadArray,
                               HashMap<String, String> sUploadedMap) {
        if (mAppendRateComponent == null) {
            return;
        }

        // PhotoUtils merges the preview's URL list, un-uploaded list and uploaded map with the
        // bound pictures. The merged list replaces the grid's contents, and a null or empty result
        // hides the grid.
        ArrayList<String> result = PhotoUtils.modifyList(mAppendRateComponent.ratePics, sUrlArray,
                sUnUploadArray, sUploadedMap);

        mPrePicAdapter.setData(result);
        if (result == null || result.isEmpty()) {
            mPrePicListView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPhotoCountChanged(int count) {

    }

    @Override
    public void onMorePhoto(int count) {

    }

    @Override
    public void onPhotoClick(int position) {
        // Negative positions are ignored.
        if (mAppendRateComponent == null || position < 0) {
            return;
        }
        // This holder is passed as the watcher, so edits made in the preview come back through
        // onPhotoChanged.
        getRateContext().onPreviewPhoto(mAppendRateComponent.ratePics, position, this);
    }
}
