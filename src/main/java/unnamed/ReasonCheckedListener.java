package unnamed;

import android.widget.RadioGroup;

/** A reason picked in the uninstall survey makes Uninstall available. */
public final class ReasonCheckedListener implements RadioGroup.OnCheckedChangeListener {
    private final ActivityUninstallEndBinding binding;

    public ReasonCheckedListener(ActivityUninstallEndBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // A checkedId of -1 means the selection was cleared, which disables Uninstall again.
        binding.tvUninstall.setEnabled(checkedId != -1);
    }
}
