/*
 * Shows NPS answer options as selectable text chips in an auto-layout adapter and tracks which
 * ones are selected. onCreateView builds each TextView and records it in textList, and
 * onAdapterData sets its label and stores the option model as a tag. onItemClick toggles the chip
 * whose text equals the clicked label, rebuilds selectList from every selected chip and passes
 * both to the listener.
 */
package com.baidu.newbridge.nps.adapter

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.baidu.crm.customui.auto.BaseAutoAdapter
import com.baidu.crm.utils.ScreenUtil
import com.baidu.crm.utils.StringUtil
import com.baidu.newbridge.nps.model.question.NpsOptionsModel
import com.baidu.walletsdk.R
import java.util.ArrayList

class NpsItemAdapter(
    context: Context?,
    list: List<NpsOptionsModel>?
) : BaseAutoAdapter<NpsOptionsModel>(context, list) {
    /**
     * Holds every view created so far; onItemClick walks it to toggle chips and collect the
     * selection.
     */
    val textList: ArrayList<TextView?> = ArrayList()
    private var onItemClickListener: OnItemClickListener? = null
    /**
     * Cleared and refilled on each click; the listener receives this same list instance.
     */
    val selectList: ArrayList<NpsOptionsModel> = ArrayList()

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    override fun onAdapterData(i: Int, view: View, item: NpsOptionsModel?) {
        val textView: TextView = view as TextView
        textView.text = item?.label
        // The tag lets onItemClick map a selected view back to its option model.
        textView.setTag(R.id.tag_pos, item)
    }


    override fun onCreateView(i: Int, item: NpsOptionsModel?): View? {
        val itemView = TextView(context)
        // A color state list, so the text color follows the view's isSelected state.
        itemView.setTextColor(context.resources.getColorStateList(com.baidu.xin.aiqicha.R.color.boss_releation_sub_tab_text_new_color))
        itemView.setBackgroundResource(com.baidu.xin.aiqicha.R.drawable.bg_nps_star_item)
        itemView.textSize = 12f
        itemView.gravity = Gravity.CENTER
        itemView.setPadding(
            ScreenUtil.dip2px(12f),
            ScreenUtil.dip2px(6f),
            ScreenUtil.dip2px(12f),
            ScreenUtil.dip2px(6f)
        )
        textList.add(itemView)
        return itemView
    }

    /**
     * Matching is by label text, so options with equal labels toggle together; if no chip matches,
     * select stays false. Example: clicking unselected "A" sets select true and adds A's model to
     * selectList.
     */
    override fun onItemClick(i: Int, item: NpsOptionsModel?) {
        selectList.clear()
        var select:Boolean = false
        textList.map {
            if (StringUtil.isEquals(
                    it?.text.toString(),
                    item?.label
                )
            ){
                select = !it?.isSelected!!
                it.isSelected = select
            }
            if (it?.isSelected == true){
                selectList.add(it.getTag(R.id.tag_pos) as NpsOptionsModel)
            }

        }
        onItemClickListener?.onItemClick(item,select,selectList)
    }


}
