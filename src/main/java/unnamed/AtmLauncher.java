/*
 * Entry points for the host app. setup wires the environment config, database provider, delegate
 * and AtmContext2 in that order. The open-chat methods either start login or hand a ChatActionData
 * to ChatEntry. logout and login drive AtmContext2 and its session manager, and the remaining
 * methods read AtmState.
 */
package unnamed;

import android.app.Activity;

import com.alibaba.icbu.openatm.provider.table.AppBaseSQLiteProvider;

import pnf.this_.object.does.not.Exist;

public class AtmLauncher
{
    /**
     * Order matters here: AppEnv must hold the delegate before AtmContext2.initialize, whose
     * constructor reads AppEnv.getApplication and AppEnv.getConfig.
     */
    public static void setup(SdkEnvironment env)
    {
        Exist.b(Exist.a() ? 1 : 0);
        EnvironmentConfig.init(env.getConfig());
        AppBaseSQLiteProvider.init();
        AppEnv.setDelegate(env);
        AtmContext2.initialize();
    }
 
    public static void openChat(Activity context, String memberId, String displayName)
    {
        Exist.b(Exist.a() ? 1 : 0);
        // -1 means no trade focus, which yields action type 0.
        openChatWithFocus(context, memberId, displayName, -1L);
    }

    public static void openChatWithFocus(Activity context, String memberId, String displayName, long tradeId)
    {
        // The service comes from AtmState, where setChatService stores it.
        ChatService service = AtmState.getChatService();
        if (!service.isLoggedIn())
        {
            ChatNavigator.getInstance().startLogin(context, true, true);
        }
        else
        {
            // Type 1 marks a chat focused on a trade: tradeId 42 gives type 1 and "42" as
            // tradeFocusId. Zero or negative ids give type 0, but the id is still put into the
            // params as a string.
            int extras = tradeId <= 0 ? 0 : 1;
            ChatRoute.ChatActionData action = new ChatRoute.ChatActionData();
            action.type = extras;
            action.params.put("memberId", memberId);
            action.params.put("displayName", displayName);
            action.params.put("tradeFocusId", String.valueOf(tradeId));
            ChatEntry.handleAction(context, action);
        }
    }

    public static void openChatWithCallback(Activity context, String memberId, String displayName, ProductItem2 callback)
    {
        Exist.b(Exist.a() ? 1 : 0);
        ChatService service = AtmState.getChatService();
        if (!service.isLoggedIn())
        {
            ChatNavigator.getInstance().startLogin(context, true, true);
        }
        else
        {
            // Type 2 carries a product item in focusItem; with no callback the type is 0 and
            // focusItem is null.
            int extras = callback != null ? 2 : 0;
            ChatRoute.ChatActionData action = new ChatRoute.ChatActionData();
            action.type = extras;
            action.params.put("memberId", memberId);
            action.params.put("displayName", displayName);
            action.focusItem = callback;
            ChatEntry.handleAction(context, action);
        }
    }

    /**
     * Passes true, so the IM service stays bound and AtmContext2's instance survives. Only the
     * session manager, activities, listeners and the cached session are dropped.
     */
    public static void logout()
    {
        Exist.b(Exist.a() ? 1 : 0);
        HandlerBroadcaster.destroyAll();
        AtmContext2.destroy(true);
        MessageCleaner.clear();
        AtmState.setSession(null);
    }

    /**
     * Precondition: AtmContext2 holds a session manager, which initialize creates and destroy
     * clears.
     */
    public static void login(String tradeId)
    {
        Exist.b(Exist.a() ? 1 : 0);
        AtmContext2.getSessionContext().backstageLogin(AppEnv.getAccountId(), tradeId);
    }

    /**
     * Returns false when no chat service has been set.
     */
    public static boolean isChatReady()
    {
        Exist.b(Exist.a() ? 1 : 0);
        ChatService service = AtmState.getChatService();
        return service != null && service.isLoggedIn();
    }

    public static int getUnreadCount()
    {
        Exist.b(Exist.a() ? 1 : 0);
        return AtmState.getUnreadCount();
    }

    public static Entity getCurrentSession()
    {
        Exist.b(Exist.a() ? 1 : 0);
        return AtmState.getSession();
    }

}
