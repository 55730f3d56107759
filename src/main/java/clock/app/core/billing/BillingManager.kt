package clock.app.core.billing

import a.b.a.a.d
import a.b.a.a.g_2
import a.b.a.a.h_2
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.SkuDetails

/**
 * Holds the billing client: the products on sale (skuDetailsData, by product id) and whether the
 * user owns pro (purchased).
 */
class BillingManager private constructor(private val appContext: Context) {
    @JvmField
    val purchased = MutableLiveData<Boolean>()
    @JvmField
    var ready = false
    @JvmField
    val skuDetailsData = MutableLiveData<HashMap<String, SkuDetails>>()

    private val billingClient = d(appContext, h_2 { result, list -> onPurchases(result, list) })

    init {
        billingClient.startConnection {
            ready = true
            refresh(false)
        }
    }

    fun getBillingClient(): d = billingClient

    /**
     * Asks again for the purchases (restore); the products are asked for when not known yet or
     * when forced.
     */
    fun refresh(force: Boolean) {
        if (force || skuDetailsData.value == null) {
            billingClient.querySkuDetails(SKU_IDS, h_2 { result, list ->
                if (result.a == 0 && list != null) {
                    val map = HashMap<String, SkuDetails>()
                    list.forEach { (it as SkuDetails).let { sku -> map[sku.getSku()] = sku } }
                    skuDetailsData.value = map
                }
            })
        }
        billingClient.queryPurchases(h_2 { result, list -> onPurchases(result, list) })
    }

    // A result other than OK (e.g. canceled) leaves the state as it is.
    private fun onPurchases(result: g_2, list: List<*>?) {
        if (result.a == 0) {
            purchased.value = list?.any { it in SKU_IDS } ?: false
        }
    }

    companion object {
        @JvmField
        val SKU_IDS = listOf("pro_monthly", "pro_yearly", "pro_lifetime")

        @Volatile
        private var sInstance: BillingManager? = null

        // One per running application: a new Application starts with a new client.
        fun getInstance(context: Context): BillingManager = synchronized(this) {
            val app = context.applicationContext
            sInstance?.takeIf { it.appContext === app } ?: BillingManager(app).also { sInstance = it }
        }
    }
}
