/*
 * Shows a heading, a horizontal strip of region communities and a publish button. The holder
 * builds a horizontal RecyclerView with its own CommunityRecycleAdapter once in initViews. bind
 * passes the wrapped region list through prepareList, which also sets the heading and hint views,
 * and hands the result to the adapter. A tap on the publish view routes to the community publish
 * page through BundlePlatform.
 */
package com.taobao.cun.bundle.community.ui.adapter.provider;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.community.R;
import com.taobao.cun.bundle.community.model.RegionCommunityModel;
import com.taobao.cun.bundle.community.ui.adapter.CommunityRecycleAdapter;
import com.taobao.cun.bundle.community.ui.adapter.model.CommunityRegionListModel;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;
import com.taobao.cun.ui.dynamic.framework.BaseViewHolder;
import com.taobao.cun.ui.dynamic.framework.IComponentFeature;
import com.taobao.cun.ui.dynamic.provider.IComponentHolderProvider;
import com.taobao.cun.ui.recycleview.itemdecoration.LinearDividerItemDecoration;

import java.util.List;

public class CommunityRegionItemProvider implements IComponentHolderProvider {

	@Override
	public BaseViewHolder createHolder(Context context, ViewGroup viewGroup) {
		View view = LayoutInflater.from(context).inflate(R.layout.layout_community_region_community_item, viewGroup,false);
		return new CommunityHotItemHolder(context,view);
	}
	
	public class CommunityHotItemHolder extends BaseViewHolder<CommunityRegionListModel> implements View.OnClickListener {

		private TextView regionTitleView;
		private LinearLayout hintContainer;
		private TextView hintTitleView;
		private RecyclerView recyclerView;
		private LinearLayout publishPostView;
		private CommunityRecycleAdapter adapter;
		private Context context;
		private View rootView;

		public CommunityHotItemHolder(Context context, View view) {
			super(view);
			this.context = context;
			this.rootView = view;
			initViews();
		}

		/**
		 * The adapter, the horizontal layout manager, the white background and the divider
		 * decoration are set up once here, so bind only needs to replace the adapter's models.
		 */
		public void initViews() {
			recyclerView = (RecyclerView) rootView.findViewById(R.id.hot_recycleview);
			regionTitleView = (TextView) rootView.findViewById(R.id.region_title);
			hintContainer = (LinearLayout) rootView.findViewById(R.id.hint_container);
			hintTitleView = (TextView) rootView.findViewById(R.id.hint_title);
			publishPostView = (LinearLayout) rootView.findViewById(R.id.publish_post);
			publishPostView.setOnClickListener(this);
			adapter = new CommunityRecycleAdapter(context);

			LinearLayoutManager manager = new LinearLayoutManager(context);
			manager.setOrientation(LinearLayoutManager.HORIZONTAL);
			recyclerView.setAdapter(adapter);
			recyclerView.setBackgroundColor(Color.WHITE);
			recyclerView.setLayoutManager(manager);
			recyclerView.addItemDecoration(new LinearDividerItemDecoration(context.getResources().getDrawable(R.drawable.community_region_separate), 0));
		}

		@Override
		public void bind(int position, ComponentDataWrapper<CommunityRegionListModel> dataWrapper,IComponentFeature feature) {
			if(dataWrapper == null || dataWrapper.getData() == null){
				return;
			}
			CommunityRegionListModel model = dataWrapper.getData();
			// A null or empty region list leaves the adapter, heading and visibility as they were.
			if (model != null && model.regions != null && model.regions.size() != 0) {
				List<RegionCommunityModel> list = prepareList(model.regions);
				if (list.size() != 0) {
					adapter.setModels(list);
					adapter.notifyDataSetChanged();
					// The root view is set visible only after a non-empty list has reached the
					// adapter.
					rootView.setVisibility(View.VISIBLE);
				}
			}
		}

		//list.get(0)的情况下，显示地区话题征集
		private List<RegionCommunityModel> prepareList(List<RegionCommunityModel> regions) {
			List<RegionCommunityModel> list;
			// Reads the first region without a size check; bind has already ensured the list is
			// not empty.
			RegionCommunityModel model = regions.get(0);
			// When the first region has no discussions, the hint names it, it is dropped from the
			// strip, and the heading counts only the rest. For example, 5 regions whose first has
			// discussCount 0 give a heading count of 4 and regions 1 to 4 in the strip. A single
			// region gives the "none" heading and an empty list, so bind skips the adapter update.
			if (model.discussCount <= 0) {
				hintContainer.setVisibility(View.VISIBLE);
				hintTitleView.setText(context.getString(R.string.community_region_hint_title, model.name));
				if(regions.size() - 1 == 0) {
					regionTitleView.setText(context.getString(R.string.community_region_title_none));
				}else {
					regionTitleView.setText(context.getString(R.string.community_region_title, regions.size() - 1));
				}
				// subList returns a view backed by regions rather than a copy, and this branch
				// applies no ten-item limit.
				list = regions.subList(1, regions.size());
			} else {
				hintContainer.setVisibility(View.GONE);
				// With more than ten regions the list is cut to the first ten, while the title
				// shows the total: 12 regions gives 12.
				regionTitleView.setText(context.getString(R.string.community_region_title, regions.size()));
				if (regions.size() > 10) {
					list = regions.subList(0, 10);
				} else {
					list = regions;
				}
			}
			return list;
		}

		@Override
		public void recycle() {

		}

		@Override
		public void onClick(View v) {
			int vId = v.getId();
			// Only the publish view has this listener, so every other id is ignored.
			if (vId == R.id.publish_post) {
				BundlePlatform.route(context, "community/publish");
			}
		}
	}
}
