/*
 * Serves tribe lists and tribe members from the local AtmTribeDataManager store and falls back to
 * the service manager when the store is empty. It also relays tribe operations to the service
 * manager or the socket API. Public methods either pass a param to the base class under a type
 * code or give the service manager a handler Message whose what is 4 to 7 and whose obj is the
 * param. handleMessage routes each code to a private callback, which checks arg1 through
 * checkResult and replies through the param with finish or fail. Member lists are always ordered
 * hosts first, then managers, then everyone else.
 */
package com.alibaba.icbu.openatm.proxy;

import android.os.Message;

import com.alibaba.icbu.app.util.StringUtil;
import com.alibaba.icbu.openatm.AtmContext;
import com.alibaba.icbu.openatm.AtmModel;
import com.alibaba.icbu.openatm.provider.datamanager.AtmTribeDataManager;
import com.alibaba.icbu.openatm.proxy.ProxyParam.RespType;
import com.alibaba.mobileim.channel.IMChannel;
import com.alibaba.mobileim.channel.constant.WXType;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.channel.itf.mimsc.ImRspTribe;
import com.alibaba.mobileim.channel.itf.tribe.Tribe;
import com.alibaba.mobileim.channel.itf.tribe.TribeInfoPacker;

import java.util.ArrayList;
import java.util.HashMap;

