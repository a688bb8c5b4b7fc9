/*
 * Shows a list of expert video cards, each with a rounded thumbnail, a time and a title, and opens
 * that video's detail page when a card is tapped. isNewHome picks between two item layouts when
 * holders are created, and it also gates click tracking when the detail page returns. setData
 * replaces the list and refreshes the view, while setDataList only swaps the reference, so callers
 * using it must notify the adapter themselves. After routing, a tap is also passed to the optional
 * itemClick listener with the card's view, whose tag holds the row position.
 */
package com.baidu.newbridge.expert.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.imageview.CornerImageView;
import com.baidu.crm.splash.R;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.expert.model.ExpertRoomItemModel;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public final class ExpertVideoRecommendSubAdapter extends RecyclerView.Adapter<ExpertVideoRecommendSubAdapter.ViewHolder> {

    @NotNull
    public Context context;
    /**
     * Read both in onCreateViewHolder and inside the route result callback, so what counts is its
     * value at those moments.
     */
    public boolean isNewHome;// 是否是新版首页

    public final Context getContext() {
        return context;
    }

    public final void setContext(@NotNull Context context){
        // Throws at once on a null context instead of failing later during inflation.
        Intrinsics.checkNotNullParameter(context, "<set-?>");
        this.context = context;
    }
    @Nullable
    public List<? extends ExpertRoomItemModel.ListModel> dataList;
    @Nullable
    public View.OnClickListener itemClick;


    public ExpertVideoRecommendSubAdapter(@NotNull Context context1, @Nullable List<? extends ExpertRoomItemModel.ListModel > dataList) {
        Intrinsics.checkNotNullParameter(context1, "context1");
        this.dataList = dataList;
        this.context = context1;
    }

    public final boolean isNewHome(){
        return this.isNewHome;
    }

    public final void setNewHome(boolean newHome) {
        this.isNewHome = newHome;
    }


    @Nullable
    public final List<ExpertRoomItemModel.ListModel > getDataList() {
        // Unchecked cast from the wildcard type; the same list object is returned, not a copy.
        return (List<ExpertRoomItemModel.ListModel>) this.dataList;
    }

    public final void setDataList(@Nullable List<? extends ExpertRoomItemModel.ListModel > data) {
        this.dataList = data;
    }

    @Nullable
    public final View.OnClickListener getItemClick() {
        return this.itemClick;
    }

    public final void setItemClick(@Nullable View.OnClickListener onClickListener) {
        this.itemClick = onClickListener;
    }

    /**
     * Unlike setDataList, this rejects null and triggers a full refresh.
     */
    public final void setData(@NotNull List<? extends ExpertRoomItemModel.ListModel> data){
        Intrinsics.checkNotNullParameter(data, "data");
        this.dataList = data;
        notifyDataSetChanged();
    }

    public int getItemCount() {
        // A null list reports zero rows, so nothing is bound until data is set.
        if (this.dataList == null) {
            return 0;
        }
        List<? extends ExpertRoomItemModel.ListModel> items = this.dataList;
        Integer integer = items != null ? Integer.valueOf(items.size()) : null;
        Intrinsics.checkNotNull(integer);
        return integer;
    }

    @NotNull
    @Override
    public ExpertVideoRecommendSubAdapter.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // The layout is chosen per holder at creation, not per bind, so holders that already exist
        // keep their layout if isNewHome changes later.
        if(isNewHome){
            View view = LayoutInflater.from(this.context).inflate(com.baidu.xin.aiqicha.R.layout.item_new_expert_video_recommend_sub, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "view");
            return new ExpertVideoRecommendSubAdapter.ViewHolder(view);
        }else{
            View view = LayoutInflater.from(this.context).inflate(com.baidu.xin.aiqicha.R.layout.item_expert_video_recommend_sub, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "view");
            return new ExpertVideoRecommendSubAdapter.ViewHolder(view);
        }
    }

    public void onBindViewHolder(@NotNull final ExpertVideoRecommendSubAdapter.ViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        try {
            // Throws if dataList is null or the position is out of range; the catch below absorbs
            // it.
            final ExpertRoomItemModel.ListModel item= this.dataList.get(position);
            Intrinsics.checkNotNull(item);
            // The position is stored as a view tag so that itemClick, which only receives the
            // view, can find the row.
            holder.getView().setTag(R.id.tag_first, position);
            CornerImageView  cornerImageView = (CornerImageView)holder.getView().findViewById(com.baidu.xin.aiqicha.R.id.video_iv);
            // 10.44 dp is converted to pixels for the corner radius.
            cornerImageView.setCorner(ScreenUtil.dip2px(10.44f));
            cornerImageView.setImageURI(item.getThumb());
            holder.getView().setTag(R.id.tag_first, position);
            ((TextView) holder.getView().findViewById(com.baidu.xin.aiqicha.R.id.time_tv)).setText(item.getTime());
            ((TextView) holder.getView().findViewById(com.baidu.xin.aiqicha.R.id.des_tv)).setText(item.getTitle());
            holder.getView().setOnClickListener(new View.OnClickListener() {
                public final void onClick(View it) {
                    Intrinsics.checkNotNullParameter(item, "$item");
                    Intrinsics.checkNotNullParameter(holder, "$holder");
                    // Targets route "expertClass", page "detail", passing the item's dataId and
                    // subTab as parameters.
                    BARouterModel barouterModel = new BARouterModel("expertClass");
                    barouterModel.setPage("detail");
                    barouterModel.addParams("dataId", item.getDataId());
                    barouterModel.addParams("secondClassify", item.getSubTab());
                    BARouter.start(context, barouterModel, (resultCode, data) -> {
                        // Tracking fires only when the detail page returns RESULT_OK with non-null
                        // data and isNewHome is true at that moment.
                        if(resultCode == Activity.RESULT_OK && data != null && isNewHome){
                            UBCTrackUtils.traceClick(context,"home", "home_expert");
                        }
                    });
                    // itemClick runs as soon as BARouter.start returns, without waiting for the
                    // result callback.
                    if (itemClick != null) {
                        View.OnClickListener onClickListener = itemClick;
                        if (onClickListener!=null) {
                            onClickListener.onClick(holder.getView());
                        }
                    }

                }
            });
        } catch (Exception e) {
            // Any failure while binding is only printed, so the row may keep content from its
            // previous binding.
            e.printStackTrace();
        }
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public View view;

        @Nullable
        public ExpertRoomItemModel.ListModel item;

        @NotNull
        public final View getView(){
            return this.view;
        }

        public final void setView(@NotNull View view){
            Intrinsics.checkNotNullParameter(view, "<set-?>");
            this.view = view;
        }

        @Nullable
        public final ExpertRoomItemModel.ListModel getItem() {
            return item;
        }

        public final void setItem(@Nullable ExpertRoomItemModel.ListModel item){
            this.item = item;
        }

        public ViewHolder(@NotNull View v) {
            super(v);
            Intrinsics.checkNotNullParameter(v, "v");
            // The default image is set once per holder here rather than on every bind.
            view = v;
            ((CornerImageView)this.view.findViewById(com.baidu.xin.aiqicha.R.id.video_iv)).setDefaultImg(com.baidu.xin.aiqicha.R.drawable.bg_default_img);
        }


    }
}
