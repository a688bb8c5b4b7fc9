package com.baidu.newbridge.search.senior.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.crm.customui.recycle.RecycleBaseAdapter;
import com.baidu.newbridge.AuthoritySuggestClickListener;
import com.baidu.newbridge.search.senior.model.AuthoritySuggestModel;
import com.baidu.xin.aiqicha.R;

import java.util.List;

/**
 * 登记机关联想列表：一行一个机关名，点一行回调选中的机关。
 */
public class AuthoritySuggestAdapter extends RecycleBaseAdapter<AuthoritySuggestModel.QueryListModel> {
    public OnItemClickListener onItemClickListener;

    public AuthoritySuggestAdapter(Context context, List<AuthoritySuggestModel.QueryListModel> list) {
        super(context, list);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getViewLayoutId(int position, int viewType) {
        return R.layout.item_authority_suggest;
    }

    @Override
    public Object createViewHolder(int position, View view, ViewGroup parent, int viewType) {
        return view.findViewById(R.id.authority_name_tv);
    }

    @Override
    public void adapterView(Object holder, int position, View view, ViewGroup parent, int viewType) {
        AuthoritySuggestModel.QueryListModel model = getItem(position);
        ((TextView) holder).setText(model == null ? null : model.authority);
        view.setOnClickListener(new AuthoritySuggestClickListener(this, model));
    }

    public static void onQueryItemClick(AuthoritySuggestAdapter adapter, AuthoritySuggestModel.QueryListModel model, View view) {
        if (adapter.onItemClickListener != null) {
            adapter.onItemClickListener.onItemClick(model);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(AuthoritySuggestModel.QueryListModel model);
    }
}
