/*
 * Picks the view holder for a user-centre cell model. A lazily created singleton, built with
 * double-checked locking, exposes createHolder. That method tests the model against each known
 * model type in turn and returns a new holder of the matching kind. Unknown types fall back to a
 * line holder and are logged, and a null model gives null.
 */
package com.taobao.cun.bundle.personalcenter.view;

import com.taobao.cun.bundle.personalcenter.model.component.AgentAddressCellModel;
import com.taobao.cun.bundle.personalcenter.model.component.BoxCellModel;
import com.taobao.cun.bundle.personalcenter.model.component.ICellModel;
import com.taobao.cun.bundle.personalcenter.model.component.LineModel;
import com.taobao.cun.bundle.personalcenter.model.component.SeparateCellModel;
import com.taobao.cun.bundle.personalcenter.model.component.TitleCellModel;
import com.taobao.cun.bundle.personalcenter.model.component.UserInfoCellModel;
import com.taobao.cun.bundle.personalcenter.model.component.VillagerAddressCellModel;
import com.taobao.cun.bundle.personalcenter.view.holder.AgentAddressCellHolder;
import com.taobao.cun.bundle.personalcenter.view.holder.BoxCellHolder;
import com.taobao.cun.bundle.personalcenter.view.holder.IViewHolder;
import com.taobao.cun.bundle.personalcenter.view.holder.LineHolder;
import com.taobao.cun.bundle.personalcenter.view.holder.SeparateCellHolder;
import com.taobao.cun.bundle.personalcenter.view.holder.TitleCellHolder;
import com.taobao.cun.bundle.personalcenter.view.holder.UserInfoCellHolder;
import com.taobao.cun.bundle.personalcenter.view.holder.VillagerAddressCellHolder;
import com.taobao.cun.util.Logger;

public class HolderFactory {
	private HolderFactory() {
	}

	/**
	 * volatile so that a thread passing the unsynchronized null check sees a fully constructed
	 * instance.
	 */
	private static volatile HolderFactory instance;


	public static HolderFactory getInstance() {
		if (null == instance) {
			synchronized (HolderFactory.class) {
				if (instance == null) {
					instance = new HolderFactory();
				}
			}
		}
		return instance;

	}

	/**
	 * Each call builds a fresh holder; nothing is cached or shared between rows.
	 */
	public IViewHolder createHolder(ICellModel model){
		if(null == model){
			return null;
		}
		
		IViewHolder holder = null;
		
		// Checks run top to bottom and the first match wins, so a model that is an instance of
		// more than one listed type gets the earlier holder.
		if(model instanceof VillagerAddressCellModel){
			holder = new VillagerAddressCellHolder();
		}else if(model instanceof AgentAddressCellModel){
			holder = new AgentAddressCellHolder();
		}else if(model instanceof BoxCellModel){
			holder = new BoxCellHolder();
		}else if(model instanceof SeparateCellModel){
			holder = new SeparateCellHolder();
		}else if(model instanceof TitleCellModel){
			holder = new TitleCellHolder();
		}else if(model instanceof UserInfoCellModel){
			holder = new UserInfoCellHolder();
		}else if(model instanceof LineModel){
			holder = new LineHolder();
		}else{
			holder = new LineHolder();//不支持的类型回退到LineHolder
			Logger.logError("HolderFactory","Not support model: "+model.toString());
		}
		
	
		
		return holder;
	}
}
