package app.ui.dialog

import com.calmetor.awesome_clock_ace.adapter.MultiColorBean

/**
 * What the colour picker reports: the confirmed bean (null when nothing was chosen) or a revert
 * to the default colour.
 */
interface ColorPickCallback {
    fun onColorSelected(bean: MultiColorBean?)

    fun onResetDefault()
}
