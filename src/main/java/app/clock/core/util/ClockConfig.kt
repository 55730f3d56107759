package app.clock.core.util

import android.content.Context

/**
 * What the running clock uses now: the tick sound (0 = none) and whether it is in the floating
 * (picture-in-picture) window.
 */
class ClockConfig private constructor() {
    @JvmField
    var soundResId = 0
    @JvmField
    var inPip = false

    companion object {
        private val sConfig = ClockConfig()

        fun getInstance(context: Context): ClockConfig = sConfig
    }
}
