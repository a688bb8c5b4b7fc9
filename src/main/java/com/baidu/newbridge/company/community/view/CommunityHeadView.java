/*
 * Shows a community's header (logo, name, claim state, post and interaction counts) and loads it
 * through a CompanyTask. init binds the child views and builds that task. When the task starts it
 * requests the header for the current pid, and a non-null result goes through setHeadData before
 * the task reports success. setPid must therefore be called before the task starts, and the view
 * must sit inside a CommunityListActivity because setHeadData casts its context to one.
 */
package com.baidu.newbridge.company.community.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.utils.NumberUtils;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.company.CompanyTask;
import com.baidu.newbridge.company.community.activity.CommunityListActivity;
import com.baidu.newbridge.company.community.model.CommunityHeadModel;
import com.baidu.newbridge.company.community.reqeust.CommunityRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.span.SpanStringUtils;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.xin.aiqicha.R;

/**
 * 社区头部
 */
public class CommunityHeadView extends BaseView {

    public TextHeadImage textHeadImage;
    public TextView name;
    public TextView claim;
    public TextView count1;
    public TextView count2;
    /**
     * Read when the task starts and again when the claim button is tapped, so it must be set
     * before either happens.
     */
    public String pid;
    public CommunityHeadInfoListener headInfoListener;
    public CompanyTask companyTask;
    /**
     * Last model passed to setHeadData; null until the first successful load.
     */
    public CommunityHeadModel headModel;

    public CommunityHeadView(@NonNull Context context) {
        super(context);
    }

    public CommunityHeadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CommunityHeadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void init(Context context) {
        textHeadImage = findViewById(R.id.icon);
        name = findViewById(R.id.name);
        claim = findViewById(R.id.claim);
        count1 = findViewById(R.id.count1);
        count2 = findViewById(R.id.count2);
        // setHeadData is called only from this task's success callback, so data loads only when
        // the task is obtained through getCompanyTask and started.
        companyTask = new CompanyTask() {
            @Override
            public void startTask() {
                CommunityRequest communityRequest = new CommunityRequest(context, pid);
                communityRequest.requestHead(new NetworkRequestCallBack<CommunityHeadModel>() {
                    @Override
                    public void onSuccess(CommunityHeadModel communityHeadModel) {
                        // A success with no body is reported as a task failure, so setHeadData
                        // never receives null.
                        if (communityHeadModel == null) {
                            onTaskFail("服务异常");
                        } else {
                            setHeadData(communityHeadModel);
                            onTaskSuccess();
                        }

                    }

                    @Override
                    public void onFail(int errorNo, String errorMsg) {
                        onTaskFail(errorMsg);
                    }
                });
            }
        };
    }

    private void setHeadData(CommunityHeadModel communityHeadModel) {
        // The listener runs before headModel is replaced, so getHeadModel called inside it still
        // returns the previous model, which is null on the first load.
        if (headInfoListener != null) {
            headInfoListener.headInfoListener(communityHeadModel);
        }
        headModel = communityHeadModel;
        textHeadImage.showHeadImg(communityHeadModel.getEntLogo(), communityHeadModel.getEntLogoWord());
        // Casts the context to CommunityListActivity to reach its video view; hosting this view in
        // any other context throws ClassCastException here.
        textHeadImage.setVideoUrl(((CommunityListActivity) getContext()).getCompanyVideoView(), communityHeadModel.getVideoPath(), communityHeadModel.getEntName(), null);
        // Both counts go through NumberUtils.maxNumber with a limit of 999 before the label suffix
        // is appended.
        count1.setText(NumberUtils.maxNumber(communityHeadModel.getPostCount(), 999) + "帖子");
        count2.setText(NumberUtils.maxNumber(communityHeadModel.getCommentCount(), 999) + "互动");
        // isClaim 2 shows the name, a space and a 13dp claimed icon with no claim button; 4 shows
        // the plain name with an enabled claim button; any other value shows the plain name and
        // hides the button.
        if (communityHeadModel.getIsClaim() == 2) {
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
            // An empty name leaves only the icon, without the leading space.
            if (!TextUtils.isEmpty(communityHeadModel.getEntName())) {
                stringBuilder.append(communityHeadModel.getEntName());
                stringBuilder.append(" ");
            }
            stringBuilder.append(SpanStringUtils.getImg(getContext(), R.drawable.icon_community_calimed, ScreenUtil.dip2px(13.0f)));
            name.setText(stringBuilder);
            claim.setVisibility(GONE);
        } else if (communityHeadModel.getIsClaim() == 4) {
            name.setText(communityHeadModel.getEntName());
            claim.setText("我要认领");
            claim.setEnabled(true);
            claim.setVisibility(VISIBLE);
        } else {
            name.setText(communityHeadModel.getEntName());
            claim.setVisibility(GONE);
        }

        // Attached for every status but reachable only when status 4 made the button visible; it
        // captures this model, so each reload rebinds it to the latest data.
        claim.setOnClickListener(v -> onClaimClick(communityHeadModel, v));
    }


    /**
     * Opens the claim submit page for this company through BARouter, passing the current pid and a
     * fixed source code, then records a click event named claim.
     */
    private void onClaimClick(CommunityHeadModel communityHeadModel, View view) {
        BARouterModel routerModel = new BARouterModel("claim");
        routerModel.setPage("submit");
        routerModel.addParams("companyName", communityHeadModel.getEntName());
        routerModel.addParams("pid", pid);
        routerModel.addParams("source", 2121);
        BARouter.start(getContext(), routerModel);
        UBCTrackUtils.traceClick(getContext(), "claim");
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_community_head_layout;
    }

    public void setHeadInfoListener(CommunityHeadInfoListener headInfoListener) {
        this.headInfoListener = headInfoListener;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public CompanyTask getCompanyTask() {
        return companyTask;
    }

    public CommunityHeadModel getHeadModel() {
        return headModel;
    }

    /**
     * Notified with each non-null model that is loaded, before the view updates its own widgets.
     */
    public interface CommunityHeadInfoListener {
        void headInfoListener(CommunityHeadModel headModel);
    }
}
