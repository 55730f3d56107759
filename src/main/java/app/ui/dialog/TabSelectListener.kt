package app.ui.dialog

import com.google.android.material.tabs.TabLayout

/**
 * Shows the list of the selected tab in the dialog's one grid: 0 pure, 1 gradient, 2 picture.
 */
class TabSelectListener(private val dialog: ColorPickerDialog) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        dialog.colorAdapter.setData(
            when (tab.position) {
                1 -> dialog.gradientBeans
                2 -> dialog.pictureBeans
                else -> dialog.pureColorBeans
            }
        )
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
