/*
 * Popup shown after a community post is published, offering to view the post and a second action
 * chosen by popType. showDialog stores popType, the post id and pid, adjusts the texts for type 2
 * and shows the dialog. Listener classes call the static entry points, which reach the private
 * handlers, and each handler dismisses the dialog after it navigates.
 */
package com.baidu.newbridge.company.community.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.te.scan.R;
import com.baidu.newbridge.application.swan.utils.SwanPageUtils;
import com.baidu.newbridge.utils.click.ClickConfig;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.CommentDetailClickListener3;
import com.baidu.newbridge.CommunityDismissClickListener;
import com.baidu.newbridge.IdentityClickListener;

/**
 * @Description: 发布帖子
 */
public class CommunityPublicDialog extends CustomAlertDialog {

    public TextView lookTv;
    public TextView renZhengTv;
    /**
     * Post id, sent as nid in the detail URL.
     */
    public String id;
    public String pid;
    public TextView msgTv;
    /**
     * 2 sends the second button to the business page; any other value opens the identity H5 page.
     */
    public int popType;

    public CommunityPublicDialog(Context context) {
        super(context);
    }

    public CommunityPublicDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public CommunityPublicDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private void handleCommentDetailClick(View view) {
        // For example, pid "p1" and id "n9" give "/m/app/commentdetail?pid=p1&nid=n9"; a null
        // value is concatenated as the text "null".
        String url = "/m/app/commentdetail?pid=" + pid + "&nid=" + id;
        ClickUtils.openH5AutoB2BUrl(getContext(), url, "帖子详情");
        dismiss();
    }

    private void handleDismiss(View view) {
        dismiss();
    }

    private void handleIdentityClick(View view) {
        if (popType == 2) {
            SwanPageUtils.openBusiness(getContext(), false, "Community_Ad");
        } else {
            // Identity page opens full screen with a hidden title bar and the black status color
            // flag, and certEntry is fixed at 2111 in the query.
            ClickConfig clickConfig = new ClickConfig();
            clickConfig.setHintTitleBar(true);
            clickConfig.setFullScreen(true);
            clickConfig.setBlackStatusColor(true);
            ClickUtils.openH5AutoB2BUrl(getContext(), "/m/communityIdentity?type=1&certEntry=2111", clickConfig);
        }
        dismiss();
    }

    @Override
    public void init() {
        super.init();
        setBackground(R.color.transparent);

        // showDialog writes to renZhengTv and msgTv, so the views bound here must exist before it
        // is called.
        View view = LayoutInflater.from(getContext()).inflate(com.baidu.xin.aiqicha.R.layout.dialog_community_public_success, null);
        msgTv = view.findViewById(com.baidu.xin.aiqicha.R.id.msg_tv);
        lookTv = view.findViewById(com.baidu.xin.aiqicha.R.id.look_tv);
        lookTv.setOnClickListener(new CommentDetailClickListener3(this));

        renZhengTv = view.findViewById(com.baidu.xin.aiqicha.R.id.ren_zheng_tv);
        renZhengTv.setOnClickListener(new IdentityClickListener(this));

        View closeImg = view.findViewById(com.baidu.xin.aiqicha.R.id.img_close);
        closeImg.setOnClickListener(new CommunityDismissClickListener(this));
        setView(view);
    }

    public void showDialog(int popType, String id, String pid) {
        this.popType = popType;
        this.id = id;
        this.pid = pid;
        // Only type 2 rewrites the texts; other types keep whatever the layout or an earlier call
        // set.
        if (popType == 2) {
            renZhengTv.setText("立即前往");
            msgTv.setText("前往供需集市，您可以挖掘到更多商机哦~");
        }
        show();
    }

    // Entry points used by the click listener classes
    public static void onCommentDetailClick(CommunityPublicDialog dialog, View view) {
        dialog.handleCommentDetailClick(view);
    }

    public static void onDismissClick(CommunityPublicDialog dialog, View view) {
        dialog.handleDismiss(view);
    }

    public static void onIdentityClick(CommunityPublicDialog dialog, View view) {
        dialog.handleIdentityClick(view);
    }
}
