/*
 * Background task for CtMainRequestClient that turns a response body into DetailData off the main
 * thread and then reports it on the main thread. buildStructure decodes the bytes of params[0],
 * puts access$400 into TrackState.value, installs a new RenderEngine configured with access$500,
 * and builds. applyStructure hides the view returned by access$700 when access$600 is non-null.
 * Then, if the callback read through access$800 is non-null, it either reports failure through
 * access$300 or stores the response, the result and true and calls access$200.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.taobao.cun.bundle.detail.custom.CtMainRequestClient;

import mtopsdk.mtop.domain.MtopResponse;

public class StructureBuildTask extends AsyncTask<MtopResponse, Void, DetailData> {

	final CtMainRequestClient client;
	final MtopResponse response;
	public StructureBuildTask(CtMainRequestClient ctMainRequestClient,
			MtopResponse mtopResponse) {
		this.client = ctMainRequestClient;
		this.response = mtopResponse;
	}

	@Override
	protected DetailData doInBackground(MtopResponse... params) {
		return buildStructure(params);
	}

	@Override
	protected void onPostExecute(DetailData result) {
		applyStructure(result);
	}

	protected DetailData buildStructure(MtopResponse... params) {
		// Only params[0] is read, so execute must get at least one response; the response given to
		// the constructor is used only in applyStructure.
		byte[] bytedata = params[0].getBytedata();
		String json = null;
		if(bytedata != null){
			// new String(bytes) uses the platform default charset; a null body leaves json null
			// for build.
			json =new String(bytedata);
		}

		DetailData data = null;
		try {
			TrackState.value = CtMainRequestClient.access$400(client);
			// Each run installs a fresh engine on the client, replacing any earlier one.
			client.engine = new RenderEngine();
			client.engine.configure(CtMainRequestClient.access$500(client));
			data = client.engine.build(json);
		} catch (Throwable e) {
			Log.e("CtMainRequestClient ", "Main structure building error:", e);
		}
		return data;
	}

	protected void applyStructure(DetailData result) {
            if (CtMainRequestClient.access$600(client) != null) {
                CtMainRequestClient.access$700(client).setVisibility(View.GONE);
            }

            //调用请求初始化传递进来的Callback
            MtopCallback2 mCallback2 = CtMainRequestClient.access$800(client).get();
            // Without a callback nothing is stored or reported, and the built result is dropped.
            if (mCallback2 != null) {
                //对结构进行检查
                if (result == null) {
                	// A null result, such as one from the caught error above, goes to access$300
                	// with the response held since construction.
                	CtMainRequestClient.access$300(client, response);
                } else {
                	// The three stores come before access$200, so whatever it runs already sees
                	// the response, the result and the true flag.
                	CtMainRequestClient.access$902(client, response);
                	CtMainRequestClient.access$1002(client, result);
                	CtMainRequestClient.access$1102(client, true);
                	CtMainRequestClient.access$200(client);
                }
            }
	}	
}
