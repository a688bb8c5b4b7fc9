/*
 * Abstract base for card views that inflate a shared white frame holding a title and an optional
 * "all" link. The title and link are reached through setTitleText and setAllBtnClick.
 */
package com.baidu.newbridge.company.view.comment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.company.view.BaseCompanyView;
import com.baidu.xin.aiqicha.R;

public abstract class CompanyCardView extends BaseCompanyView {


    public TextView allText;
    public TextView title;


    public CompanyCardView(@NonNull Context context) {
        super(context);
    }

    public CompanyCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CompanyCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The frame is inflated straight into this view (attach true), so the title and link are found
     * as this view's own descendants.
     */
    @Override
    public void getAttributeSet(Context context, AttributeSet attrs) {
        super.getAttributeSet(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.view_new_cmpany_card_layout, this, true);
        title = findViewById(R.id.card_title);
        allText = findViewById(R.id.card_all);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        setBackgroundResource(com.baidu.ufosdk.R.color.white);
    }

    /**
     * A non-null listener shows the link and a null listener hides it; in both cases the listener
     * is replaced. Nothing happens if the frame has not been inflated yet.
     */
    public void setAllBtnClick(OnClickListener listener) {
        if (allText == null) {
            return;
        }
        if (listener != null) {
            allText.setVisibility(VISIBLE);
        } else {
            allText.setVisibility(GONE);
        }
        allText.setOnClickListener(listener);
        Drawable drawable = getResources().getDrawable(R.drawable.icon_arrow_black_new_company_detail);
        // The right-hand arrow is 12dp square and shifted down by one pixel, which nudges it to
        // align with the link text.
        drawable.setBounds(0, 1, ScreenUtil.dip2px(12), ScreenUtil.dip2px(12) + 1);
        allText.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * Ignored when the title view is missing.
     */
    public void setTitleText(String text) {
        if ((title != null)) {
            title.setText(text);
        }
    }
}
