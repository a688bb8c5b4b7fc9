/*
 * Shows a membership banner in one of four sibling layouts (old, login, svip, pvip), picked from
 * the member model. setData chooses a branch. Each branch first binds its own child views through
 * an init method that runs only once, then hides the other three roots and fills in text, images
 * and click listeners. The last model is kept in memberModel so the old-style click can read it
 * later. In the login layout, payBtn's selected flag acts as the svip/pvip tab state, and both the
 * redraw and the link choice read it. The root fields come from init, so init must run before
 * setData.
 */
package com.baidu.newbridge.main.mine.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.customui.imageview.AImageView;
import com.baidu.crm.customui.imageview.CornerImageView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.ImageScaleTypes;
import com.baidu.newbridge.main.mine.model.MineRightsItemModel;
import com.baidu.newbridge.main.mine.model.MineUserCenterMemberModel;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.html.HTMLData;
import com.baidu.newbridge.utils.html.HTMLParserUtils;
import com.baidu.newbridge.utils.span.SpanStringUtils;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员banner
 */
public class MineBannerView extends BaseView {

    //    旧样式
    public View rootView;
    /**
     * Old-style views, bound by initOld; they stay null until old style is first shown.
     */
    public CornerImageView titleIv;
    public TextView subTitleTv;
    public TextView btnTv;
    public TextView expireTimeTv;

    //    登录版样式
    public View rootViewLogin;
    /**
     * Login-style views, bound by initLogin the first time the login layout is shown.
     */
    public View svipBtn;
    public View pvipBtn;
    public TextView descSvip;
    public TextView desPvip;
    /**
     * iconList and rightsList each hold four views added in the same order, so index i pairs icon
     * i with rights text i; setSvipRights relies on that size of four.
     */
    public List<AImageView> iconList;
    public List<TextView> rightsList;
    /**
     * Its selected flag is the login tab state: true means the pvip tab, false (the default before
     * any tap) means the svip tab.
     */
    public TextView payBtn;

    //    svip样式
    public View rootViewSvip;
    /**
     * Bound by initSvip; timeSvip1 is looked up from desc_svip1 and shows the deadline text.
     */
    public TextView timeSvip1;
    public TextView descPvip1;

    //    pvip样式
    public View rootViewPvip;
    /**
     * Shared by setSvipProData, setSvipComData and setOldSvipData, so each of them resets the
     * background, icon, label and colours on every call; nothing from a previous variant is left
     * showing.
     */
    public ImageView iconSvip2;
    public TextView textSvip2;
    public TextView timeSvip2;
    public TextView descSvip2;
    public TextView payBtn2;
    //    旧样式
    public View line;
    public CornerImageView bgView;
    public LightingAnimationView lightingAnimationView;

    /**
     * Last non-null model given to setData; openRenewUrl reads it when the banner is clicked, not
     * when it is bound.
     */
    public MineUserCenterMemberModel memberModel;

    public MineBannerView(@NonNull Context context) {
        super(context);
    }

