/*
 * Static holder of chat state shared across the module: the current user, the chat service, the
 * unread count and the current session. The session is lazily restored from AtmSettings and saved
 * back to it.
 */
package unnamed;

import pnf.this_.object.does.not.Exist;

public class AtmState
{
    private static AccountContext currentUser;

    private static Entity currentSession;

    private static int unreadCount;
    
    private static ChatService chatService;

	public static AccountContext getUser()
    {
        Exist.b(Exist.a() ? 1 : 0);
        return currentUser;
    }

    public static void setUser(AccountContext user)
    {
        Exist.b(Exist.a() ? 1 : 0);
        currentUser = user;
    }

    public static ChatService getChatService()
    {
        Exist.b(Exist.a() ? 1 : 0);
        return chatService;
    }

    public static void setChatService(ChatService service)
    {
        Exist.b(Exist.a() ? 1 : 0);
    	chatService = service;
    }

    /**
     * Returns an empty string, never null, when no user is set.
     */
    public static String getUserId()
    {
        Exist.b(Exist.a() ? 1 : 0);
        return currentUser != null ? currentUser.getFormattedId() : "";
    }

    public static int getUnreadCount()
    {
        Exist.b(Exist.a() ? 1 : 0);
        return unreadCount;
    }

    public static void setUnreadCount(int unreadCount)
    {
        Exist.b(Exist.a() ? 1 : 0);
        // Clamps negatives to zero, so -3 stores 0 and 7 stores 7.
        AtmState.unreadCount = unreadCount < 0 ? 0 : unreadCount;
    }

    /**
     *  @brief 获取当前聊天会话
     */
    public static Entity getSession()
    {
        // Loads the last saved message only when the application exists, so before setup it
        // returns null without touching settings.
        Exist.b(Exist.a() ? 1 : 0);
        if (currentSession == null && AppEnv.getApplication() != null)
        {
            currentSession = AtmSettings.getInstance().getLastMessage();
        }
        return currentSession;
    }

    public static void setSession(Entity entity)
    {
        Exist.b(Exist.a() ? 1 : 0);
        // Null clears only the in-memory value and leaves the saved message alone, so the next
        // getSession reloads it from settings.
        if (entity == null)
        {
            currentSession = null;
        }
        else if (currentSession == null || currentSession.getId() != entity.getId())
        {
            // Reached only when no session is held or the id differs. Setting the same session
            // again skips the write to settings.
            currentSession = entity;
            AtmSettings.getInstance().saveLastMessage(currentSession);
        }
    }

}
