/*
 * One company row inflated from a layout: a logo, a title, up to three label/value info lines, a
 * divider and a clickable container. Callers bind it in two steps. bindHeader sets the logo, title
 * and click handler, and bindDetails fills the info lines, hiding the third when its label is
 * empty. setBgAndLine switches the divider and background style. All views are looked up once in
 * init, so the binding methods depend on init having run first.
 */
package com.baidu.newbridge.main.home.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.newbridge.company.view.InfoTextView;
import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.speech.R;

public class CompanyItemView extends BaseView {
    private TextHeadImage logoImage;
    private TextView titleText;
    private InfoTextView msg1View;
    private InfoTextView msg2View;
    private InfoTextView msg3View;
    private View lineView;
    private View clickLayout;

    public CompanyItemView(@NonNull Context context) {
        super(context);
    }

    public CompanyItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CompanyItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId(Context context) {
        return com.baidu.xin.aiqicha.R.layout.view_home_company_item_layout;
    }

    @Override
    protected void init(Context context) {
        logoImage = (TextHeadImage) findViewById(R.id.image);
        titleText = (TextView) findViewById(androidx.media.R.id.title);
        msg1View = (InfoTextView) findViewById(com.baidu.xin.aiqicha.R.id.msg1);
        msg2View = (InfoTextView) findViewById(com.baidu.xin.aiqicha.R.id.msg2);
        msg3View = (InfoTextView) findViewById(com.baidu.xin.aiqicha.R.id.msg3);
        clickLayout = findViewById(com.baidu.xin.aiqicha.R.id.layout);
        lineView = findViewById(com.baidu.xin.aiqicha.R.id.line);
        // The placeholder shown when the head image has nothing of its own to display.
        logoImage.setDefaultAvatar(com.baidu.xin.aiqicha.R.drawable.company_default_logo);
    }

    /**
     * 绑定数据
     */
    public void bindHeader(String img, String word, String title, boolean show, OnClickListener onClickListener) {
        // When show is false, img and word are ignored and the logo is removed from layout with
        // GONE.
        if (show) {
            logoImage.showHeadImg(img, word);
            logoImage.setVisibility(View.VISIBLE);
        } else {
            logoImage.setVisibility(View.GONE);
        }
        // Only the container gets the listener, so taps outside it on the row do nothing.
        clickLayout.setOnClickListener(onClickListener);
        titleText.setText(title);
    }

    public void bindDetails(String msg1, String info1, String msg2, String info2, String msg3, String info3) {
        // The first two lines are always filled and their visibility is never changed here.
        msg1View.setInfo(msg1, info1);
        msg2View.setInfo(msg2, info2);
        // A null or empty third label hides the line, and info3 is ignored.
        if (TextUtils.isEmpty(msg3)) {
            // 没有第3项指标
            msg3View.setVisibility(GONE);
        } else {
            // VISIBLE is set explicitly because rows are rebound in place, and a row whose third
            // line was hidden before must show it again.
            msg3View.setVisibility(VISIBLE);
            msg3View.setInfo(msg3, info3);
        }
    }

    public void setBgAndLine(boolean showLine) {
        if (showLine) {
            lineView.setVisibility(VISIBLE);
            clickLayout.setBackgroundResource(com.baidu.xin.aiqicha.R.drawable.bg_selector_label_item);
            return;
        }
        // INVISIBLE hides the divider but keeps its space, so row height stays the same in both
        // styles.
        lineView.setVisibility(INVISIBLE);
        clickLayout.setBackgroundResource(com.baidu.xin.aiqicha.R.drawable.bg_boss_detail_card_bottom);
    }
}
