/*
 * Builds each row in code rather than from a layout: a 48 dp tall FrameLayout with 3 dp padding
 * around a full-size ImageView. The padding is the frame, because selection paints the outer
 * view's background, which shows only in that border. setData replaces the whole list and redraws
 * every row. A tap on a bean that has colours sends the bean and its current position to
 * colorSelectListener, then redraws all rows so the frame follows whatever the listener changed.
 */
package app.adapter

import app.AdUtils
import com.bumptech.glide.Glide
import com.calmetor.awesome_clock_ace.adapter.MultiColorBean
import com.calmetor.awesome_clock_ace.adapter.MultiColorItemType
import com.flip.clock.fliqlo.R
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * One swatch per bean: a plain colour, a gradient or a picture (loaded by Glide from its asset
 * URL). The selected bean is framed in the main colour. An empty custom slot holds no colour to
 * choose.
 */
class ColorAdapter(private val context: Context) : RecyclerView.Adapter<ColorAdapter.SwatchHolder>() {
    /**
     * Starts empty, so getItemCount is 0 until setData is called.
     */
    private var data: List<MultiColorBean> = emptyList()
    var colorSelectListener: ((MultiColorBean, Int) -> Unit)? = null

    class SwatchHolder(itemView: View, val swatch: ImageView) : RecyclerView.ViewHolder(itemView)

    fun setData(list: List<MultiColorBean>) {
        data = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SwatchHolder {
        val density = context.resources.displayMetrics.density
        val frame = FrameLayout(context)
        // Sizes are dp times density: at density 2.0 the row is 96 px tall and the border is 6 px.
        frame.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (48 * density).toInt())
        val border = (3 * density).toInt()
        frame.setPadding(border, border, border, border)
        val swatch = ImageView(context)
        swatch.scaleType = ImageView.ScaleType.CENTER_CROP
        frame.addView(swatch, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        return SwatchHolder(frame, swatch)
    }

    override fun onBindViewHolder(holder: SwatchHolder, position: Int) {
        val bean = data[position]
        holder.itemView.setBackgroundColor(if (bean.isSelected) ContextCompat.getColor(context, R.color.main_color) else Color.TRANSPARENT)
        // A recycled row may still have a picture request pending; clearing it stops an earlier
        // load from landing on the bean bound now.
        Glide.with(context).clear(holder.swatch)
        when {
            bean.type == MultiColorItemType.PICTURE -> {
                // Drops any colour left on this view by an earlier bind, so it cannot show behind
                // the picture.
                holder.swatch.background = null
                Glide.with(context).load(Uri.parse(bean.picturePath)).into(holder.swatch)
            }
            bean.type == MultiColorItemType.GRADIENT_COLOR -> AdUtils.setGradientBackground(holder.swatch, bean)
            // A bean with no colours gets a dark fill instead of reading colors[0], which would
            // throw.
            bean.colors.isEmpty() -> holder.swatch.setBackgroundColor(ContextCompat.getColor(context, R.color.color_181818))
            else -> holder.swatch.setBackgroundColor(bean.colors[0])
        }
        holder.itemView.setOnClickListener {
            // Taps on an empty bean do nothing at all, including the redraw.
            if (bean.colors.isNotEmpty()) {
                colorSelectListener?.invoke(bean, holder.adapterPosition)
                // A full redraw is needed because the selection mark may have moved between any
                // two rows.
                notifyDataSetChanged()
            }
        }
    }
}
