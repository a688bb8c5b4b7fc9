/*
 * Binds news items about one person into list rows. Each row shows the title, publish time, source
 * and related company labels. Clicking a row opens the item's detail URL in an H5 page and records
 * a click trace. The owner should call setBossId before rows bind, because each row passes bossId
 * to its company label view.
 */
package com.baidu.newbridge.boss.newboss.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.newbridge.boss.model.BossNewsListModel;
import com.baidu.newbridge.main.home.view.hot.view.RelationCompanyView;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public class BossNewsListNewAdapter extends BridgeBaseAdapter<BossNewsListModel> {
    /**
     * One value shared by every row. It is read at bind time, so changing it only affects rows
     * bound afterwards.
     */
    public String bossId;

    public BossNewsListNewAdapter(Context context, List<BossNewsListModel> mList) {
        super(context, mList);
    }

    @Override
    public int getViewLayoutId(int viewType, int position) {
        return R.layout.item_boss_news_new_layout;
    }

    @Override
    public Object createViewHolder(int position, View convertView, ViewGroup parent, int viewType) {
        return new ViewHolder(convertView);
    }

    @Override
    public void adapterView(Object obj, int position, View convertView, ViewGroup parent, int viewType) {
        ViewHolder holder = (ViewHolder) obj;
        BossNewsListModel model = (BossNewsListModel) getItem(position);
        if (model != null) {
            holder.title.setText(model.getTitle());
            holder.time.setText(model.getPublishTime());
            holder.companyView.setBossId(bossId);
            holder.companyView.setData(model.getLabels());
            holder.source.setText(model.getPublishSrc());
            // A nonzero total makes the row styled as if it were first. For example, position 3
            // with total 5 calls setLayout(0) and gets the bottom-card background, while position
            // 3 with total 0 gets the plain card background.
            setLayout(model.getTotal() != 0 ? 0 : position, holder.layout);
            //点击跳转新闻详情
            holder.layout.setOnClickListener(v -> openNewsDetail(model, v));
        }
    }


    /**
     * The model comes from the lambda captured at bind time, so a click opens the item that was
     * last bound to this row.
     */
    private void openNewsDetail(BossNewsListModel model, View v) {
        //新闻跳转H5链接
        ClickUtils.openH5AutoB2BUrl(mContext, model.getDetailUrl(), "新闻资讯");
        //ubc添加埋点
        UBCTrackUtils.traceClick(mContext, "list");
    }

    /**
     * Both branches set a background, so a recycled row never keeps the drawable from its previous
     * position.
     */
    private void setLayout(int position, View layout) {
        if (position == 0) {
            layout.setBackgroundResource(R.drawable.bg_boss_detail_card_bottom);
        } else {
            layout.setBackgroundResource(R.drawable.bg_boss_detail_card);
        }
    }


    public class ViewHolder {
        public RelationCompanyView companyView;
        public TextView title;
        public TextView time;
        public TextView source;
        public View layout;

        private ViewHolder(View view) {
            companyView = view.findViewById(R.id.company_view);
            title = view.findViewById(R.id.title);
            source = view.findViewById(R.id.source);
            time = view.findViewById(R.id.time);
            layout = view.findViewById(R.id.layout);
            // Set once per holder in its constructor, so every reused row keeps a 10-line limit
            // and a hidden icon without resetting them on each bind.
            companyView.setMaxLines(10);
            companyView.setHideIcon(true);
        }
    }

    public void setBossId(String bossId) {
        this.bossId = bossId;
    }
}
