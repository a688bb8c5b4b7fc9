/*
 * Binds SamePhoneModel rows into a paged list: company logo, name, an operating-status badge, the
 * legal representative, registered capital and start date. createViewHolder builds one holder per
 * row view. The holder saves the view's original badge colors and background and attaches click
 * listeners once. adapterView runs for each position, stores the row's model on the holder and
 * restyles its views. When a row is tapped, the listeners read that stored model, open the company
 * or person detail page and log the click.
 */
package com.baidu.newbridge.company.same.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.newbridge.company.same.model.SamePhoneModel;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.xin.aiqicha.R;

import java.util.List;

/**
 * 企业列表
 *
 */

public class SamePhoneAdapter extends BridgeBaseAdapter<SamePhoneModel> {

    /**
     * 构造函数
     *
     * @param context 上下文
     */
    public SamePhoneAdapter(Context context, List<SamePhoneModel> list) {
        super(context, list);
    }

    /**
     * 绑定view
     *
     * @param hold      holder
     * @param position     当前位置
     * @param view      view
     * @param parent parent
     * @param viewType   类型
     */
    @Override
    public void adapterView(Object hold, int position, View view, ViewGroup parent, int viewType) {
        // The item is fetched by position, and the holder is cast without a type check, so it must
        // be the ViewHolder made by createViewHolder.
        SamePhoneModel item = getItem(position);
        ViewHolder holder = (ViewHolder) hold;
        // Stored so that the listeners, attached once in the constructor, act on whichever row
        // this holder now shows.
        holder.model = item;
        holder.headIv.showHeadImg(item.getCompLogo(), item.getCompLogoWord());
        holder.titleTv.setText(item.getCompName());

        // mutate() gives this bind its own drawable state, so setColor does not recolor other
        // users of the same background resource.
        GradientDrawable myGrad = (GradientDrawable) mContext.getResources().getDrawable(R.drawable.bg_screen_shot_sub_title).mutate();
        //运营状态
        if (item.getOpenStatusInfo() != null && !TextUtils.isEmpty(item.getOpenStatusInfo().getFontColor()) && !TextUtils.isEmpty(item.getOpenStatusInfo().getBgColor())) {
            myGrad.setColor(Color.parseColor(item.getOpenStatusInfo().getBgColor()));
            holder.state.setTextColor(Color.parseColor(item.getOpenStatusInfo().getFontColor()));
            holder.state.setBackground(myGrad);
            holder.state.setText(item.getOpenStatusInfo().getText());
        } else {
            // Restores the look saved in the constructor, because a reused holder may still carry
            // a previous row's custom colors; the plain openStatus text is shown instead.
            holder.state.setTextColor(holder.defaultStateColors);
            holder.state.setBackground(holder.defaultStateBg);
            holder.state.setText(item.getOpenStatus());
        }

        //法定代表人
        if (TextUtils.isEmpty(item.getPersonId())) {
            holder.legalPersonTv.setText(item.getLegalPerson());
            holder.legalPersonTv.setTextColor(mContext.getResources().getColor(R.color.text_black));
        } else {
            holder.legalPersonTv.setText(item.getLegalPerson());
            holder.legalPersonTv.setTextColor(mContext.getResources().getColorStateList(R.color.select_text_color_blue));
        }
        //注册资本
        holder.registerMoneyTv.setText(item.getRegCapital());
        //成立时间
        holder.setUpTimeTv.setText(item.getStartDate());
    }

    /**
     * 创建viewholder
     *
     * @param type     类型
     * @param view     view
     * @param parent   parent
     * @param position 位置
     * @return viewholder
     */
    @Override
    public Object createViewHolder(int type, View view, ViewGroup parent, int position) {
        // Called per row view; the holder's constructor does all the lookups and listener wiring.
        return new ViewHolder(view);
    }

    @Override
    public int getViewLayoutId(int type, int position) {
        return R.layout.item_same_phone_list;
    }

    /**
     * Plain holder object, not a RecyclerView holder, as the list base adapter expects.
     */
    public class ViewHolder {
        public View layout;
        public TextView state;
        public TextHeadImage headIv;
        public TextView titleTv;
        public TextView legalPersonTv;
        public TextView setUpTimeTv;
        public TextView registerMoneyTv;
        public SamePhoneModel model;
        /**
         * Captured from the freshly inflated layout before any bind restyles the badge, so they
         * hold the layout's own defaults.
         */
        private ColorStateList defaultStateColors;
        private Drawable defaultStateBg;

        public ViewHolder(View convertView) {
            this.layout = convertView.findViewById(R.id.layout1);
            this.state = (TextView) convertView.findViewById(R.id.state);
            this.defaultStateColors = state.getTextColors();
            this.defaultStateBg = state.getBackground();
            this.headIv = (TextHeadImage) convertView.findViewById(R.id.item_company_head);
            this.titleTv = (TextView) convertView
                    .findViewById(R.id.item_company_title);
            this.legalPersonTv = (TextView) convertView
                    .findViewById(R.id.item_company_legal_person);
            this.setUpTimeTv = (TextView) convertView.findViewById(R.id.item_company_set_up_time);
            this.registerMoneyTv = (TextView) convertView.findViewById(R.id.item_company_register_money);

            // Image shown when the company has no logo.
            headIv.setDefaultAvatar(R.drawable.company_default_logo);
            // Listeners are set once per holder and read model only at click time.
            layout.setOnClickListener(v -> handleLayoutClick(v));
            legalPersonTv.setOnClickListener(v -> handleLegalPersonClick(v));
        }

        /**
         * 处理布局点击事件
         */
        private void handleLayoutClick(View view) {
            // A click before the first bind has no model and is ignored.
            if (null == model) {
                return;
            }
            ModuleHandler.openCompanyDetail(mContext, model.getPid());
            UBCTrackUtils.traceClick(mContext, "item", "pid", model.getPid());
        }

        /**
         * 处理法定代表人点击事件
         */
        private void handleLegalPersonClick(View view) {
            if (null == model) {
                return;
            }
            // Empty personId opens the company page and logs "legal" with "pid"; personId "p1"
            // instead opens the person page and logs "legal" with "person_id" set to p1.
            if (TextUtils.isEmpty(model.getPersonId())) {
                ModuleHandler.openCompanyDetail(mContext, model.getPid());
                UBCTrackUtils.traceClick(mContext, "legal", "pid", model.getPid());
            } else {
                ModuleHandler.openBossDetail(mContext, model.getPersonId());
                UBCTrackUtils.traceClick(mContext, "legal", "person_id", model.getPersonId());
            }
        }
    }
}
