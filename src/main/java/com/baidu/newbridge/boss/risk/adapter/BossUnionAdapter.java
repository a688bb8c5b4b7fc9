package com.baidu.newbridge.boss.risk.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.crm.customui.recycle.RecycleBaseAdapter;
import com.baidu.newbridge.boss.risk.model.BossUnionData;
import com.baidu.newbridge.boss.risk.view.BossRiskContentView;
import com.baidu.xin.aiqicha.R;

import java.util.List;

/**
 * 老板风险列表：每组一个风险类别（名称、级别），下面是该类别要显示的风险条目（showList，为空时用 list）
 */
public class BossUnionAdapter extends RecycleBaseAdapter<BossUnionData> {

    public BossUnionAdapter(Context context, List<BossUnionData> list) {
        super(context, list);
    }

    @Override
    public int getViewLayoutId(int position, int viewType) {
        return R.layout.item_boss_union_list;
    }

    @Override
    public Object createViewHolder(int position, View view, ViewGroup parent, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public void adapterView(Object holder, int position, View view, ViewGroup parent, int viewType) {
        ViewHolder viewHolder = (ViewHolder) holder;
        BossUnionData data = getItem(position);
        if (data == null) {
            return;
        }
        viewHolder.titleTv.setText(data.getName());
        if (TextUtils.isEmpty(data.getLevel())) {
            viewHolder.levelTv.setVisibility(View.GONE);
        } else {
            viewHolder.levelTv.setVisibility(View.VISIBLE);
            viewHolder.levelTv.setText(data.getLevel());
        }
        viewHolder.contentView.bindData(data.getShowList() != null ? data.getShowList() : data.getList());
    }

    public static class ViewHolder {
        public TextView titleTv;
        public TextView levelTv;
        public BossRiskContentView contentView;

        public ViewHolder(View view) {
            titleTv = view.findViewById(R.id.title_tv);
            levelTv = view.findViewById(R.id.level_tv);
            contentView = view.findViewById(R.id.content_view);
        }
    }
}
