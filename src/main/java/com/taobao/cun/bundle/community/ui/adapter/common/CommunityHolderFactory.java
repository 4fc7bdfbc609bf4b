/*
 * Lazily created singleton that maps an item model's CommunityItemType to a new view holder.
 * getInstance uses double-checked locking on a volatile field, so concurrent first calls build
 * only one instance. createHolder returns a fresh holder on every call, so the adapter calls it
 * only when it has no view to recycle. A null model gives null, as do the CategoryModel and
 * DynamicPostItemModel types, which have no case in the switch.
 */
package com.taobao.cun.bundle.community.ui.adapter.common;

import android.content.Context;

import com.taobao.cun.bundle.community.ui.adapter.holder.CommunityActionListHolder;
import com.taobao.cun.bundle.community.ui.adapter.holder.CommunityAnnHolder;
import com.taobao.cun.bundle.community.ui.adapter.holder.CommunityHotItemHolder;
import com.taobao.cun.bundle.community.ui.adapter.holder.CommunityLoadMoreHolder;
import com.taobao.cun.bundle.community.ui.adapter.holder.CommunityPostItemHolder;
import com.taobao.cun.bundle.community.ui.adapter.holder.CommunityReportItemHolder;
import com.taobao.cun.bundle.community.ui.adapter.holder.ICommunityViewHolder;
import com.taobao.cun.bundle.community.ui.adapter.holder.message.CommunityLineSeparateHolder;
import com.taobao.cun.bundle.community.ui.adapter.holder.message.CommunityMessageHolder;
import com.taobao.cun.bundle.community.ui.adapter.holder.postdetail.CommunityCommentHolder;
import com.taobao.cun.bundle.community.ui.adapter.holder.postdetail.CommunityGraySeparateHolder;
import com.taobao.cun.bundle.community.ui.adapter.holder.postdetail.CommunityPostContentHolder;
import com.taobao.cun.bundle.community.ui.adapter.holder.postdetail.CommunityPostImgHolder;
import com.taobao.cun.bundle.community.ui.adapter.holder.postdetail.CommunityPostInfoHolder;
import com.taobao.cun.bundle.community.ui.adapter.holder.postdetail.CommunityPostTitleHolder;
import com.taobao.cun.bundle.community.ui.adapter.holder.postdetail.CommunityPostUserHolder;
import com.taobao.cun.bundle.community.ui.adapter.holder.postdetail.CommunityWhiteSeparateHolder;
import com.taobao.cun.bundle.community.ui.adapter.model.ICommunityItemModel;

public class CommunityHolderFactory {
	/**
	 * volatile ensures a thread that reads a non-null instance also sees it fully constructed.
	 */
	private static volatile CommunityHolderFactory instance;
	
	/**
	 * Private so that every caller goes through getInstance and shares one factory.
	 */
	private CommunityHolderFactory(){
	}
	
	public static CommunityHolderFactory getInstance(){
		// The outer check skips locking once the instance exists; the inner check, under the lock,
		// stops a second thread that also saw null from building another.
		if(instance == null){
			synchronized(CommunityHolderFactory.class){
				if(instance == null){
					instance = new CommunityHolderFactory();
				}
			}
		}
		
		return instance;
	}
	
	public ICommunityViewHolder createHolder(ICommunityItemModel model,Context c){
		ICommunityViewHolder holder = null;
		if(model != null){
			
			CommunityItemType type = model.getItemModelType();
			// getItemModelType must not return null, since switching on a null enum throws
			// NullPointerException.
			switch(type){
				case PostUserModel:
					holder = new CommunityPostUserHolder();
					break;
				case PostTitleModel:
					holder = new CommunityPostTitleHolder();
					break;
				case PostContentModel:
					holder = new CommunityPostContentHolder();
					break;
				case PostImgModel:
					// The only holder that receives the Context at construction.
					holder = new CommunityPostImgHolder(c);
					break;
				case PostInfoModel:
					holder = new CommunityPostInfoHolder();
					break;
				case PostWhiteSeparateModel:
					holder = new CommunityWhiteSeparateHolder();
					break;
				case PostGraySeparateModel:
					holder = new CommunityGraySeparateHolder();
					break;
				case CommentModel:
					holder = new CommunityCommentHolder();
					break;
				case PostItemModel:
					holder = new CommunityPostItemHolder();
					break;
				case ActionListModel:
					holder = new CommunityActionListHolder();
					break;
				case LoadMoreModel:
					holder = new CommunityLoadMoreHolder();
					break;
				case ReportItemModel:
					holder = new CommunityReportItemHolder();
					break;
				case MessageItemModel:
					holder = new CommunityMessageHolder();
					break;
				case LineSeparateModel:
					holder = new CommunityLineSeparateHolder();
					break;
				case AnnEntranceModel:
					holder = new CommunityAnnHolder();
					break;
				case HotCommunityModel:
					holder = new CommunityHotItemHolder();
					break;
				// Reached by CategoryModel and DynamicPostItemModel; CommunityCommonAdapter then
				// logs the position and model and returns a null view.
				default:
					holder = null;
					break;
			}
		}
		
		return holder;
	}
}
