package unnamed;

import android.view.View;

/**
 * A view binding: the inflated layout's root plus its views (androidx.viewbinding.ViewBinding,
 * which no registry serves). LayoutBinding and ScreenBinding are this same type under the
 * names other screens use.
 */
public interface ViewBindingBase {
    /**
     * The top view of the inflated layout; the bound views sit beneath it.
     */
    View getRoot();
}
