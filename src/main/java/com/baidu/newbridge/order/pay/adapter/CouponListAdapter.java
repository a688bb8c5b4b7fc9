/*
 * Shows coupons in a list where at most one can be selected and each description can be expanded.
 * adapterView binds a model into a ViewHolder and uses the measured description width to decide
 * whether an expand icon is needed. Clicks on the icon or the description flip the model's open
 * flag. A click on the row runs a single-select pass over all data and then reports the clicked
 * model to the registered listener. Both actions change the models and call notifyDataSetChanged,
 * so the rows are rebound.
 */
package com.baidu.newbridge.order.pay.adapter;

import android.content.Context;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.order.pay.model.CouponItemModel;
import com.baidu.newbridge.order.pay.view.YuanTextView;
import com.baidu.xin.aiqicha.R;

import java.util.List;

/**
 * 优惠券列表适配
 */
public class CouponListAdapter extends BridgeBaseAdapter<CouponItemModel> {
    public OnCouponItemSelectListener onCouponItemSelectListener;

    public CouponListAdapter(Context context, List<CouponItemModel> list) {
        super(context, list);
    }

    @Override
    public Object createViewHolder(int i, View view, ViewGroup viewGroup, int i1) {
        return new ViewHolder(view);
    }

    @Override
    public void adapterView(Object holder, int position, View convertView, ViewGroup parent, int type) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The icon is hidden first and is shown again below only when a non-empty description is
        // too wide.
        viewHolder.openIv.setVisibility(View.GONE);
        CouponItemModel couponItemModel = getItem(position);
        viewHolder.item = couponItemModel;
        viewHolder.check.setSelected(couponItemModel.isSelect());
        viewHolder.layout.setSelected(couponItemModel.isSelect());
        viewHolder.openIv.setSelected(couponItemModel.isOpen());
        viewHolder.time.setText(couponItemModel.getValidbegintime() + " 至 " + couponItemModel.getValidendtime());
        // Open coupons show the whole description, while closed ones keep one line.
        viewHolder.desc.setMaxLines(couponItemModel.isOpen() ? Integer.MAX_VALUE : 1);
        // Type 1 hides the yuan display and shows the extra discount text. Every other type shows
        // the yuan display and hides that text.
        if (couponItemModel.getDiscounttype() == 1) {
            //折扣
            viewHolder.zeKou.setShowYuan(false);
            viewHolder.zeText.setVisibility(View.VISIBLE);
        } else {
            //满减
            viewHolder.zeKou.setShowYuan(true);
            viewHolder.zeText.setVisibility(View.GONE);
        }
        viewHolder.zeKou.setText(String.valueOf(couponItemModel.getDiscount()));
        viewHolder.title.setText(couponItemModel.getCouponname());
        TextPaint paint = viewHolder.desc.getPaint();
        if (!TextUtils.isEmpty(couponItemModel.getCoupondesc())) {
            // 收起状态的优惠券介绍最多展示一行，如果截断了，要显示展开icon
            int translWidth = ScreenUtil.getDisplayWidth(mContext) - ScreenUtil.dip2px(75);
            boolean showOpenIcon = paint.measureText(couponItemModel.getCoupondesc()) > translWidth;
            if (showOpenIcon) {
                viewHolder.openIv.setVisibility(View.VISIBLE);
            } else {
                viewHolder.openIv.setVisibility(View.GONE);
            }
            viewHolder.desc.setText(couponItemModel.getCoupondesc());
            // 展开按钮
            viewHolder.openIv.setOnClickListener(v -> toggleOpenState(couponItemModel, v));
            // 展开介绍
            viewHolder.desc.setOnClickListener(v -> {
                if (viewHolder.openIv.getVisibility() == View.VISIBLE) {
                    viewHolder.openIv.performClick();
                }
            });
        } else {
            viewHolder.desc.setText("");
        }
    }

    @Override
    public int getViewLayoutId(int position, int viewType) {
        return R.layout.item_coupon_layout;
    }

    private void toggleOpenState(CouponItemModel item, View view) {
        item.setOpen(!item.isOpen());
        notifyDataSetChanged();
    }

    public class ViewHolder {

        public View layout;
        public YuanTextView zeKou;
        public TextView title;
        public TextView time;
        public TextView desc;
        public ImageView check;
        public TextView zeText;
        public ImageView openIv;
        /**
         * Reassigned on every bind, so the row click listener set once in the constructor acts on
         * the model currently shown.
         */
        public CouponItemModel item;

        public ViewHolder(View itemView) {
            layout = itemView.findViewById(R.id.layout);
            zeKou = (YuanTextView) itemView.findViewById(R.id.ze_kou);
            title = (TextView) itemView.findViewById(R.id.title);
            time = (TextView) itemView.findViewById(R.id.time);
            desc = (TextView) itemView.findViewById(R.id.desc);
            check = (ImageView) itemView.findViewById(R.id.check);
            zeText = (TextView) itemView.findViewById(R.id.ze_text);
            openIv = (ImageView) itemView.findViewById(R.id.open_iv);
            // 触发选中事件
            layout.setOnClickListener(v -> selectItem(v));
        }

        /**
         * The clicked model flips its own flag and every other model is cleared, so clicking the
         * selected coupon deselects it. The listener still receives that model and can read
         * isSelect to tell the two cases apart.
         */
        private void selectItem(View view) {
            CouponItemModel oldData = item;
            for (CouponItemModel model : getData()) {
                if (oldData == model) {
                    model.setSelect(!model.isSelect());
                } else {
                    model.setSelect(false);
                }
            }
            notifyDataSetChanged();
            if (onCouponItemSelectListener != null) {
                onCouponItemSelectListener.onSelect(this.item);
            }
        }
    }

    public void setOnCouponItemSelectListener(OnCouponItemSelectListener onCouponItemSelectListener) {
        this.onCouponItemSelectListener = onCouponItemSelectListener;
    }
}
