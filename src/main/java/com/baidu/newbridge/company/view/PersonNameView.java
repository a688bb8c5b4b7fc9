/*
 * Shows a person row with an avatar, a name, a role label and a count of enterprises, and on tap
 * opens that person's detail page when an id is given. init binds the views, styles the avatar and
 * computes a width cap of half the screen width less 30dp of margins. onMeasure enforces that cap.
 * setData fills every field and makes the view visible. setPageId only stores pageId, which
 * nothing shown here reads.
 */
package com.baidu.newbridge.company.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.utils.SizeUtils;
import com.baidu.newbridge.utils.span.SpanStringUtils;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.xin.aiqicha.R;

public class PersonNameView extends BaseView {
    public TextHeadImage avatar;
    public TextView nameTv;
    public TextView profTv;
    public TextView numTv;
    public int maxWidth;
    public String pageId;

    public PersonNameView(@NonNull Context context) {
        super(context);
    }

    public PersonNameView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PersonNameView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_person_name_layout_new;
    }

    @Override
    public void init(Context context) {
        avatar = (TextHeadImage) findViewById(R.id.avatar);
        nameTv = (TextView) findViewById(R.id.name);
        profTv = (TextView) findViewById(R.id.text);
        numTv = (TextView) findViewById(R.id.num);
        avatar.setCorner(ScreenUtil.dip2px(5.22f));
        SizeUtils.changeWH(avatar);
        // For example, on a 1080px screen at density 3: (1080 - 90) * 0.5 = 495px cap.
        int maxWidth = (int) ((ScreenUtil.getDisplayWidth(context) - ScreenUtil.dip2px(15 * 2)) * .5f);
        this.maxWidth = maxWidth;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int espec = MeasureSpec.getSize(widthMeasureSpec);
        // The spec is narrowed only when the offered size exceeds the cap, and the original mode
        // is kept, so an EXACTLY spec becomes exactly maxWidth. A zero-size spec is left
        // unchanged.
        if (maxWidth > 0 && maxWidth < espec) {
            int maxMode = MeasureSpec.getMode(widthMeasureSpec);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, maxMode);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * With an empty pid, the name is drawn in the dark colour and no click listener is attached.
     * With a pid, it is drawn in blue and a tap on the whole view opens the detail page.
     */
    public void setData(final String pid, final String name, String url, int entNum, String prof) {
        if (TextUtils.isEmpty(pid)) {
            nameTv.setTextColor(getResources().getColor(R.color._000311));
        } else {
            nameTv.setTextColor(getResources().getColor(R.color.select_text_color_blue_new));
            setOnClickListener(v -> openPersonDetail(pid, v));
        }
        nameTv.setText(name);
        if (TextUtils.isEmpty(prof)) {
            // An empty prof falls back to a fixed default role label.
            prof = "负责人";
        }
        profTv.setText(prof);
        avatar.showHeadImgOrFirstText(url, name);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append("TA有 ");
        // For example, an entNum of 3 shows "TA有 3 家企业", with only the 3 coloured #FF8200.
        stringBuilder.append(SpanStringUtils.getString(String.valueOf(entNum), "#FF8200"));
        stringBuilder.append(" 家企业");
        numTv.setText(stringBuilder);
        setVisibility(VISIBLE);
    }

    private void openPersonDetail(String pid, View view) {
        // Navigates first and then logs a "legal_name" click carrying person_id, so each tap
        // produces both.
        ModuleHandler.openBossDetail(getContext(), pid, false, true);
        UBCTrackUtils.traceClick(getContext(), "legal_name", "person_id", pid);
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }
}
