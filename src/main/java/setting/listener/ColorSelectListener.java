/*
 * Handles the color picker dialog for one of three color settings, chosen by colorKey. A pick is
 * applied to the preview view and saved as a serialized bean under the key with a _bean suffix.
 * Without the pro purchase, picture and gradient items open the pro unlock screen instead. Other
 * items also need the reward for that setting to be granted first, otherwise a reward lock dialog
 * is offered. A reset saves the default resource color for the key, and every path dismisses the
 * picker.
 */
package setting.listener;

import app.AdUtils;
import app.ads.RewardLockDialog;
import app.ads.RewardManager;
import app.ads.RewardType;
import app.ui.dialog.ColorPickCallback;
import app.ui.dialog.ColorPickerDialog;
import clock.app.core.billing.BillingManager;
import app.base.core.util.ColorPreferences;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import android.content.Context;
import android.net.Uri;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.flip.clock.fliqlo.R;
import com.calmetor.awesome_clock_ace.GlobalApp;
import com.calmetor.awesome_clock_ace.adapter.MultiColorBean;
import com.calmetor.awesome_clock_ace.adapter.MultiColorItemType;
import com.calmetor.awesome_clock_ace.setting.SettingActivity;

import kotlin.jvm.internal.Ref;

public final class ColorSelectListener implements ColorPickCallback {
    /**
     * Picker dialog that every path of both callbacks dismisses when it finishes.
     */
    public final ColorPickerDialog dialog;

    public final SettingActivity activity;

    /**
     * Preview view that shows the chosen color, gradient or picture.
     */
    public final ImageFilterView imageView;

    /**
     * Only clock_text_color, clock_bg_color and screen_bg_color are stored. Any other key gets an
     * empty lock title and may update the view, but nothing is saved.
     */
    public final String colorKey;

    @Override
    public void onColorSelected(MultiColorBean multiColorBean) {
        // A null bean skips everything and goes straight to the final dismiss.
        if (multiColorBean != null) {
            SettingActivity activity = this.activity;
            ImageFilterView view = this.imageView;
            String str = this.colorKey;
            BillingManager.Companion companion = BillingManager.Companion;
            // A null purchase value counts as not pro, the same as false.
            Boolean isPro = companion.getInstance(GlobalApp.Companion.getInstance()).purchased.getValue();
            // Without pro, picture and gradient items are never applied: they only open the pro
            // unlock screen and then the picker closes.
            if ((isPro != null ? !isPro.booleanValue() : true) && (multiColorBean.getType() == MultiColorItemType.PICTURE
                    || multiColorBean.getType() == MultiColorItemType.GRADIENT_COLOR)) {
                AdUtils.showUnlockPro(activity);
            } else {
                // The reward type starts as the text color reward. The key checks below may
                // replace it, and the ref itself is handed to RewardUnlockListener, so that
                // listener sees the final type.
                Ref.ObjectRef<RewardType> rewardRef = new Ref.ObjectRef<>();
                RewardType rewardType = rewardRef.element = RewardType.REWARD_TEXT_COLOR;
                // String switch: the hash picks a branch and equals confirms the key. A matching
                // hash with a different string falls through to an empty title.
                int hashCode = str.hashCode();
                String title;
                if (hashCode != -1221354502) {
                    if (hashCode == 1238927010) {
                        if (str.equals("clock_text_color")) {
                            title = activity.getResources().getString(R.string.fql_dialog_unlock_text_color_by);
                            rewardRef.element = rewardType;
                        } else {
                            title = "";
                        }
                    } else if (hashCode != 1703657820 || !str.equals("screen_bg_color")) {
                        title = "";
                    } else {
                        title = activity.getResources().getString(R.string.fql_dialog_unlock_screen_color_by);
                        rewardRef.element = RewardType.REWARD_SCREEN_COLOR;
                    }
                } else if (!str.equals("clock_bg_color")) {
                    title = "";
                } else {
                    title = activity.getResources().getString(R.string.fql_dialog_unlock_text_bg_color_by);
                    rewardRef.element = RewardType.REWARD_TEXT_BG_COLOR;
                }
                // Purchase state is read again here. A pro user, or one whose reward type is
                // already granted, skips the lock dialog.
                Boolean isProNow = companion.getInstance(GlobalApp.Companion.getInstance()).purchased.getValue();
                if (isProNow != null ? !isProNow.booleanValue() : true) {
                    RewardManager rewardManager = RewardManager.instance;
                    if (!RewardManager.instance.isTypeGranted(rewardRef.element)) {
                        RewardUnlockListener listener = new RewardUnlockListener(activity, rewardRef);
                        new RewardLockDialog(activity, title, listener).show();
                        // The early return leaves the choice unapplied and unsaved. That is why
                        // the picker is dismissed here, because the final dismiss is skipped.
                        this.dialog.dismiss();
                        return;
                    }
                }
                // The review request runs only while the shown-review flag is unset.
                // ReviewFlowListener sets it once the review flow has been shown.
                if (!activity.getSharedPreferences("TrineaAndroidCommon", 0).getBoolean("sp_key_has_shown_review", false)) {
                    Context applicationContext = activity.getApplicationContext();
                    // Falls back to the activity itself when no application context is returned.
                    Context context = applicationContext == null ? activity : applicationContext;
                    ReviewManager reviewManager = ReviewManagerFactory.create(context);
                    reviewManager.requestReviewFlow().addOnCompleteListener(new ReviewFlowListener<>(activity, reviewManager));
                }
                // Gradients are drawn as the view background with the image cleared. Pictures load
                // from their path URI into the view through Glide. Every other type uses its first
                // color, so getColors must hold at least one entry.
                if (multiColorBean.getType() == MultiColorItemType.GRADIENT_COLOR) {
                    AdUtils.setGradientBackground(view, multiColorBean);
                    view.setImageDrawable(null);
                } else if (multiColorBean.getType() == MultiColorItemType.PICTURE) {
                    Glide.with(activity).load(Uri.parse(multiColorBean.getPicturePath())).into(view);
                } else {
                    view.setBackgroundColor(multiColorBean.getColors()[0]);
                    view.setImageDrawable(null);
                }
                // The bean is saved only after the view is updated, so a thrown error above leaves
                // the stored value unchanged.
                int hashCode2 = str.hashCode();
                if (hashCode2 != -1221354502) {
                    if (hashCode2 != 1238927010) {
                        if (hashCode2 == 1703657820 && str.equals("screen_bg_color")) {
                            ColorPreferences colorPreferences = ColorPreferences.INSTANCE;
                            ColorPreferences.putBean(multiColorBean, ColorPreferences.GSON, "screen_bg_color_bean");
                        }
                    } else if (str.equals("clock_text_color")) {
                        ColorPreferences colorPreferences2 = ColorPreferences.INSTANCE;
                        ColorPreferences.putBean(multiColorBean, ColorPreferences.GSON, "clock_text_color_bean");
                    }
                } else if (str.equals("clock_bg_color")) {
                    ColorPreferences colorPreferences3 = ColorPreferences.INSTANCE;
                    ColorPreferences.putBean(multiColorBean, ColorPreferences.GSON, "clock_bg_color_bean");
                }
            }
        }
        // Reached after the pro unlock screen, after a choice is applied, and for a null bean.
        this.dialog.dismiss();
    }

