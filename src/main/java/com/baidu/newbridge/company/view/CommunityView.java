/*
 * Entry card for a company's community posts: setData shows the text of the first one or two posts
 * plus the post count, or hides the card when there are none. Tapping anywhere on the card routes
 * to "community" with the pid saved by the last setData, so a tap before any setData passes a null
 * pid.
 */
package com.baidu.newbridge.company.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.company.model.CompanyCommunityModel;
import com.baidu.newbridge.company.model.CompanyInfoModel;
import com.baidu.walletsdk.R;

/**
 * 社区帖子入口
 */
public class CommunityView extends BaseView {

    public TextView text1;
    public TextView text2;
    public TextView countTv;
    public String pid;

    public CommunityView(@NonNull Context context) {
        super(context);
    }

    public CommunityView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CommunityView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return com.baidu.xin.aiqicha.R.layout.view_company_community_new;
    }

    @Override
    public void init(Context context) {
        text1 = findViewById(R.id.text1);
        text2 = findViewById(androidx.media.R.id.text2);
        countTv = findViewById(com.baidu.crm.splash.R.id.count_tv);
        // The listener reads pid at click time, not when registered, so each later setData changes
        // the pid it sends.
        setOnClickListener(v -> openCommunity(context, v));
    }

    public void setData(CompanyInfoModel companyInfoModel) {
        if (companyInfoModel == null || ListUtil.isEmpty(companyInfoModel.getCommunity())) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        pid = companyInfoModel.getPid();
        // With exactly one post the second row and its divider are hidden; with two or more, only
        // the first two are shown and the rest are ignored.
        if (companyInfoModel.getCommunity().size() == 1) {
            findViewById(com.baidu.xin.aiqicha.R.id.community_layout2).setVisibility(GONE);
            findViewById(com.baidu.crm.te.scan.R.id.line2).setVisibility(GONE);
        } else {
            findViewById(com.baidu.xin.aiqicha.R.id.community_layout2).setVisibility(VISIBLE);
            findViewById(com.baidu.crm.te.scan.R.id.line2).setVisibility(VISIBLE);
            CompanyCommunityModel communityModel = companyInfoModel.getCommunity().get(1);
            text2.setText(communityModel.getContent());
        }
        CompanyCommunityModel communityModel = companyInfoModel.getCommunity().get(0);
        text1.setText(communityModel.getContent());
        // The count comes from getPostCount, not from the list size, so two listed posts with a
        // count of 15 show "(15)".
        countTv.setText("(" + companyInfoModel.getPostCount() + ")");
    }

    private void openCommunity(Context context, View v) {
        // Route target is the fixed name "community", and pid is its only parameter.
        BARouterModel barouterModel = new BARouterModel("community");
        barouterModel.addParams("pid", pid);
        BARouter.start(context, barouterModel);
    }

}
