/*
 * One clickable row for the find page showing a label followed by a blue count, opening the
 * value's list url and logging tracking events on tap. Each setData call rebuilds the text and
 * replaces the click listener.
 */
package com.baidu.newbridge.main.find.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.widget.TextView;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.newbridge.ColorTextUtils;
import com.baidu.newbridge.PageRouter2;
import com.baidu.newbridge.R;
import com.baidu.newbridge.utils.tracking.TrackUtil;
import com.baidu.newbridge.main.find.model.FindValuesModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class FindCountView extends BaseView {
    public TextView countTv;

    public FindCountView(Context context) {
        super(context);
    }

    public FindCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FindCountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.item_find_count_layout;
    }

    @Override
    public void init(Context context) {
        this.countTv = findViewById(R.id.count_tv);
    }

    public final void setData(final FindValuesModel model) {
        // A null model or label gives an empty prefix and a null total shows 0, e.g. label
        // "Listed" with total 12 reads "Listed12" with "12" in blue.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(model == null || model.getDisplayLabel() == null ? "" : model.getDisplayLabel());
        spannableStringBuilder.append(ColorTextUtils.getColoredText(String.valueOf(
                model == null || model.getTotalNumber() == null ? 0 : model.getTotalNumber()), "#1C5BFF"));
        if (this.countTv != null) {
            this.countTv.setText(spannableStringBuilder);
        }
        // With a null model, openUrl gets a null url and the tracking label becomes "null点击",
        // since string concatenation renders null as text.
        this.setOnClickListener(v -> {
            PageRouter2.openUrl(this.getContext(), model == null ? null : model.getJumpListURLAPP(), "");
            TrackUtil.track("findHome", (model == null ? null :
                    model.getDisplayLabel()) + "点击");
            // Reports the click to the Sensors Data auto-track helper after routing and tracking.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
