/*
 * Covers the paid and ad-supported paths. They include the pro screen's product list, buy and
 * restore, the reward dialog's ad panel and pay panel, and the reward manager with no loaded ad.
 * They also include the app-open ad on return to the foreground. Each test works on the app-wide
 * BillingManager singleton and the shared RewardManager. setUp drains the looper so billing's
 * startup callbacks finish, and tearDown clears the purchase, the grants and the rewarded flag.
 */
package com.calmetor.awesome_clock_ace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.widget.RadioGroup;

import com.calmetor.awesome_clock_ace.setting.SettingActivity;
import com.flip.clock.fliqlo.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;

import app.ads.RewardLockDialog;
import app.ads.RewardManager;
import app.ads.RewardType;
import app.clock.core.UnlockPipCallback;
import clock.app.core.billing.BillingManager;
import kotlin.jvm.internal.Ref;
import setting.listener.RewardUnlockListener;

@RunWith(RobolectricTestRunner.class)
public class ProAndAdsTest {

    /**
     * The same singleton instance the activities observe.
     */
    private BillingManager billing;

    @Before
    public void setUp() {
        billing = BillingManager.Companion.getInstance(GlobalApp.Companion.getInstance());
        idle();
        RewardManager.instance.grantedTypes.clear();
    }

    @After
    public void tearDown() {
        billing.purchased.setValue(false);
        RewardManager.instance.grantedTypes.clear();
        RewardManager.instance.rewarded = false;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void proScreenListsProductsAndBuyEndsUnpaid() {
        ProActivity pro = Robolectric.buildActivity(ProActivity.class).setup().get();
        idle();
        RadioGroup products = pro.findViewById(R.id.rg_products);
        // One radio button per SKU id, in SKU_IDS order, so child 1 is the monthly product.
        assertEquals(BillingManager.SKU_IDS.size(), products.getChildCount());
        products.getChildAt(1).performClick();
        assertEquals("pro_monthly", pro.selectedSku.skuId);
        pro.findViewById(R.id.btn_buy).performClick();
        // the billing client's answer to the launched purchase flow waits on the main thread
        boolean launched = false;
        // Walks the main queue's linked message list through its private fields without running
        // anything. Idling first would run the billing message and remove it from the queue. The
        // loop looks for a callback of type a.b.a.a.b0.
        for (Message m = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages"); m != null; m = ReflectionHelpers.getField(m, "next")) {
            launched |= m.getCallback() instanceof a.b.a.a.b0;
        }
        assertTrue(launched);
        idle();
        // Passes for both null and false: after the flow's answer runs, the purchase must not be
        // set.
        assertNotEquals(Boolean.TRUE, billing.purchased.getValue());
    }

    @Test
    public void restoreAsksBillingAgainAndCloseFinishes() {
        ProActivity pro = Robolectric.buildActivity(ProActivity.class).setup().get();
        idle();
        // Keeps the current map reference. Restore must publish a new HashMap instance, and
        // assertNotSame checks identity, not contents.
        HashMap<?, ?> before = billing.skuDetailsData.getValue();
        pro.findViewById(R.id.btn_restore).performClick();
        idle();
        assertNotSame(before, billing.skuDetailsData.getValue());
        pro.findViewById(R.id.iv_close).performClick();
        assertTrue(pro.isFinishing());
    }

    @Test
    public void watchingTheAdInTheRewardDialogGrantsItsType() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Gives the reward manager an activity to show its ad from.
        RewardManager.instance.attach(host);
        // Built but never created; only needed as the PiP callback's activity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).get();
        RewardLockDialog pip = new RewardLockDialog(host, "pip", new UnlockPipCallback(main));
        pip.show();
        pip.binding.leftPanel.performClick();
        assertTrue(RewardManager.instance.isTypeGranted(RewardType.REWARD_FLOATING_CLOCK));
        assertFalse(pip.isShowing());

        // Kotlin's mutable box, through which the listener receives the reward type it unlocks.
        Ref.ObjectRef<RewardType> type = new Ref.ObjectRef<>();
        type.element = RewardType.REWARD_SCREEN_COLOR;
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).get();
        RewardLockDialog colour = new RewardLockDialog(host, "colour", new RewardUnlockListener(setting, type));
        colour.show();
        colour.binding.leftPanel.performClick();
        assertTrue(RewardManager.instance.isTypeGranted(RewardType.REWARD_SCREEN_COLOR));
        // Only the type passed through the box is granted; text colour stays locked.
        assertFalse(RewardManager.instance.isTypeGranted(RewardType.REWARD_TEXT_COLOR));
    }

    @Test
    public void withoutALoadedAdNothingIsGrantedButANewAdLoads() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // With no loaded ad, showAd grants nothing but starts loading a new ad.
        RewardManager.instance.rewardedAd = null;
        RewardManager.instance.showAd(host, RewardType.REWARD_TEXT_COLOR);
        assertFalse(RewardManager.instance.isTypeGranted(RewardType.REWARD_TEXT_COLOR));
        assertNotNull(RewardManager.instance.rewardedAd);
    }

    @Test
    public void payProInTheRewardDialogOpensTheProScreenOnlyWithoutPro() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The right panel opens the pro screen while no purchase is set; a null callback is enough
        // for that path.
        new RewardLockDialog(host, "t", null).binding.rightPanel.performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(ProActivity.class.getName(), next.getComponent().getClassName());

        billing.purchased.setValue(true);
        new RewardLockDialog(host, "t", null).binding.rightPanel.performClick();
        // getNextStartedActivity consumes the intent it returns, so null here means the second
        // click started nothing.
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void appOpenAdShowsOnReturnToForegroundOnlyWithoutPro() {
        GlobalApp app = GlobalApp.Companion.getInstance();
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        assertEquals(0L, app.lastAdShownTime);
        // Pausing, stopping, starting and resuming the activity acts as leaving the app and coming
        // back, which must record an ad time.
        screen.pause().stop().start().resume();
        assertTrue(app.lastAdShownTime > 0);

        // Reset to 0 so the purchased round can show whether another ad was recorded.
        app.lastAdShownTime = 0;
        billing.purchased.setValue(true);
        screen.pause().stop().start().resume();
        assertEquals(0L, app.lastAdShownTime);
    }
}
