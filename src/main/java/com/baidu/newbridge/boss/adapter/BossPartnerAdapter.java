/*
 * Binds a list of partner models into RecyclerView rows, each showing the partner's avatar, name,
 * enterprise name and cooperation count. A row whose model asks for it also reveals a summary
 * panel with partner and cooperation totals; tapping that panel goes through LoginCheck and opens
 * an H5 partnership list for the boss given at construction. Tapping the row itself opens that
 * partner's boss detail and logs a click carrying both ids. ViewHolder sizes and styles its views
 * once when created, and onBindViewHolder reaches them through the holder's static accessors.
 */
package com.baidu.newbridge.boss.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.crm.utils.NumberUtils;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.boss.model.BossPartnerAbstractModel;
import com.baidu.newbridge.boss.model.BossPartnerModel;
import com.baidu.newbridge.company.util.ItemSizeUtil;
import com.baidu.newbridge.login.LoginCheck;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.net.BridgeGatewayApi;
import com.baidu.newbridge.utils.SizeUtils;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.span.SpanStringUtils;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.xin.aiqicha.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BossPartnerAdapter extends RecyclerView.Adapter<BossPartnerAdapter.ViewHolder> {
    private Context context;
    /**
     * May be null, in which case getItemCount reports no rows; the adapter never modifies it.
     */
    private List<BossPartnerModel> list;
    /**
     * personId and personName identify the boss whose partners are listed; both go into the "more"
     * URL, and personId doubles as the bossId tracking value.
     */
    private String personId;
    private String personName;

    public BossPartnerAdapter(List<BossPartnerModel> list, Context context, String personId,
                              String personName) {
        this.list = list;
        this.context = context;
        this.personId = personId;
        this.personName = personName;
    }

    /**
     * Appends personId and personName as query parameters to the gateway host path, opens the
     * result as an H5 page titled 合作伙伴, then logs "partner_all".
     */
    private void onPartnerMoreClick(boolean checkLogin) {
        String url = BridgeGatewayApi.getB2BHost() + "/m/person/partnership/list?personId=" + personId + "&personName=" + personName;
        ClickUtils.openH5(context, url, "合作伙伴");
        UBCTrackUtils.traceClick(context, "partner_all");
    }

    /**
     * Passes onPartnerMoreClick to LoginCheck.check as its callback, so the list page opens only
     * when LoginCheck runs that callback.
     */
    private void onLoginCheckClick(View view) {
        LoginCheck.check(checkLogin -> onPartnerMoreClick(checkLogin));
    }

    /**
     * Opens the tapped partner's detail by its own personId, and the tracking map pairs this
     * adapter's boss id with that partner id.
     */
    private void onPartnerItemClick(BossPartnerModel model, View view) {
        ModuleHandler.openBossDetail(context, model.getPersonId());
        Map<String, Object> map = new HashMap<>();
        map.put("bossId", personId);
        map.put("personId", model.getPersonId());
        UBCTrackUtils.traceClick(context, "partner", map);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never reached with a null list.
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Holders are reused, so the panel is reset to hidden before this row decides whether to
        // show it.
        ViewHolder.getMoreLayout(holder).setVisibility(View.GONE);
        BossPartnerModel model = list.get(position);
        ViewHolder.getImageView(holder).showHeadImg(model.getLogo(), model.getLogoWord());
        ViewHolder.getName(holder).setText(model.getPersonName());
        ViewHolder.getDesc(holder).setText(model.getEntName());

        SpannableStringBuilder countSp = new SpannableStringBuilder();
        countSp.append("合作 ");
        // The count goes through NumberUtils.maxNumber with a limit of 99 before being wrapped in
        // a colored span between "合作 " and " 次".
        countSp.append(SpanStringUtils.getString(NumberUtils.maxNumber(model.getCoTimes(), 99), "#FF802C"));
        countSp.append(" 次");
        ViewHolder.getCount(holder).setText(countSp);

        BossPartnerAbstractModel partnerAbstract = model.getPartnerAbstract();
        // The panel appears only when isShowMore is true and the abstract is non-null; e.g. total
        // 12 and collaborationNum 30 give "合作伙伴 12 位" and "共合作 30 次" on two lines.
        if (model.isShowMore() && partnerAbstract != null) {
            ViewHolder.getMoreLayout(holder).setVisibility(View.VISIBLE);
            SpannableStringBuilder moreSp = new SpannableStringBuilder();
            moreSp.append("合作伙伴 ");
            moreSp.append(SpanStringUtils.getString(partnerAbstract.getTotal() + "", "#FF8200"));
            moreSp.append(" 位\n");
            moreSp.append("共合作 ");
            moreSp.append(SpanStringUtils.getString(partnerAbstract.getCollaborationNum() + "", "#FF8200"));
            moreSp.append(" 次");
            ViewHolder.getMoreCountTv(holder).setText(moreSp);
        } else {
            ViewHolder.getMoreLayout(holder).setVisibility(View.GONE);
        }
        // Listeners are replaced on each bind, and the row lambda captures this position's model,
        // so a reused holder never opens a previous row's partner.
        ViewHolder.getMoreLayout(holder).setOnClickListener(v -> onLoginCheckClick(v));
        ViewHolder.getView(holder).setOnClickListener(v -> onPartnerItemClick(model, v));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only for layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_boss_partner_view2, parent, false);
        SizeUtils.changeH(view);
        return new ViewHolder(view);
    }

    /**
     * A non-static inner class, so the constructor can use the adapter's context to compute the
     * avatar corner radius.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        View rootView;
        com.baidu.newbridge.view.imageview.TextHeadImage imageView;
        TextView name, desc, count, moreCountTv;
        ConstraintLayout moreLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            imageView = itemView.findViewById(R.id.image);
            name = itemView.findViewById(R.id.name);
            desc = itemView.findViewById(R.id.desc);
            count = itemView.findViewById(R.id.count);
            moreCountTv = itemView.findViewById(R.id.more_Count_tv);
            moreLayout = itemView.findViewById(R.id.more_layout);

            // The default avatar and 3dp corner are set once per holder rather than on every bind.
            imageView.setDefaultAvatar(R.drawable.img_boss_default);
            imageView.setCorner(ScreenUtil.dip2px(context, 3.0f));
            rootView = itemView.findViewById(R.id.rootView);
            // rootView and moreLayout both get a SizeUtils height change and an ItemSizeUtil width
            // with the same flag, keeping the summary panel as wide as the row.
            SizeUtils.changeH(rootView);
            ItemSizeUtil.setWidth(itemView.getContext(), rootView, true);
            SizeUtils.changeH(moreLayout);
            ItemSizeUtil.setWidth(itemView.getContext(), moreLayout, true);

            SizeUtils.changeWH(imageView);
        }

        /**
         * These static accessors are the only way onBindViewHolder reads the holder's views.
         */
        public static TextView getMoreCountTv(ViewHolder holder) {
            return holder.moreCountTv;
        }

        public static com.baidu.newbridge.view.imageview.TextHeadImage getImageView(ViewHolder holder) {
            return holder.imageView;
        }

        public static TextView getName(ViewHolder holder) {
            return holder.name;
        }

        public static TextView getDesc(ViewHolder holder) {
            return holder.desc;
        }

        public static TextView getCount(ViewHolder holder) {
            return holder.count;
        }

        public static View getView(ViewHolder holder) {
            return holder.view;
        }

        public static ConstraintLayout getMoreLayout(ViewHolder holder) {
            return holder.moreLayout;
        }
    }
}
