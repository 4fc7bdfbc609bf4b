/*
 * Receives the outcome of the main detail request and posts it to the DetailLoader's handler.
 * Message what 1 carries detailResult.data on success, and what 2 carries the MtopResponse return
 * message on failure. Success objects must be DetailResult and failure objects MtopResponse, or
 * the casts throw.
 */
package unnamed;

import mtopsdk.mtop.domain.MtopResponse;

class RequestResultListener implements MtopCallback2 {
	
	final DetailLoader owner;

    RequestResultListener( DetailLoader detailLoader) {
		this.owner = detailLoader;
	}

	@Override
    public void onFailure(Object response) {
		this.handleFailure((MtopResponse)response);
    }

    @Override
    public void onSuccess(Object info) {
    	this.handleSuccess((DetailResult)info);
    }
    
    /**
     * 处理请求成功.
     */
    public void handleSuccess(DetailResult detailResult) {
    	// After DetailLoader.destroy the handler is null, and the result is dropped.
    	if(DetailLoader.getHandler(owner) != null){
        	DetailLoader.getHandler(owner).obtainMessage(1, detailResult.data).sendToTarget();
        }
    }
    
    public void handleFailure(MtopResponse response) {
    	if(DetailLoader.getHandler(owner) != null){
        	DetailLoader.getHandler(owner).obtainMessage(2, response.getRetMsg()).sendToTarget();
        }
    }
	
}
