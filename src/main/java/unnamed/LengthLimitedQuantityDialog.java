/*
 * Quantity edit dialog whose input field accepts at most 15 characters.
 */
package unnamed;

import android.app.Activity;
import android.text.InputFilter;
import android.widget.EditText;

import com.taobao.tao.purchase.ui.dialog.QuantityEditDialog;

import java.lang.reflect.Field;

public class LengthLimitedQuantityDialog extends QuantityEditDialog {
    public LengthLimitedQuantityDialog(Activity context) {
        super(context);

        Field etNumField = null;
        try {
            // etNum is private to QuantityEditDialog, so it is reached by reflection; if it is
            // missing or inaccessible the stack trace is printed and the dialog keeps its default
            // filters.
            etNumField = QuantityEditDialog.class.getDeclaredField("etNum");
            etNumField.setAccessible(true);
            EditText etNum = (EditText) etNumField.get(this);
            // Sets a new filter array, so any filters the field had before are replaced.
            etNum.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
