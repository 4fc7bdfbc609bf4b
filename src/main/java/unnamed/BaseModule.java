/*
 * Abstract module holding an ordered list of parameter filters, a host and a config request.
 * passesFilters needs every filter to accept, and applyFilters feeds each filter's output into the
 * next. The host is set only by onApiError, so getContext returns null until that call. onCancel
 * unregisters the view from the host under the subclass's type.
 */
package unnamed;

import android.content.Context;
import android.taobao.promotion.api.ApiParam;
import android.taobao.promotion.core.Module.Type;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import pnf.this_.object.does.not.Exist;

public abstract class BaseModule implements ApiCallback2 {
    protected EventData dataSource;
    protected IdentityProvider view;
    protected ModuleContext host;
    private List<ParamFilter> filters = new ArrayList<>();
    protected int limit = 100;
    protected SensorRequest config;

    protected BaseModule(SensorRequest config) {
        this.config = config;
    }

    protected boolean passesFilters(ApiParam data) {
        Exist.mark(Exist.check() ? 1 : 0);
        Iterator i = this.filters.iterator();

        ParamFilter filter;
        // The loop returns false at the first filter that rejects the data; an empty list passes.
        do {
            if(!i.hasNext()) {
                return true;
            }

            filter = (ParamFilter)i.next();
        } while(filter.accept(data));

        return false;
    }

    protected abstract Type getType();

    protected ParamsProvider applyFilters(ParamsProvider data) {
        Exist.mark(Exist.check() ? 1 : 0);
        ParamFilter filter;
        // Filters run in list order, each receiving the previous filter's result; with no filters
        // the input comes back unchanged.
        for(Iterator i = this.filters.iterator(); i.hasNext(); data = filter.apply(data)) {
            filter = (ParamFilter)i.next();
        }

        return data;
    }

    protected Context getContext() {
        Exist.mark(Exist.check() ? 1 : 0);
        return this.host == null?null:this.host.getContext();
    }

    public void onCancel() {
        Exist.mark(Exist.check() ? 1 : 0);
        // Only view is checked, so host must already have been set through onApiError or the
        // unregister call fails.
        if(this.view != null) {
            this.host.unregister(this.getType(), this.view);
        }

    }

    public void onApiError(ModuleContext host) {
        Exist.mark(Exist.check() ? 1 : 0);
        this.host = host;
    }
}
