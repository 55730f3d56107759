/*
 * Font dialog callback for the settings screen. A locked font opens the pro unlock screen, and a
 * chosen font is previewed on the font display text.
 */
package setting.listener;

import app.AdUtils;
import app.ui.dialog.FontCallback;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.widget.TextView;

import com.flip.clock.fliqlo.R;
import com.calmetor.awesome_clock_ace.setting.SettingActivity;

public final class FontListener implements FontCallback {
    public final SettingActivity activity;

    public FontListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override // app.ui.dialog.FontCallback
    public void onFontLocked() {
        AdUtils.showUnlockPro(this.activity);
    }

    @Override // app.ui.dialog.FontCallback
    public void onFontSelected(String str) {
        TextView textView = (TextView) this.activity.findViewCached(R.id.tvFontDisplay);
        Resources resources = this.activity.getResources();
        // str is an asset path, and Typeface.createFromAsset throws if no font asset exists at
        // that path.
        textView.setTypeface(Typeface.createFromAsset(resources.getAssets(), str));
    }
}