public class TribeProxy extends AbstractProxy {
    /**
     * volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile TribeProxy instance;

    public static TribeProxy getInstance() {
        if (instance == null) {
            synchronized (TribeProxy.class) {
                if (instance == null) {
                    instance = new TribeProxy();
                }
            }
        }
        return instance;
    }

    private TribeProxy() {
    }

    @Override
    protected void release() {
        synchronized (TribeProxy.class) {
            instance = null;
        }
    }

    // 服务回调响应函数
    @Override
    public boolean handleMessage(Message msg) {
        switch (extractType(msg.what)) {
            case 1: { // 加载群列表
                onTribesLoaded((ProxyParam.TribeParam) msg.obj);
            }
            break;
            case 4: // 从服务端获取群列表成功
            {
                onTribesFetched(msg);
            }
            break;
            case 3: // 加载群成员
            {
                onMembersLoaded((ProxyParam.TribeMemberParam) msg.obj);
            }
            break;
            case 5: // 从服务端获取群成员成功
            {
                onMembersFetched(msg);
            }
            break;
            case 6: // 更新群消息关闭状态
            {
                onMessageFlagUpdated(msg);
            }
            break;
            case 7: // 邀请成员成功
            {
                onInvited(msg);
            }
            break;
            case 8: // 更新群属性
            {
                onAttribUpdated(msg);
            }
            break;
        }

        return true;
    }

    public int fetchTribes(ProxyParam.TribeParam param) {
        // The reply comes back under code 4 to onTribesFetched. The returned -1 is a fixed value,
        // not an id.
        AtmContext.getServiceManager().syncTribeList(param.getCacheValid(), handler.obtainMessage(4, param));
        return -1;
    }

    public int loadTribes(ProxyParam.TribeParam param) {
        return send((byte) 1, param);
    }

    // 从服务端获取群信息，包括成员数，群公告等
    public void fetchTribeInfo(final ProxyParam.GetTribeInfoParam param) {
        IMChannel.getSocketApi().getTribeInfo(AtmModel.getAccount(), new IWxCallback() {
            public void onSuccess(Object... result) {
                // Replies only when the first result is a getTribeInfo response. An empty result
                // or another operation leaves the param unsent.
                if (result.length > 0) {
                    ImRspTribe rsp = (ImRspTribe) result[0];
                    if (WXType.WXTribeOperation.getTribeInfo.name().equals(rsp.getOperation())) {
                        TribeInfoPacker packer = new TribeInfoPacker();
                        packer.unpackData(rsp.getRspData());
                        Tribe tribe = packer.getTribe();
                        String icon = tribe.getIcon();
                        // An icon without a .png, .jpg or .jpeg ending is treated as a key: "abc"
                        // is replaced by the URL from getTribeIconUrl("abc") unless that URL is
                        // blank, in which case the raw value is kept.
                        if (icon != null && !icon.endsWith(".png") && !icon.endsWith(".jpg") && !icon.endsWith(".jpeg")) {
                            String url = AtmContext.getServiceManager().getTribeIconUrl(icon);
                            if (StringUtil.isNotBlank(url)) {
                                tribe.setIcon(url);
                            }
                        }
                        HashMap newValues = new HashMap();
                        // Nulls are stored as "" in the local store, but the param below receives
                        // the raw values, which may be null.
                        newValues.put("bulletin", tribe.getBulletin() == null ? "" : tribe.getBulletin());
                        newValues.put("icon", tribe.getIcon() == null ? "" : tribe.getIcon());
                        newValues.put("name", tribe.getName() == null ? "" : tribe.getName());
                        AtmTribeDataManager.updateTribeFields(tribe.getTid(), newValues);
                        int memberCount = tribe.getMemberCount();
                        // A count of -1 is not written to the store, yet it is still copied onto
                        // the param.
                        if (memberCount != -1) {
                            AtmTribeDataManager.updateTribeIntField(tribe.getTid(), "memberCount", memberCount);
                        }
                        param.setBulletin(tribe.getBulletin());
                        param.setIcon(tribe.getIcon());
                        param.setName(tribe.getName());
                        param.setMemberCount(memberCount);
                        param.setResult(true, RespType.SERVER);
                        param.send();
                    }
                }
            }

            public void onError(int code, String info) {
                // Server errors reach the caller as an ERROR reply carrying the info text.
                param.fail(info);
            }

            public void onProgress(int progress) {
            }
        }, param.tribeId, param.mode, 10);
    }

    private void onTribesLoaded(ProxyParam.TribeParam param) {
        // 首先从数据库拿出所有群对象，则发送到前台线程
        param.setResult(AtmTribeDataManager.queryAllTribes(), RespType.LOCAL);
        if (param.getData() != null && !param.getData().isEmpty()) {
            param.send();
        } else {
            // With an empty or null list, forceRefresh true sends that empty LOCAL result.
            // Otherwise the same param goes to fetchTribes, and the caller hears back once, after
            // the server reply.
            if (param.forceRefresh) {
                param.send();
            } else {
                // 如果本地数据库中的数据为空，则进行更新
                fetchTribes(param);
            }
        }
    }

    private void onTribesFetched(Message msg) {
        // After a successful sync the whole store is queried again, so the reply reflects the
        // stored tribes rather than the raw server payload.
        if (checkResult(msg)) {
            ((ProxyParam.TribeParam) msg.obj).finish(AtmTribeDataManager.queryAllTribes(), RespType.SERVER);
        }
    }

    public int loadMembers(ProxyParam.TribeMemberParam param) {
        return send((byte) 3, param);
    }

    private void onMembersLoaded(ProxyParam.TribeMemberParam param) {
        // 从数据库读取群成员信息，如果没有数据，则直接从服务端取
        ArrayList<AtmTribeDataManager.TribeMemberData> tribeMembers = AtmTribeDataManager
                .queryTribeMembers(param.tribeId);
        // An empty list sends the same param to fetchMembers, whose reply arrives under code 5.
        // queryTribeMembers must return a list, not null, here.
        if (tribeMembers.isEmpty()) {
            // 如果本地数据库中的数据为空，则进行更新
            fetchMembers(param);
        } else {
            param.finish(sortMembers(tribeMembers), RespType.LOCAL);
        }
    }

    private void onMembersFetched(Message msg) {
        if (checkResult(msg)) {
            ProxyParam.TribeMemberParam param = (ProxyParam.TribeMemberParam) msg.obj;
            param.finish(sortMembers(AtmTribeDataManager.queryTribeMembers(param.tribeId)), RespType.SERVER);
        }
    }

    private boolean checkResult(Message msg) {
        // arg1 0 marks failure. The error text is the "memo" string from the reply's data Bundle,
        // and the param is failed here so callers of checkResult only handle success.
        if (msg.arg1 == 0) {
            ProxyParam.BaseParam param = (ProxyParam.BaseParam) msg.obj;
            param.fail(msg.getData().getString("memo"));
            return false;
        }
        return true;
    }

    private ArrayList<AtmTribeDataManager.TribeMemberData> sortMembers(
            ArrayList<AtmTribeDataManager.TribeMemberData> allMembers) {
        // Null passes through unchanged. Otherwise [member A, host B, manager C] becomes [B, C,
        // A], and order within each group is kept.
        if (allMembers != null) {
            ArrayList hosts = new ArrayList();
            ArrayList managers = new ArrayList();
            ArrayList members = new ArrayList();

            for (AtmTribeDataManager.TribeMemberData member : allMembers) {
                String role = member.getRole();
                // Roles match case-insensitively; a null or unknown role falls into the last
                // group.
                if ("host".equalsIgnoreCase(role)) {
                    hosts.add(member);
                } else if ("manager".equalsIgnoreCase(role)) {
                    managers.add(member);
                } else {
                    members.add(member);
                }
            }

            // Builds a new list, so the list passed in is not reordered.
            allMembers = new ArrayList();
            allMembers.addAll(hosts);
            allMembers.addAll(managers);
            allMembers.addAll(members);
        }

        return allMembers;
    }

    public int fetchMembers(ProxyParam.TribeMemberParam param) {
        // The autoRefresh flag is forwarded, and the reply comes back under code 5 to
        // onMembersFetched.
        AtmContext.getServiceManager()
                .syncTribeMembers(param.tribeId, param.getAutoRefresh(), handler.obtainMessage(5, param));
        return -1;
    }

    public void updateMessageFlag(ProxyParam.TribeMessageFlagParam param) {
        // Flag 0 enables tribe messages and any other value disables them; both reply under code
        // 6.
        if (param.flag == 0) {
            AtmContext.getServiceManager().enableTribeMessages(param.tribeId, handler.obtainMessage(6, param));
        } else {
            AtmContext.getServiceManager().disableTribeMessages(param.tribeId, handler.obtainMessage(6, param));
        }
    }

    private void onMessageFlagUpdated(Message msg) {
        if (checkResult(msg)) {
            ((ProxyParam.TribeMessageFlagParam) msg.obj).finish(true, RespType.SERVER);
        }
    }

    public int invite(ProxyParam.TribeInviteParam param) {
        AtmContext.getServiceManager().inviteToTribe(param.tribeId, param.inviter, param.invitee, param.inviteMessage,
                param.needConfirm, handler.obtainMessage(7, param));
        return -1;
    }

    private void onInvited(Message msg) {
        if (checkResult(msg)) {
            ProxyParam.TribeInviteParam param = (ProxyParam.TribeInviteParam) msg.obj;
            // After a successful invite the local record for this tribe is deleted before the
            // caller is told of success.
            AtmTribeDataManager.deleteTribe(param.tribeId);
            param.finish(true, RespType.SERVER);
        }
    }

    public int updateAttrib(ProxyParam.UpdateTribeAttribParam param) {
        return send((byte) 8, param);
    }

    private void onAttribUpdated(Message msg) {
        // Writes the value straight to the store under attribName and sends no reply, so the
        // param's Message is never delivered here.
        ProxyParam.UpdateTribeAttribParam param = (ProxyParam.UpdateTribeAttribParam) msg.obj;
        AtmTribeDataManager.updateTribeIntField(param.getTribeId(), param.getAttribName(), param.getAttribValue());
    }
}
