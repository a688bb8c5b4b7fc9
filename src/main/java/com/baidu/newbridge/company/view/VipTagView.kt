/*
 * Shows an image tag loaded from a URL with Glide, visible only when data is present, the hosting
 * company detail activity's vipVisibility is 1 and hasOtherTag is false. Setting goneByData and
 * construction both rerun showExperiment, and the view registers itself for the activity's
 * lifecycle callbacks.
 */
package com.baidu.newbridge.company.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.baidu.newbridge.company.n.ui.NewCompanyDetailActivity
import com.baidu.newbridge.company.ui.CompanyDetailActivity
import com.bumptech.glide.Glide

class VipTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    /**
     * Assigning reruns showExperiment at once; true forces GONE whatever the activity says.
     */
    var goneByData = false
        set(value) {
            field = value
            showExperiment()
        }
    /**
     * Changing this does not recompute visibility; a later showExperiment call is needed.
     */
    var hasOtherTag = false
    var name: String? = null

    fun setUrl(url: String?, name: String) {
        this.name = name
        // A null or empty url hides the view and skips loading, but name is still stored.
        if (url.isNullOrEmpty()) {
            goneByData = true
            return
        }
        goneByData = false
        Glide.with(context)
            .load(url)
            .into(this)
    }

    init {
        // Starts hidden until showExperiment decides.
        visibility = View.GONE
        if (context is CompanyDetailActivity) {
            context.addLifecycleCallback(this)
        } else if (context is NewCompanyDetailActivity) {
            context.addLifecycleCallback(this)
        }
        showExperiment()
    }

    fun showExperiment() {
        if (goneByData) {
            visibility = View.GONE
            return
        }
        // For any other context, visibility is left as it was.
        if (context is CompanyDetailActivity) {
            if ((context as CompanyDetailActivity).vipVisibility == 1 && !hasOtherTag) {
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        } else if (context is NewCompanyDetailActivity) {
            if ((context as NewCompanyDetailActivity).vipVisibility == 1 && !hasOtherTag) {
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
    }

}
