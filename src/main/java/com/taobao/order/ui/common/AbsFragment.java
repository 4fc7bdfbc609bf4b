/*
 * Base fragment that reports page enter, leave and destroy to the statistics helper as the
 * lifecycle runs. It gives subclasses a text-setting utility and a lazily built limit dialog.
 * Subclasses must supply a page name and the refresh, error-layout and loading hooks. The default
 * dialog refresh button calls back into refreshActivity.
 */
package com.taobao.order.ui.common;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.order.ui.common.helper.ClickEventProfilerHelper;

import unnamed.LimitDialog;

public abstract class AbsFragment extends com.taobao.cun.bundle.BaseFragment {
   /**
    * Built on the first show and reused after that, so its listener and type are fixed at
    * creation.
    */
   private    LimitDialog    mDialog;

    public boolean mNeedRefresh = true;
  public  AbsFragment(){}
    /**
     * Default tracking name when getUTPageName is empty. Enter and leave then use it as both page
     * and argument.
     */
    protected String getUTClassName() {
        return this.getClass().getSimpleName();
    }

    public abstract String getUTPageName();


    @Override
    public void onResume() {
        super.onResume();
        if (TextUtils.isEmpty(getUTPageName())) {
            ClickEventProfilerHelper.enterPage(getUTClassName(), getUTClassName());
        } else {
            ClickEventProfilerHelper.enterPage(getUTClassName(), getUTPageName());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (TextUtils.isEmpty(getUTPageName())) {
            ClickEventProfilerHelper.leavePage(getUTClassName(), getUTClassName());
        } else {
            ClickEventProfilerHelper.leavePage(getUTClassName(), getUTPageName());
        }
    }

    /**
     * Unlike enter and leave, which always pass the class name as the page, destroy is keyed by
     * the page name when one is set.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (TextUtils.isEmpty(getUTPageName())) {
            ClickEventProfilerHelper.destroyPage(getUTClassName());
        } else {
            ClickEventProfilerHelper.destroyPage(getUTPageName());
        }

    }
    public abstract void refreshActivity();



    public abstract void setNetErrorLayoutVisiable(boolean visiable, String errMsg);

    public abstract void setLoadingViewVisiable(boolean visiable);

    /**
     * Leaves the view unchanged if the root is null, the value is empty, or the id is not a
     * TextView, so old text stays in place.
     */
    protected void setTextViewValue(View rootView, int id, String value) {
        if (rootView != null && !TextUtils.isEmpty(value)) {
            View view = rootView.findViewById(id);
            if (view instanceof TextView) {
                ((TextView) view).setText(value);
            }
        }
    }

   /**
    * Hiding before any show does nothing. getLimitListener is read only when the dialog is first
    * built, so later overrides have no effect on it.
    */
   public void setLimitDialogVisiable(boolean visiable){
       if(visiable){
           if(mDialog == null){
               mDialog = new LimitDialog(getActivity());
               mDialog.setDialogType(1);
               if(this.getLimitListener() != null){
                   mDialog.setOnRefreshListener(this.getLimitListener());
               }else{
                   // Fallback used when getLimitListener returns null: a manual refresh re-runs
                   // refreshActivity, whatever the int argument is.
                   mDialog.setOnRefreshListener(new LimitDialog.OnRefreshListener(){

                       @Override
                       public void onManualRefresh(int i) {
                           refreshActivity();
                       }
                   });
               }
           }
           mDialog.showDialog();
       }else{
           if(mDialog != null){
               mDialog.hideDialog();
           }
       }
   }

   /**
    * Override hook returning null, which makes setLimitDialogVisiable install its refreshActivity
    * fallback.
    */
   public LimitDialog.OnRefreshListener getLimitListener(){
         return null;
   }


}
