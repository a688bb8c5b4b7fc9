/*
 * Binds a company's phone entries into list rows and turns taps on those rows into call, copy,
 * save, hide and lookup actions. adapterView fills each row from its PhoneInfoItem: the icon, the
 * hide button, the same-phone count, up to three colored labels and the last-row styling. It then
 * wires click handlers through samePhoneCompany, callPhone and copyPhone. Tapping the row or the
 * number opens a bottom dialog, and tapping the same-phone area runs an SVIP check before routing.
 * setParam must supply the company model before any row is bound, because binding and every
 * handler read it.
 */
package com.baidu.newbridge.company.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.dialog.DialogConfig;
import com.baidu.crm.customui.dialog.DialogUtils;
import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.utils.NumberUtils;
import com.baidu.crm.utils.StringUtil;
import com.baidu.crm.utils.clip.ActivityUtils;
import com.baidu.crm.utils.function.CallUtils;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.application.NewBridgeApplication;
import com.baidu.newbridge.company.dialog.EmailOrPhoneHideDialog;
import com.baidu.newbridge.company.model.CompanyInfoModel;
import com.baidu.newbridge.company.ui.BaseCompanyDetailActivity;
import com.baidu.newbridge.main.mine.view.EllipsizeGoneTextView;
import com.baidu.newbridge.order.pay.manger.ICheckUserStateCallBack;
import com.baidu.newbridge.order.pay.manger.PayType;
import com.baidu.newbridge.order.pay.manger.SVIPManager;
import com.baidu.newbridge.search.normal.request.SearchRequest;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class CompanyPhonesListAdapter extends BridgeBaseAdapter<CompanyInfoModel.PhoneInfoItem> {

    public SearchRequest request;
    /**
     * Row count taken once from the constructor's list; adapterView compares positions against it
     * to style only the final row as the card bottom.
     */
    public int totalCount;
    /**
     * Entry code passed to SVIPManager.checkAndPay in the same-phone flow; setEnter replaces it.
     */
    public int enter = 3801;
    /**
     * Must be set through setParam before binding, because adapterView and the click handlers
     * dereference it without a null check.
     */
    public CompanyInfoModel mCompanyInfoModel;
    public OnPhoneListCallback onPhoneListCallback;
    /**
     * Optional outer dialog, dismissed before the same-phone lookup starts and when the hide
     * dialog opens.
     */
    public Dialog mDialog;
    /**
     * Decides whether the modify button appears in the call dialog; it is read each time the
     * dialog is built, so a later setShowModify affects dialogs opened afterwards.
     */
    public boolean showModify = true;

    public Context mContext;

    /**
     * getIsMobile() is compared to this value to choose the mobile icon over the landline icon.
     */
    public static int kPhoneTypeMobile = 1;

    /**
     * Stores the callback that receives the save and modify actions chosen in the call dialog.
     */
    public CompanyPhonesListAdapter(Context context, List<CompanyInfoModel.PhoneInfoItem> list, OnPhoneListCallback onPhoneListCallback) {
        super(context, list);
        request = new SearchRequest(context);
        this.mContext = context;
        totalCount = list.size();
        this.onPhoneListCallback = onPhoneListCallback;
    }

    @Override
    public Object createViewHolder(int c, View view, ViewGroup parent, int position) {
        return new PhoneViewHolder(view);
    }

    @Override
    public int getViewLayoutId(int type, int position) {
        return R.layout.view_new_company_detail_phone_item_layout;
    }

    @Override
    public void adapterView(Object obj, int position, View view, ViewGroup parent, int type) {
        PhoneViewHolder holder = (PhoneViewHolder) obj;
        CompanyInfoModel.PhoneInfoItem infoItem = getItem(position);
        // The holder's hide listener reads this field when clicked, so assigning it on every bind
        // makes a reused row act on its current item.
        holder.infoItem = infoItem;
        if (infoItem.getIsMobile() == kPhoneTypeMobile) {
            holder.phoneImg.setImageResource(R.drawable.company_mobile_phone_gray);
        } else {
            holder.phoneImg.setImageResource(R.drawable.company_phone_gray);
        }
        // Only a value of exactly 1 shows the hide button; any other value hides it.
        if (infoItem.getHideButton() == 1) {
            holder.hideTV.setVisibility(View.VISIBLE);
        } else {
            holder.hideTV.setVisibility(View.GONE);
        }
        // A count of 1 means only this company has the number, so the same-phone link appears from
        // 2 upward; the count is formatted by NumberUtils with a limit of 99.
        if (infoItem.getPhoneCompCount() > 1) {
            holder.sameLayout.setVisibility(View.VISIBLE);
            String countStr = NumberUtils.getMaxNumStr(infoItem.getPhoneCompCount(), 99);
            holder.sameTv.setText("同电话企业 " + countStr);
        } else {
            holder.sameLayout.setVisibility(View.GONE);
        }
        holder.phoneTv.setText(infoItem.getPhone());
        // Rows of a company with one of the two closed statuses checked by unRegister get gray
        // text, and callPhoneDialog refuses to open for them.
        if (unRegister(mCompanyInfoModel.getOpenStatus())) {
            holder.phoneTv.setTextColor(mContext.getResources().getColor(R.color._FF999999));
        }
        // With 3 items, only position 2 hides its divider and takes the bottom-card background.
        if (position == totalCount - 1) {
            holder.line.setVisibility(View.INVISIBLE);
            holder.layout.setBackgroundResource(R.drawable.bg_boss_detail_card_bottom_disable);
        } else {
            holder.line.setVisibility(View.VISIBLE);
            holder.layout.setBackgroundResource(R.drawable.bg_boss_detail_card_normal_disable);
        }

        try {
            // All three label views are hidden first, so a reused row never keeps labels from a
            // previous item.
            Queue<TextView> textViewQueue = new LinkedList<>();
            textViewQueue.add(holder.tagTV);
            textViewQueue.add(holder.tagTv2);
            textViewQueue.add(holder.tagTv3);

            for (TextView textView : textViewQueue) {
                if (textView != null) {
                    textView.setVisibility(View.GONE);
                }
            }


            // Each label takes the next free view from the queue; with 4 labels the first three
            // are shown, and poll returns null on the fourth, which ends the loop.
            List<CompanyInfoModel.PhoneStatus> statusList = infoItem.getPhoneLabels();
            if (statusList != null) {
                for (CompanyInfoModel.PhoneStatus status : statusList) {
                    TextView textView = textViewQueue.poll();
                    if (textView != null) {
                        setTag(textView, status);
                    } else {
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        samePhoneCompany(holder, infoItem);
        callPhone(holder, infoItem);
        copyPhone(holder, infoItem);
    }

    public class PhoneViewHolder {
        public ImageView phoneImg;
        public EllipsizeGoneTextView tagTv3;
        public TextView tagTv2;
        public TextView phoneTv;
        public TextView tagTV;
        public View line;
        public LinearLayout sameLayout;
        public TextView sameTv;
        public View layout;

        public TextView hideTV;

        public CompanyInfoModel.PhoneInfoItem infoItem;

        /**
         * The hide listener is attached once per holder and reads infoItem only at click time, not
         * when the holder is created.
         */
        public PhoneViewHolder(View view) {
            phoneImg = view.findViewById(R.id.image);
            tagTv3 = view.findViewById(R.id.tag3);
            tagTv2 = view.findViewById(R.id.tag2);
            phoneTv = view.findViewById(R.id.phone_tv);
            tagTV = view.findViewById(R.id.tag);
            line = view.findViewById(R.id.line);
            sameLayout = view.findViewById(R.id.same_layout);
            sameTv = view.findViewById(R.id.same_phone_company_tv);
            layout = view.findViewById(R.id.layout);

            hideTV = view.findViewById(R.id.hide);

            hideTV.setOnClickListener((v) -> {
                hidePhone(infoItem);
            });
        }
    }

    private void samePhoneCompany(PhoneViewHolder holder, CompanyInfoModel.PhoneInfoItem infoItem) {
        holder.sameLayout.setOnClickListener((v) -> samePhoneCompany(infoItem, v));
    }

    /**
     * Dismisses the outer dialog and logs the click, then navigates only if the SVIP check reports
     * that the user can use the same-phone feature.
     */
    private void samePhoneCompany(CompanyInfoModel.PhoneInfoItem infoItem, View v) {
        if (mDialog != null) {
            mDialog.dismiss();
        }
        UBCTrackUtils.traceClick(mContext, "more_phone_same_phone");
        SVIPManager.getInstance().checkAndPay(PayType.SAME_PHONE_COMPANY.getType(), enter, new ICheckUserStateCallBack() {
            @Override
            public void onSuccess(int payType, boolean canUse) {
                if (canUse) {
                    BARouterModel model = new BARouterModel("companyDetail");
                    model.setPage("samePhone");
                    model.addParams("pid", mCompanyInfoModel.getPid());
                    model.addParams("phone", infoItem.getPhone());
                    model.addParams("companyLogoWord", mCompanyInfoModel.getEntLogoWord());
                    model.addParams("companyLogo", mCompanyInfoModel.getEntLogo());
                    // The company name passes through StringUtil.replaceEmTagByEmpty before it is
                    // sent as a route parameter.
                    model.addParams("companyName", StringUtil.replaceEmTagByEmpty(mCompanyInfoModel.getEntName()));
                    model.addParams("isMobile", String.valueOf(infoItem.getIsMobile()));
                    BARouter.start(mContext, model);
                }
            }
        });
    }

    private void callPhone(PhoneViewHolder holder, CompanyInfoModel.PhoneInfoItem infoItem) {
        holder.layout.setOnClickListener((v) -> callPhoneDialog(infoItem));
    }

    private void callPhoneDialog(CompanyInfoModel.PhoneInfoItem infoItem) {
        // Returns silently for closed companies, so neither a row tap nor a number tap does
        // anything for them.
        if (unRegister(mCompanyInfoModel.getOpenStatus())) {
            return;
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_bottom_call_phone_new,
                null);
        final DialogConfig config = new DialogConfig();
        config.setFullScreen(true);
        config.setContentView(view);
        final Dialog dialog = DialogUtils.createBottomDialog(mContext, config);
        TextView titleTv = view.findViewById(R.id.tvTitle);
        titleTv.setText(infoItem.getPhone());
        View close = view.findViewById(R.id.imClose);
        close.setOnClickListener((v) -> {
            if (dialog != null) {
                dialog.dismiss();
            }
        });

        TextView callTv = view.findViewById(R.id.tvCall);
        callTv.setOnClickListener((v) -> {
            try {
                // Marks the host detail activity as returning from a call and hands it the dialed
                // item before the dialer starts; other contexts just place the call.
                if (mContext instanceof BaseCompanyDetailActivity) {
                    ((BaseCompanyDetailActivity) mContext).isFromCall = true;
                    ((BaseCompanyDetailActivity) mContext).phoneInfoItem = infoItem;
                }
                CallUtils.call(mContext, infoItem.getPhone());
                if (dialog != null) {
                    dialog.dismiss();
                }
            } catch (Exception e) {
            }
        });

        TextView callTvCopy = view.findViewById(R.id.tvCopy);
        callTvCopy.setOnClickListener((v) -> {
            ActivityUtils.copyTextToSystem(NewBridgeApplication.context, infoItem.getPhone());
            ToastUtil.showToastShortCenter("复制成功");
            if (dialog != null) {
                dialog.dismiss();
            }
        });
        TextView callTvModify = view.findViewById(R.id.tvModify);
        // Visibility follows showModify, but the listener is attached either way.
        if (showModify) {
            callTvModify.setVisibility(View.VISIBLE);
        } else {
            callTvModify.setVisibility(View.GONE);
        }
        callTvModify.setOnClickListener((v) -> {
            if (onPhoneListCallback != null) {
                onPhoneListCallback.modifyPhoneCall();

            }
            if (dialog != null) {
                dialog.dismiss();
            }
        });

        TextView callTvSave = view.findViewById(R.id.tvSave);
        // Save wraps the single item in a new list for onPhoneListReady and dismisses the dialog
        // only when a callback exists.
        callTvSave.setOnClickListener((v) -> {
            if (onPhoneListCallback != null) {
                List<CompanyInfoModel.PhoneInfoItem> list = new ArrayList<>();
                list.add(infoItem);
                onPhoneListCallback.onPhoneListReady(list);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        TextView callTvCancel = view.findViewById(R.id.tvCancel);
        callTvCancel.setOnClickListener((v) -> {
            if (dialog != null) {
                dialog.dismiss();
            }
        });

        dialog.show();

        // Null or empty labels both count as no tag.
        boolean showCallTag = infoItem.getPhoneLabels() != null && !infoItem.getPhoneLabels().isEmpty();
        HashMap<String, String> extra = new HashMap<>();
        extra.put("sc_showCallTag", showCallTag ? "1" : "0");
        UBCTrackUtils.traceClick(mContext, "more_phone_call");
    }

    private void copyPhone(PhoneViewHolder holder, CompanyInfoModel.PhoneInfoItem infoItem) {
        holder.phoneTv.setOnClickListener((v) -> callPhoneDialog(infoItem));
        // Returning true consumes the long press, so copying the number does not also open the
        // call dialog.
        holder.phoneTv.setOnLongClickListener((v) -> {
            ActivityUtils.copyTextToSystem(mContext, infoItem.getPhone());
            ToastUtil.showToastCenter("复制成功");
            return true;
        });
    }


    /**
     * onPhoneListReady receives the one-item list from the save button, and modifyPhoneCall is
     * called from the modify button.
     */
    public interface OnPhoneListCallback {
        void onPhoneListReady(List<CompanyInfoModel.PhoneInfoItem> newPhoneList);

        void modifyPhoneCall();
    }

    public interface ModifyPhoneCall {
        void call();
    }

    /**
     * Supplies the company model that binding and the handlers need, plus an optional dialog to
     * dismiss when leaving the list.
     */
    public void setParam(CompanyInfoModel companyInfoModel, Dialog dialog) {
        this.mCompanyInfoModel = companyInfoModel;
        this.mDialog = dialog;
    }

    public void setEnter(int enter) {
        this.enter = enter;
    }

    /**
     * Shows the label text, then applies the colors. A color string that Color.parseColor rejects,
     * such as one missing its leading '#', throws, and the catch leaves the label visible with the
     * text already set.
     */
    public void setTag(TextView tag, CompanyInfoModel.PhoneStatus status) {
        try {
            tag.setVisibility(View.VISIBLE);
            tag.setText(status.getText());
            // mutate gives this label its own drawable state, so recoloring it does not change
            // other views that load the same background.
            GradientDrawable bg1 = (GradientDrawable) mContext.getDrawable(R.drawable.bg_more_phone_tag).mutate();
            bg1.setColor(Color.parseColor(status.getBgColor()));
            tag.setBackground(bg1);
            tag.setTextColor(Color.parseColor(status.getFontColor()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setShowModify(boolean showModify) {
        this.showModify = showModify;
    }

    /**
     * Opens the hide dialog for this company's pid and number, then dismisses the outer dialog and
     * logs the click.
     */
    private void hidePhone(CompanyInfoModel.PhoneInfoItem item) {
        new EmailOrPhoneHideDialog().show(mContext, mCompanyInfoModel.getPid(), item.getPhone(), "TYPE_HIDE_PHONE");
        if (mDialog != null) {
            mDialog.dismiss();
        }
        UBCTrackUtils.traceClick(mContext, "more_phone_hide");
    }

    /**
     * Calling equals on the literals makes a null status return false instead of throwing.
     */
    private boolean unRegister(String openStatus) {
        return "注销".equals(openStatus) || "吊销".equals(openStatus);
    }

}
