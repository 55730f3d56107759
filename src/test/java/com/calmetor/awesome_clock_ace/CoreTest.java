package com.calmetor.awesome_clock_ace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;


import app.base.core.util.ColorPreferences;
import app.size.ClockSize;
import app.util.TimeUtils;
import clock.app.core.billing.BillingManager;
import clock.app.core.sku.SkuHolder;
import com.calmetor.awesome_clock_ace.adapter.MultiColorBean;
import com.calmetor.awesome_clock_ace.adapter.MultiColorItemType;
import com.calmetor.awesome_clock_ace.setting.HourSpinnerListener;
import com.calmetor.awesome_clock_ace.setting.SwitchChangeListener;
import com.calmetor.awesome_clock_ace.setting.ThreeDSpinnerListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import unnamed.ProPurchaseListener;

@RunWith(RobolectricTestRunner.class)
public class CoreTest {

    private static BillingManager billing() {
        BillingManager manager = BillingManager.Companion.getInstance(RuntimeEnvironment.getApplication());
        manager.refresh(true);
        shadowOf(Looper.getMainLooper()).idle();
        return manager;
    }

    @Test
    public void settingWrittenByListenerIsReadByClock() {
        assertEquals(11, ColorPreferences.clockHourType());
        new HourSpinnerListener().onItemSelected(null, null, 0, 0);
        assertEquals(10, ColorPreferences.clockHourType());
        new ThreeDSpinnerListener().onItemSelected(null, null, 2, 0);
        assertEquals(ClockSize.SMALL.value, ColorPreferences.threeDEffectType());
        assertFalse(ColorPreferences.isForceLandscape());
        SwitchChangeListener.forceLandListener.onCheckedChanged(null, true);
        assertTrue(ColorPreferences.isForceLandscape());
    }

    @Test
    public void colourBeanIsStoredAsJsonAndPlainColourDefaultsToNone() {
        assertNull(ColorPreferences.getClockTextBean());
        assertEquals(-100, ColorPreferences.getClockTextColor());
        MultiColorBean bean = new MultiColorBean(false, new int[]{0xff112233, 0xff445566}, MultiColorItemType.GRADIENT_COLOR);
        a.b.b.a.a_2.u(bean, ColorPreferences.GSON, "clock_text_color_bean");
        assertEquals(bean, ColorPreferences.getClockTextBean());
        assertNull(ColorPreferences.getClockBgBean());
    }

    @Test
    public void countDownIsSplitIntoMinutesAndSeconds() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(30, TimeUtils.getCountDownMinute(context));
        context.getSharedPreferences("TrineaAndroidCommon", 0).edit().putInt("sp_key_count_down_duration", 3725).commit();
        assertEquals(2, TimeUtils.getCountDownMinute(context));
        assertEquals(5, TimeUtils.getCountDownSecond(context));
    }

    @Test
    public void billingOffersProductsButReportsNoPurchase() {
        BillingManager manager = billing();
        assertTrue(manager.ready);
        assertEquals(Boolean.FALSE, manager.purchased.getValue());
        assertTrue(manager.skuDetailsData.getValue().keySet().containsAll(BillingManager.SKU_IDS));
    }

    @Test
    public void launchedPurchaseEndsCanceledAndProStaysLocked() {
        BillingManager manager = billing();
        ProActivity activity = Robolectric.buildActivity(ProActivity.class).setup().get();
        activity.selectedSku = new SkuHolder("pro_lifetime");
        new ProPurchaseListener(2, activity).onClick(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.FALSE, manager.purchased.getValue());
    }

    @Test
    public void reportedPurchaseUnlocksAndCanceledUpdateKeepsIt() {
        BillingManager manager = billing();
        // The test's own call: the client reports a bought pro product.
        manager.getBillingClient().d_3.b.a_5.a(a.b.a.a.t.n, Collections.singletonList("pro_yearly"));
        assertEquals(Boolean.TRUE, manager.purchased.getValue());
        manager.getBillingClient().d_3.b.a_5.a(a.b.a.a.t.l, null);
        assertEquals(Boolean.TRUE, manager.purchased.getValue());
        // Restore asks the store again, which holds no purchase.
        billing();
        assertEquals(Boolean.FALSE, manager.purchased.getValue());
    }
}
