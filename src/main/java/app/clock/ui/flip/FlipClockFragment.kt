/*
 * Shows a flip clock whose colours, background, padding, text size, seconds display, glint and
 * orientation are read from ColorPreferences in applyClockSettings, which onResume calls after
 * starting the clock. onCreateView inflates the layout and attaches the two seek-bar listeners.
 * When the host is an AppCompatActivity, it also subscribes observers to the orientation and
 * counter view models and to AppPrefs.durationChanged. All three colour beans are resolved the
 * same way: a stored bean first, then a stored single colour unless it equals -100, then a colour
 * resource. onPause decides whether to stop the clock from picture-in-picture support and mode.
 */
package app.clock.ui.flip

import app.AdUtils
import app.ui.BaseFragment
import app.ui.OrientationViewModel
import app.clock.ui.callback.FlipClockCallback
import app.state.CounterViewModel
import app.util.AppPrefs
import app.util.BitmapScaler
import app.util.DeviceUtils
import app.base.core.util.ColorPreferences
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.flip.clock.fliqlo.R
import com.calmetor.awesome_clock_ace.adapter.MultiColorBean
import com.calmetor.awesome_clock_ace.adapter.MultiColorItemType
import com.calmetor.awesome_clock_ace.view.FlipClockView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.SeekBar

/**
 * Hosts a FlipClockView and re-applies every clock setting from ColorPreferences each time onResume
 * runs, so changes made elsewhere take effect. It also acts as the view's FlipClockCallback for
 * text and tile colours.
 */
class FlipClockFragment : BaseFragment(), FlipClockCallback {
    /**
     * Created lazily and then kept for the fragment instance, so a re-inflated view gets the same
     * listener object, which holds this fragment.
     */
    private val viewModel by lazy {
        TextSizeSeekListener(this)
    }

    private val clockObserver by lazy {
        PaddingSeekListener(this)
    }

    @JvmField
    var firstResume = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        rootView = inflater.inflate(R.layout.fragment_flip_clock, container, false)
        rootView.findViewById<SeekBar>(R.id.sbTextSize).setOnSeekBarChangeListener(viewModel)
        rootView.findViewById<SeekBar>(R.id.sbPadding).setOnSeekBarChangeListener(clockObserver)

        // With any other host, none of the three sources is observed. Tying them to
        // viewLifecycleOwner removes them when the view is destroyed, so a re-inflated view does
        // not pile up duplicate observers.
        if (activity is AppCompatActivity) {
            // If AdUtils.getViewModel returns null, or the configuration is null, the safe calls
            // simply skip this observer.
            AdUtils.getViewModel(
                (activity as AppCompatActivity), OrientationViewModel::class.java
            )?.configuration?.observe(viewLifecycleOwner, ConfigObserver<Any>(this))

            AdUtils.getViewModel(
                (activity as AppCompatActivity), CounterViewModel::class.java
            )?.counter?.observe(viewLifecycleOwner, DigitObserver<Any>(this))

            AppPrefs.durationChanged.observe(viewLifecycleOwner, ResetObserver<Any>(this))
        }


