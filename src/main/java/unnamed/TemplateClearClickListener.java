/*
 * Click listener that clears templates synchronously on the clicking thread through
 * TemplateCleaner.clear and then shows a toast.
 */
package unnamed;

import android.view.View;

import com.taobao.tao.purchase.ui.widget.TemplateSettingBoard;
import com.taobao.tao.purchase.utils.PurchaseUtils;

public class TemplateClearClickListener
        implements View.OnClickListener
{
    final TemplateSettingBoard board;

    public TemplateClearClickListener(TemplateSettingBoard paramTemplateSettingBoard)
    {
        this.board = paramTemplateSettingBoard;
    }

    public void onClick(View paramView)
    {
        TemplateCleaner.clear();
        // The toast appears only after clear has returned.
        PurchaseUtils.showToast("清理完成");
    }
}
