package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dorvetor.lockscreenpasscode.BaseActivityNew;

/**
 * ButterKnife's debounced click listener: taps that come before the main thread has run again
 * count once. MainActivityNew_ViewBinding's click forwarders override doClick; built with
 * (owner, id) it acts for that id: 1 leaves the unlock screen the way its Back does.
 */
public class ViewClickListener extends DebouncingOnClickListener {
	private final Object owner;
	private final int id;

	/**
	 * With no owner and id 0, doClick does nothing unless a subclass overrides it.
	 */
	public ViewClickListener() {
		this(null, 0);
	}

	public ViewClickListener(Object owner, int id) {
		this.owner = owner;
		this.id = id;
	}

	@Override
	public void doClick(View v) {
		// For id 1 the owner must be a BaseActivityNew, or the cast throws. Other ids do nothing.
		if (id == 1) {
			((BaseActivityNew<?>) owner).onBackNavigate();
		}
	}
}
