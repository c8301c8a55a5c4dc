/*
 * Closes the given MoreAppActivity by calling finish() on it when the listened view is clicked.
 */
package unnamed;

import android.view.View;

import com.dorvetor.lockscreenpasscode.MoreAppActivity;

public  final class FinishClickListener implements View.OnClickListener
{
    private MoreAppActivity activity;


    public FinishClickListener(MoreAppActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
