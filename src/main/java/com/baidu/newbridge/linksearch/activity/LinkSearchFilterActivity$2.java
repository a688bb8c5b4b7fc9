/*
 * Confirm button handler: when the button is selected, it reads the current multi-condition
 * selection. For a logged-in user it goes straight to the activity's remaining-searches check.
 * Otherwise it shows a login prompt, and the prompt's positive button gets a
 * FilterDialogClickListener that holds this handler and the selection.
 */
package com.baidu.newbridge.linksearch.activity;

import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;

import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.newbridge.utils.user.AccountUtils;

import java.util.List;

public class LinkSearchFilterActivity$2 implements View.OnClickListener {

    public final LinkSearchFilterActivity activity;

    public LinkSearchFilterActivity$2(LinkSearchFilterActivity linksearchfilteractivity) {
        this.activity = linksearchfilteractivity;
    }

    public void onClick(View view) {
        // Only setOkText selects the button, and only for a nonzero count, so taps while it is
        // deselected do nothing.
        if (LinkSearchFilterActivity.getConfirm(this.activity).isSelected()) {
            final List<List<ConditionItemModel.ConditionSubItemModel>> selectList = LinkSearchFilterActivity.getConditionMoreView(this.activity).getMultiConditionSubItemModels();
            if (AccountUtils.getInstance().isLoginVaild()) {
                LinkSearchFilterActivity.invokeCheckTime(this.activity, selectList);
                return;
            }
            CustomAlertDialog dialog = new CustomAlertDialog(this.activity.context);
            dialog.setTitle("请登录");
            dialog.setContentGravity(Gravity.CENTER);
            dialog.setMessage("新网快查查询数据项较多，为保证查询速度，请登录后查询");
            dialog.setPositiveButton("立即登录", new FilterDialogClickListener(this, selectList));
            dialog.setNegativeButton("取消", null);
            dialog.show();
        }
    }

    /**
     * Starts the login flow with a callback that carries the list, so the same selection reaches
     * the quota check after login.
     */
    public static void onLoginConfirm(LinkSearchFilterActivity$2 parent, List list, DialogInterface dialogInterface, int which) {
        ModuleHandler.login(parent.activity.context, null, new LinkSearchFilterActivity$2$1(parent, list));
    }

}
