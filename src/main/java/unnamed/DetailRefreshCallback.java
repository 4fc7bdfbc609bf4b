/*
 * Receives the result of a detail refresh request: a failure is passed back to the refresher
 * together with its current refresh state, and a successful DetailResult that carries data is
 * handed to the controller's updateData. The raw callbacks cast their argument, so failures must
 * be MtopResponse and successes DetailResult.
 */
package unnamed;

import mtopsdk.mtop.domain.MtopResponse;

class DetailRefreshCallback implements MtopCallback2 {
	final DetailRefresher refresher;
	final DetailController controller;
	

	DetailRefreshCallback(DetailRefresher refresher, DetailController controller){
		this.refresher = refresher;
		this.controller = controller;
	}

	@Override
	public void onFailure(Object response) {
		handleFailure((MtopResponse) response);
	}

	@Override
	public void onSuccess(Object response) {
		handleSuccess((DetailResult) response);
	}
	
	public void handleFailure(MtopResponse response){
		refresher.handleRefreshError(response, DetailRefresher.getRefreshState(refresher));
	}
	
	public void handleSuccess(final DetailResult result) {
		// Tracking happens before the null checks, so empty responses are still counted.
		DetailAnalytics.trackHandleRequestDataEvent("RefreshDetailSubscriber");
		if (result == null) {
			return;
		}
		if (result.data == null) {
			return;
		}

		final DetailData2 data = result.data;
		controller.updateData(data);
	}
	
}
