/*
 * Supplies banner images to the looping view and makes two or more entries seem endless. It
 * reports Integer.MAX_VALUE items and maps each position back into the list with a modulo, so
 * scrolling forward wraps around to the first entry. Each cell loads the item's image URL. A tap
 * opens the item's URL through the router and then logs a click. Every holder sets its image
 * height from the screen width.
 */
package com.baidu.newbridge.main.home.view.banner;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.crm.customui.imageview.CornerImageView;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.ImageScaleTypes;
import com.baidu.newbridge.main.home.model.MarketBannerModel;
import com.baidu.newbridge.utils.router.ServiceOpenAppRouter;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public class MarketBannerAdapter extends RecyclerView.Adapter<MarketBannerAdapter.ViewHolder> {

    public Context context;
    public List<MarketBannerModel.MarketBannerItemModel> list;

    public MarketBannerAdapter(Context context, List<MarketBannerModel.MarketBannerItemModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // Zero or one item returns the real count, so the view has nothing to repeat and
        // LoopRecycleView.startLoop does not run the timer.
        if(list==null||list.isEmpty()){
            return 0;
        }
        if(list.size()==1){
            return 1;
        }
        // Effectively endless so the banner can keep scrolling forward
        return Integer.MAX_VALUE;
    }

    public List<MarketBannerModel.MarketBannerItemModel> getList() {
        return list;
    }

    public void setList(List<MarketBannerModel.MarketBannerItemModel> list) {
        this.list = list;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Wraps the position into the list; with 3 items, position 7 gives index 7 % 3 = 1.
        int index=position%list.size();
        MarketBannerModel.MarketBannerItemModel itemModel= list.get(index);
        try {
            // A null item gets an empty string instead of a URL.
            holder.imageView.setImageURI(itemModel != null ? itemModel.getPopupImgUrl() : "");
        }catch (Exception e){
            e.printStackTrace();
        }
        // Each bind replaces the listener on a recycled holder, so it always holds the item shown
        // now; items without an open URL ignore taps.
        holder.imageView.setOnClickListener(v -> {
            if(itemModel==null||TextUtils.isEmpty(itemModel.getOpenUrl())){
                return;
            }
            jump(context,itemModel);
        });
    }

    private void jump(Context context,MarketBannerModel.MarketBannerItemModel itemModel){
        String url = itemModel.getOpenUrl();
        // Opens the URL first, then records the click under "home" and "banner".
        new ServiceOpenAppRouter().start(context,url,false);
        UBCTrackUtils.traceClick(context,"home","banner");
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the view itself.
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_home_banner_adapter_layout, parent, false);
        return new ViewHolder(convertView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public CornerImageView imageView;

        public ViewHolder(View convertView) {
            super(convertView);
            imageView = convertView.findViewById(com.baidu.push.R.id.image);
            // Height is (display width − 22dp in px) × 0.172; a 1080px screen where 22dp is 66px
            // gives 1014 × 0.172 = 174.4, cast down to 174.
            int height = (int) ((ScreenUtil.getDisplayWidth(context) - ScreenUtil.dip2px(22)) * 0.172F);
            imageView.setDefaultImg(R.drawable.bg_default_img);
            imageView.setImgScaleType(ImageScaleTypes.ScaleType.BANNER);
            imageView.getLayoutParams().height = height;
            imageView.setCorner(ScreenUtil.dip2px(context, 10));
            imageView.setImgScaleType(ImageScaleTypes.ScaleType.BANNER);
        }
    }
}
