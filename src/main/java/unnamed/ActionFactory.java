/*
 * Builds an EventSource from an action model and detail data.
 */
package unnamed;

import com.taobao.android.detail.sdk.model.template.ActionModel;

public interface ActionFactory {
    EventSource createAction(ActionModel model, DetailModel data);
}
