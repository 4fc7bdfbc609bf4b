package unnamed;

import android.text.TextUtils;

import com.taobao.android.detail.protocol.model.constant.TrackType;
import com.taobao.android.trade.event.ThreadMode;

public class TrackEventHandler implements EventSubscriber {
    @Override
    public EventResult handle(EventSource eventSource) {
        return handleTrack((TrackInfo) eventSource);
    }

    /**
     * A missing name fails. Only the keys of trackParams are sent and their values are dropped.
     * Null trackParams sends null params.
     */
    public EventResult handleTrack(TrackInfo info) {
        if (TextUtils.isEmpty(info.trackName)) {
            return ResultType.FAILURE;
        }
        String[] params = null;
        if (info.trackParams != null) {
            params = new String[info.trackParams.size()];
            params = (String[]) info.trackParams.keySet().toArray(params);
        }
        TrackingHelper.sendTypedEvent(TrackType.BUTTON,info.trackName,params);
        return ResultType.SUCCESS;
    }

    @Override
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }
}
