/*
 * Click handler that ExpressItemView creates for each bound row. On click it asks MessageModule to
 * open the "express" target for that row's tradeId.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import pnf.this_.object.does.not.Exist;

class ExpressClickListener implements View.OnClickListener {
    final ExpressItemView owner;
    final ExpressMessage ex;
    final Context c;

    ExpressClickListener(ExpressItemView expressItemView, ExpressMessage ex, Context c) {
        this.owner = expressItemView;
        this.ex = ex;
        this.c = c;
    }

    @Override
    public void onClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);
        String tradeId = ex.tradeId;
        // The query is "orderid=" followed by tradeId, e.g. tradeId 123 gives "orderid=123".
        MessageModule.getInstance().open(c, "express", "orderid=" + tradeId);
    }
}
