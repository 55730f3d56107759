package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;

import com.flip.clock.fliqlo.R;

/**
 * Base of the app's plain dialogs. The ints follow Kotlin's default-argument form: bit 2 of
 * defaults set means the theme is left at its default, the app's dialog style.
 */
public class BaseDialog extends Dialog {

	public BaseDialog(Activity activity, int themeResId, int defaults) {
		super(activity, (defaults & 2) != 0 ? R.style.dialog_style : themeResId);
	}
}