    public MineBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MineBannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        // Layout resource holding all four root layouts at once; only one is visible at a time.
        return R.layout.view_mine_banner;
    }

    @Override
    public void init(Context context) {
        // Only the four roots are bound here; inner views are found later by the init method of
        // whichever branch is shown.
        rootView = findViewById(R.id.root_view);
        rootViewLogin = findViewById(R.id.root_view_login);
        rootViewSvip = findViewById(R.id.root_view_svip);
        rootViewPvip = findViewById(R.id.root_view_pvip);
    }

    /**
     * 设置数据
     */
    public void setData(MineUserCenterMemberModel memberModel) {
        // A null model hides the whole banner and returns without touching memberModel, so the
        // previous model is still kept.
        if (memberModel == null) {
            setVisibility(GONE);
            return;
        } else {
            setVisibility(VISIBLE);
        }
        this.memberModel = memberModel;
        // Branch order decides the layout. A rights count of zero or less picks old style before
        // any membership flag is checked, so an SVIP model with count 0 still gets old style.
        // After that, pro wins over company package, which wins over plain SVIP.
        if (memberModel.getPvipRightsCountNumber() <= 0) {
//            老版本
            setOldData(memberModel);
        } else if (this.memberModel.isSVIPPro()) {
//            专业版
            setSvipProData(memberModel);
        } else if (this.memberModel.isSVIPComPackage()) {
//                    企业套餐
            setSvipComData(memberModel);
        } else if (this.memberModel.isSVIP()) {
//            超级版
            setNewSvipData(memberModel);
        } else {
//            登录版
            setLoginData(memberModel);
        }
    }

    /**
     * 旧样式
     */
    private void setOldData(MineUserCenterMemberModel memberModel) {
        // Views must be bound before use; on later calls initOld returns at once.
        initOld();
        rootView.setVisibility(VISIBLE);
        rootViewLogin.setVisibility(GONE);
        rootViewSvip.setVisibility(GONE);
        rootViewPvip.setVisibility(GONE);
        // The selected flag is set from isSVIP on both the background and the root, and the same
        // flag picks the colours below.
        bgView.setSelected(memberModel.isSVIP());
        rootView.setSelected(memberModel.isSVIP());
        titleIv.setImageURI(memberModel.getTitleImg());
        btnTv.setText(memberModel.getButtonName());
        expireTimeTv.setText(memberModel.getBottomTitle());
        if (memberModel.isSVIP()) {
            // SVIP fills edge to edge with no padding; non-SVIP keeps a 1dp inset on every side,
            // converted to pixels by dip2px.
            rootView.setPadding(0, 0, 0, 0);
            bgView.setImageResource(R.drawable.bg_mine_banner_vip_2);
            btnTv.setTextColor(Color.parseColor("#29231D"));
            expireTimeTv.setTextColor(Color.parseColor("#FFECDA"));
            subTitleTv.setTextColor(Color.parseColor("#80FFECDA"));
            line.setBackgroundColor(Color.parseColor("#0FFFFFFF"));
        } else {
            rootView.setPadding(ScreenUtil.dip2px(1), ScreenUtil.dip2px(1), ScreenUtil.dip2px(1), ScreenUtil.dip2px(1));
            bgView.setImageResource(R.drawable.bg_mine_banner_not_vip_2);
            btnTv.setTextColor(Color.parseColor("#FFF2E6"));
            expireTimeTv.setTextColor(Color.parseColor("#582207"));
            subTitleTv.setTextColor(Color.parseColor("#80582207"));
            line.setBackgroundColor(Color.parseColor("#33EAAD87"));
        }
        // The subtitle is parsed into HTML fragments. Fragments with empty text are skipped, em
        // fragments get a 12.18dp span in the style colour, and the rest are appended as plain
        // text. For example, "<em>3</em>项" becomes a styled "3" followed by a plain "项". If the
        // parse gives an empty list, subTitleTv keeps its previous text.
        List<HTMLData> htmlDataList = HTMLParserUtils.parser(memberModel.getSubTitle());
        if (!ListUtil.isEmpty(htmlDataList)) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            HTMLData data;
            for (int i = 0; i < htmlDataList.size(); i++) {
                data = htmlDataList.get(i);
                if (TextUtils.isEmpty(data.getText())) {
                    continue;
                }
                if ("em".equals(data.getNode())) {
                    CharSequence spannable;
                    if (memberModel.isSVIP()) {
                        // The leading 80 in these ARGB colours is the alpha, giving a
                        // half-transparent version of the expire-time colour.
                        spannable = SpanStringUtils.getString(data.getText(), ScreenUtil.dip2px(12.18f), "#80FFECDA");

                    } else {
                        spannable = SpanStringUtils.getString(data.getText(), ScreenUtil.dip2px(12.18f), "#80582207");
                    }
                    builder.append(spannable);
                } else {
                    builder.append(data.getText());
                }
            }
            subTitleTv.setText(builder);
        }
    }

    /**
     * 登录版
     */
    private void setLoginData(MineUserCenterMemberModel memberModel) {
        initLogin();
        rootView.setVisibility(GONE);
        rootViewLogin.setVisibility(VISIBLE);
        rootViewSvip.setVisibility(GONE);
        rootViewPvip.setVisibility(GONE);
        // The click reads payBtn's state when tapped, so it follows whichever tab is current at
        // that moment.
        rootViewLogin.setOnClickListener(v -> openLoginUrl(memberModel, v));
        // Counts are shown as "<n>项特权"; for example, a count of 5 gives "5项特权".
        descSvip.setText(memberModel.getSvipRightsCountNumber() + "项特权");
        desPvip.setText(memberModel.getPvipRightsCountNumber() + "项特权");
        svipBtn.setOnClickListener(v -> selectSvipRights(memberModel, v));
        pvipBtn.setOnClickListener(v -> selectPvipRights(memberModel, v));
        // The tab state lives on payBtn and survives later setData calls, so a rebind keeps the
        // tab the user last chose.
        changeLoginData(memberModel);
    }

    /**
     * 超级版
     */
    private void setNewSvipData(MineUserCenterMemberModel memberModel) {
        initSvip();
        rootView.setVisibility(GONE);
        rootViewLogin.setVisibility(GONE);
        rootViewSvip.setVisibility(VISIBLE);
        rootViewPvip.setVisibility(GONE);
        // Each lambda captures the model passed to this call rather than reading the field.
        rootViewSvip.setOnClickListener(v -> openNewSvipUrl(memberModel, v));
        timeSvip1.setText(memberModel.getDeadlineTime());
        descPvip1.setText(memberModel.getPvipUpdateDesc());
    }

    /**
     * 专业版
     */
    private void setSvipProData(MineUserCenterMemberModel memberModel) {
        initPvip();
        rootView.setVisibility(GONE);
        rootViewLogin.setVisibility(GONE);
        rootViewSvip.setVisibility(GONE);
        rootViewPvip.setVisibility(VISIBLE);
        // Background, icon, title and button colours pick the pro variant within the shared pvip
        // layout.
        rootViewPvip.setBackgroundResource(R.drawable.bg_mine_user_pvip);
        rootViewPvip.setOnClickListener(v -> openSvipProUrl(memberModel, v));
        iconSvip2.setImageResource(R.drawable.icon_svip_pro2);
        textSvip2.setText("专业会员");
        timeSvip2.setText(memberModel.getDeadlineTime());
        descSvip2.setText(memberModel.getRightsDesc());
        descSvip2.setTextColor(getResources().getColor(R.color._A7A7E5));
        payBtn2.setBackgroundResource(R.drawable.bg_mine_uc_btn2);
        payBtn2.setTextColor(getResources().getColor(R.color._171773));
    }

    /**
     * 企业套餐版
     */
    private void setSvipComData(MineUserCenterMemberModel memberModel) {
        initPvip();
        rootView.setVisibility(GONE);
        rootViewLogin.setVisibility(GONE);
        rootViewSvip.setVisibility(GONE);
        rootViewPvip.setVisibility(VISIBLE);
        // Same shared layout as the pro variant, restyled with company-package resources.
        rootViewPvip.setBackgroundResource(R.drawable.bg_mine_user_qiye_svip);
        rootViewPvip.setOnClickListener(v -> openSvipComUrl(memberModel, v));
        iconSvip2.setImageResource(R.drawable.icon_com_svip);
        textSvip2.setText("企业套餐会员");
        timeSvip2.setText(memberModel.getDeadlineTime());
        descSvip2.setText(memberModel.getRightsDesc());
        descSvip2.setTextColor(getResources().getColor(R.color._99FFFFFF));
        payBtn2.setBackgroundResource(R.drawable.bg_mine_uc_btn3);
        payBtn2.setTextColor(getResources().getColor(R.color._00366C));
    }

    /**
     * 超级版(老版本)
     */
    private void setOldSvipData(MineUserCenterMemberModel memberModel) {
        initPvip();
        rootView.setVisibility(GONE);
        rootViewLogin.setVisibility(GONE);
        rootViewSvip.setVisibility(GONE);
        rootViewPvip.setVisibility(VISIBLE);
        // Same shared layout again, styled with the older super-member resources and the jump URL.
        rootViewPvip.setBackgroundResource(R.drawable.bg_mine_user_svip_old);
        rootViewPvip.setOnClickListener(v -> openOldSvipUrl(memberModel, v));
        iconSvip2.setImageResource(R.drawable.icon_svip1);
        textSvip2.setText("超级会员");
        timeSvip2.setText(memberModel.getDeadlineTime());
        descSvip2.setText(memberModel.getRightsDesc());
        descSvip2.setTextColor(getResources().getColor(R.color._AD9476));
        payBtn2.setBackgroundResource(R.drawable.bg_mine_uc_btn4);
        payBtn2.setTextColor(getResources().getColor(R.color._4C2F13));
    }

    /**
     * 旧样式初始化
     */
    private void initOld() {
        // A non-null subTitleTv means binding already ran, so repeat calls don't look up views
        // again or add another listener.
        if (subTitleTv != null) {
            return;
        }
        subTitleTv = findViewById(R.id.sub_title_tv);
        btnTv = findViewById(R.id.btn_tv);
        titleIv = (CornerImageView) findViewById(R.id.title_iv);
        expireTimeTv = (TextView) findViewById(R.id.expire_time_tv);
        bgView = (CornerImageView) findViewById(R.id.bg_view);
        line = findViewById(R.id.line);
        lightingAnimationView = (LightingAnimationView) findViewById(R.id.lighting_view);
        titleIv.setCorner(0);
        titleIv.setImgScaleType(ImageScaleTypes.ScaleType.TITLE_IMAGE);
        bgView.setCorner(ScreenUtil.dip2px(10));
        // The listener goes on the banner itself, not on rootView, and reads memberModel only when
        // clicked.
        setOnClickListener(v -> openRenewUrl(v));
        // The lighting view is made visible once, at binding time.
        lightingAnimationView.setVisibility(VISIBLE);
    }

    /**
     * 登录版初始化
     */
    private void initLogin() {
        // svipBtn serves as the bound-once marker for the whole login group.
        if (svipBtn != null) {
            return;
        }
        svipBtn = findViewById(R.id.svip_btn);
        pvipBtn = findViewById(R.id.pvip_btn);
        descSvip = (TextView) findViewById(R.id.desc_svip);
        desPvip = (TextView) findViewById(R.id.desc_pvip);
        payBtn = findViewById(R.id.pay_btn);
        // Add order sets the index pairing: icon1 goes with rights1, up to icon4 with rights4.
        iconList = new ArrayList<>();
        iconList.add((AImageView) findViewById(R.id.icon1));
        iconList.add((AImageView) findViewById(R.id.icon2));
        iconList.add((AImageView) findViewById(R.id.icon3));
        iconList.add((AImageView) findViewById(R.id.icon4));
        rightsList = new ArrayList<>();
        rightsList.add((TextView) findViewById(R.id.rights1));
        rightsList.add((TextView) findViewById(R.id.rights2));
        rightsList.add((TextView) findViewById(R.id.rights3));
        rightsList.add((TextView) findViewById(R.id.rights4));
    }

    /**
     * 超级版初始化
     */
    private void initSvip() {
        if (timeSvip1 != null) {
            return;
        }
        timeSvip1 = (TextView) findViewById(R.id.desc_svip1);
        descPvip1 = (TextView) findViewById(R.id.desc_pvip1);
    }

    /**
     * 非超级版初始化
     */
    private void initPvip() {
        // iconSvip2 is the bound-once marker for the pvip views shared by three variants.
        if (iconSvip2 != null) {
            return;
        }
        iconSvip2 = (ImageView) findViewById(R.id.icon_svip2);
        textSvip2 = (TextView) findViewById(R.id.text_svip2);
        timeSvip2 = (TextView) findViewById(R.id.time_svip2);
        descSvip2 = (TextView) findViewById(R.id.desc_svip2);
        payBtn2 = (TextView) findViewById(R.id.pay_btn2);
    }

    /**
     * 打开链接
     */
    private void openRenewUrl(View view) {
        // With no model or no jump URL, nothing is opened and no click is tracked; the tracking
        // call runs only after a page is opened.
        if (memberModel == null || memberModel.getJumpUrl() == null) {
            return;
        }
        ClickUtils.openH5(getContext(), memberModel.getJumpUrl(), "");
        UBCTrackUtils.traceClick("mine", "renewal");
    }

    /**
     * 更改数据
     */
    private void changeLoginData(MineUserCenterMemberModel memberModel) {
        // Selected means the pvip tab: pvip background, pvip rights list and a pvip styling flag;
        // otherwise the svip versions are shown.
        if (payBtn.isSelected()) {
            rootViewLogin.setBackgroundResource(R.drawable.bg_mine_user_login_pvip);
            setSvipRights(memberModel.getPvipRightsDescList(), true);
        } else {
            rootViewLogin.setBackgroundResource(R.drawable.bg_mine_user_login_svip);
            setSvipRights(memberModel.getSvipRightsDescList(), false);
        }
    }

    /**
     * 显示最多四项权益
     */
    private void setSvipRights(List<MineRightsItemModel> rightsDescList, boolean isPvip) {
        // A null or empty list hides all four icon and text pairs and returns early.
        if (ListUtil.isEmpty(rightsDescList)) {
            for (int i = 0; i < iconList.size(); i++) {
                iconList.get(i).setVisibility(GONE);
                rightsList.get(i).setVisibility(GONE);
            }
            return;
        }
        // Always visits exactly four slots. With 2 items, slots 0 and 1 are filled and slots 2 and
        // 3 are hidden; with 6 items, only the first four are shown.
        for (int i = 0; i < 4; i++) {
            AImageView iconView = iconList.get(i);
            TextView rightsView = rightsList.get(i);
            if (rightsDescList.size() > i) {
                iconView.setVisibility(VISIBLE);
                rightsView.setVisibility(VISIBLE);
                // The selected flag on the text carries the tab, so pvip and svip entries can look
                // different.
                rightsView.setSelected(isPvip);
                MineRightsItemModel rightsItemModel = rightsDescList.get(i);
                // Each pair is filled from the same list entry: the icon URI and the title.
                iconView.setImageURI(rightsItemModel.getIcon());
                rightsView.setText(rightsItemModel.getTitle());
            } else {
                iconView.setVisibility(GONE);
                rightsView.setVisibility(GONE);
            }
        }
    }

    /**
     * 打开登录版链接
     */
    private void openLoginUrl(MineUserCenterMemberModel memberModel, View view) {
        // The pvip tab opens the pvip URL; the svip tab opens the jump URL.
        if (payBtn.isSelected()) {
            ClickUtils.openH5AutoB2BUrl(getContext(), memberModel.getPvipUrl(), "");
        } else {
            ClickUtils.openH5AutoB2BUrl(getContext(), memberModel.getJumpUrl(), "");
        }
    }

    /**
     * 切换
     */
    private void selectSvipRights(MineUserCenterMemberModel memberModel, View view) {
        // Clear the flag first, because changeLoginData reads it to pick the background and list.
        payBtn.setSelected(false);
        changeLoginData(memberModel);
    }

    /**
     * 切换
     */
    private void selectPvipRights(MineUserCenterMemberModel memberModel, View view) {
        // Set the flag first so the redraw right after shows pvip content.
        payBtn.setSelected(true);
        changeLoginData(memberModel);
    }

    /**
     * 打开超级版
     */
    private void openNewSvipUrl(MineUserCenterMemberModel memberModel, View view) {
        // The plain SVIP layout links to the jump URL.
        ClickUtils.openH5AutoB2BUrl(getContext(), memberModel.getJumpUrl(), "");
    }

    /**
     * 打开老版本超级版
     */
    private void openOldSvipUrl(MineUserCenterMemberModel memberModel, View view) {
        ClickUtils.openH5AutoB2BUrl(getContext(), memberModel.getJumpUrl(), "");
    }

    /**
     * 打开企业套餐版
     */
    private void openSvipComUrl(MineUserCenterMemberModel memberModel, View view) {
        ClickUtils.openH5AutoB2BUrl(getContext(), memberModel.getJumpUrl(), "");
    }

    /**
     * 打开专业版
     */
    private void openSvipProUrl(MineUserCenterMemberModel memberModel, View view) {
        // Unlike the company and old-SVIP variants, which open the jump URL, the pro variant opens
        // the pvip URL.
        ClickUtils.openH5AutoB2BUrl(getContext(), memberModel.getPvipUrl(), "");
    }


}
