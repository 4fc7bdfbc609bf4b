/*
 * Outer login listener. LoginListener calls it with the normalized user id and nickname on
 * success, or with an error code on failure.
 */
package unnamed;

public interface LoginCallback5
{

  public void onLoginSuccess(String userId, String nickName);

  public void onLoginFail(int errorCode);
}
