/*
 * Builds one card of a "find" feed showing venture-capital figures and the latest related company.
 * addContentView inflates the card, writes the colored total and today's domestic new count from a
 * FindValuesModel, and fills logo, name and tags from its FindEntInfoModel. Tapping the name opens
 * company detail when a pid exists; tapping elsewhere opens the model's list URL. Both actions
 * send a "findHome" tracking event built from the display label.
 */
package com.baidu.newbridge.main.find.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.newbridge.ColorTextUtils;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.utils.tracking.TrackUtil;
import com.baidu.newbridge.main.find.model.FindEntInfoModel;
import com.baidu.newbridge.main.find.model.FindValuesModel;
import com.baidu.newbridge.PageRouter2;
import com.baidu.newbridge.search.normal.view.tag.CompanyTagView;
import com.baidu.newbridge.ActivityResultUtil;
import com.baidu.newbridge.view.imageview.TextHeadImage;

/**
 * 创投数据最新数据
 */
public final class VentureCapitalDataView extends FindBaseItemView {
    /**
     * Each constructor only forwards to the matching FindBaseItemView constructor; no state is set
     * here.
     */
    public VentureCapitalDataView(Context context) {
        super(context);
    }

    public VentureCapitalDataView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public VentureCapitalDataView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    /**
     * Each call inflates a new parentless view and returns it filled. Lookups are local so the
     * click lambdas can capture them.
     */
    @Override
    public View addContentView(FindValuesModel findValuesModel) {
        View view = LayoutInflater.from(getContext()).inflate(2131494499, null);
        TextView countTv = view.findViewById(2131297405);
        TextView subTitleTv = view.findViewById(2131300521);
        TextHeadImage imageView = view.findViewById(2131298757);
        TextView companyNameTv = view.findViewById(2131297334);
        CompanyTagView tagView = view.findViewById(2131300699);
        TextView stateTv = view.findViewById(2131297844);
        TextView financeTimeTv = view.findViewById(2131297837);
        TextView investorTv = view.findViewById(2131298318);
        TextView parentCorpName = view.findViewById(2131299210);
        TextView fromTv = view.findViewById(2131297927);
        imageView.setCorner(ScreenUtil.dip2px(7.83f));
//        标题数字个数
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // The header is the display label plus the colored total. A null label becomes empty and a
        // null total becomes "0", so label "A" with total 8 reads "A8".
        spannableStringBuilder.append(findValuesModel.getDisplayLabel() == null ? "" : findValuesModel.getDisplayLabel()).
                append(ColorTextUtils.getColorText(findValuesModel.getTotalNumber() == null ? "0" : String.valueOf(findValuesModel.getTotalNumber()), "#1C5BFF"));
        countTv.setText(spannableStringBuilder);
//        副标题
        if (findValuesModel.getNumChange() == null) {
            subTitleTv.setVisibility(View.GONE);
        } else {
            subTitleTv.setVisibility(View.VISIBLE);
            SpannableStringBuilder subSpanString = new SpannableStringBuilder().append("今日国内新增").
                    append(ColorTextUtils.getColorText(findValuesModel.getNumChange() == null ? "0" : String.valueOf(findValuesModel.getNumChange()), "#1C5BFF"));
            subTitleTv.setText(subSpanString);
        }
        FindEntInfoModel startupInfo = findValuesModel.getEntInfo();
        // With no entInfo the logo, name and tags keep their layout defaults, but both listeners
        // are still attached.
        if (startupInfo != null) {
//            显示logo
            imageView.showHeadImg(startupInfo.getEntLogo(), startupInfo.getEntLogoWord());
//            corpName nullable
            companyNameTv.setText(startupInfo.getEntName());
//            tags
            tagView.setData(startupInfo.getLabels());
        }
//        corpName
        companyNameTv.setOnClickListener(v -> {
            // startupInfo may be null here. A null or empty pid makes the tap do nothing, with no
            // navigation and no tracking.
            if (!TextUtils.isEmpty(startupInfo == null ? null : startupInfo.getPid())) {
                ActivityResultUtil.startCompanyDetail(getContext(), startupInfo == null ? null : startupInfo.getPid());
                TrackUtil.track("findHome", findValuesModel.getDisplayLabel() + "-企业点击");
            }
        });
//        添加点击事件
        view.setOnClickListener(v -> {
            // Reached by taps outside the company name; opens the model's list URL with an empty
            // third argument, then tracks.
            PageRouter2.openUrl(getContext(), findValuesModel.getJumpListURLAPP(), "");
            TrackUtil.track("findHome", findValuesModel.getDisplayLabel() + "点击");
        });
        return view;
    }
}
