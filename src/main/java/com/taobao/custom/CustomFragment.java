/*
 * Fragment version of CustomActivity. A RequestImp is created in onViewCreated with the host
 * activity as its context, paused in onStop and destroyed in onDestroyView, so request works only
 * while the view exists.
 */
package com.taobao.custom;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.taobao.tao.remotebusiness.IRemoteBaseListener;

import java.util.Map;

public abstract class CustomFragment extends Fragment implements IBack, IDispatchRequest {

	private RequestImp mRequest;

	public void onDestroyView() {
		super.onDestroyView();
		mRequest.destroy();
	}

	public void onViewCreated(View view, Bundle bundle) {
		super.onViewCreated(view, bundle);
		mRequest = new RequestImp(getActivity(), this, this);
	}

	@Override
	public void onStop() {
		super.onStop();
		mRequest.pause();
	}

	public void request(int apiId, IRemoteBaseListener listener, Map<String, Object> params, UIParam uiParam) {
		mRequest.request(apiId, listener, params, uiParam);
	}
}
