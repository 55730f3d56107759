/*
 * Observer of the pro purchase state that restyles the settings screen's unlock button and
 * remove-ads row. True shows the unlocked look: a new background, a white unlocked label, the
 * button and row not clickable, the switch hidden, and the unlocked-ads text and left icon shown.
 * False restores the unlock-now label with both views clickable, the switch visible and the right
 * icon shown. Both branches set the same views, so either state fully replaces the other.
 */
package setting.listener;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.Observer;

import com.flip.clock.fliqlo.R;
import com.calmetor.awesome_clock_ace.setting.SettingActivity;

public final class ProUnlockObserver implements Observer {
    public final SettingActivity activity;

    public ProUnlockObserver(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object obj) {
        SettingActivity settingActivity = this.activity;
        // The value must be a non-null Boolean, because null would throw at booleanValue.
        if (((Boolean) obj).booleanValue()) {
            ((LinearLayout) settingActivity.findViewCached(R.id.btn_bg)).setBackgroundResource(R.drawable.common_btn_shape_4_corner_bg);
            TextView textView = (TextView) settingActivity.findViewCached(R.id.iv_text);
            textView.setText(settingActivity.getResources().getString(R.string.fql_ve_setting_unlocked));
            ((TextView) settingActivity.findViewCached(R.id.iv_text)).setTextColor(settingActivity.getResources().getColor(R.color.color_white));
            LinearLayout linearLayout2 = (LinearLayout) settingActivity.findViewCached(R.id.btn_bg);
            // With clicks disabled, tapping the button or the remove-ads row does nothing once the
            // purchase is unlocked.
            linearLayout2.setClickable(false);
            LinearLayout linearLayout3 = (LinearLayout) settingActivity.findViewCached(R.id.ll_remove_ad);
            linearLayout3.setClickable(false);
            SwitchCompat switchCompat = (SwitchCompat) settingActivity.findViewCached(R.id.switch_remove_ad);
            // 8 is View.GONE and 0 is View.VISIBLE, so the hidden switch also gives up its layout
            // space.
            switchCompat.setVisibility(8);
            TextView textView2 = (TextView) settingActivity.findViewCached(R.id.tv_unlocked_ad);
            textView2.setVisibility(0);
            ImageView imageView = (ImageView) settingActivity.findViewCached(R.id.iv_icon_left);
            imageView.setVisibility(0);
            ImageView imageView2 = (ImageView) settingActivity.findViewCached(R.id.iv_icon_right);
            imageView2.setVisibility(8);
            // Returning here stops the locked styling below from overwriting the unlocked one.
            return;
        }
        ((LinearLayout) settingActivity.findViewCached(R.id.btn_bg)).setBackgroundResource(R.drawable.pro_btn_shape_4_corner_bg);
        TextView textView3 = (TextView) settingActivity.findViewCached(R.id.iv_text);
        textView3.setText(settingActivity.getResources().getString(R.string.fql_ve_template_unlock_now));
        ((TextView) settingActivity.findViewCached(R.id.iv_text)).setTextColor(Color.parseColor("#392409"));
        LinearLayout linearLayout5 = (LinearLayout) settingActivity.findViewCached(R.id.btn_bg);
        linearLayout5.setClickable(true);
        LinearLayout linearLayout6 = (LinearLayout) settingActivity.findViewCached(R.id.ll_remove_ad);
        linearLayout6.setClickable(true);
        SwitchCompat switchCompat2 = (SwitchCompat) settingActivity.findViewCached(R.id.switch_remove_ad);
        switchCompat2.setVisibility(0);
        TextView textView4 = (TextView) settingActivity.findViewCached(R.id.tv_unlocked_ad);
        textView4.setVisibility(8);
        ImageView imageView3 = (ImageView) settingActivity.findViewCached(R.id.iv_icon_left);
        imageView3.setVisibility(8);
        ImageView imageView4 = (ImageView) settingActivity.findViewCached(R.id.iv_icon_right);
        imageView4.setVisibility(0);
    }
}
