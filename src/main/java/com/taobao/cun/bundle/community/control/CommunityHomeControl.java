/*
 * Handles the community info response for the home fragment. On success with request code 1 it
 * converts the payload into a CommunityModel, stores it in CommunityInfoManager and reacts to the
 * user's status with a toast, the address manager page, or nothing. A failure with any request
 * code only shows the message.
 */
package com.taobao.cun.bundle.community.control;

import com.pnf.dex2jar2;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.community.R;
import com.taobao.cun.bundle.community.helper.ModelConvertHelper;
import com.taobao.cun.bundle.community.manager.CommunityInfoManager;
import com.taobao.cun.bundle.community.model.CommunityModel;
import com.taobao.cun.bundle.community.mtop.response.CommunityInfoResponse;
import com.taobao.cun.bundle.community.ui.fragment.CommunityHomeFragment;
import com.taobao.cun.bundle.foundation.network.ApiExecutor;
import com.taobao.cun.bundle.foundation.network.ResponseMessage;
import com.taobao.cun.bundle.foundation.network.WeakReferenceApiCallback;
import com.taobao.cun.bundle.util.MessageHelper;
import com.taobao.cun.ui.UIHelper;
import com.taobao.cun.util.Logger;

public class CommunityHomeControl extends WeakReferenceApiCallback<CommunityHomeFragment> {
	

	public CommunityHomeControl(CommunityHomeFragment o) {
		super(o);
	}
	
	public void reset() {
	}

	@Override
	public void onFailure(int requestCode, ResponseMessage result) {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		CommunityHomeFragment fragment = getReference();
		// When getReference returns null, the failure is dropped without showing anything.
		if (fragment != null) {
			MessageHelper.getInstance().showMessage(fragment.getContext(), result);
			switch (requestCode) {
			default:
				break;
			}
		}
	}

	@Override
	public void onExecutorBound(int requestCode, ApiExecutor stub) {

	}

	@Override
	public void onSuccess(int requestCode, Object result, Object... params) {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		final CommunityHomeFragment fragment = getReference();
		if (fragment != null) {
			switch (requestCode) {
			case 1:
				// A null result or null data is only logged, and the stored community model keeps
				// its earlier value.
				if(result==null)
				{
					Logger.e("CommunityHomeControl", "get community info,resule null");
					return;
				}
				
				 CommunityInfoResponse response= (CommunityInfoResponse)result;
				 CommunityInfoResponse.CommunityInfoResponseData data=response.getData();
				
				 if(data==null)
				 {
					 Logger.e("CommunityHomeControl", "get community info,data null");
					 return;
				 }
				 
				 CommunityModel model=ModelConvertHelper.toCommunityModel(data.data_info);
				 // A null conversion result skips both storing the model and the status handling.
				 if(model!=null)
				 {
					 // The model is stored before the status check, so it is kept even when the
					 // user is sent to the address page.
					 CommunityInfoManager.getInstance().setCommunityModel(model);
					 if (model.userInfo != null) {
						 // Status 0 or 1 shows the unknown-community toast, 2 opens the address
						 // manager URL, 3 shows the not-open toast, and any other value does
						 // nothing.
						 switch (model.userInfo.userStatus) {
							case 0:
                            case 1:
                                UIHelper.showToast(fragment.getContext(),2,fragment.getString(R.string.community_unknown));
                                break;
                            case 2:
                                BundlePlatform.openUrl(fragment.getContext(), "cuntao://user/addressmanager");
                                break;
                            case 3:
                            	 UIHelper.showToast(fragment.getContext(),2,fragment.getString(R.string.community_not_open));
                            	 break;
                            default:
                               break;
						 }
					 }
				 }
				 break;
			default:
				break;
			}
		}
	}
	
}
