/*
 * Renders each company email entry as a row with its address, a description line, a divider and an
 * optional hide icon, and wires the row's gestures: a tap hands the address to EmailUtils, a long
 * press copies it, and the icon opens EmailOrPhoneHideDialog. createViewHolder builds a ViewHolder
 * from the inflated item view, and adapterView casts it back, so the two must stay in step.
 * setParam supplies the pid and an enclosing dialog that the tap and hide actions dismiss, so it
 * should run before those taps happen.
 */
package com.baidu.newbridge.company.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.utils.clip.ActivityUtils;
import com.baidu.crm.utils.function.EmailUtils;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.company.dialog.EmailOrPhoneHideDialog;
import com.baidu.newbridge.company.model.CompanyInfoModel;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public class EmailAdapter extends BridgeBaseAdapter<CompanyInfoModel.EmailInfo> {
    /**
     * Company id forwarded to the hide dialog; it stays null until setParam runs.
     */
    public String pid;
    /**
     * Read on every bind, so a change only affects rows bound after it.
     */
    public boolean showHideTv = true;
    /**
     * Optional enclosing dialog dismissed after an email is opened or hidden; when it is null
     * nothing is dismissed.
     */
    public Dialog mDialog;

    public EmailAdapter(Context context, List<CompanyInfoModel.EmailInfo> list) {
        super(context, list);
    }

    @Override
    public void adapterView(Object viewHolder, final int position, View view, ViewGroup parent, int layoutId) {
        // Relies on createViewHolder having returned this adapter's ViewHolder type.
        ViewHolder holder = (ViewHolder) viewHolder;
        final CompanyInfoModel.EmailInfo data = getItem(position);
        // A null item skips binding entirely, leaving the view's previous contents in place.
        if (data == null) {
            return;
        }
        // Only the last row hides its divider, and it uses INVISIBLE rather than GONE so the row
        // keeps its height; with three emails, only position 2 hides it.
        if (position == getData().size() - 1) {
            holder.line.setVisibility(View.INVISIBLE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }
        View.OnClickListener emailItemListener = v -> openEmail(data, v);
        View.OnClickListener hideEmailListener = v -> hideEmail(data, v);
        View.OnClickListener sameEmailClickListener = EmailAdapter::ignoreSameEmailClick;

        holder.emailTv.setText(data.getEmail());
        holder.mLayout.setOnClickListener(emailItemListener);
        // When hiding is off the icon goes GONE, so it takes no space in the row.
        if (showHideTv) {
            holder.hideIv.setOnClickListener(hideEmailListener);
            holder.hideIv.setVisibility(View.VISIBLE);
        } else {
            holder.hideIv.setVisibility(View.GONE);
        }

        holder.timeTv.setText(data.getDesc());
        // Returning true from copyEmail marks the long press as consumed.
        view.setOnLongClickListener(v -> copyEmail(data, v));
        holder.sameEmailLayout.setOnClickListener(sameEmailClickListener);
    }

    // Consumes clicks on the same-email area so they do not reach the item
    public static void ignoreSameEmailClick(View view) {
    }

    @Override
    public int getViewLayoutId(int viewType, int position) {
        return R.layout.item_email_new;
    }

    @Override
    public Object createViewHolder(int layoutId, View view, ViewGroup parent, int position) {
        return new ViewHolder(view);
    }

    private void openEmail(CompanyInfoModel.EmailInfo data, View view) {
        // Any exception from EmailUtils.setEmail is only printed, so the dismissal and tracking
        // below still run.
        try {
            EmailUtils.setEmail(mContext, data.getEmail());
        } catch (Exception p) {
            p.printStackTrace();
        }
        if (mDialog != null) {
            mDialog.dismiss();
        }
        UBCTrackUtils.traceClick(mContext, "email_item");
    }

    private boolean copyEmail(CompanyInfoModel.EmailInfo data, View view) {
        ActivityUtils.copyTextToSystem(mContext, data.getEmail());
        ToastUtil.showToastCenter("复制成功");
        return true;
    }


    private void hideEmail(CompanyInfoModel.EmailInfo data, View view) {
        // The hide dialog is shown before the enclosing dialog is dismissed; pid comes from
        // setParam and is null if setParam was never called.
        new EmailOrPhoneHideDialog().show(mContext, pid, data.getEmail(), "TYPE_HIDE_EMAIL");
        if (mDialog != null) {
            mDialog.dismiss();
        }
        UBCTrackUtils.traceClick(mContext, "email_hide");
    }


    /**
     * Both values are plain references that the click handlers read later.
     */
    public void setParam(String pid, Dialog dialog) {
        this.pid = pid;
        this.mDialog = dialog;
    }

    public class ViewHolder {
        public TextView emailTv;
        public View line;
        public ImageView hideIv;
        public ConstraintLayout mLayout;
        public LinearLayout sameEmailLayout;
        public TextView timeTv;

        /**
         * Looks up every child once, so binding does not search the view tree again.
         */
        public ViewHolder(View convertView) {
            emailTv = (TextView) convertView.findViewById(R.id.email_tv);
            timeTv = convertView.findViewById(R.id.time_tv);
            line = convertView.findViewById(R.id.line);
            hideIv = (ImageView) convertView.findViewById(R.id.hide_iv);
            mLayout = convertView.findViewById(R.id.layout);
            sameEmailLayout = convertView.findViewById(R.id.same_email_layout);
        }
    }

    public void setShowHideTv(boolean showHideTv) {
        this.showHideTv = showHideTv;
    }
}
