/*
 * RelativeLayout that inflates a label and a SeekBar and turns a drag past 80% of the bar's
 * maximum into an unlock callback. The label's alpha follows the thumb while dragging. Releasing
 * short of the threshold restores the label and snaps the bar back; releasing past it calls the
 * listener, hides the label and resets the bar.
 */
package com.dorvetor.lockscreenpasscode.passcode;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dorvetor.lockscreenpasscode.R;

import unnamed.OnUnlockListener;

/**
 * A sliding control to unlock the screen.
 */
public class SlideToUnlock extends RelativeLayout {

	private TextView label;
	/**
	 * May be null, in which case a full slide still resets the bar but notifies no one.
	 */
	private OnUnlockListener unlockListener;

	public SlideToUnlock(Context context) {
		super(context);

		initSeekBar();
	}

	public SlideToUnlock(Context context, AttributeSet attrs) {
		super(context, attrs);

		initSeekBar();
	}

	public SlideToUnlock(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		initSeekBar();
	}

	public void setOnUnlockListener(OnUnlockListener listener) {
		unlockListener = listener;
	}

	private void initSeekBar() {
		// In the layout editor nothing is inflated, so label stays null and no listener is
		// attached.
		if (isInEditMode()) {
			return;
		}

		inflate(getContext(), R.layout.slide_to_unlock, this);
		label = findViewById(R.id.slider_label);
		final SeekBar seekbar = findViewById(R.id.slider_seekbar);
		seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			// Recomputed at every touch start; for example a max of 100 gives 80.
			private int threshold;
			// Alpha at touch start, used as the starting value of the restore animation on old
			// APIs.
			private float alpha;

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				if (seekBar.getProgress() < threshold) {
					// From API 14 the alpha is set directly; older versions use an AlphaAnimation
					// with fillAfter so the label keeps the final alpha.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {      
						label.setAlpha(1.0f);
					} else {
						final AlphaAnimation alphaAnim = new AlphaAnimation(alpha, 1.0f);
						alphaAnim.setFillAfter(true);
						alphaAnim.setDuration(300);
						label.startAnimation(alphaAnim);
					}
					seekBar.setProgress(0);
				} else {
					// At or past the threshold the callback fires, and the bar is reset afterwards
					// whether or not a listener is set.
					if (unlockListener != null) {
						unlockListener.onUnlock();
					}
					label.setAlpha(0.0f);
					seekBar.setProgress(0);
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				threshold = (int) ((float) seekBar.getMax() * 0.8f);
				alpha = label.getAlpha();
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				if (progress < threshold) {
					// Example: progress 40 of max 100 sets alpha to 0.4; at or past the threshold
					// the alpha is left as it is.
					label.setAlpha((float) progress / (float) seekBar.getMax());
				}
			}
		});
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// The bar's height is changed only when this view wraps its content; a fixed or
		// match_parent height is left unchanged.
		if ( isInEditMode() || getLayoutParams().height != ViewGroup.LayoutParams.WRAP_CONTENT ) {
			return;
		}

      final SeekBar seekbar = findViewById(R.id.slider_seekbar);
      // The extra 3 dp becomes pixels by display density, for example 6 px at density 2.0; since
      // this changes layout params after measuring, the new height applies on a later layout pass.
      seekbar.getLayoutParams().height = seekbar.getHeight() + (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics()); // +3dp to height
	}
}
