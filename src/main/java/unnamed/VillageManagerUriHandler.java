/*
 * Handles links for the village manager web page. route checks that the link's authority and path
 * start with the module name, picks a base address for the current environment, builds the page
 * address from query parameters, and opens it in VillageManagerWebActivity. Links ending in the
 * for-result suffix open the page with startActivityForResult when the context is an Activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.taobao.cun.bundle.framework.invoke.InvokeCallback;
import com.taobao.cun.bundle.framework.router.RouterMessage;
import com.taobao.cun.bundle.villagemanager.activity.VillageManagerWebActivity;
import com.taobao.cun.config.AppConfig;

import java.net.URI;
import java.net.URLDecoder;

public class VillageManagerUriHandler implements UrlHandler {

    /** The same links from BundlePlatform's router, e.g. the callback of the agent bundle's sign-in check. */
    public void route(RouterMessage message, InvokeCallback callback) {
        // Converts the Android Uri to a java.net URI through its string form before routing.
        route(message.context, URI.create(message.uri.toString()));
    }

    @Override
    public boolean route(Context context, URI uri) {
        // Blank parts count as empty, so authority villagemanager with path /__onActivityResult
        // yields villagemanager/__onActivityResult, which the next step cuts to villagemanager/
        // with return_for_result set.
        String uriStr = StringUtils2.defaultIfBlank(uri.getAuthority(), "")
                + StringUtils2.defaultIfBlank(uri.getPath(), "");
        String action_onActivityResult = "__onActivityResult";
        boolean return_for_result = false;
        if (StringUtils2.isNotBlank(uriStr) && uriStr.endsWith(action_onActivityResult)) {
            uriStr = uriStr.substring(0, uriStr.length() - action_onActivityResult.length());
            return_for_result = true;
        }
        String url = uri.toString();
        Uri parsedUrl = Uri.parse(url);
        boolean result;
        String from = parsedUrl.getQueryParameter("from");
        String h5BizType = parsedUrl.getQueryParameter("h5BizType");
        String mailNo = parsedUrl.getQueryParameter("mailNo");
        String apUrl = parsedUrl.getQueryParameter("apURL");
        // Only links whose authority and path begin with villagemanager are handled; anything else
        // returns false without starting an activity.
        int v_number = StringUtils2.indexOf(uriStr, "villagemanager");
        if (v_number == 0) {
            // 未匹配任何环境时沿用原始uri
            String baseUrl = url;
            if(AppConfig.isDaily()){
                baseUrl = "http://h5.waptest.taobao.com";
            }else if(AppConfig.isOnline()){
                baseUrl = "http://h5.m.taobao.com";
            }else if(AppConfig.isPreview()){
                baseUrl = "http://wapp.m.taobao.com";
            }

            String pagah5Url = baseUrl;
            String titleBar = null;

            // A non-blank apURL wins: it is URL-decoded as UTF-8 and its _titleBar parameter is
            // forwarded. If decoding throws, the page stays at the base address with no title bar.
            if(StringUtils2.isNotBlank(apUrl)){
                try{
                    pagah5Url = URLDecoder.decode(apUrl, "UTF-8");
                    Uri apUri = Uri.parse(pagah5Url);
                    titleBar = apUri.getQueryParameter("_titleBar");
                }catch (Exception e){
                    e.printStackTrace();
                }
            }else if("qrCodeParse".equals(from)){
                pagah5Url = baseUrl+"/app/cunmin/www/packageManager/orderlist/list.html";
                // Parameters are appended without encoding, and a missing one appears as the text
                // null, for example from=null.
                pagah5Url = pagah5Url
                        + "?from="+from
                        + "&h5BizType="+h5BizType
                        + "&mailNo=" + mailNo;
            }else{
                pagah5Url = baseUrl+"/app/cunmin/www/villagerManager/list/list.html";
                pagah5Url = pagah5Url
                        + "?from="+from;
            }
            Intent intent = new Intent(context, VillageManagerWebActivity.class);
            intent.putExtra("url", pagah5Url);
            intent.putExtra("title", "");
            intent.putExtra("source", from);
            if(StringUtils2.isNotBlank(titleBar)){
                intent.putExtra("_titleBar", titleBar);
            }
            intent.putExtra("pull_refresh", false);
            // 4096 is the request code; a non-Activity context falls back to startActivity even
            // for a for-result link.
            if (return_for_result && context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, 4096);
            } else {
                context.startActivity(intent);
            }
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public int getPriority() {
        // Fixed priority of 2, the same value the message types report.
        return 2;
    }

}
