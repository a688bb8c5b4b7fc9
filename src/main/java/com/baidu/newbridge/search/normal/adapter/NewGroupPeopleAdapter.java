/*
 * RecyclerView adapter that shows people as fixed-width cards. Each card has a head image, a name
 * and a line counting that person's companies, with the count in red. onCreateViewHolder inflates
 * a card and sizes it to half the screen width less a margin. onBindViewHolder fills the card from
 * the model at that position and makes the whole card open that person's detail page through
 * ModuleHandler, using the stored context. The list and context come from the constructor, and the
 * adapter uses them without copying.
 */
package com.baidu.newbridge.search.normal.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.search.normal.model.card.BigCardDirectorsModel;
import com.baidu.newbridge.utils.SizeUtils;
import com.baidu.newbridge.utils.span.SpanStringUtils;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public class NewGroupPeopleAdapter extends RecyclerView.Adapter<NewGroupPeopleAdapter.ViewHolder> {

    /**
     * 所属人列表
     */
    public List<BigCardDirectorsModel> list;
    /**
     * 上下文
     */
    public Context context;

    /**
     * 构造函数
     */
    public NewGroupPeopleAdapter(Context context, List<BigCardDirectorsModel> list) {
        this.list = list;
        this.context = context;
    }

    private void openBossDetail(BigCardDirectorsModel model, View view) {
        ModuleHandler.openBossDetail(context, model.getPersonId());
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the adapter shows no rows instead of failing.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BigCardDirectorsModel model = list.get(position);
        // A null entry returns before any view is set, so a recycled card keeps the content of its
        // last bind.
        if (model == null) {
            return;
        }
        SizeUtils.changeWH(holder.logo);
        holder.logo.showHeadImg(model.getLogo(), model.getLogoWord());
        holder.name.setText(model.getPersonName());
        SpannableStringBuilder descSpan = new SpannableStringBuilder();
        descSpan.append("TA有");
        // The count is turned into a string and coloured red. For example, 5 gives "TA有5家企业" with
        // only the 5 in red.
        descSpan.append(SpanStringUtils.getString("" + model.getCompNum(), "#FF3333"));
        descSpan.append("家企业");
        holder.desc.setText(descSpan);
        // A new listener is set on each bind. It captures this model, so a recycled card always
        // opens the person it currently shows.
        holder.rootLayout.setOnClickListener(view -> openBossDetail(model, view));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view is inflated with a null parent, so the layout root's own size params are
        // dropped. The params set below take their place.
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_head_people_new, null);
        // Two cards fit across the screen after 63dp is taken out. For example, on a 1080px screen
        // where 63dp is 189px, (1080 − 189) / 2 = 445.5, which becomes 445px.
        int itemWidth = (int) ((ScreenUtil.getDisplayWidth(context) - ScreenUtil.dip2px(63)) / 2f);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(itemWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        return new ViewHolder(view);
    }

    /**
     * vh
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextHeadImage logo;
        public TextView name;
        public TextView desc;
        public ConstraintLayout rootLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            logo = itemView.findViewById(R.id.logo2);
            name = itemView.findViewById(R.id.name);
            desc = itemView.findViewById(R.id.desc);
            rootLayout = itemView.findViewById(R.id.rootLayout);
        }
    }
}