    @Override
    public void onResetDefault() {
        SettingActivity activity = this.activity;
        ImageFilterView view = this.imageView;
        String str = this.colorKey;
        // Each known key resets to its own color resource: the image is cleared, the color is
        // painted as the background, and a single-color CUSTOM_COLOR bean is saved. Unknown keys
        // change nothing but still dismiss.
        int hashCode = str.hashCode();
        if (hashCode != -1221354502) {
            if (hashCode != 1238927010) {
                if (hashCode == 1703657820 && str.equals("screen_bg_color")) {
                    int color = ContextCompat.getColor(activity, R.color.screen_bg);
                    view.setImageDrawable(null);
                    view.setBackgroundColor(color);
                    ColorPreferences colorPreferences = ColorPreferences.INSTANCE;
                    MultiColorBean multiColorBean = new MultiColorBean(false, new int[]{color}, MultiColorItemType.CUSTOM_COLOR);
                    ColorPreferences.putBean(multiColorBean, ColorPreferences.GSON, "screen_bg_color_bean");
                }
            } else if (str.equals("clock_text_color")) {
                int color2 = ContextCompat.getColor(activity, R.color.clock_text);
                view.setImageDrawable(null);
                view.setBackgroundColor(color2);
                ColorPreferences colorPreferences2 = ColorPreferences.INSTANCE;
                MultiColorBean multiColorBean2 = new MultiColorBean(false, new int[]{color2}, MultiColorItemType.CUSTOM_COLOR);
                ColorPreferences.putBean(multiColorBean2, ColorPreferences.GSON, "clock_text_color_bean");
            }
        } else if (str.equals("clock_bg_color")) {
            int color3 = ContextCompat.getColor(activity, R.color.clock_bg);
            view.setImageDrawable(null);
            view.setBackgroundColor(color3);
            ColorPreferences colorPreferences3 = ColorPreferences.INSTANCE;
            MultiColorBean multiColorBean3 = new MultiColorBean(false, new int[]{color3}, MultiColorItemType.CUSTOM_COLOR);
            ColorPreferences.putBean(multiColorBean3, ColorPreferences.GSON, "clock_bg_color_bean");
        }
        this.dialog.dismiss();
    }

    public ColorSelectListener(ColorPickerDialog colorPickerDialog, SettingActivity settingActivity, ImageFilterView imageFilterView, String str) {
        this.dialog = colorPickerDialog;
        this.activity = settingActivity;
        this.imageView = imageFilterView;
        this.colorKey = str;
    }
}