        return rootView
    }

    override fun onPause() {
        super.onPause()
        val context = context

        // The clock stops when there is no context or the device has no picture-in-picture. Otherwise it stops
        // only on API 24+ outside picture-in-picture, so below API 24 it keeps running here.
        if (context == null || !DeviceUtils.supportsPictureInPicture(context)) {
            requireView().findViewById<FlipClockView>(R.id.flipClockView).stop()
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (activity?.isInPictureInPictureMode != true) {
                requireView().findViewById<FlipClockView>(R.id.flipClockView).stop()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume re-registers this fragment as the callback and restarts the clock, pairing
        // with the stop in onPause.
        requireView().findViewById<FlipClockView>(R.id.flipClockView).setCallBack(this)
        requireView().findViewById<FlipClockView>(R.id.flipClockView).start()
        applyClockSettings()


        // Only the flag depends on it; the resume work above runs the same on the first and later
        // resumes.
        if (firstResume) {
            firstResume = false
        }
    }


    /**
     * The lint suppression covers the requestedOrientation writes at the end, which lock or
     * release orientation from inside the fragment.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    fun applyClockSettings() {
        val clockTextColorBean = provideClockTextBean()
        val clockBgBean = provideClockBgBean()


        // The last fallback reads R.color.screen_bg, so it needs the fragment attached; otherwise
        // context!! throws.
        val screenBgBean = ColorPreferences.getScreenBgBean() ?: if (ColorPreferences.getScreenBgColor() != -100) {
            MultiColorBean(
                type = MultiColorItemType.CUSTOM_COLOR, colors = intArrayOf(
                    ColorPreferences.getScreenBgColor()
                )
            )
        } else {
            MultiColorBean(
                type = MultiColorItemType.CUSTOM_COLOR, colors = intArrayOf(
                    ContextCompat.getColor(context!!, R.color.screen_bg)
                )
            )
        }

        when (screenBgBean.type) {
            MultiColorItemType.PICTURE -> {
                // Glide ties the request to this fragment's lifecycle and loads the picturePath
                // URI asynchronously, so the background is only set later, in onResourceReady.
                val requestOptions = Glide.with(this).asBitmap().load(
                    Uri.parse(screenBgBean.picturePath)
                )

                val target = object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        val temp = resource
                        val screenWidthDp = context!!.resources.configuration.smallestScreenWidthDp
                        // A width of zero or less is replaced by 1, so the height calculation
                        // below cannot divide by zero.
                        val bitmapWidth = if (temp.width <= 0) 1 else temp.width
                        // The smallest screen width is used, so the target width is the same in
                        // portrait and landscape.
                        val screenWidth = AdUtils.dpToPx(screenWidthDp)
                        // scale the picture to the screen width, keeping its aspect ratio
                        val height = temp.height.toFloat() * screenWidth / bitmapWidth
                        // Example: a 1000x500 bitmap with a screenWidth of 1080 px gives a height
                        // of 500*1080/1000 = 540, so the scaled image is 1080x540.
                        val tempBitmap = BitmapScaler.scale(
                            temp, screenWidth, height.toInt()
                        )

                        // If scaling yields null, the background is left as it was.
                        if (tempBitmap != null) {

                            val draw = BitmapDrawable(resources, tempBitmap)

                            // Tiling in both directions fills the view when the scaled picture is
                            // shorter than the view, or narrower than it, as in landscape.
                            draw.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
                            requireView().findViewById<FrameLayout>(R.id.mainView)
                                .setBackgroundDrawable(draw)
                        }

                    }

                    // Nothing is undone when Glide clears the request; the background drawable set
                    // above stays in place.
                    override fun onLoadCleared(placeholder: Drawable?) {}

                }

                requestOptions.into(target)

            }

            MultiColorItemType.GRADIENT_COLOR -> {
                AdUtils.setGradientBackground(requireView().findViewById<FrameLayout>(R.id.mainView), screenBgBean)
            }

            else -> {
                // Every other type, including CUSTOM_COLOR, uses only the first entry of colors,
                // so an empty array would throw here.
                requireView().findViewById<FrameLayout>(R.id.mainView)
                    .setBackgroundColor(screenBgBean.colors[0])
            }
        }

        //设置数字和背景颜色
        requireView().findViewById<FlipClockView>(R.id.flipClockView).setClockColors(
            clockTextColorBean, clockBgBean
        )

        requireView().findViewById<FlipClockView>(R.id.flipClockView).refresh()

        val padding = ColorPreferences.getPadding()
        val textSize = ColorPreferences.getTextSize()

        requireView().findViewById<FlipClockView>(R.id.flipClockView).setClockPadding(padding)
        requireView().findViewById<FlipClockView>(R.id.flipClockView).setClockTextSize(textSize)
        // Setting progress keeps the seek bars in step with the stored values. When the value
        // actually changes, SeekBar reports it to its listener with fromUser false.
        requireView().findViewById<SeekBar>(R.id.sbPadding).progress = padding
        requireView().findViewById<SeekBar>(R.id.sbTextSize).progress = textSize

        //是否展示秒
        requireView().findViewById<FlipClockView>(R.id.flipClockView)
            .setFlipClockIsShowSecond(ColorPreferences.isShowSecond())

        //是否展示闪烁
        requireView().findViewById<FlipClockView>(R.id.flipClockView)
            .setFlipClockIsGlint(ColorPreferences.isGlint())

        // With force-landscape on, an orientation is requested only while the screen is portrait,
        // so an already landscape screen keeps whatever requestedOrientation it had. Turning the
        // option off always hands control back to the sensor.
        if (ColorPreferences.isForceLandscape()) {
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        } else {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
        }
    }


    /**
     * Looks the view up on each call, with no cache. It returns null before onCreateView and after
     * the view is destroyed.
     */
    fun `_$_findCachedViewById`(id: Int): View? = view?.findViewById(id)

    /**
     * Only defers to the superclass.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Called through FlipClockCallback and by applyClockSettings. Its last fallback reads
     * R.color.clock_text, which requires the fragment to be attached.
     */
    override fun provideClockTextBean(): MultiColorBean {
        return ColorPreferences.getClockTextBean()
            ?: if (ColorPreferences.getClockTextColor() != -100) {
                MultiColorBean(
                    type = MultiColorItemType.CUSTOM_COLOR, colors = intArrayOf(
                        ColorPreferences.getClockTextColor()
                    )
                )
            } else {
                MultiColorBean(
                    type = MultiColorItemType.CUSTOM_COLOR, colors = intArrayOf(
                        ContextCompat.getColor(context!!, R.color.clock_text)
                    )
                )
            }
    }

    /**
     * Uses the same fallback order as provideClockTextBean, ending at R.color.clock_bg.
     */
    override fun provideClockBgBean(): MultiColorBean {
        return ColorPreferences.getClockBgBean() ?: if (ColorPreferences.getClockBgColor() != -100) {
            MultiColorBean(
                type = MultiColorItemType.CUSTOM_COLOR, colors = intArrayOf(
                    ColorPreferences.getClockBgColor()
                )
            )
        } else {
            MultiColorBean(
                type = MultiColorItemType.CUSTOM_COLOR, colors = intArrayOf(
                    ContextCompat.getColor(context!!, R.color.clock_bg)
                )
            )
        }
    }

}
