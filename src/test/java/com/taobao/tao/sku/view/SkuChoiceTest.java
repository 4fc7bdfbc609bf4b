package com.taobao.tao.sku.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.sku.R;
import com.taobao.tao.newsku.NewSkuModel;
import com.taobao.tao.sku.entity.dto.DisplayDTO;
import com.taobao.tao.sku.entity.dto.SkuTradeDTO;
import com.taobao.tao.sku.view.property.widget.PropValueView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;

/**
 * J5 SKU choice: the SKU panel lists the item's properties, a value that has no stock with the
 * chosen ones can't be taken, the title tells the choice, and buying hands on the chosen SKU.
 */
@RunWith(RobolectricTestRunner.class)
public class SkuChoiceTest {

    private static final String ITEM = "{'item':{'itemId':'1001','title':'Shirt'},"
            + "'skuBase':{'props':["
            + "{'propId':'1','name':'颜色','values':[{'valueId':'11','name':'红'},{'valueId':'12','name':'蓝'}]},"
            + "{'propId':'2','name':'尺码','values':[{'valueId':'21','name':'M'},{'valueId':'22','name':'L'}]}],"
            + "'skus':[{'skuId':'s1','propPath':'1:11;2:21'},{'skuId':'s2','propPath':'1:11;2:22'},"
            + "{'skuId':'s3','propPath':'1:12;2:21'},{'skuId':'s4','propPath':'1:12;2:22'}]},"
            + "'skuCore':{'sku2info':{'0':{'price':{'priceText':'10.00'},'quantity':9},"
            + "'s1':{'price':{'priceText':'10.00'},'quantity':3},'s2':{'price':{'priceText':'10.00'},'quantity':3},"
            + "'s3':{'price':{'priceText':'12.00'},'quantity':0},'s4':{'price':{'priceText':'12.00'},'quantity':3}}},"
            + "'trade':{'buyEnable':true,'cartEnable':true}}";

    private static PropValueView value(View view, String caption) {
        if (view instanceof PropValueView && caption.equals(((PropValueView) view).getPropValueCaption())) {
            return (PropValueView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                PropValueView found = value(((ViewGroup) view).getChildAt(i), caption);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void aSkuIsChosenAndBought() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NewSkuModel model = new NewSkuModel(new NodeBundle(JSON.parseObject(ITEM.replace('\'', '"'))));
        final Object[] bought = new Object[1];
        MainSkuFragment fragment = new MainSkuFragment();
        fragment.setSkuModel(model);
        DisplayDTO display = new DisplayDTO();
        display.showArea = false;
        fragment.setDisplayDTO(display);
        fragment.setSkuOutsideNotifyListener((action, param) -> {
            if (action == 1) {
                bought[0] = param;
            }
        });
        fragment.showAsDialog(activity.getSupportFragmentManager());
        idle();

        View root = fragment.getView();
        TextView tip = (TextView) root.findViewById(R.id.tv_sku_choosed);
        assertEquals("请选择 颜色 尺码", tip.getText().toString());

        value(root, "蓝").performClick();
        idle();
        assertFalse("蓝 M has no stock", value(root, "M").isCanSelect());
        value(root, "L").performClick();
        idle();
        assertTrue(tip.getText().toString(), tip.getText().toString().startsWith("已选："));
        assertTrue(tip.getText().toString(), tip.getText().toString().contains("蓝") && tip.getText().toString().contains("L"));

        root.findViewById(R.id.buy).performClick();
        idle();
        SkuTradeDTO trade = (SkuTradeDTO) bought[0];
        assertEquals("1001", trade.itemId);
        assertEquals("s4", trade.skuId);
    }
}
