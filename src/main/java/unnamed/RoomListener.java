/*
 * Room callbacks for one room id, a list of room ids, and RoomUserInfo lists with two strings and
 * two longs. The boolean sendRoomMessage takes many fields.
 */
package unnamed;

import com.alibaba.mobileim.channel.itf.mpcsc.RoomUserInfo;

import java.util.List;

public interface RoomListener {
    void onRoomId(String roomId);

    void onRoomUsers(String first, String second, long firstNumber, long secondNumber, List<RoomUserInfo> roomUsers);

    void onRoomIds(List<String> roomIds);

    boolean sendRoomMessage(String first, String second, String third, String fourth, byte type, long number, boolean flag);
}
