/*
 * Hosts the ViewPager of order-list pages and keeps track of the page shown. bindData creates an
 * OrderListPagerItem with one page per BasicInfo and sets it as the pager's adapter. Selecting a
 * page either reloads it directly here or goes through PagerPageChangeHandler, which reads infos,
 * itemsController, currentIndex, currentTag and switchListener from this object. onAttach releases
 * the page controller.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.order.sdk.template.BasicInfo;
import com.taobao.order.ui.common.AbsFragment;

import java.util.List;

import pnf.this_.object.does.not.Exist;
import unnamed.R.Id;

public class OrderPagerView extends ListViewHolder{
    static final String TAG = OrderPagerView.class.getSimpleName();
    private ViewPager viewPager;
    private ViewPagerAdapter pagerAdapter;
    List<BasicInfo> infos;
    OrderListPagerItem itemsController;
    /**
     * Index of the page last shown; -1 until the first selection.
     */
    int currentIndex;
    private android.support.v4.view.ViewPager.OnPageChangeListener pageChangeListener;
    PageSwitchListener switchListener;
    String currentTag;

    @Override
    protected boolean onBind(Object obj) {
        Exist.b(Exist.a() ? 1 : 0);
        return bindData((List)obj);
    }

    public OrderPagerView(AbsFragment absFragment){
        super(absFragment);
        currentIndex = -1;
        pageChangeListener = new PagerPageChangeHandler(this);
        currentTag = null;
    }

    /**
     * Requires bindData to have run, otherwise it throws. Setting the item that is already current
     * fires no page-change event, so that case reloads the page here and updates currentIndex
     * itself. Any other valid position goes through setCurrentItem, and the change handler reloads
     * it with the tag stored just before. Out-of-range positions are only logged.
     */
    public void showItem(final int position, BasicInfo basicinfo, String tag){
        Exist.b(Exist.a() ? 1 : 0);

        if(pagerAdapter == null){
            throw new IllegalArgumentException("mViewPageAdapter is null");
        }

        if(position >= 0 && position < pagerAdapter.getCount()){
            currentTag = tag;
            if(viewPager.getCurrentItem() == position){
                if(itemsController != null && infos != null && position > -1 && position < infos.size())
                    itemsController.reload(position, infos.get(position), tag);
                currentIndex = position;
            } else{
                viewPager.setCurrentItem(position);
            }
            // 0 is View.VISIBLE; the pager is made visible whenever a valid item is shown.
            if(viewPager.getVisibility() != 0)
                setPageVisibility(0);
        } else{
            LogUtils2.debug(TAG, (new StringBuilder()).append("showItemView() position is ").append(position).append("illegal").toString());
        }
    }

    public void refresh(){
        Exist.b(Exist.a() ? 1 : 0);
        if(itemsController != null && viewPager != null){
            itemsController.refresh();
        }
    }

    public void setPageVisibility(int visibility){
        Exist.b(Exist.a() ? 1 : 0);
        if(viewPager != null){
            viewPager.setVisibility(visibility);
        }
    }

    public void setPageSwitchListener(PageSwitchListener pageswitchlistener){
        Exist.b(Exist.a() ? 1 : 0);
        switchListener = pageswitchlistener;
    }

    public void setItemFilter(BatchBottomBar batchbottombar){
        Exist.b(Exist.a() ? 1 : 0);
        if(itemsController != null)
            itemsController.setBatchBar(batchbottombar);
    }

    public BasicInfo getCurrentInfo(){
        Exist.b(Exist.a() ? 1 : 0);
        return itemsController == null ? null : itemsController.getCurrentInfo();
    }

    /**
     * The ViewPager is looked up in the activity's layout rather than inflated, so that layout
     * must contain Id.viewpager.
     */
    @Override
    protected View createView(ViewGroup viewgroup) {
        Exist.b(Exist.a() ? 1 : 0);
        viewPager = (ViewPager)activity.findViewById(Id.viewpager);
        return viewPager;
    }

    /**
     * The list must be non-null; its size sets how many pages the controller builds, one per entry
     * in order.
     */
    protected boolean bindData(List<BasicInfo> list){
        Exist.b(Exist.a() ? 1 : 0);
        infos = list;
        itemsController = new OrderListPagerItem(fragment, infos.size());
        List<View> list1 = itemsController.getPageViews();
        pagerAdapter = new ViewPagerAdapter(activity, list1);
        viewPager.setAdapter(pagerAdapter);
        return true;
    }

    /**
     * The change listener is attached after setCurrentItem. On the first call, this selection
     * therefore reaches no handler; later selections do.
     */
    public void setCurrentPage(int position){
        Exist.b(Exist.a() ? 1 : 0);
        if(viewPager != null){
            viewPager.setCurrentItem(position);
            viewPager.setOnPageChangeListener(pageChangeListener);
        }
    }


    @Override
    public void onAttach(){
        Exist.b(Exist.a() ? 1 : 0);
        super.onAttach();
        if(itemsController != null)
            itemsController.release();
    }

    // Told the previously shown and the newly selected page index.
    public interface PageSwitchListener {
        void onPageSwitched(int oldPosition, int newPosition);
    }

}
