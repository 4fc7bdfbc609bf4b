/*
 * Receives the socket reply to a tribe-info request, stores the tribe's bulletin, icon, name and
 * member count locally, and completes the waiting TribeInfoParam. Only a getTribeInfo operation is
 * unpacked. onFailure fails the param with the given reason, and onCode does nothing.
 */
package unnamed;

import com.alibaba.icbu.openatm.provider.datamanager.AtmTribeDataManager;
import com.alibaba.icbu.openatm.proxy.ProxyParam;
import com.alibaba.mobileim.channel.constant.WXType;
import com.alibaba.mobileim.channel.itf.mimsc.ImRspTribe;
import com.alibaba.mobileim.channel.itf.tribe.Tribe;
import com.alibaba.mobileim.channel.itf.tribe.TribeInfoPacker;

import java.util.HashMap;

class TribeInfoCallback implements ResultCallback {

    final ProxyParam.TribeInfoParam request;
    final ConversationManager3 outer;

    TribeInfoCallback(ConversationManager3 outer, ProxyParam.TribeInfoParam request) {
        this.outer = outer;
        this.request = request;
    }

    @Override
    public void onSuccess(Object... result) {
        // An empty result array or a different operation leaves the request neither finished nor
        // failed.
        if (result.length > 0) {
            ImRspTribe rspTribe = (ImRspTribe) result[0];
            if (WXType.WXTribeOperation.getTribeInfo.name().equals(rspTribe.getOperation())) {
                TribeInfoPacker packer = new TribeInfoPacker();
                packer.unpackData(rspTribe.getRspData());
                Tribe tribe = packer.getTribe();
                // An icon not ending in .png, .jpg or .jpeg is cached through the session context
                // and replaced by the local path when a non-empty one comes back.
                if (tribe.getIcon() != null && !tribe.getIcon().endsWith(".png")
                        && !tribe.getIcon().endsWith(".jpg") && !tribe.getIcon().endsWith(".jpeg")) {
                    String localPath = AtmContext2.getSessionContext().cacheIcon(tribe.getIcon());
                    if (StringUtils3.hasText(localPath)) {
                        tribe.setIcon(localPath);
                    }
                }
                HashMap<String, String> tribeMap = new HashMap<String, String>();
                // Null fields are stored as empty strings.
                tribeMap.put("bulletin", tribe.getBulletin() == null ? "" : tribe.getBulletin());
                tribeMap.put("icon", tribe.getIcon() == null ? "" : tribe.getIcon());
                tribeMap.put("name", tribe.getName() == null ? "" : tribe.getName());
                AtmTribeDataManager.updateTribeFields(tribe.getTid(), tribeMap);

                int memberCount = tribe.getMemberCount();
                // A member count of -1 is not written to storage, though it is still passed to
                // setRole below.
                if (memberCount != -1) {
                    AtmTribeDataManager.updateTribeField(tribe.getTid(), "memberCount", memberCount);
                }

                // Name, bulletin, icon and member count go into setName, setDescription, setNotice
                // and setRole before a TRUE server result is dispatched.
                request.setName(tribe.getName());
                request.setDescription(tribe.getBulletin());
                request.setNotice(tribe.getIcon());
                request.setRole(memberCount);
                request.setResult(Boolean.TRUE, ProxyParam.RespType.SERVER);
                request.dispatch();
            }
        }
    }

    @Override
    public void onFailure(int code, String reason) {
        request.fail(reason);
    }

    @Override
    public void onCode(int code) {
    }

}
