package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife's debounced click listener: taps that come before the main thread has run again
 * count once. The _ViewBinding classes and the click forwarders override doClick.
 */
public class ViewClickListener extends DebouncingOnClickListener {

	@Override
	public void doClick(View v) {
	}
}
