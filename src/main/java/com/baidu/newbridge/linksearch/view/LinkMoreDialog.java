/*
 * Shows a dialog listing extra phone numbers, domains, emails or URLs for a search result, with a
 * button that copies them all. The type constants pick the title and copy-button labels and are
 * also passed to the list adapter. The dialog is built on the first call to show and kept in a
 * field, so later calls only redisplay it.
 */
package com.baidu.newbridge.linksearch.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.te.scan.R;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.app.ResourcesManager;
import com.baidu.crm.utils.clip.ActivityUtils;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.linksearch.adapter.LinkMoreAdapter;

import java.util.List;

public class LinkMoreDialog {
    public static final String TYPE_PHONE = "phone";
    public static final String TYPE_DOMAIN = "domain";
    public static final String TYPE_EMAIL = "email";
    public static final String TYPE_URL = "url";
    public Context mContext;
    public CustomAlertDialog mDialog;
    public ListView mListView;
    public String type;

    /**
     * show
     *
     * @param context
     * @param type
     * @param list
     */
    public void show(Context context, String type, List<String> list) {
        // An empty or null list shows nothing and leaves the stored context and type unchanged.
        if (ListUtil.isEmpty(list)) {
            return;
        }
        mContext = context;
        this.type = type;
        // When a dialog already exists it is shown again as first built; the list passed now is
        // not put into its adapter, and its labels are not changed.
        if (mDialog == null) {
            createDialog(list);
        } else {
            try {
                // Failures from showing the dialog are caught and printed instead of being thrown
                // to the caller.
                mDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * create dialog
     *
     * @param list
     */
    private void createDialog(List<String> list) {
        mDialog = new CustomAlertDialog(mContext);
        mDialog.setHintTitle();
        mDialog.setBackground(R.color.transparent);
        View view = LayoutInflater.from(mContext).inflate(com.baidu.xin.aiqicha.R.layout.dialog_link_more, null);
        mListView = view.findViewById(R.id.listView);
        TextView titleTv = view.findViewById(R.id.title_tv);
        TextView copyTv = view.findViewById(com.baidu.xin.aiqicha.R.id.copy_tv);
        ImageView closeIv = view.findViewById(com.baidu.xin.aiqicha.R.id.close_iv);
        // A type that matches none of the constants leaves the layout's own title and button text.
        if (TYPE_PHONE.equals(type)) {
            titleTv.setText("更多电话");
            copyTv.setText("复制全部电话");
        } else if (TYPE_DOMAIN.equals(type)) {
            titleTv.setText("更多域名");
            copyTv.setText("复制全部域名");
        } else if (TYPE_EMAIL.equals(type)) {
            titleTv.setText("更多邮箱");
            copyTv.setText("复制全部邮箱");
        } else if (TYPE_URL.equals(type)) {
            titleTv.setText("更多网址");
            copyTv.setText("复制全部网址");
        }

        LinkMoreAdapter adapter = new LinkMoreAdapter(mContext, list);
        adapter.setType(type);
        // The adapter receives the dialog as well as the list and type.
        adapter.setDialog(mDialog);
        mListView.setAdapter(adapter);
        mDialog.setView(view);
        // The click handler holds the list from the first build, so "copy all" copies that list.
        copyTv.setOnClickListener(v -> copyAllAndDismiss(list, v));
        closeIv.setOnClickListener(v -> dismissDialog(v));
        mDialog.show();
    }

    /**
     * dismiss
     *
     * @param v
     */
    private void dismissDialog(View v) {
        mDialog.dismiss();
    }

    /**
     * copy all
     *
     * @param list
     * @param v
     */
    private void copyAllAndDismiss(List list, View v) {
        copyAll(list);
        mDialog.dismiss();
    }

    /**
     * copy
     *
     * @param list
     */
    private void copyAll(List<String> list) {
        // Each entry is followed by a newline, including the last; the success toast appears only
        // when something was copied.
        if (!ListUtil.isEmpty(list)) {
            StringBuffer result = new StringBuffer();
            for (String str : list) {
                result.append(str).append("\n");
            }
            ActivityUtils.copyTextToSystem(ResourcesManager.getAppContext(), result.toString());
            ToastUtil.showToastShortCenter("复制成功");
        }
    }
}
