/*
 * Network proxy with two fetches, one for message types and one for a message list. Each builds
 * its request task around the caller's callback Message, hands it to execute2 and returns the task
 * to the caller.
 */
package unnamed;

import android.os.Message;

import com.taobao.cun.network.BaseProxy;

import pnf.this_.object.does.not.Exist;

public class MessageProxy extends BaseProxy {

    /**
     * 拉取消息类型
     */
    public Param getMessageTypeList(Message callback) {
        Exist.b(Exist.a() ? 1 : 0);
        MessageTypeListRequestProxy task = new MessageTypeListRequestProxy(callback);
        execute2(task);
        return task;
    }

    /**
     * 拉取消息列表
     *
     * @param typeId 消息类型
     * @param isOld  是否拉取更久远的消息
     * @param fromId 消息列表起始消息id
     */
    public Param getMessageList(Message callback, String typeId, boolean isOld, String fromId) {
        Exist.b(Exist.a() ? 1 : 0);
        MessageListRequestProxy task = new MessageListRequestProxy(callback, typeId, isOld, fromId);
        execute2(task);
        return task;
    }



}
