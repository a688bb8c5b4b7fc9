/*
 * Renders each order row in a list. It builds a title from the name, version and period, then
 * shows the order number, time, validity range, a clickable company link and the price, and picks
 * one action among renew button, gift image, activity text, pay button or nothing. Taps on pay or
 * renew go through payClick, which shows a notice dialog when the model carries a toast, and
 * otherwise opens a renew dialog or starts a payment through PayManger. A successful result calls
 * the registered OnOrderChangeListener. A pending orderId set through setOrderId starts payClick
 * when its row is bound, then is cleared so it fires once.
 */
package com.baidu.newbridge.order.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.customui.imageview.CornerImageView;
import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.utils.NumberUtils;
import com.baidu.newbridge.ImageScaleTypes;
import com.baidu.newbridge.order.model.OrderListModel;
import com.baidu.newbridge.order.pay.dialog.IOnPayListener;
import com.baidu.newbridge.order.pay.dialog.PayDialog;
import com.baidu.newbridge.order.pay.manger.PayManger;
import com.baidu.newbridge.order.pay.model.PayGoodsData;
import com.baidu.newbridge.search.normal.view.text.HValueTextView;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.span.SpanStringUtils;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public class OrderListAdapter extends BridgeBaseAdapter<OrderListModel> {

    /**
     * Called when a renewal reports success or a payment returns code 0; while null, those results
     * have no effect here.
     */
    public OnOrderChangeListener onOrderChangeListener;
    /**
     * Order to pay automatically when its row is next bound; adapterView resets it to null right
     * after, so later rebinds of that row don't reopen payment.
     */
    public String orderId;
    /**
     * Passed to PayManger.pay for non-renew payments and stays 0 until setPayEnter is called;
     * renewals use the fixed entry 7001 instead.
     */
    public int payEnter;

    public void setPayEnter(int payEnter) {
        this.payEnter = payEnter;
    }

    public OrderListAdapter(Context mContext, List<OrderListModel> adapterList) {
        super(mContext, adapterList);
    }

    @Override
    public int getViewLayoutId(int itemType, int position) {
        return R.layout.item_order_list;
    }

    @Override
    public Object createViewHolder(int itemType, View view, ViewGroup parent, int position) {
        return new ViewHolder(view);
    }

    @Override
    public void adapterView(Object holder, int position, View view, ViewGroup parent, int itemType) {
        OrderListModel listModel = (OrderListModel) getItem(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // Rows are recycled, so the three action views are hidden first; the branch chain below
        // then shows at most one of them.
        viewHolder.waiteTv.setVisibility(View.GONE);
        viewHolder.receiveGiftIv.setVisibility(View.GONE);
        viewHolder.pay.setVisibility(View.GONE);
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(listModel.getName());
        // Only type 1 gets a dash. For example, name "A", version "B" and period "C" give "A-B（C）"
        // for type 1 and "AB（C）" for other types; an empty version or period is skipped.
        if (listModel.getType() == 1) {
            stringBuffer.append("-");
        }
        if (!TextUtils.isEmpty(listModel.getVersion())) {
            stringBuffer.append(listModel.getVersion());
        }
        if (!TextUtils.isEmpty(listModel.getPeriodtrans())) {
            stringBuffer.append("（");
            stringBuffer.append(listModel.getPeriodtrans());
            stringBuffer.append("）");
        }
        viewHolder.name.setText(stringBuffer);
        viewHolder.orderNum.setContent(listModel.getOrderid());
        viewHolder.time.setContent(listModel.getOrdertime());
        // The validity row appears only when both start and end are non-empty, joined as start " 至
        // " end.
        if (TextUtils.isEmpty(listModel.getStartefftime()) || TextUtils.isEmpty(listModel.getEndefftime())) {
            viewHolder.youXiao.setVisibility(View.GONE);
        } else {
            viewHolder.youXiao.setVisibility(View.VISIBLE);
            viewHolder.youXiao.setContent(listModel.getStartefftime() + " 至 " + listModel.getEndefftime());
        }
        if (TextUtils.isEmpty(listModel.getCompanyName())) {
            viewHolder.company.setVisibility(View.GONE);
        } else {
            viewHolder.company.setVisibility(View.VISIBLE);
            SpannableStringBuilder spannableString = new SpannableStringBuilder();
            // Only the company name is a click span, opening the company URL; the country is
            // appended in full-width parentheses as plain text.
            spannableString.append(SpanStringUtils.getClickSpan(listModel.getCompanyName(), "#2972FA", v -> openCompanyDetail(listModel, v)));
            spannableString.append("（");
            spannableString.append(listModel.getCountryName());
            spannableString.append("）");
            viewHolder.company.setContent(spannableString, true);
        }
        String strprice = listModel.getStrprice();
        viewHolder.value.setContentAndColor("¥" + strprice, "#FF1111");
        // The status view is enabled only for status code 1, the same code that shows the pay
        // button when no earlier branch below matches.
        viewHolder.state.setEnabled(listModel.getStatusCode() == 1);
        viewHolder.state.setText(listModel.getStatus());
        // First match wins: renew, then activity image, then activity text, then pay for status 1.
        // A renewable order that also has an activity image therefore shows only the renew button.
        if (listModel.isRenew()) {
            viewHolder.pay.setText("续费");
            viewHolder.pay.setVisibility(View.VISIBLE);
            viewHolder.waiteTv.setVisibility(View.GONE);
            viewHolder.receiveGiftIv.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(listModel.getActivityImg())) {
            viewHolder.pay.setVisibility(View.GONE);
            viewHolder.receiveGiftIv.setVisibility(View.VISIBLE);
            viewHolder.waiteTv.setVisibility(View.GONE);
            viewHolder.receiveGiftIv.setImageURI(listModel.getActivityImg());
        } else if (!TextUtils.isEmpty(listModel.getActivityText())) {
            viewHolder.pay.setVisibility(View.GONE);
            viewHolder.receiveGiftIv.setVisibility(View.GONE);
            viewHolder.waiteTv.setVisibility(View.VISIBLE);
            viewHolder.waiteTv.setText(listModel.getActivityText());
        } else if (listModel.getStatusCode() == 1) {
            viewHolder.pay.setText("支付");
            viewHolder.pay.setVisibility(View.VISIBLE);
            viewHolder.waiteTv.setVisibility(View.GONE);
            viewHolder.receiveGiftIv.setVisibility(View.GONE);
        } else {
            viewHolder.pay.setVisibility(View.GONE);
            viewHolder.waiteTv.setVisibility(View.GONE);
            viewHolder.receiveGiftIv.setVisibility(View.GONE);
        }
        // The holder keeps the model it is currently bound to, so its click handlers act on the
        // row on screen rather than the one the holder was first created for.
        viewHolder.listModel = listModel;
        // Runs after the row has been filled in, so the pending order's row shows its data when
        // payment starts.
        if (!TextUtils.isEmpty(orderId) && orderId.equals(listModel.getOrderid())) {
            payClick(listModel);
            orderId = null;
        }
    }

    private void openCompanyDetail(OrderListModel listModel, View v) {
        ClickUtils.openH5AutoB2BUrl(mContext, listModel.getCompanyUrl(), "企业详情");
    }

    /**
     * Looks up the row's views once per inflated layout and wires the pay and gift clicks to the
     * model stored by adapterView.
     */
    public class ViewHolder {
        public TextView name;
        public TextView state;
        public HValueTextView orderNum;
        public HValueTextView time;
        public HValueTextView youXiao;
        public HValueTextView company;
        public HValueTextView value;
        public TextView pay;
        public TextView waiteTv;
        public CornerImageView receiveGiftIv;
        public OrderListModel listModel;

        private ViewHolder(View view) {
            name = view.findViewById(R.id.name);
            state = view.findViewById(R.id.state);
            orderNum = view.findViewById(R.id.order_num);
            time = view.findViewById(R.id.time);
            youXiao = view.findViewById(R.id.you_xiao);
            company = view.findViewById(R.id.company);
            value = view.findViewById(R.id.value);
            pay = view.findViewById(R.id.pay);
            waiteTv = view.findViewById(R.id.waite_tv);
            receiveGiftIv = view.findViewById(R.id.receive_gift_iv);
            receiveGiftIv.setImgScaleType(ImageScaleTypes.ScaleType.GIFT_IMAGE);
            // Copying is turned off for the time, validity and price rows; the order number and
            // company rows keep their default.
            time.setCopyFalse();
            youXiao.setCopyFalse();
            value.setCopyFalse();
            pay.setOnClickListener(v -> onPayClick(v));
            receiveGiftIv.setOnClickListener(v -> openActivityUrl(v));
        }

        private void openActivityUrl(View v) {
            // A tap before the first bind finds listModel still null and is ignored.
            if (listModel != null) {
                ClickUtils.openH5AutoB2BUrl(mContext, listModel.getActivityUrl(), "");
            }
        }

        private void onPayClick(View v) {
            payClick(listModel);
        }
    }

    /**
     * A non-empty toast blocks payment entirely: the message is shown and neither the renew dialog
     * nor PayManger is reached.
     */
    private void payClick(OrderListModel listModel) {
        if (!TextUtils.isEmpty(listModel.getToast())){
            showYuQingDialog(listModel.getToast());
            return;
        }
        xuFei(listModel);
    }

    /**
     * A centered notice with a hint title and one dismiss button that runs no action.
     */
    private void showYuQingDialog(String toast) {
        CustomAlertDialog customAlertDialog = new CustomAlertDialog(mContext);
        customAlertDialog.setHintTitle();
        customAlertDialog.setMessage(toast);
        customAlertDialog.setContentGravity(Gravity.CENTER);
        customAlertDialog.setPositiveButton("我知道了", null);
        customAlertDialog.show();
    }


    /**
     * Renewable orders open PayDialog with the model's extra data and its type. Other orders build
     * PayGoodsData from the model, with appid and period parsed from strings, and pay with
     * payEnter as the entry.
     */
    private void xuFei(OrderListModel listModel) {
        if (listModel.isRenew()) {
            PayDialog payDialog = new PayDialog(mContext);
            payDialog.setEnter(7001);
            payDialog.setExtraData(listModel.getExtraData());
            payDialog.setOnPayListener(new IOnPayListener() {
                @Override
                public void onPaySuccess(long transaction_id) {
                    if (onOrderChangeListener != null) {
                        onOrderChangeListener.onChange();
                    }
                }
            });
            payDialog.showRenewDialog(listModel.getType());
        } else {
            PayManger payManger = new PayManger();
            payManger.setExtraData(listModel.getExtraData());
            PayGoodsData payGoodsData = new PayGoodsData();
            payGoodsData.setPerioddesc(listModel.getPeriodtrans());
            payGoodsData.setTickname(listModel.getName());
            payGoodsData.setOrderid(listModel.getOrderid());
            payGoodsData.setActivityCode(listModel.getActivityCode());
            payGoodsData.setAppid(NumberUtils.parserInt(listModel.getAppid()));
            payGoodsData.setPeriod(NumberUtils.parserInt(listModel.getPeriod()));
            payGoodsData.setType(listModel.getType());
            payGoodsData.setSkuType(listModel.getSkuType());
            // The result is routed to notifyXuFeiResult; only its code decides whether the
            // listener is called.
            payManger.pay(mContext, payGoodsData, payEnter, (code, result) -> notifyXuFeiResult(code, result));
        }
    }

    /**
     * Any code other than 0 ends here with no dialog and no listener call.
     */
    private void notifyXuFeiResult(int code, String orderId) {
        // code 0 means the payment succeeded
        if (code == 0) {
            if (this.onOrderChangeListener != null) {
                this.onOrderChangeListener.onChange();
            }
        }
    }

    public void setOnOrderChangeListener(OnOrderChangeListener onOrderChangeListener) {
        this.onOrderChangeListener = onOrderChangeListener;
    }

    /**
     * Matched against each row's getOrderid in adapterView, so it takes effect when the rows are
     * next bound.
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
