/*
 * Holds the page state for the official home page: the top, middle and bottom lists of wrapped
 * items, an optional banner, a page index for each of these, and a paging offset with a switchable
 * page size. Loaders fill the lists through the setters or appendBottomList and move the offset
 * forward with advanceOffset. buildItemList then puts the parts together in a fixed order with
 * gray separators for display. reset clears the lists and the paging state before a fresh load.
 */
package com.taobao.cun.bundle.community.model.page;

import com.taobao.cun.bundle.community.helper.ModelHelper;
import com.taobao.cun.bundle.community.ui.adapter.model.postdetail.CommunityGraySeparateModel;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;
import com.taobao.cun.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 社群首页 阿里官方 页面的数据结构model
 */
public class HomeOfficialPageModel {

    private String logTag = "HomeOfficialPageModel";

    /**置顶帖子包装list*/
    private List<ComponentDataWrapper> topList = null;
    /**广告、最新 列表 包装list*/
    private List<ComponentDataWrapper> middleList = null;
    /**底部帖子列表 包装list*/
    private List<ComponentDataWrapper> bottomList = null;

    private ComponentDataWrapper bannerWrapper = null;

    /**每页条数, 正常为10, 获取超过报错时, 调整为30条*/
    private int pageSize = 10;
    private int maxPageSize = 30;
    /**
     * The active page size starts at the normal 10 and is switched to 30 only through
     * setPageSizeNormal(false).
     */
    private int currentPageSize = pageSize;

    /**帖子查询offset, 计算分页数据时用*/
    private int offset = 0;
    private boolean pageSizeNormal = true;//判断当前获取page_size是否正常

    /**数据集合置空, 并重置offset, pageSize*/
    public void reset(){
        // The banner and bannerPage are not cleared here, so a banner set earlier still appears in
        // the next buildItemList unless it is replaced.
        currentPageSize = pageSize;
        offset = 0;
        pageSizeNormal = true;
        topList = null;
        middleList = null;
        bottomList = null;
        topPage = 1;
        middlePage = 1;
        bottomPage = 1;
    }

    public List<ComponentDataWrapper> getTopList() {
        return topList;
    }

    public void setTopList(List<ComponentDataWrapper> topList,int pageIndex) {
        this.topList = topList;
        topPage = pageIndex;
    }

    public List<ComponentDataWrapper> getMiddleList() {
        return middleList;
    }

    public void setMiddleList(List<ComponentDataWrapper> middleList,int pageIndex) {
        this.middleList = middleList;
        this.middlePage = pageIndex;
    }

    public List<ComponentDataWrapper> getBottomList() {
        return bottomList;
    }

    public void setBottomList(List<ComponentDataWrapper> bottomList,int pageIndex) {
        this.bottomList = bottomList;
        bottomPage = pageIndex;
    }

    public void appendBottomList(List<ComponentDataWrapper> bottomList){
        // bottomPage becomes 2 on every call, even when the input is null. A null input leaves the
        // list unchanged.
        bottomPage = 2 ;

        if(bottomList == null){
        }else{
            // On the first append the items are copied into a new ArrayList. Later appends add to
            // the stored list, which may be the same list object that a caller passed to
            // setBottomList.
            if (this.bottomList == null){
                this.bottomList = new ArrayList<>();
                this.bottomList.addAll(bottomList);
            }else {
                this.bottomList.addAll(bottomList);
            }
        }
    }

    /**
     * 设置广告
     * @param banner
     */
    public void setBanner(ComponentDataWrapper banner,int pageIndex){
        this.bannerWrapper = banner;
        this.bannerPage = pageIndex;
    }

    public ComponentDataWrapper getBanner(){
        return this.bannerWrapper;
    }

    private int topPage = 1;

    private int middlePage = 1;

    private int bottomPage = 1;
    private int bannerPage = 1;

    public int getTopPage() {
        return topPage;
    }

    public int getMiddlePage() {
        return middlePage;
    }

    public int getBottomPage() {
        return bottomPage;
    }

    public int getBannerPage() {
        return bannerPage;
    }

    public void advanceOffset() {
        // The offset grows by whichever page size is active. For example, two advances at the
        // normal size give 20, and one more after setPageSizeNormal(false) gives 50.
        offset += currentPageSize;
    }

    /**
     * @return 获取查询偏移量, 传给服务器查询
     */
    public int getOffset(){
        return offset;
    }

    /**
     * @return 获取page_size
     */
    public int getPageSize(){
        return currentPageSize;
    }

    /**
     * @return 判断当前获取页面是正常 10 条 还是异常30条
     */
    public boolean isPageSizeNormal(){
        return pageSizeNormal;
    }

    /**
     * 设置当前获取页面是正常还是异常
     * @param normal true-正常 false-异常 获取30条
     */
    public void setPageSizeNormal(boolean normal){
        this.pageSizeNormal = normal;
        // Switching the mode only changes the size used by later advances; the offset is not
        // recalculated.
        if (normal) currentPageSize = pageSize;
        else currentPageSize = maxPageSize;
    }


    /**
     * 根据已有数据, 按照顺序, 重组拼接到项目列表
     * @return 项目列表
     */
    public ArrayList<ComponentDataWrapper> buildItemList(){

        ArrayList<ComponentDataWrapper> itemList = new ArrayList<>();

        // One separator wrapper instance is reused at every separator position in the returned
        // list.
        ComponentDataWrapper wrapperSepator = ModelHelper.wrapData(new CommunityGraySeparateModel(10));

        if(topList != null &&topList.size() > 0){
            //首部置顶模块-------------------------
            itemList.addAll(topList);
        }
        // Separators go only before the middle and bottom sections. If the top list is empty, the
        // result starts with a separator.
        if(middleList != null && middleList.size() > 0){
            //中部最新feed流模块 跟前面一个穿插-----------------------------
            itemList.add(wrapperSepator);
            itemList.addAll(middleList);
        }

        if(bottomList != null && bottomList.size() > 0){
            //尾部帖子模块 跟中部灰色分割一角穿插
            itemList.add(wrapperSepator);
            // The banner goes after the fourth bottom item. With six bottom items and a banner,
            // the section is: separator, items 0 to 3, banner, separator, items 4 and 5. With four
            // or fewer items, the banner is added last and no separator follows it.
            if(bottomList.size() <= 4){
                itemList.addAll(bottomList);
                if (bannerWrapper != null) {
                    itemList.add(bannerWrapper);
                }
            }else{
                itemList.addAll(bottomList.subList(0,4));
                if (bannerWrapper != null) {
                    itemList.add(bannerWrapper);
                    itemList.add(wrapperSepator);
                }
                itemList.addAll(bottomList.subList(4,bottomList.size()));
            }
        }else if(bannerWrapper != null) {
            // If there are no bottom items, the banner still shows, after its own separator.
            itemList.add(wrapperSepator);
            itemList.add(bannerWrapper);
        }


        Logger.log(logTag,"all size = "+itemList.size());
        return itemList;
    }
}
