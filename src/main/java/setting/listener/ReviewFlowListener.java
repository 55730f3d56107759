package setting.listener;

import app.base.core.util.PrefsUtil;

import com.calmetor.awesome_clock_ace.setting.SettingActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

/**
 * Completion listener of the review request. A granted request launches the review flow; once
 * the flow has been shown, sp_key_has_shown_review is recorded so the review is never asked for
 * again. A failed request (no Play Store) records nothing.
 */
public final class ReviewFlowListener<T> implements OnCompleteListener<T> {
    public final SettingActivity activity;
    public final ReviewManager reviewManager;

    @Override
    public void onComplete(Task<T> task) {
        if (task.isSuccessful()) {
            this.reviewManager.launchReviewFlow(this.activity, (ReviewInfo) task.getResult())
                    .addOnCompleteListener(shown -> PrefsUtil.putBoolean(this.activity, "sp_key_has_shown_review", true));
        }
    }

    public ReviewFlowListener(SettingActivity settingActivity, ReviewManager manager) {
        this.activity = settingActivity;
        this.reviewManager = manager;
    }
}
