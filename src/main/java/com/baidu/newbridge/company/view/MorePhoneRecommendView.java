/*
 * Shows a recommendation card built from a CompanyPhoneInfoModel: an HTML-styled description, a
 * name, a coloured phone count, and one icon-and-text chip built at runtime. init binds the
 * inflated child views, hides the whole card and wires the tip row to show or hide the tip text.
 * setData either hides the card (null model or type 0) or shows it. When shown, it first removes
 * chips left by earlier calls, then fills the text views and appends a fresh chip to layout1 when
 * type is 4, otherwise to layout2. createView builds that chip and is called only from setData.
 */
package com.baidu.newbridge.company.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.customui.imageview.CornerImageView;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.newbridge.company.model.CompanyPhoneInfoModel;
import com.baidu.newbridge.utils.span.SpanStringUtils;
import com.baidu.xin.aiqicha.R;

public class MorePhoneRecommendView extends BaseView {
    public TextView recommendTv;
    public LinearLayout layout1;
    public LinearLayout layout2;
    public LinearLayout tipLayout;
    public TextView nameTv;
    public TextView countTv;
    public TextView tipTv;
    public ImageView image1;
    public TextView text1;

    public MorePhoneRecommendView(@NonNull Context context) {
        super(context);
    }

    public MorePhoneRecommendView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MorePhoneRecommendView(@NonNull Context context, @Nullable AttributeSet attrs,
                                  int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_more_phone_pay_recommend;
    }

    @Override
    public void init(Context context) {
        recommendTv = (TextView) findViewById(R.id.recommend_tv);
        layout1 = (LinearLayout) findViewById(R.id.layout1);
        layout2 = (LinearLayout) findViewById(R.id.layout2);
        tipLayout = (LinearLayout) findViewById(R.id.tip_layout);
        nameTv = (TextView) findViewById(R.id.name_tv);
        countTv = (TextView) findViewById(R.id.count_tv);
        tipTv = (TextView) findViewById(R.id.tip_tv);
        image1 = (ImageView) findViewById(R.id.image1);
        text1 = (TextView) findViewById(R.id.text1);
        // Starts hidden, so the card appears only after setData receives a model with a non-zero
        // type.
        setVisibility(GONE);
        tipLayout.setOnClickListener(v -> toggleTip());
    }

    /**
     * Each tap on tipLayout flips tipTv between VISIBLE and GONE; a tipTv that is INVISIBLE counts
     * as not visible and becomes VISIBLE.
     */
    private void toggleTip() {
        if (tipTv.getVisibility() == VISIBLE) {
            tipTv.setVisibility(GONE);
        } else {
            tipTv.setVisibility(VISIBLE);
        }
    }

    /**
     * setData never writes text1, so a title set here stays in place across later setData calls.
     */
    public void changeTitle() {
        text1.setText("推荐联系方式");
    }

    /**
     * Builds one chip: a centred LinearLayout with a padded background, an optional 11dp square
     * image and 12sp text in #F27C49. Type 4 gets a 6dp top margin; every other type gets none.
     */
    private View createView(String url, String text, int type) {
        LinearLayout linearLayout = new LinearLayout(getContext());
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams
                (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (type == 4) {
            params.topMargin = ScreenUtil.dip2px(6);
        }
        linearLayout.setLayoutParams(params);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout.setBackgroundResource(R.drawable.bg_more_phone_recommend_content);
        int py = ScreenUtil.dip2px(2);
        int px = ScreenUtil.dip2px(3);
        linearLayout.setPadding(px, py, px, py);
        CornerImageView imageView = new CornerImageView(getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ScreenUtil.dip2px(11),
                ScreenUtil.dip2px(11)));
        imageView.setCorner(0);
        imageView.setImageURI(url);
        // The image is added only for a non-empty url, so a chip without an icon holds just the
        // text view.
        if (!TextUtils.isEmpty(url)) {
            linearLayout.addView(imageView);
        }
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextSize(12);
        textView.setTextColor(Color.parseColor("#F27C49"));
        textView.setGravity(Gravity.CENTER);
        // This left padding spaces the text from the icon, and it is still applied when no icon
        // was added.
        textView.setPadding(ScreenUtil.dip2px(4), 0, 0, 0);
        linearLayout.addView(textView);
        return linearLayout;
    }

    public void setData(CompanyPhoneInfoModel companyPhoneInfoModel) {
        if (companyPhoneInfoModel == null || companyPhoneInfoModel.getType() == 0) {
            setVisibility(GONE);
            return;
        }
        try {
            setVisibility(VISIBLE);
            // keep the first child, drop the previously added content views
            if (layout1.getChildCount() > 1) {
                // For example, with 3 children, removeViews(1, 2) leaves only index 0, so repeated
                // setData calls replace the chip instead of stacking a new one.
                layout1.removeViews(1, layout1.getChildCount() - 1);
            }
            // Both rows are cleared on every call because the chip from the previous call may sit
            // in either row, depending on that model's type.
            if (layout2.getChildCount() > 1) {
                layout2.removeViews(1, layout2.getChildCount() - 1);
            }
            // The description goes through StringUtil.replaceEmTag with the chip colour and is
            // then rendered as markup by Html.fromHtml.
            String htmlText = StringUtil.replaceEmTag(companyPhoneInfoModel.getAlikeDesc(),
                    "#F27C49");
            recommendTv.setText(Html.fromHtml(htmlText));
            nameTv.setText(companyPhoneInfoModel.getAlikeEntName());
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
            stringBuilder.append("共 ");
            // A null XkbPhone counts as 0. For example, a count of 12 shows "共 12 条联系电话", with
            // only the 12 coloured #FF802C.
            if (companyPhoneInfoModel.getXkbPhone() != null) {
                stringBuilder.append(SpanStringUtils.getString(String.valueOf(companyPhoneInfoModel.getXkbPhone().getCount()),
                        "#FF802C"));
            } else {
                stringBuilder.append(SpanStringUtils.getString("0", "#FF802C"));
            }
            stringBuilder.append(" 条联系电话");
            countTv.setText(stringBuilder);
            // Only type 4 goes to layout1; any other non-zero type goes to layout2.
            if (companyPhoneInfoModel.getType() == 4) {
                layout1.addView(createView(companyPhoneInfoModel.getAlikeIcon(),
                        companyPhoneInfoModel.getAlikeContent(), companyPhoneInfoModel.getType()));
            } else {
                layout2.addView(createView(companyPhoneInfoModel.getAlikeIcon(),
                        companyPhoneInfoModel.getAlikeContent(), companyPhoneInfoModel.getType()));
            }
        } catch (Exception e) {
            // If any step throws, the card stays visible, holding whatever was set before the
            // failure.
            e.printStackTrace();
        }
    }
}
