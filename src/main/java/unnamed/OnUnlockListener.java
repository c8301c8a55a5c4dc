package unnamed;

/**
 * Callback of SlideToUnlock, fired when the slider is released past its threshold.
 */
public interface OnUnlockListener {
	/**
	 * This takes no arguments, so the listener only learns that the threshold was passed.
	 */
	void onUnlock();
}
