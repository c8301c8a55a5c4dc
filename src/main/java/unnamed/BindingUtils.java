package unnamed;

import android.view.View;

import butterknife.internal.Utils;

/**
 * ButterKnife's view lookups as the generated _ViewBinding classes call them.
 */
public final class BindingUtils {

	private BindingUtils() {
	}

	public static View findRequiredView(View source, int id, String who) {
		// Throws when the view is missing. who names the field in the message.
		return Utils.findRequiredView(source, id, who);
	}

	public static <T> T castView(View view, int id, String who, Class<T> cls) {
		// Throws when the view is not an instance of cls.
		return Utils.castView(view, id, who, cls);
	}
}
