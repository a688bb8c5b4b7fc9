/*
 * Binds a list of BossAtlasModel entries into image-and-title cards, where a tap hands navigation
 * to the model and records a click event. The adapter keeps the list and Context it was given, and
 * the inner ViewHolder reads that same Context when sizing its corners. Each card's size is
 * adjusted once, when its holder is created, so binding only swaps content and the click target.
 */
package com.baidu.newbridge.company.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.crm.customui.imageview.CornerImageView;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.boss.model.BossAtlasModel;
import com.baidu.newbridge.company.util.ItemSizeUtil;
import com.baidu.newbridge.utils.SizeUtils;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.xin.aiqicha.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompanyAtlasAdapter extends RecyclerView.Adapter<CompanyAtlasAdapter.ViewHolder> {
    public Context context;
    public List<BossAtlasModel> list;

    public CompanyAtlasAdapter(List<BossAtlasModel> list, Context context) {
        this.list = list;
        this.context = context;
    }


    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the adapter can be built before data arrives.
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BossAtlasModel model = list.get(position);
        // A remote URL wins whenever it is non-empty, and the bundled resource is only the
        // fallback. Both branches set the image, so a recycled holder never keeps the previous
        // row's picture.
        if (!TextUtils.isEmpty(model.getImageUrl())) {
            holder.imageView.setImageURI(model.getImageUrl());
        } else {
            holder.imageView.loadResPic(model.getImageRes());
        }
        holder.textView.setText(model.getTitle());
        // The listener is rebound on every bind because a recycled holder must point at its
        // current model, not the one it was created for.
        holder.view.setOnClickListener(v -> handleItemClick(model, v));

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the item the parent's layout
        // params, while leaving RecyclerView to attach it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_boss_atlas2, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public CornerImageView imageView;
        public TextView textView;
        public View view, rootView;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            imageView = itemView.findViewById(R.id.image);
            textView = itemView.findViewById(R.id.title);
            // 5.22 dp is converted to pixels for the first two corner arguments, and the last two
            // stay 0.
            int corner = ScreenUtil.dip2px(context, 5.22f);
            imageView.setCorner(corner, corner, 0, 0);
            rootView = view.findViewById(R.id.rootView);

            // 设置屏幕适配
            SizeUtils.changeWH(imageView);
            SizeUtils.changeWH(rootView);
            ItemSizeUtil.setWidth(itemView.getContext(), rootView, true);
            ItemSizeUtil.setWidth(itemView.getContext(), imageView, true);
        }
    }

    private void handleItemClick(BossAtlasModel model, View view) {
        open(model);
    }

    private void open(BossAtlasModel model) {
        // Navigation is delegated to the model, and the click is tracked under "graph" with the
        // title as the "name" value.
        model.jump(context);

        // ubc日志
        Map<String, Object> ubcMap = new HashMap<>();
        ubcMap.put("type", model.getTitle());
        ubcMap.put("pid", model.getPersonId());
        UBCTrackUtils.traceClick(context, "graph", "name", model.getTitle());
    }
}
