/*
 * Maps an action model to an event: only the key "ct_open_cart" yields an OpenCartAction, while a
 * null model, an empty key or any other key yields null.
 */
package unnamed;

import android.text.TextUtils;

import com.taobao.android.detail.sdk.model.template.ActionModel;

/**
 * 
 * 详情事件
 * 
 */
public class ActionModelFactory implements ActionFactory{

	@Override
	public EventSource createAction(ActionModel model, DetailModel data) {
		OpenCartAction action = null;
		if(model != null && !TextUtils.isEmpty(model.key)){
			switch (model.key) {
				case "ct_open_cart":
					action = new OpenCartAction();
					break;
			}
		}
		return action;
	}

}
