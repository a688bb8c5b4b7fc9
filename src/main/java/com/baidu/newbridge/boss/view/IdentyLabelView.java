/*
 * Shows a padded certification badge image and decides, from one of two setData overloads, what a
 * click on it does. The first overload treats viewType 1 as certified and sends clicks to the
 * identity page or a community page. Any other viewType there opens a dialog chosen by the type
 * field. The second overload treats viewType 2 as certified and opens the community; viewType 3
 * opens the popContent dialog and any other value opens a plain prompt. entry, identifyEnter,
 * personId and type are only read when a click happens, so their setters only need to run before
 * the user taps.
 */
package com.baidu.newbridge.boss.view;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.te.scan.R;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.application.swan.utils.SwanPageUtils;
import com.baidu.newbridge.company.community.reqeust.CommunityRequest;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.net.BridgeGatewayApi;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.function.ShareWXUtil;
import com.baidu.newbridge.utils.html.HTMLParserUtils;

/**
 * 认证标签
 */
public class IdentyLabelView extends BaseView {

    /**
     * Looked up in init, and setData dereferences it, so setData must run after init.
     */
    public ImageView image;
    public static final String VIEW_TYPE_BOSS = "VIEW_TYPE_BOSS";
    public String personId;
    /**
     * Sent as a string by claimBenefit; 2127 is used unless setEntry replaces it.
     */
    public int entry = 2127;
    /**
     * Compared with VIEW_TYPE_BOSS to choose which dialog an uncertified badge opens under the
     * first setData overload.
     */
    public String type;
    /**
     * HTML text for showIdentyDialog; only the second setData overload assigns it, and when it is
     * null or empty no dialog appears.
     */
    public String popContent;
    /**
     * Zero means no source parameter is added when the identity page is opened from a dialog.
     */
    public int identifyEnter;

    public IdentyLabelView(@NonNull Context context) {
        super(context);
    }

    public IdentyLabelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public IdentyLabelView(@NonNull Context context,
                           @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return com.baidu.xin.aiqicha.R.layout.view_identy_label;
    }

    @Override
    public void init(Context context) {
        // Pads all four sides by 5dp.
        int padding = ScreenUtil.dip2px(5.0F);
        setPadding(padding, padding, padding, padding);
        image = (ImageView) findViewById(com.baidu.xin.aiqicha.R.id.ren_zheng_iv);
    }

    /**
     * Each call replaces the click listener, and the lambda captures certStatus and communityId as
     * they are at this call. popContent is left unchanged, so any non-boss dialog reached from
     * here uses whatever an earlier call stored.
     */
    public void setData(int viewType, int certStatus, String communityId) {
        if (viewType == 1) {
            image.setImageResource(com.baidu.xin.aiqicha.R.drawable.icon_yi_ren_zheng_boss_new);
            setOnClickListener(v -> openIdentyOrCommunity(certStatus, communityId, v));
        } else {
            image.setImageResource(com.baidu.xin.aiqicha.R.drawable.icon_wei_ren_zheng_boss);
            setOnClickListener(v -> onVerifyClick(v));
        }
    }

    public void setData(int viewType, int certStatus, String communityId, String popContent) {
        // Stored before the listener is set so that showIdentyDialog sees the new text on the next
        // click.
        this.popContent = popContent;
        // Unlike the first overload, viewType 1 here gets the uncertified icon and goes through
        // onUnverifiedClick.
        if (viewType == 2) {
            image.setImageResource(com.baidu.xin.aiqicha.R.drawable.icon_yi_ren_zheng_boss);
            setOnClickListener(v -> openCommunity(communityId, v));
        } else {
            image.setImageResource(com.baidu.xin.aiqicha.R.drawable.icon_wei_ren_zheng_boss);
            setOnClickListener(v -> onUnverifiedClick(viewType, v));
        }
    }

    public void setEntry(int entry) {
        this.entry = entry;
    }

