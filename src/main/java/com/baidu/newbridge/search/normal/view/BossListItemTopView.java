/*
 * Binds one person search result to a header row: a rounded avatar with an initial fallback, the
 * highlighted name, company tags and a resume link. init looks up the child views and shifts the
 * name to the right of the avatar, and it must run before setData. setData then fills those views
 * from a BossItemModel and sends resume taps to the person resume page.
 */
package com.baidu.newbridge.search.normal.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.baseview.BaseConstrainView;
import com.baidu.crm.customui.textview.copy.CopyTextView;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.search.normal.model.boss.BossItemModel;
import com.baidu.newbridge.search.normal.view.tag.CompanyTagView;
import com.baidu.newbridge.utils.SizeUtils;
import com.baidu.newbridge.utils.html.HTMLParserUtils;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.xin.aiqicha.R;

/**
 * 负责人搜索结果列表 头部视图
 */
public class BossListItemTopView extends BaseConstrainView {

    public TextHeadImage headIv;
    public CopyTextView nameTv;
    public CompanyTagView companyTagView;
    public TextView resumeTv;

    public BossListItemTopView(Context context) {
        super(context);
    }

    public BossListItemTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BossListItemTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_boss_list_item_top;
    }

    @Override
    public void init(Context context) {
        headIv = (TextHeadImage) findViewById(R.id.item_boss_head_iv);
        nameTv = (CopyTextView) findViewById(R.id.item_boss_name_tv);
        companyTagView = (CompanyTagView) findViewById(R.id.tag_view);
        resumeTv = (TextView) findViewById(R.id.resume_tv);
        SizeUtils.changeWH(headIv);
        // The name's left margin clears the avatar: 55dp at normal text scale, plus dip2px(32)
        // times the extra scale. With baseTextScale 1.25 that adds a quarter of dip2px(32), about
        // 8dp more.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) nameTv.getLayoutParams();
        lp.leftMargin = ScreenUtil.dip2px(32 + 23) +
                (int) (ScreenUtil.dip2px(32) * (BaseFragActivity.baseTextScale - 1));
    }

    public void setData(BossItemModel data) {
        // A null model returns early, so the views keep whatever the previous bind set.
        if (data == null) {
            return;
        }
        headIv.setCorner(ScreenUtil.dip2px(5));
        // The avatar's fallback text is the first character of the person name, or null when the
        // name is null or empty.
        headIv.showHeadImg(data.getLogo(),
                TextUtils.isEmpty(data.getPersonName()) ? null : data.getPersonName().substring(0, 1));
        // The parsed highlight span is cached on the model, so rebinding a recycled row reuses it
        // instead of parsing the HTML again. If the highlight parses to nothing, the plain name is
        // shown and nothing is cached, so parsing repeats on the next bind.
        if (data.getNameSpan() != null) {
            nameTv.setText(data.getNameSpan());
        } else {
            SpannableStringBuilder span = HTMLParserUtils.getHTMLText(data.getHighlightName());
            if (span.length() > 0) {
                nameTv.setText(span);
                data.setNameSpan(span);
            } else {
                nameTv.setText(data.getPersonName());
            }
        }
        companyTagView.setData(data.getNewLabels());
        // The resume link shows only when the model reports a resume and has a non-empty person
        // id, because that id is the page's identifying parameter.
        if (!data.isHasResume() || TextUtils.isEmpty(data.getPersonId())) {
            resumeTv.setVisibility(GONE);
        } else {
            resumeTv.setVisibility(VISIBLE);
        }
        // The listener is replaced on every bind, so it captures the current model rather than a
        // recycled row's previous one.
        resumeTv.setOnClickListener(v -> openResumePage(data, v));
    }

    private void openResumePage(BossItemModel data, View view) {
        // Routes to the resume page of the person module, passing the person id and a fixed
        // payEntry value.
        BARouterModel model = new BARouterModel("person");
        model.setPage("resume");
        model.addParams("personId", data.getPersonId());
        model.addParams("payEntry", 26052609);
        BARouter.start(getContext(), model);
    }
}
