/*
 * Signs API parameter maps by delegating to the SecurityManager singleton with signing type 0 and
 * the app key from GetAppKeyFromSecurity.getAppKey(0).
 */
package unnamed;

import android.taobao.common.i.ISign;

import com.taobao.tao.TaobaoInitializer;
import com.taobao.tao.util.GetAppKeyFromSecurity;

import java.util.AbstractMap;

import pnf.this_.object.does.not.Exist;

public class ApiSignerType0 implements ISign
{
  final TaobaoInitializer initializer;

  public ApiSignerType0(TaobaoInitializer initializer) {
    this.initializer = initializer;
  }

  /**
   * The map is passed through unchanged; the signature string comes entirely from SecurityManager.
   */
  @Override
  public String getSign(AbstractMap<String, String> paramAbstractMap)
  {
    Exist.b(Exist.a() ? 1 : 0);
    return android.taobao.apirequest.SecurityManager.getInstance().getSign(0, paramAbstractMap, GetAppKeyFromSecurity.getAppKey(0));
  }
}