    public void setIdentifyEnter(int identifyEnter) {
        this.identifyEnter = identifyEnter;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public void setType(String type) {
        this.type = type;
    }

    private void openIdentyOrCommunity(int certStatus, String communityId, View v) {
        // Only certStatus 1 opens the identity page; every other value opens the community
        // identified by communityId.
        if (certStatus == 1) {
            //跳转到认证页面 community/identy
            BARouterModel barouter = new BARouterModel("community");
            barouter.setPage("identy");
            BARouter.start(getContext(), barouter);
        } else {
            ModuleHandler.openOtherCommunity(getContext(), communityId);
        }
    }

    private void openCommunity(String communityId, View v) {
        ModuleHandler.openOtherCommunity(getContext(), communityId);
    }

    //点击认证标签
    private void onVerifyClick(View v) {
        // The constant is the receiver, so a null type falls through to showIdentyDialog without
        // throwing.
        if (VIEW_TYPE_BOSS.equals(type)) {
            showIdentyDialog2();
        } else {
            showIdentyDialog();
        }
    }

    //认证标签的弹窗
    private void showIdentyDialog() {
        // With no text to show, the click does nothing.
        if (TextUtils.isEmpty(popContent)) {
            return;
        }
        final CustomAlertDialog dialog = new CustomAlertDialog(getContext());
        // Makes the dialog frame transparent so only the inflated layout is visible.
        dialog.setBackground(R.color.transparent);
        View view = LayoutInflater.from(getContext()).inflate(com.baidu.xin.aiqicha.R.layout.dialog_position_pop, null);
        TextView msgTv = view.findViewById(com.baidu.xin.aiqicha.R.id.msg_tv);
        TextView lingQuTv = view.findViewById(com.baidu.xin.aiqicha.R.id.ling_qu_tv);
        msgTv.setText(HTMLParserUtils.getHTMLText(popContent));
        // The dialog is passed along so the claim handler can dismiss it after starting its work.
        lingQuTv.setOnClickListener(v -> claimBenefit(dialog, v));
        // This view opens the service protocol page without closing the dialog.
        view.findViewById(androidx.media.R.id.text2).setOnClickListener(v -> openProtocol(v));
        view.findViewById(com.baidu.xin.aiqicha.R.id.close_iv).setOnClickListener(v -> dialog.dismiss());
        dialog.setView(view);
        dialog.show();
    }

    //老板报告页面-未认证点击的提示弹窗
    private void showIdentyDialog2() {
        CustomAlertDialog dialog = new CustomAlertDialog(getContext());
        dialog.setTitle("该人员暂未认证");
        dialog.setMessage("个人认证可解锁身份标识，快人一步获取商机，直联企业高管！");
        // Goes to the identity page, adding identifyEnter as the source when it is nonzero.
        dialog.setPositiveButton("我要认证", (d, which) -> openIdentyFromDialog2(d, which));
        dialog.setNegativeButton("邀TA认证", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                String host = BridgeGatewayApi.getB2BHost();
                // The share link carries personId and the fixed certEntry 2108, not the entry
                // field.
                String url = host + "/m/communityIdentyShare?personId=" + personId + "&certEntry=" + 2108;
                ShareWXUtil.openShareDialog(getContext(),
                        "我在爱企查发现了你的人员信息···",
                        "快来看看你在爱企查的认证身份，完成认证解锁标识，快人一步尊享权益！",
                        url, null);
            }
        });
        dialog.show();
    }

    private void openIdentyFromDialog2(DialogInterface dialog, int which) {
        BARouterModel barouter = new BARouterModel("community");
        barouter.setPage("identy");
        // The source parameter is skipped when identifyEnter is still 0.
        if (identifyEnter != 0) {
            barouter.addParams("source", identifyEnter);
        }
        BARouter.start(getContext(), barouter);
    }

    //未认证点击的提示弹窗
    private void showIdentyDialog3() {
        CustomAlertDialog dialog = new CustomAlertDialog(getContext());
        dialog.setTitle("温馨提示");
        dialog.setMessage("该人员暂未认证，无法查看个人主页，\n立即认证身份，解锁认证特权，\n打造您的个人主页");
        dialog.setPositiveButton("立即认证", (d, which) -> openIdentyFromDialog3(d, which));
        // The cancel button does no work of its own.
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        dialog.show();
    }

    private void openIdentyFromDialog3(DialogInterface dialog, int which) {
        BARouterModel barouter = new BARouterModel("community");
        barouter.setPage("identy");
        // Same source rule as in openIdentyFromDialog2.
        if (identifyEnter != 0) {
            barouter.addParams("source", identifyEnter);
        }
        BARouter.start(getContext(), barouter);

    }

    //未认证点击事件，按类型显示不同弹框
    private void onUnverifiedClick(int viewType, View v) {
        // viewType 3 shows the popContent dialog, and any other uncertified type shows the plain
        // prompt.
        if (viewType == 3) {
            showIdentyDialog();
        } else {
            showIdentyDialog3();
        }
    }

    //领取利益桥
    private void claimBenefit(CustomAlertDialog dialog, View v) {
        // Opens the business page, sends the claim request, then closes the dialog.
        SwanPageUtils.openBusiness(getContext(), false, "Open_Benefitup");
        CommunityRequest request = new CommunityRequest(getContext(), null);
        // entry is sent as text; the default gives "2127".
        request.claimSuccessJieSuo(String.valueOf(entry));
        dialog.dismiss();
    }

    //查看服务协议
    private void openProtocol(View v) {
        // The URL is built from the gateway host on each click.
        String url = BridgeGatewayApi.getB2BHost() + "/m/cmServeProtocol";
        ClickUtils.openH5(getContext(), url, "");
    }
}
