/*
 * Sends a TCP common command with the given id and packet, wrapping the listener in a
 * CommandResultDispatcher so it receives the reply's body string.
 */
package unnamed;

import pnf.this_.object.does.not.Exist;

public class RequestHelper {
    public static void sendCommand(AccountContext request,ResultCallback listener,int cmdId,String packet){
        Exist.b(Exist.a() ? 1 : 0);
        CommandResultDispatcher dispatcher = new CommandResultDispatcher(listener);
        WxChannelManager.getInstance().sendCommonCmd(request, dispatcher, 1, cmdId, packet);
    }
}
