/*
 * Handles the layout request's result for a DescManager. A parsed layout goes to the manager's
 * listener, after the data stage is started when the layout needs one. A failed response is passed
 * to the listener unchanged.
 */
package unnamed;

import anetwork.channel.Response;

import pnf.this_.object.does.not.Exist;

class LayoutCallback implements NetworkCallback {

    final DescManager manager;

    LayoutCallback(DescManager manager) {
        this.manager = manager;
    }

    @Override
    public void onFailure(Object failureInfo) {
    	Exist.b(Exist.a() ? 1 : 0);
        handleFailure((Response) failureInfo);
    }

    @Override
    public void onSuccess(Object successInfo) {
    	Exist.b(Exist.a() ? 1 : 0);
        handleSuccess((DescStructure) successInfo);
    }

    public void handleSuccess(DescStructure structure) {
    	Exist.b(Exist.a() ? 1 : 0);
        // needsRequest is called without a null check, so a success must carry a structure.
        if (structure.needsRequest()) {
            String requestMap = structure.getRequestMap();
            // 继续获取数据
            manager.fetchWithRequestMap(requestMap);
        }
        manager.listener.onSuccess(structure);
    }

    public void handleFailure(Response response) {
    	Exist.b(Exist.a() ? 1 : 0);
        manager.listener.onFailure(response);
    }

}
