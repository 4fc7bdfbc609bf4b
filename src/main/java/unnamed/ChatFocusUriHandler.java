/*
 * Handles chatWithFocus links by opening a chat with the nick from the query string. It attaches a
 * product card when the focus parameter holds valid item JSON.
 */
package unnamed;

import android.content.Context;

import java.net.URI;
import java.util.HashMap;

public class ChatFocusUriHandler implements UrlHandler{

	@Override
	public int getPriority() {
		return 2;
	}

	@Override
	public boolean route(Context context, URI uri) {
		String url = (StringUtils2.defaultIfBlank(uri.getAuthority(), "") + StringUtils2.defaultIfBlank(uri.getPath(), ""));
        if (StringUtils2.isNotBlank("chatWithFocus") && "chatWithFocus".equals(url)) {
            String query = uri.getRawQuery();
            // Without a query the handler declines by returning false. With any non-blank query it
            // claims the URI, even when nick is blank and no chat opens.
            if (StringUtils2.isNotBlank(query)) {
                HashMap<String, String> params = UriUtils.parseQuery(query);
                String nick = params.get("nick");
                String item = params.get("focus");
                if (StringUtils2.isNotBlank(nick)) {
                    FocusItem focusItem = FocusItem.fromJson(item);
                        // Missing or malformed focus JSON makes fromJson return null, which falls
                        // back to a plain chat without a product card.
                        if (focusItem == null) {
                            AtmLauncher.openChat(ActivityStack.getTopActivity(), nick, nick);
                        } else {
                            ProductItem2 productItem2 = new ProductItem2(
                                    focusItem.itemPic,//商品图片
                                    focusItem.itemName,//商品名
                                    focusItem.itemPrice,//商品价格
                                    String.format("http://item.taobao.com/item.htm?id=%s", focusItem.itemId)//商品详情
                            );
                            AtmLauncher.openChatWithCallback(ActivityStack.getTopActivity(), nick, nick, productItem2);
                        }
                }
                return true;
            }
        }
		return false;
	}

}
