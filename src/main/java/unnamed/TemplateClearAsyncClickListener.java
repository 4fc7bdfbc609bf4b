/*
 * Click listener that starts a new TemplateClearTask on the AsyncTask thread pool for each click,
 * so template clearing runs off the clicking thread.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import com.taobao.tao.purchase.ui.widget.TemplateSettingBoard;

public class TemplateClearAsyncClickListener
        implements View.OnClickListener
{
    final TemplateSettingBoard board;

    public TemplateClearAsyncClickListener(TemplateSettingBoard paramTemplateSettingBoard)
    {
        this.board = paramTemplateSettingBoard;
    }

    public void onClick(View paramView)
    {
        // A new task is built each time because an AsyncTask instance can run only once.
        new TemplateClearTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }
}
