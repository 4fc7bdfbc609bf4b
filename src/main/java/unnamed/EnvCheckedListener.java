/*
 * Radio-group callback that maps the checked button id to the static EnvironmentFetcher.ENV_TYPE:
 * daily becomes 0, pre becomes 1, online becomes 2.
 */
package unnamed;

import android.widget.RadioGroup;

import com.taobao.tao.purchase.core.R;
import com.taobao.tao.purchase.tools.EnvironmentFetcher;
import com.taobao.tao.purchase.ui.widget.TemplateSettingBoard;

public class EnvCheckedListener
        implements RadioGroup.OnCheckedChangeListener
{
    final TemplateSettingBoard board;

    public EnvCheckedListener(TemplateSettingBoard paramTemplateSettingBoard)
    {
        this.board = paramTemplateSettingBoard;
    }

    public void onCheckedChanged(RadioGroup paramRadioGroup, int paramInt)
    {
        // Any other id leaves ENV_TYPE unchanged. The field is static, so it is shared across the
        // process, not per board.
        if (paramInt == R.id.rb_daily)
            EnvironmentFetcher.ENV_TYPE = 0;
        else if (paramInt == R.id.rb_pre)
            EnvironmentFetcher.ENV_TYPE = 1;
        else if (paramInt == R.id.rb_online)
            EnvironmentFetcher.ENV_TYPE = 2;
    }
}
