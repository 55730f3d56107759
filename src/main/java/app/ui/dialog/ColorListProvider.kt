package app.ui.dialog

import app.theme.ThemeAssets
import com.calmetor.awesome_clock_ace.adapter.MultiColorBean
import com.calmetor.awesome_clock_ace.adapter.MultiColorItemType

class ColorListProvider(private val mode:Int,private val target: ColorPickerDialog):()->List<MultiColorBean>{
    override fun invoke(): List<MultiColorBean> {
        val dialog = target
        when(mode){
            0-> return mutableListOf<MultiColorBean>().apply {
                ThemeAssets.colorPairIds.forEach {
                    val colors = it.map { id -> dialog.context.resources.getColor(id) }.toIntArray()
                    val multiColorBean = MultiColorBean(false, colors, MultiColorItemType.GRADIENT_COLOR)
                    // Kotlin == calls equals, so a freshly built bean can match initBean by
                    // content rather than identity.
                    if (multiColorBean == dialog.initBean) multiColorBean.isSelected = true
                    add(multiColorBean)
                }
            }
            1-> return mutableListOf<MultiColorBean>().apply {
                ThemeAssets.backgroundPictures.forEach {
                    // The colour array holds only zeros; the asset URL passed next is what
                    // identifies the picture.
                    val colors = it.map { id ->0}.toIntArray()
                    val color = "file:///android_asset/${it}"
                    val multiColorBean = MultiColorBean(false, colors, MultiColorItemType.PICTURE, color)
                    if (multiColorBean == dialog.initBean) multiColorBean.isSelected = true
                    this.add(multiColorBean)
                }
            }
            2-> return mutableListOf<MultiColorBean>().apply {
                // The custom slot is always index 0, so pure colours start at index 1. A
                // custom-type initBean is reused itself and marked selected; otherwise an empty
                // slot is added.
                this.add(dialog.initBean.takeIf { it.type == MultiColorItemType.CUSTOM_COLOR }?.apply { isSelected = true }?:run {
                    MultiColorBean(false, IntArray(0), MultiColorItemType.CUSTOM_COLOR)
                })
                ThemeAssets.colorIds.forEach {
                    val multiColorBean = MultiColorBean(false, intArrayOf(dialog.context.resources.getColor(it)), MultiColorItemType.PURE_COLOR)
                    if (multiColorBean == dialog.initBean) multiColorBean.isSelected = true
                    add(multiColorBean)
                }
            }
        }
       // Reached only for a mode other than 0, 1 or 2.
       throw NullPointerException()
    }
}
