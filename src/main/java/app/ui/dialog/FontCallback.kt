package app.ui.dialog

/**
 * Result of FontDialog: a pro-only font picked without pro, or the asset path of the chosen font.
 */
interface FontCallback {
    fun onFontLocked()

    fun onFontSelected(assetPath: String)
}
