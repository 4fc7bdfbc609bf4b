/*
 * Shows the category tab list beside the content list and keeps both in step with CategoryModel.
 * onCreate asks the model to refresh and registers on EventBus. Each CategoryDataChanged event,
 * delivered on the main thread, calls updateUi, which refreshes both adapters, scrolls the tab
 * list toward the selected tab and plays the slide-in animation when the selection has changed. If
 * the activity's intent carries a "category" extra, the tab list is limited to that name and
 * hidden.
 */
package com.taobao.cun.business.search.category;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ListView;

import com.taobao.cun.business.search.R;
import com.taobao.cun.business.search.event.CategoryDataChanged;
import com.taobao.cun.business.search.model.CategoryModel;
import com.taobao.cun.util.StringUtil;

import de.greenrobot.event.EventBus;

/**
 * 分类页面Fragment
 *
 */
public class CategoryFragment extends Fragment {
    private View content;

    private int lastCategoryIndex = -1;
    private ListView categoryList;
    private CategoryListAdapter listAdapter;
    private ListView categoryContent;
    private CategoryContentAdapter contentAdapter;
    private Animation leftIn;
    private Animation rightIn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CategoryModel.getInstance().refresh();
        // Registration is paired with unregister in onDestroy; an event that arrives before
        // onCreateView finds null adapters, and updateUi skips them.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        content = inflater.inflate(R.layout.fragment_category, null);
        categoryList = (ListView) content.findViewById(R.id.category_list);
        categoryContent = (ListView) content.findViewById(R.id.category_zone);

        Bundle bundle = getActivity().getIntent().getExtras();
        String categoryName = null;
        if (bundle != null) {
            categoryName = bundle.getString("category");
        }
        // A missing or blank extra shows all tabs; otherwise the single-name adapter sets the
        // model's selection to that tab, and the list is hidden so that only the content shows.
        if (StringUtil.isBlank(categoryName)) {
            listAdapter = new CategoryListAdapter(getActivity());
        } else {
            listAdapter = new CategoryListAdapter(getActivity(), categoryName);
            categoryList.setVisibility(View.GONE);
        }
        categoryList.setAdapter(listAdapter);
        contentAdapter = new CategoryContentAdapter(getActivity());
        categoryContent.setAdapter(contentAdapter);

        leftIn = AnimationUtils.loadAnimation(getActivity(), R.anim.push_left_in);
        rightIn = AnimationUtils.loadAnimation(getActivity(), R.anim.ctsearch_push_right_in);
        // Fills both lists once right away instead of waiting for the first event.
        updateUi();
        return content;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(CategoryDataChanged event) {
        updateUi();
    }

    private void updateUi() {
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
            int selectedIndex = CategoryModel.getInstance().selectedIndex;
            int firstVisible = categoryList.getFirstVisiblePosition();
            // Gap between the selected tab and the middle visible row: with first visible 4, ten
            // children and selected 12, the offset is 12-(4+5)=3, so the list moves three
            // positions toward the selection.
            int offset = selectedIndex - (firstVisible + (categoryList.getChildCount() >> 1));

            categoryList.smoothScrollByOffset(offset);
        }
        if (contentAdapter != null) {
            contentAdapter.notifyDataSetChanged();
            // lastCategoryIndex starts at -1, so the first update always animates, while later
            // refreshes of the same tab do not replay the animation.
            if (lastCategoryIndex != CategoryModel.getInstance().selectedIndex) {
                categoryContent.startAnimation(rightIn);
                lastCategoryIndex = CategoryModel.getInstance().selectedIndex;
            }
        }
    }
}
