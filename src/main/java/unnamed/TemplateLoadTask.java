/*
 * Runs, on an AsyncTask background thread, the lookup of the TemplateInfo at index and asks the
 * TemplateRepository for its offline template. Only defaultTemplateAssetsName is passed, together
 * with the refresh flag.
 */
package unnamed;

import android.os.AsyncTask;

import java.util.ArrayList;

class TemplateLoadTask extends AsyncTask<Void, Void, TemplateResult> {
    final TemplateRepository host;

    final ArrayList<TemplateInfo> templates;

    final int index;

    final boolean refresh;

    TemplateLoadTask(TemplateRepository host, ArrayList<TemplateInfo> templates, int index, boolean refresh) {
        this.host = host;
        this.templates = templates;
        this.index = index;
        this.refresh = refresh;
    }

    @Override
    protected TemplateResult doInBackground(Void... params) {
        return loadTemplate(params);
    }

    protected TemplateResult loadTemplate(Void... params) {
        // Throws IndexOutOfBoundsException inside the task when index is outside the list.
        TemplateInfo item = templates.get(index);
        return host.getOffline(item.defaultTemplateAssetsName, refresh);
    }
}
