/*
 * Loads an app key on a separate thread and stores it on the provider passed in. The provider's
 * env type decides both which key index is requested and which access method receives the result.
 */
package unnamed;

import com.taobao.login4android.login.DefaultTaobaoAppProvider;
import com.taobao.login4android.security.LoginGetAppKeyFromSecurity;

/**
 * appkey加载线程
 */
public class AppKeyLoaderThread extends Thread  {

    final DefaultTaobaoAppProvider provider;

    public AppKeyLoaderThread(DefaultTaobaoAppProvider provider) {
        super();
        this.provider = provider;
    }

    @Override
    public void run() {
        // Env types 0 and 1 request getAppKey(2) and store it through access$002; every other
        // value requests getAppKey(0) and stores it through access$102.
        switch (provider.getEnvType()) {
            case 0:
            case 1:
                DefaultTaobaoAppProvider.access$002(provider, LoginGetAppKeyFromSecurity.getAppKey(2));
                break;
            default:
                DefaultTaobaoAppProvider.access$102(provider, LoginGetAppKeyFromSecurity.getAppKey(0));
                break;
        }
    }
}
