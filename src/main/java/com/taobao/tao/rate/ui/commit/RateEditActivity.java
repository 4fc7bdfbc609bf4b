/*
 * Edits an existing rating. readInputParam takes a RateInfo and a MainRateComponent from the
 * intent and snapshots the component's picture list. onCreate builds three cells (the main rate
 * cell, a tip cell and a commit-op cell with a highlighted "modify" button) and passes them to
 * onData. onCommit compares the snapshot with the current pictures and calls RateSDK.editRate. On
 * success, OnRateEdit broadcasts the new feedback and pictures locally and finishes the activity.
 */
package com.taobao.tao.rate.ui.commit;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.taobao.cun.bundle.rate.R;
import com.taobao.tao.rate.data.cell.CellType;
import com.taobao.tao.rate.data.cell.RateCell;
import com.taobao.tao.rate.data.component.RateInfo;
import com.taobao.tao.rate.data.component.basic.ButtonComponent;
import com.taobao.tao.rate.data.component.biz.MainRateComponent;
import com.taobao.tao.rate.kit.broadcast.RateOpAPI;
import com.taobao.tao.rate.kit.engine.PageType;
import com.taobao.tao.rate.net.IBusinessListener;
import com.taobao.tao.rate.sdk.engine.RateSDK;
import com.taobao.tao.rate.ui.photo.PhotoPreviewActivity;
import com.taobao.tao.util.Constants;

import java.util.ArrayList;
import java.util.List;

public class RateEditActivity extends BaseCommitActivity {

    private MainRateComponent mMainComponent;

    private RateInfo mRateInfo;

    /**
     * Copy of the component's picture list taken when the page opens, compared at commit time to
     * find pictures that were removed.
     */
    private List<String> mMainRatePics;

    @Override
    protected int getQuitTipId() {
        return R.string.rate_rate_edit_quit_tip;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both fields are set only in readInputParam; if either is still null after
        // super.onCreate, no cells are built.
        if(mRateInfo != null && mMainComponent != null){
            List<RateCell> cellList = new ArrayList<RateCell>();

            RateCell mainCell = new RateCell(CellType.MAIN_RATE);
            mainCell.info = mRateInfo;
            mainCell.addComponent(mMainComponent);
            cellList.add(mainCell);

            RateCell tipCell = new RateCell(CellType.TIP);
            cellList.add(tipCell);

            RateCell bottomCell = new RateCell(CellType.COMMIT_OP);
            bottomCell.info = mRateInfo;
            ButtonComponent commitButton = new ButtonComponent();
            // The commit-op cell carries this button with id "modify".
            commitButton.id = "modify";
            commitButton.name = "确认修改";
            commitButton.highLight = true;
            bottomCell.addComponent(commitButton);
            cellList.add(bottomCell);

            onData(cellList);
        }
    }

    @Override
    public void onCommit() {

        // file ids of the original pictures that are no longer in the component
        ArrayList<String> newFileIds = new ArrayList<String>();
        // If either list is null, nothing counts as removed and editRate receives an empty list.
        // Example: an original list of [a, b, c] and a current list of [a, c] yields
        // [getFileId(b)]. Pictures added during editing never appear here.
        if(mMainRatePics != null && mMainComponent.ratePics != null){
            for(String previous : mMainRatePics){
                if(!mMainComponent.ratePics.contains(previous)){
                    newFileIds.add(RateSDK.getInstance().getFileId(previous));
                }
            }
        }

        // mRateInfo and mMainComponent are dereferenced without a check, so onCommit relies on
        // readInputParam having succeeded.
        RateSDK.getInstance().editRate(
                mRateInfo.rateId,
                mRateInfo.sellerId,
                mMainComponent.feedback,
                newFileIds,
                new OnRateEdit()
        );

    }

    public class OnRateEdit implements IBusinessListener<String> {

        @Override
        public void onError(ErrorType errorType, String errorCode, String errorMsg) {
            // The server's message is shown when it has text; otherwise a generic failure toast is
            // shown.
            if (!TextUtils.isEmpty(errorMsg)) {
                Constants.showToast(errorMsg);
            } else {
                Constants.showToast("操作失败，请稍后再试！");
            }
        }

        @Override
        public void onSuccess(String s) {
            Constants.showToast("评价编辑成功");
            LocalBroadcastManager manager = LocalBroadcastManager.getInstance(RateEditActivity.this);
            // Sent through LocalBroadcastManager, so only receivers registered with it in this app
            // receive the edited rate.
            Intent intent = new Intent(RateOpAPI.RATE_EDIT_ACTION_NAME);
            intent.putExtra(RateOpAPI.RATE_ID_NAME, mRateInfo.rateId);
            intent.putExtra(RateOpAPI.RATE_EDIT_FEEDBACK_NAME, mMainComponent.feedback);
            // The broadcast carries the component's current picture list, not the snapshot.
            intent.putStringArrayListExtra(RateOpAPI.RATE_EDIT_PIC_LIST_NAME, mMainComponent.ratePics);
            manager.sendBroadcast(intent);
            finish();
        }
    }

    @Override
    protected boolean readInputParam(Intent intent) {
        if(intent == null){
            return false;
        }

        // An exception while unparceling is only printed; the fields stay null and the check below
        // ends the activity.
        try{
            mRateInfo = intent.getParcelableExtra("rate_info");
            mMainComponent = intent.getParcelableExtra("main_component");
        }catch (Exception e){
            e.printStackTrace();
        }

        if(mRateInfo == null || mMainComponent == null){
            finish();
            return false;
        }

        // A new list is filled with the current entries, so later changes to the component's
        // ratePics do not alter the snapshot.
        mMainRatePics = new ArrayList<String>();
        if(mMainComponent.ratePics != null)
            mMainRatePics.addAll(mMainComponent.ratePics);

        return true;
    }

    @Override
    protected String getActivityTitle() {
        return "修改评价";
    }

    @Override
    protected void commitData(List<RateCell> data) {

    }

    @Override
    protected void onLoaded() {

    }

    @Override
    protected Drawable getListDivider(){
        return getResources().getDrawable(R.drawable.rate_big_divider);
    }

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    public PageType getRatePageType() {
        return PageType.RATE_EDIT;
    }

    @Override
    protected Intent createPreviewPhotoIntent(ArrayList<String> picPath, int index) {
        Intent intent = new Intent(this, PhotoPreviewActivity.class);
        intent.putStringArrayListExtra("rate_preview_pic_list",picPath);
        intent.putExtra("rate_preview_current_index",index);
        intent.putExtra("rate_preview_use_local_path",false);
        intent.putExtra("rate_preview_can_delete",true);
        return intent;
    }

}
