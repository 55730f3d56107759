/*
 * Checks that the billing singleton's purchased flag follows what its client reports and what a
 * later store query returns. A report of a bought product sets the flag, a second report with a
 * null list keeps it, and a fresh refresh against an empty store clears it.
 */
package com.calmetor.awesome_clock_ace;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import clock.app.core.billing.BillingManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class CoreTest {

    /**
     * Refreshes with true and then drains the main looper, so the queued billing callbacks have
     * run before the caller reads the flag.
     */
    private static BillingManager billing() {
        BillingManager manager = BillingManager.Companion.getInstance(RuntimeEnvironment.getApplication());
        manager.refresh(true);
        shadowOf(Looper.getMainLooper()).idle();
        return manager;
    }

    @Test
    public void reportedPurchaseUnlocksAndCanceledUpdateKeepsIt() {
        BillingManager manager = billing();
        // The test's own call: the client reports a bought pro product.
        manager.getBillingClient().d_3.b.a_5.a(a.b.a.a.t.n, Collections.singletonList("pro_yearly"));
        assertEquals(Boolean.TRUE, manager.purchased.getValue());
        // A report with this other code and a null product list must not clear a purchase that was
        // already reported.
        manager.getBillingClient().d_3.b.a_5.a(a.b.a.a.t.l, null);
        assertEquals(Boolean.TRUE, manager.purchased.getValue());
        // Restore asks the store again, which holds no purchase.
        billing();
        assertEquals(Boolean.FALSE, manager.purchased.getValue());
    }
}
