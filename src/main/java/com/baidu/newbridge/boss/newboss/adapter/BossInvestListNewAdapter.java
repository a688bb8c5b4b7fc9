/*
 * Binds each PersonHoldModel to a row describing one company a person holds shares in, with logo,
 * name, status, holding percentage and a BossStockPathView for the holding path. While binding,
 * each model is given the adapter's personName and the path view gets the adapter's bossId, so
 * setPersonName and setBossId should run before the list is shown. Tapping a row reads the model
 * back from its tag and opens that company's detail page.
 */
package com.baidu.newbridge.boss.newboss.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.splash.R;
import com.baidu.crm.utils.NumberUtils;
import com.baidu.newbridge.boss.model.PersonHoldModel;
import com.baidu.newbridge.boss.view.BossStockPathView;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.utils.function.APP;
import com.baidu.newbridge.view.imageview.TextHeadImage;

import java.util.List;

/**
 * 完整投资，对外投资
 */
public class BossInvestListNewAdapter extends BridgeBaseAdapter<PersonHoldModel> {

    /**
     * Written into every model at bind time and then handed to the path view as its name argument.
     */
    public String personName;
    public String bossId;

    public BossInvestListNewAdapter(Context context, List<PersonHoldModel> list) {
        super(context, list);
    }

    @Override
    public void adapterView(Object itemView, int position, View convertView, ViewGroup parent, int viewType) {
        try {
            StockViewHolder holder = (StockViewHolder) itemView;
            PersonHoldModel model = (PersonHoldModel) getItem(position);
            if (model == null) {
                return;
            }
            // Overwrites the model's name so that the getName call passed to pathView.setData
            // below returns personName. Moving this line after setData would pass the model's own
            // name instead.
            model.setName(personName);
            holder.layout.setTag(R.id.tag_first, model);
            holder.pathView.setBossId(bossId);
            holder.logo.showHeadImg(model.getLogo(), model.getEntName());
            holder.name.setText(model.getEntName());
            // An empty or null status hides the badge. Its text is still set, so a reused row
            // never keeps a stale status.
            if (TextUtils.isEmpty(model.getOpenStatus())) {
                holder.state.setVisibility(View.GONE);
            } else {
                holder.state.setVisibility(View.VISIBLE);
            }
            holder.state.setText(model.getOpenStatus());
            if ("开业".equals(model.getOpenStatus())) {
                holder.state.setEnabled(true);
            } else {
                holder.state.setEnabled(false);
            }
            // The proportion string goes through NumberUtils.cutZero and gets a percent sign
            // appended. Any exception from this is caught below and the rest of the row is left
            // unbound.
            holder.invest.setText(NumberUtils.cutZero(model.getProportionstr()) + "%");
            // Indirect holdings allow up to 5 path items, or 1 when APP.isDebug() is true. Direct
            // holdings get a limit of 0.
            if (model.isIndirect()) {
                if (APP.isDebug()) {
                    holder.pathView.setMaxItemCount(1);
                } else {
                    holder.pathView.setMaxItemCount(5);
                }
            } else {
                holder.pathView.setMaxItemCount(0);
            }
            holder.pathView.setData(model.getName(), model);
            // The label before the percentage calls it an indirect holding ratio or a plain
            // investment share, chosen by the same isIndirect flag as the path limit.
            if (model.isIndirect()) {
                holder.text1.setText("间接持股比例：");
            } else {
                holder.text1.setText("投资占比：");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getViewLayoutId(int groupPosition, int childPosition) {
        return com.baidu.xin.aiqicha.R.layout.item_boss_invest_view;
    }

    @Override
    public Object createViewHolder(int groupPosition, View convertView, ViewGroup parent, int viewType) {
        return new StockViewHolder(convertView);
    }

    public class StockViewHolder {
        public TextHeadImage logo;
        public TextView name;
        public TextView invest;
        public TextView state;
        public BossStockPathView pathView;
        public View layout;
        public TextView text1;


        /**
         * Finds the row's views once, sets the path view's click and title text colors, and
         * attaches the row click listener.
         */
        public StockViewHolder(View convertView) {
            logo = (TextHeadImage) convertView.findViewById(com.baidu.xin.aiqicha.R.id.logo);
            text1 = (TextView) convertView.findViewById(com.baidu.walletsdk.R.id.text1);
            layout = convertView.findViewById(com.baidu.offline.R.id.layout);
            name = (TextView) convertView.findViewById(com.baidu.swan.arch.R.id.name);
            state = (TextView) convertView.findViewById(com.baidu.xin.aiqicha.R.id.state);
            invest = (TextView) convertView.findViewById(com.baidu.xin.aiqicha.R.id.invest);
            pathView = (BossStockPathView) convertView.findViewById(com.baidu.xin.aiqicha.R.id.path_view);
            pathView.setClickTextColor(com.baidu.xin.aiqicha.R.color._1C5BFF);
            pathView.setTitleTextColor(Color.parseColor("#525252"));
            layout.setOnClickListener(new StockCompanyClickListener());
        }

        class StockCompanyClickListener implements View.OnClickListener {
            @Override
            public void onClick(View v) {
                openCompanyDetail(v);
            }
        }

        /**
         * A row without a model tag ignores the tap. Otherwise the company is opened by pid, with
         * no tracking call, unlike the history adapter.
         */
        private void openCompanyDetail(View v) {
            PersonHoldModel model = (PersonHoldModel) v.getTag(R.id.tag_first);
            if (model == null) {
                return;
            }
            ModuleHandler.openCompanyDetail(mContext, model.getPid());
        }
    }


    public String getPersonName() {
        return personName;
    }

    public void setBossId(String bossId) {
        this.bossId = bossId;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }
}
