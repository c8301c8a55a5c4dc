/*
 * Inflates activity_permission once and looks up its step icons, main icon, title, content text
 * and Allow button by id. It keeps them as final fields for the screen to fill in. getRoot returns
 * the inflated root view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvetor.lockscreenpasscode.R;

/** View binding of layout activity_permission, shared by the three permission steps. */
public final class PermissionLayoutBinding implements LayoutBinding {
    public final View rootView;
    public final ImageView imvStepOne;
    public final ImageView imvStepTwo;
    public final ImageView imvStepThree;
    public final ImageView imvIcon;
    public final TextView tvTitle;
    public final TextView tvContent;
    public final TextView btnAllow;

    private PermissionLayoutBinding(View rootView) {
        this.rootView = rootView;
        this.imvStepOne = rootView.findViewById(R.id.imvStepOne);
        this.imvStepTwo = rootView.findViewById(R.id.imvStepTwo);
        this.imvStepThree = rootView.findViewById(R.id.imvStepThree);
        this.imvIcon = rootView.findViewById(R.id.imvIcon);
        this.tvTitle = rootView.findViewById(R.id.tvTitle);
        this.tvContent = rootView.findViewById(R.id.tvContent);
        this.btnAllow = rootView.findViewById(R.id.btnAllow);
    }

    public static PermissionLayoutBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and attachToRoot false, so the root's layout params from the XML
        // are not applied until the caller attaches the view.
        return new PermissionLayoutBinding(inflater.inflate(R.layout.activity_permission, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
