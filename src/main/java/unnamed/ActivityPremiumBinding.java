/*
 * Inflates activity_premium and finds its back text, animation, purchase, restore and note views
 * once in the constructor; inflate is the only way to build one, and getRoot() gives the tree to
 * put on screen.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.dorvetor.lockscreenpasscode.R;

/** View binding of layout activity_premium (both premium screens). */
public final class ActivityPremiumBinding implements ScreenBinding {
    public final LinearLayout root;
    public final TextView ivBack;
    public final LottieAnimationView animationView;
    public final TextView tvOneTimePurchase;
    public final TextView tvRestore;
    public final TextView tvNote;

    private ActivityPremiumBinding(LinearLayout root) {
        this.root = root;
        // findViewById returns null for an id the layout lacks, so each field may be null, and
        // none is looked up again later.
        this.ivBack = root.findViewById(R.id.ivBack);
        this.animationView = root.findViewById(R.id.animationView);
        this.tvOneTimePurchase = root.findViewById(R.id.tvOneTimePurchase);
        this.tvRestore = root.findViewById(R.id.tvRestore);
        this.tvNote = root.findViewById(R.id.tvNote);
    }

    public static ActivityPremiumBinding inflate(LayoutInflater inflater) {
        return new ActivityPremiumBinding((LinearLayout) inflater.inflate(R.layout.activity_premium, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
