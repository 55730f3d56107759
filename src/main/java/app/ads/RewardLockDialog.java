/*
 * Builds a non-cancelable dialog with close, watch-ad and buy-pro views, each wired to a
 * ClickListener with action 0, 1 or 2. The constructor inflates the layout, looks up five required
 * views in a fixed order and binds them into a ViewHolder; if any lookup returns null it throws a
 * NullPointerException naming that view's resource. The watch-ad label comes from a lazily
 * evaluated string resource.
 */
package app.ads;

import app.AdUtils;
import app.ui.dialog.BaseDialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flip.clock.fliqlo.R;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import view.holder.ViewHolder;

public final class RewardLockDialog extends BaseDialog {

	public final RewardCallback callback;
	public final ViewHolder binding;
	public final Lazy watchAdText;

	public RewardLockDialog(Activity activity, String title, RewardCallback callback) {
		super(activity, 0, 2);
		this.callback = callback;
		View root = LayoutInflater.from(getContext()).inflate(R.layout.dialog_reward_lock, null, false);
		// Id of the view currently looked up, reported if it is missing
		int missingId = R.id.iv_close;
		ImageView imageView = (ImageView) root.findViewById(R.id.iv_close);
		if (imageView != null) {
			// Updated before each lookup so the error names exactly the first view that came back
			// null; e.g. if iv_close exists but ll_ad_unlock does not, the message reports
			// ll_ad_unlock.
			missingId = R.id.ll_ad_unlock;
			LinearLayout linearLayout = (LinearLayout) root.findViewById(R.id.ll_ad_unlock);
			if (linearLayout != null) {
				missingId = R.id.ll_pay_pro;
				LinearLayout linearLayout2 = (LinearLayout) root.findViewById(R.id.ll_pay_pro);
				if (linearLayout2 != null) {
					missingId = R.id.tv_title;
					TextView textView = (TextView) root.findViewById(R.id.tv_title);
					if (textView != null) {
						missingId = R.id.tv_watch_ad;
						TextView textView2 = (TextView) root.findViewById(R.id.tv_watch_ad);
						if (textView2 != null) {
							// The layout's root must be a FrameLayout; any other root type throws
							// ClassCastException here.
							FrameLayout rootLayout = (FrameLayout) root;
							ViewHolder viewBinding = new ViewHolder(rootLayout, imageView, linearLayout, linearLayout2, textView, textView2);
							this.binding = viewBinding;
							this.watchAdText = AdUtils.lazy(new WatchAdTextProvider());
							// The back key and outside taps cannot close the dialog, so it is
							// closed through its buttons.
							setCancelable(false);
							setCanceledOnTouchOutside(false);
							Window window = getWindow();
							if (window != null) {
								// A transparent window background (color 0) lets the layout draw
								// without the default dialog background behind it.
								window.setBackgroundDrawable(new ColorDrawable(0));
							}
							setContentView(rootLayout);
							textView.setText(title);
							// Reading the lazy value runs WatchAdTextProvider.invoke(), which
							// needs the dialog's context.
							textView2.setText((String) ((Lazy) this.watchAdText).getValue());
							// Each listener receives this dialog so it can reach callback and
							// dismiss the dialog after handling the tap.
							imageView.setOnClickListener(new ClickListener(0, this, title, activity));
							linearLayout.setOnClickListener(new ClickListener(1, this, title, activity));
							linearLayout2.setOnClickListener(new ClickListener(2, this, title, activity));
							return;
						}
					}
				}
			}
		}
		String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
		throw new NullPointerException(message);
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}

	@Override
	public void show() {
		super.show();
	}

	/**
	 * Supplies the watch-ad label on demand; invoke() returns the string that AdUtils.lazy wraps.
	 */
	public final class WatchAdTextProvider extends Lambda<Object> implements Function0<Object> {
		public WatchAdTextProvider() {
			// Arity 0, matching Function0.
			super(0);
		}

		@Override
		public Object invoke() {
			return RewardLockDialog.this.getContext().getString(R.string.fql_dialog_reward_lock_watch_video);
		}
	}
}
