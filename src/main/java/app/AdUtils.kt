package app

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.calmetor.awesome_clock_ace.ProActivity
import com.calmetor.awesome_clock_ace.adapter.MultiColorBean

/**
 * Small helpers shared by the screens.
 */
object AdUtils {
    @JvmField
    var cachedVersionName: String? = null

    @JvmStatic
    fun <T> lazy(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)

    // The ViewModel scoped to the activity, the same one for every caller.
    @JvmStatic
    fun <T : ViewModel> getViewModel(activity: FragmentActivity, modelClass: Class<T>): T =
        ViewModelProvider(activity).get(modelClass)

    @JvmStatic
    fun getScreenWidth(activity: Activity): Int {
        val metrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getRealMetrics(metrics)
        return metrics.widthPixels
    }

    @JvmStatic
    fun getWindowWidth(activity: Activity): Int = activity.resources.displayMetrics.widthPixels

    @JvmStatic
    fun dpToPx(dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics).toInt()

    @JvmStatic
    fun dpToPx(dp: Int): Int = dpToPx(dp.toFloat())

    @JvmStatic
    fun showToast(activity: Activity, resId: Int) {
        Toast.makeText(activity, resId, Toast.LENGTH_SHORT).show()
    }

    // Paints the bean's colours on the view as a left-to-right gradient.
    @JvmStatic
    fun setGradientBackground(view: View, bean: MultiColorBean) {
        view.background = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, bean.colors)
    }

    @JvmStatic
    fun showUnlockPro(activity: Activity) {
        activity.startActivity(Intent(activity, ProActivity::class.java))
    }

    @JvmStatic
    fun openUrl(activity: Activity, url: String) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    // Kotlin's String.startsWith with its defaults mask: bit 2 means ignoreCase was not given.
    @JvmStatic
    fun startsWith(text: String, prefix: String, ignoreCase: Boolean, mask: Int): Boolean =
        text.startsWith(prefix, if (mask and 2 != 0) false else ignoreCase)
}

fun Float.dp2px(): Int = AdUtils.dpToPx(this)

fun <T : ViewModel> getViewModel(activity: FragmentActivity, modelClass: Class<T>): T =
    AdUtils.getViewModel(activity, modelClass)

// Views found by id come back nullable; the value must be there when first read.
fun <T : Any> lazyInit(initializer: () -> T?): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) { initializer()!! }
