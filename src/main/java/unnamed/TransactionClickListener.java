/*
 * Click handler that TransactionItemView attaches to each row. It opens the message's action URL
 * through MessageModule.openPage.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import pnf.this_.object.does.not.Exist;

class TransactionClickListener implements View.OnClickListener {
    final TransactionItemView owner;
    final TransactionMessage tx;
    final Context c;

    TransactionClickListener(TransactionItemView transactionItemView, TransactionMessage tx, Context c) {
        this.owner = transactionItemView;
        this.tx = tx;
        this.c = c;
    }

    @Override
    public void onClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);
        String url = tx.actionUrl;
        // URLs beginning with "//" get an "http:" prefix; blank or other URLs pass through
        // unchanged.
        if (StringUtils2.isNotBlank(url) && url.startsWith("//")) {
            url = "http:" + url;
        }
        MessageModule.getInstance().openPage(c, url);
    }
}
