package com.baidu.newbridge.company.service.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.crm.utils.StringUtil;
import com.baidu.newbridge.company.model.CompanyServiceModel;
import com.baidu.xin.aiqicha.R;

import java.util.List;

/**
 * 服务维度分组的宫格：当前维度选中，无数据的维度置灰
 */
public class ComServiceGroupAdapter extends BaseAdapter {

    private final Context context;
    private final List<CompanyServiceModel.CompanyServiceChildren> list;
    private String selectId;

    public ComServiceGroupAdapter(Context context, List<CompanyServiceModel.CompanyServiceChildren> list) {
        this.context = context;
        this.list = list;
    }

    public void setSelectId(String selectId) {
        this.selectId = selectId;
        notifyDataSetChanged();
    }

    public String getSelectId() {
        return selectId;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_com_service_group, parent, false);
        }
        CompanyServiceModel.CompanyServiceChildren item = list.get(position);
        TextView nameTv = convertView.findViewById(R.id.service_name_tv);
        nameTv.setText(item.getName());
        nameTv.setSelected(StringUtil.isEquals(item.getId(), selectId));
        nameTv.setEnabled(item.getAvailable() == 1);
        return convertView;
    }
}
