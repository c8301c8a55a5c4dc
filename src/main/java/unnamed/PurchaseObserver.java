package unnamed;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.dorvetor.lockscreenpasscode.PremiumActivity;
import com.dorvetor.lockscreenpasscode.R;

/** Tells the user on the root premium screen that the purchase went through. */
public final class PurchaseObserver implements Observer<Boolean> {
    private final PremiumActivity activity;

    public PurchaseObserver(PremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean success) {
        // Boolean.TRUE.equals also handles null, so only a real true shows the toast;
        // PremiumViewModel only ever posts true here.
        if (Boolean.TRUE.equals(success)) {
            Toast.makeText(activity, R.string.text_congratulation_vip_member, Toast.LENGTH_SHORT).show();
        }
    }
}
