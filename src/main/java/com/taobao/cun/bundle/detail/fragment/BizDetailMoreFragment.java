/*
 * Shows a "more details" panel whose radio-button tabs each swap one of three child pages into a
 * shared stub container: a web page for the description, a property table, or a rating list. Each
 * page is created once on first selection and then reused. Every switch pops the previous page's
 * back-stack entry before adding the new one. isOpened decides whether the checked tab is shown as
 * soon as the view exists or only after open(). currentPage drops repeated selections.
 * hasProductData hides the property tab when there are no properties, and it is applied both from
 * setDetailData and from initView because either may run first.
 */
package com.taobao.cun.bundle.detail.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.taobao.cun.bundle.BaseFragment;
import com.taobao.cun.bundle.fragment.WebViewFragment;
import com.taobao.tao.detail.node.PropsNode;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.AppResources;
import unnamed.CheckedChangeListener;
import unnamed.BackClickListener;
import unnamed.ItemDetailData;
import unnamed.NumberParser;

/**
 * 详情-更多-主内容页
 *
 */
public class BizDetailMoreFragment extends BaseFragment{
    /**
     * Built once from the props list on first display; later detail data does not refresh it.
     */
    private TableInfoFragment productData;
    private RadioGroup group;
    private View back;
    private boolean isOpened;
    /**
     * Starts at -1, the same value getCheckedRadioButtonId returns when no tab is checked, so with
     * nothing checked showContent returns at once.
     */
    private int currentPage = -1;

    private WebViewFragment picAndTextDetail;
    private BizItemRateFragment rateComment;

    private ItemDetailData detailData;

    /**
     * Defaults to true so the property tab stays visible until detail data says otherwise.
     */
    private boolean hasProductData = true;

    /**
     * detaildata must be non-null; a null or empty propList sets hasProductData false and hides
     * the tab, and the update is a no-op while the view does not yet exist.
     */
    public void setDetailData(ItemDetailData detaildata){
        this.detailData = detaildata;
        
        PropsNode propsNode = detailData.getPropsNode();
        hasProductData = propsNode != null && propsNode.propList != null && !propsNode.propList.isEmpty();
        updateProductDataStatus();
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                    Bundle savedInstanceState) {
        View rootview = inflater.inflate(AppResources.layout.fragment_biz_detail_more_page, container, false);

        initView(rootview);

        return rootview;
    }

    protected void initView(View rootview) {
        group = (RadioGroup) rootview.findViewById(AppResources.id.detail_more_action_bar);
        group.setOnCheckedChangeListener(new CheckedChangeListener(this));

        // Covers the case where setDetailData ran before the view was created.
        updateProductDataStatus();

        back = rootview.findViewById(AppResources.id.back_tip);
        back.setOnClickListener(new BackClickListener(this));

        // 已打开时直接显示当前选中的页面
        if (isOpened) {
            // Only when open() already ran before the view existed; otherwise open() shows the
            // content itself.
            showContent(group.getCheckedRadioButtonId());
        }
    }

    private void showProductDetail() {
        // Undoes the most recent page add, since every page is added with addToBackStack, so the
        // previous page leaves before the new one is added.
        getFragmentManager().popBackStack();
        if (picAndTextDetail == null) {
            picAndTextDetail = new WebViewFragment();
            // The URL is read only when the page is first created; later detail data does not
            // change it.
            final String url = detailData.getDescUrl();
            picAndTextDetail.setUrl(url);
        }

        // The isAdded check keeps a reused page from being added a second time.
        if (!picAndTextDetail.isAdded()) {
            getFragmentManager().beginTransaction().add(
                            AppResources.id.fragment_stub, picAndTextDetail)
                            .addToBackStack(null).commitAllowingStateLoss();
        }
    }

    private void showProductData() {
        if (getFragmentManager() == null){
            return;
        }

        if (detailData == null || !detailData.isDataValid()){
            return;    // 数据未就绪时不显示下面的内容
        }

        getFragmentManager().popBackStack();
        if (productData == null) {
            productData = new TableInfoFragment();
            // LinkedHashMap keeps the properties in list order; a repeated key keeps its first
            // position but takes the last value.
            Map<String, String> map = new LinkedHashMap<String, String>();

            // 将数据格式修改为 map 格式
            PropsNode propsNode = detailData.getPropsNode();
            if (propsNode != null && propsNode.propList != null) {
                for (Pair<String, String> pair : propsNode.propList) {
                    map.put(pair.first, pair.second);
                }
            }

            productData.setInfo(map);

        }
        if (!productData.isAdded()) {
            getFragmentManager().beginTransaction().add(
                            AppResources.id.fragment_stub, productData)
                            .addToBackStack(null).commitAllowingStateLoss();
        }
    }

    private void showRateInfo() {
        getFragmentManager().popBackStack();
        if (rateComment == null) {
            rateComment = new BizItemRateFragment();
            Bundle args = new Bundle();
            // A missing or non-numeric item id becomes -1.
            args.putLong("_item_id", NumberParser.parseLong(detailData.getItemId(), -1L));
            rateComment.setArguments(args);
        }
        if (!rateComment.isAdded()) {
            getFragmentManager().beginTransaction().add(
                            AppResources.id.fragment_stub, rateComment)
                            .addToBackStack(null).commitAllowingStateLoss();
        }
    }

    private void updateProductDataStatus(){
        if (group != null){
            View productDataTab = group.findViewById(AppResources.id.product_data);
            if (productDataTab != null){
                productDataTab.setVisibility(hasProductData ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * currentPage is updated only after every guard passes, so a selection rejected because data
     * was not ready or state was saved can be retried with the same id.
     */
    public final void showContent(int checkId) {
        if (currentPage == checkId) {
            return;// 重复的点击事件舍弃。
        }

        if (detailData == null || !detailData.isDataValid()){
            return;    // 数据未就绪时不显示下面的内容
        }

        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;// 当界面不存在或处于被 finish 状态,不接受 check.
        }

        // Skips the commit once instance state is saved, where a fragment transaction would not be
        // kept.
        if (isStateSaved()){
            return;
        }

        currentPage = checkId;
        // An unknown id still updates currentPage but shows nothing.
        if (checkId == AppResources.id.pic_and_text_detail) {

            showProductDetail();

        } else if (checkId == AppResources.id.product_data) {

            showProductData();

        } else if (checkId == AppResources.id.rate_info) {

            showRateInfo();

        }
    }

    public void open() {
        // Only the first call after a close acts; with no view yet, initView shows the content
        // later.
        if (!isOpened) {
            isOpened = true;
            if (group != null) {
                showContent(group.getCheckedRadioButtonId());
            }
        }
    }

    /**
     * Leaves the shown page and currentPage as they are, so reopening on the same tab returns
     * early from showContent.
     */
    public void close() {
        isOpened = false;
    }

    public boolean isOpened() {
        return isOpened;
    }

}
