/*
 * Dialog with a title, a progress bar with a percentage label, and a cancel button, all looked up
 * from its layout in the constructor. Callers set the maximum and then push progress values. Each
 * value goes onto the bar at once, while the label is refreshed by a ProgressUpdater posted to the
 * dialog's handler.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

public class DownloadProgressDialog extends Dialog {
    private TextView titleView;
    private ProgressBar progressBar;
    private TextView progressText;
    private Button cancelButton;
    private Handler handler;

    public DownloadProgressDialog(Context context, int theme) {
        super(context, theme);
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.ali_progress_dialog);
        titleView = (TextView)findViewById(R.id.title);
        progressBar = (ProgressBar)findViewById(R.id.progress);
        progressText = (TextView) findViewById(R.id.text_progress);
        cancelButton = (Button)findViewById(R.id.cancel);
        // Built with no arguments, the handler posts to the looper of the thread that constructed
        // the dialog.
        handler = new Handler();
    }

    @Override
    public void setTitle(int resid) {
        titleView.setText(resid);
    }

    public void setMaxProgress(int maxProgress) {
        progressBar.setMax(maxProgress);
    }

    public void updateProgress(int progress) {
        progressBar.setProgress(progress);
        handler.post(new ProgressUpdater(this));
    }

    final void updateProgressText() {
        // Integer math truncates. Progress 30 of max 120 gives 3000 / 120 = 25, shown as "25%".
        progressText.setText(
                progressBar.getProgress() * 100 / progressBar.getMax() + "%"
        );
    }

    public void setCancelListener(final View.OnClickListener l) {
        cancelButton.setOnClickListener(l);
    }
}
