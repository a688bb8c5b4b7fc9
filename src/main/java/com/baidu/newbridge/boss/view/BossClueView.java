/*
 * Renders a clickable row that summarises a person's property clues: how many there are and, when
 * known, their estimated value in 亿元. setPersonId must be called before a tap, because openClue
 * routes to the person module's propertyClue page with that id and logs a click event with it.
 * setData decides visibility from the count and value and builds a span-coloured sentence. The
 * title view and the content row are sized by the app-wide text scale.
 */
package com.baidu.newbridge.boss.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.baseview.BaseView;
import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.baidu.crm.utils.NumberUtils;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.company.view.HorizontalTitleView;
import com.baidu.newbridge.utils.span.SpanStringUtils;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.xin.aiqicha.R;

public final class BossClueView extends BaseView {

    /**
     * personId is sent both as the route parameter and as the tracking value. It stays null until
     * setPersonId is called.
     */
    public String personId;

    public BossClueView(Context context) {
        super(context);
    }

    public BossClueView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BossClueView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final String getPersonId() {
        return personId;
    }

    @Override
    public void init(Context context) {
        // The whole row is the tap target, not only the text inside it.
        setOnClickListener(v -> openClue());
    }

    private void openClue() {
        BARouterModel routerModel = new BARouterModel("person");
        routerModel.setPage("propertyClue");
        routerModel.addParams("personId", personId);
        BARouter.start(getContext(), routerModel);
        UBCTrackUtils.traceClick(getContext(), "clue", "person_id", personId);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_boss_clue2;
    }

    public final void setPersonId(String personId) {
        this.personId = personId;
    }

    public final void setData(Integer count, Float value) {
        // A null count or a null value hides the view before any layout work is done.
        if (count == null || value == null) {
            setVisibility(View.GONE);
            return;
        }
        ((HorizontalTitleView) findViewById(R.id.text)).setTitleText("线索");
        ViewGroup.LayoutParams layoutParams = ((HorizontalTitleView) findViewById(R.id.text)).getLayoutParams();
        // The size scales with baseTextScale. At a scale of 1.0 the title is 20.88dp wide and
        // 33.06dp high, and the content row height matches it.
        layoutParams.width = SmartUtil.dp2px(20.880001f * BaseFragActivity.baseTextScale);
        layoutParams.height = SmartUtil.dp2px(33.06f * BaseFragActivity.baseTextScale);
        ((LinearLayout)findViewById(R.id.clContent)).getLayoutParams().height =SmartUtil.dp2px(33.06f * BaseFragActivity.baseTextScale);
        // Only when both the count and the value are positive is the value sentence shown.
        if (count > 0 && value > 0) {
            setVisibility(View.VISIBLE);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append("财产线索 ");
            // The count is formatted by getMaxNumStr with 99999 as the limit and coloured blue.
            builder.append(SpanStringUtils.getString(NumberUtils.getMaxNumStr(count, 99999), "#1C5BFF"));
            builder.append(" 预估价值 ");
            String valueStr;
            // Values above 999.99 are shown as "999.99+". For example, 1200 shows as "999.99+",
            // while 12.5 shows as "12.5" through Float.toString.
            if (value > 999.99f) {
                valueStr = "999.99+";
            } else {
                valueStr = value.toString();
            }
            builder.append(SpanStringUtils.getString(valueStr, "#1C5BFF"));
            builder.append(" 亿元");
            ((TextView) findViewById(R.id.count_tv)).setText(builder);
        } else if (count > 0) {
            setVisibility(View.VISIBLE);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append("智能解析发现 ").append(SpanStringUtils.getString(NumberUtils.getMaxNumStr(count, 99999), "#1C5BFF"));
            builder.append(" 条财产线索 ");
            ((TextView) findViewById(R.id.count_tv)).setText(builder);
        } else {
            // A count of zero or less hides the row whatever the value is.
            setVisibility(View.GONE);
        }
    }


}
