package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * The gallery's fragment base: subclasses build their view from an inflater and container.
 */
public abstract class BaseFragment extends Fragment {

    public final Activity getHostActivity() {
        // Throws IllegalStateException when the fragment is not attached to an activity.
        return requireActivity();
    }

    public abstract View onCreateView(LayoutInflater inflater, ViewGroup container);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // savedInstanceState is dropped. Being final, this is the only path to the two-argument
        // method.
        return onCreateView(inflater, container);
    }
}
