package com.baidu.newbridge.linksearch.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.utils.app.ResourcesManager;
import com.baidu.crm.utils.clip.ActivityUtils;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.linksearch.view.LinkMoreDialog;
import com.baidu.xin.aiqicha.R;

import java.util.List;

/**
 * “更多电话 / 域名 / 邮箱 / 网址”弹窗里的列表。点电话拨号，点其他条目复制；点后关闭弹窗。
 */
public class LinkMoreAdapter extends BridgeBaseAdapter<String> {
    public String type;
    public CustomAlertDialog dialog;

    public LinkMoreAdapter(Context context, List<String> list) {
        super(context, list);
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setDialog(CustomAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void adapterView(Object viewHolder, int position, View convertView, ViewGroup parent, int viewType) {
        ViewHolder holder = (ViewHolder) viewHolder;
        String text = getItem(position);
        holder.textTv.setText(text);
        convertView.setOnClickListener(v -> onItemClick(text));
    }

    private void onItemClick(String text) {
        if (LinkMoreDialog.TYPE_PHONE.equals(type)) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + text));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        } else {
            ActivityUtils.copyTextToSystem(ResourcesManager.getAppContext(), text);
            ToastUtil.showToastShortCenter("复制成功");
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public Object createViewHolder(int position, View convertView, ViewGroup parent, int viewType) {
        return new ViewHolder(convertView);
    }

    @Override
    public int getViewLayoutId(int position, int viewType) {
        return R.layout.item_link_more;
    }

    public class ViewHolder {
        public TextView textTv;

        public ViewHolder(View view) {
            textTv = view.findViewById(R.id.link_more_text_tv);
        }
    }
}
