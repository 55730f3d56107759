package app.ui.dialog

import com.calmetor.awesome_clock_ace.adapter.MultiColorBean

/**
 * The grid's item listener: remembers the tapped bean for the confirm button and moves the
 * selection mark to it.
 */
class ColorSelectListener(private val dialog: ColorPickerDialog) : (MultiColorBean, Int) -> Unit {
    override fun invoke(bean: MultiColorBean, position: Int) {
        dialog.selectedBean = bean
        ColorPickerDialog.updateSelection(dialog, bean, position)
    }
}
