/*
 * Shows a dialog with pure, gradient and picture tabs above a four-column grid of colour items,
 * plus revert and confirm buttons. The three lists come from ColorListProvider in modes 2, 0 and
 * 1, which matches the tab order, and the adapter starts on the pure list. Tab changes, item taps
 * and button clicks go to listener objects that each receive this dialog. host and selectedBean
 * are plain fields those listeners can read or set. The window is resized by a 0.75 factor on
 * create and on every configuration the activity's OrientationViewModel reports.
 */
package app.ui.dialog

import app.adapter.ColorAdapter
import app.dp2px
import app.getViewModel
import app.lazyInit
import app.util.DeviceUtils
import app.ui.OrientationViewModel
import com.flip.clock.fliqlo.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.calmetor.awesome_clock_ace.adapter.MultiColorBean
import com.calmetor.awesome_clock_ace.adapter.MultiColorItemType
import unnamed.DialogButtonListener
import android.app.Activity
import android.app.Dialog
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ColorPickerDialog(var activity: Activity,private var title:String,val  initBean:MultiColorBean) : Dialog(activity, R.style.dialog_style) {

    /**
     * Looked up on first use, which in init comes only after setContentView has set the layout.
     */
    private val tabLayout: TabLayout by lazyInit { findViewById(R.id.color_tab) }
    private val colorRecycler: RecyclerView by lazyInit { findViewById(R.id.color_rev) }
    private val titleView: TextView by lazyInit { findViewById(R.id.tv_title) }
    val colorAdapter: ColorAdapter by lazyInit {
        ColorAdapter(context)
    }
    val  pureColorBeans : List<MultiColorBean> by lazyInit (ColorListProvider(2,this))
    val  gradientBeans : List<MultiColorBean> by lazyInit (ColorListProvider(0,this))
    val  pictureBeans : List<MultiColorBean> by lazyInit (ColorListProvider(1,this))
    companion object{
        // Only the list matching newSelected's type gets a selected item, at selectedIndex; every
        // other bean in both lists is cleared, and pictureBeans is untouched. For a gradient bean
        // at index 3, all pure beans become unselected and only gradientBeans[3] stays selected.
        fun updateSelection( dialog: ColorPickerDialog,  newSelected: MultiColorBean,  selectedIndex: Int){
            dialog.pureColorBeans.forEachIndexed { index, bean ->val isNewSelected = (index == selectedIndex)&&(newSelected.type == MultiColorItemType.PURE_COLOR ||newSelected.type ==MultiColorItemType.CUSTOM_COLOR)
                bean.isSelected = isNewSelected
            }
            dialog.gradientBeans.forEachIndexed { index, bean ->val isNewSelected = (index == selectedIndex)&&(newSelected.type == MultiColorItemType.GRADIENT_COLOR)
                bean.isSelected = isNewSelected
            }
        }
    }
    @JvmField var host: ColorPickCallback?=null
    @JvmField var selectedBean:MultiColorBean?=null
    init {
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_multi_color_selecte, null))
        val tabs = arrayOf(R.string.fql_pure_color, R.string.fql_gradient_color, R.string.fql_picture)
        var tab: TabLayout.Tab
        for (resTitle in tabs) {
            tab = this.tabLayout.newTab().setText(resTitle)
            // Passing tabCount == 0 selects only the first tab added, the pure-colour tab, which
            // matches the list given to the adapter below.
            this.tabLayout.addTab(tab, this.tabLayout.tabCount == 0)
        }
        this.tabLayout.addOnTabSelectedListener(TabSelectListener(this))
        this.titleView.setText(this.title)

        colorRecycler.setLayoutManager(GridLayoutManager(context, 4))
        // 4 dp converted to pixels for the grid spacing; the decoration uses the same column
        // count, 4, as the grid.
        val dp2 = 4f.dp2px()
        colorRecycler.addItemDecoration (GridSpacingDecoration(4,dp2))
        colorRecycler.setAdapter(colorAdapter)
        // First access builds pureColorBeans, which reads initBean and context.
        colorAdapter.setData(pureColorBeans)
        colorAdapter.colorSelectListener =ColorSelectListener(this)

        // Mode 0 is revert and mode 1 is confirm; both listeners receive this dialog.
        findViewById<MaterialButton>(R.id.btn_revert).setOnClickListener(DialogButtonListener(0,this))

        findViewById<MaterialButton>(R.id.btn_confirm).setOnClickListener(DialogButtonListener(1,this))

        (activity as? AppCompatActivity)?.let { act ->
            getViewModel(act, OrientationViewModel::class.java)?.configuration?.observe(act,
                Observer<Configuration> { newConfig ->
                    DeviceUtils.resizeDialog(this, 0.75f)
                })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DeviceUtils.resizeDialog(this, 0.75f)
    }



}
