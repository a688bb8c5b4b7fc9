/*
 * Lets a user give a member trial card to a friend. On each onResume it asks MemberCardPresenter
 * for card info, and onSuccess stores the model. updateInfo then shows one of three states: member
 * with cards (selectable card and send button), member with zero cards (empty view), or non-member
 * (points mall entry). Checking the card checkbox enables the send button, which opens the share
 * page with the stored model's cardId and cq. memberCardModel and count are written by the result
 * callbacks and read by the click handlers.
 */
package com.baidu.newbridge.main.mine.activity;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.utils.StringUtil;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.main.mine.model.MemberCardModel;
import com.baidu.newbridge.main.mine.request.MemberCardPresenter;
import com.baidu.newbridge.main.mine.request.MineRequestView;
import com.baidu.newbridge.net.BridgeGatewayApi;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.xin.aiqicha.R;

/**
 * 赠送好友会员
 */
public class GiveFriendMemberActivity extends LoadingBaseActivity implements MineRequestView<MemberCardModel> {

    public CheckBox memberCardCk;
    public MemberCardPresenter presenter;
    public TextView memberCardCount;
    public RelativeLayout memberCardLayout;
    public LinearLayout noMemberLayout;
    public LinearLayout memberLayout;
    /**
     * Card count as text, set by updateInfo; a count of 0 gives "0", which setMemberInfo compares
     * against to show the empty view.
     */
    public String count;
    public TextView sure;
    public TextView overDate;
    public TextView memberCardCheckTip;
    /**
     * Last successful result. It is cleared on failure, and onShareClick does nothing while it is
     * null.
     */
    public MemberCardModel memberCardModel;
    public ScrollView rootView;
    public LinearLayout memberEmptyView;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_give_friend_member;
    }

    @Override
    public Context getMineContext() {
        return this;
    }

    @Override
    public void initActivity() {
        // Results come back through onSuccess and onFailed on this activity.
        presenter = new MemberCardPresenter(this);
        setTitleText("赠送好友会员");
        initMember();
        initNoMember();
        TextView ruleIntroduce = findViewById(R.id.rule_introduce);
        // Underlines the rule link so it reads as a link.
        ruleIntroduce.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        ruleIntroduce.setOnClickListener(this::onRuleIntroClick);
    }

    @Override
    public void initData() {

    }

    /**
     * 初始化会员view
     */
    private void initMember() {
        rootView = findViewById(com.baidu.walletsdk.R.id.root_view);
        memberCardCount = findViewById(R.id.member_experience_card_count);
        memberCardLayout = findViewById(R.id.member_experience_card_layout);
        memberLayout = findViewById(R.id.member_layout);
        memberCardCk = findViewById(R.id.member_card_ck);
        memberCardCheckTip = findViewById(R.id.member_card_check_tip);
        sure = findViewById(R.id.sure_give_member_card);
        overDate = findViewById(R.id.over_date);
        memberEmptyView = findViewById(R.id.member_layout_empty);

        memberCardCk.setOnCheckedChangeListener(this::onMemberCheckChange);
        sure.setOnClickListener(this::onShareClick);
        memberCardLayout.setOnClickListener(this::onMemberCardLayoutClick);
    }

    /**
     * 非会员处理
     */
    private void initNoMember() {
        memberLayout = findViewById(R.id.member_layout);
        noMemberLayout = findViewById(R.id.no_member_layout);
        RelativeLayout exchangeMemberCard = findViewById(R.id.exchange_member_card);
        exchangeMemberCard.setOnClickListener(this::onExchangeClick);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every resume, so returning from the share or mall page shows the current
        // count.
        getMemberCardInfo();
    }

    /**
     * 获取会员卡信息
     */
    private void getMemberCardInfo() {
        presenter.getMemberCardInfo("");
    }

    @Override
    public void onSuccess(MemberCardModel data, String msg) {
        // Stored even when null, which turns off sharing without changing the screen.
        this.memberCardModel = data;
        if (data != null) {
            updateInfo(data);
        }
    }

    @Override
    public void onFailed(int where, String errNo, String errMsg) {
        // After an earlier success, the old model is redrawn with 0 cards and a placeholder date,
        // then dropped so sharing stops; with no earlier model the screen is left as it is.
        if (this.memberCardModel != null) {
            memberCardModel.setNum(0);
            memberCardModel.setTime("xxxx-xx-xx");
            updateInfo(this.memberCardModel);
            memberCardModel = null;
        }
    }

    private void updateInfo(MemberCardModel data) {
        count = String.valueOf(data.getNum());
        // The start 14 is the length of the text before the count, and the length is the count's
        // digit count; for 12 cards the range starts at index 14 and covers 2 characters.
        memberCardCount.setText(StringUtil.createSpan("你可赠出的会员体验卡数量: " + count + " 张", 14, count.length()));
        // Only getVip() equal to 1 shows the member layout; any other value shows the non-member
        // layout.
        if (data.getVip() == 1) {
            setMemberInfo(data);
        } else {
            //非会员
            setNoMemberInfo();
        }
    }

    /**
     * 设置会员信息
     */
    private void setMemberInfo(MemberCardModel data) {
        rootView.setBackgroundColor(getResources().getColor(R.color._FFF5F5F5));
        noMemberLayout.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(data.getTime())) {
            overDate.setText("赠送截止日期: " + data.getTime());
        } else {
            overDate.setText("赠送截止日期: xxxx-xx-xx");
        }
        // count is "0" only when getNum() is 0: the empty view replaces the card list.
        if ("0".equals(count)) {
            memberEmptyView.setVisibility(View.VISIBLE);
            memberLayout.setVisibility(View.GONE);
        } else {
            memberEmptyView.setVisibility(View.GONE);
            memberLayout.setVisibility(View.VISIBLE);
            // The checkbox is enabled only once cards exist; onMemberCardLayoutClick relies on
            // this to ignore taps otherwise.
            memberCardCk.setEnabled(true);
        }
    }

    /**
     * 设置非会员信息
     */
    private void setNoMemberInfo() {
        memberLayout.setVisibility(View.GONE);
        memberEmptyView.setVisibility(View.GONE);
        noMemberLayout.setVisibility(View.VISIBLE);
        rootView.setBackgroundColor(getResources().getColor(R.color._FFFFFF));
    }

    /**
     * 赠送规则
     */
    private void onRuleIntroClick(View v) {
        BARouterModel routerModel = new BARouterModel("giveMember");
        routerModel.setPage("rule");
        BARouter.start(this, routerModel);
    }

    /**
     * check变化
     */
    private void onMemberCheckChange(CompoundButton button, boolean isChecked) {
        // The checked state sets both the selected look and the clickability of the send button,
        // so sending needs a checked card.
        if (isChecked) {
            memberCardCheckTip.setText("当前已选择一张7天会员卡");
            sure.setSelected(true);
            sure.setEnabled(true);
        } else {
            memberCardCheckTip.setText("请选择赠送会员卡");
            sure.setSelected(false);
            sure.setEnabled(false);
        }
    }

    /**
     * 分享
     */
    private void onShareClick(View v) {
        if (memberCardModel != null) {
            BARouterModel routerModel = new BARouterModel("giveMember");
            routerModel.setPage("share");
            // The share route carries the card id and cq from the last successful load.
            routerModel.addParams("cardId", memberCardModel.getCardId());
            routerModel.addParams("cq", memberCardModel.getCq());
            BARouter.start(this, routerModel);
        }
    }

    private void onMemberCardLayoutClick(View v) {
        // Tapping the row toggles the checkbox, which fires onMemberCheckChange; taps are ignored
        // while the checkbox is disabled.
        if (memberCardCk.isEnabled()) {
            memberCardCk.setChecked(!memberCardCk.isChecked());
        }
    }

    /**
     * 积分商城
     */
    private void onExchangeClick(View v) {
        // The points mall page URL is built from the gateway host.
        String url = BridgeGatewayApi.getB2BHost() + "/m/usercenter/mall";
        ClickUtils.openH5(context, url, "积分商城", false);
    }
}
