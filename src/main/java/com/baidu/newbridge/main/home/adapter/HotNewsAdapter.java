/*
 * Binds a list of QuestionItemModel news entries into rows of the item_hot_news layout through the
 * base adapter's createViewHolder, adapterView and getViewLayoutId hooks. The ViewHolder looks up
 * its child views once, attaches the click listeners once, and keeps the row's current item in
 * itemModel so those listeners act on whatever item was bound last. adapterView first hides every
 * optional section and sets padding and background from the position. It then shows the
 * recommendation line, picture and company label only when the item carries that data.
 */
package com.baidu.newbridge.main.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.crm.customui.imageview.CircleImageView;
import com.baidu.crm.customui.imageview.CornerImageView;
import com.baidu.crm.customui.recycle.RecycleBaseAdapter;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.comment.model.QuestionItemModel;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.xin.aiqicha.R;

import java.util.List;

/**
 * 热门资讯列表Adapter
 */
public class HotNewsAdapter extends RecycleBaseAdapter<QuestionItemModel> {

    /**
     * Declared as an inner class so its click listeners can reach the adapter's mContext.
     */
    public class ViewHolder {
        public View recommendLayout, numBg, line;
        public ImageView jinIv;
        public TextView recommend, title, company;
        public CircleImageView headImg;
        public CornerImageView image;
        public TextView num;
        public View layout;
        /**
         * Overwritten on every bind and stays null until the first bind, so both listeners return
         * early on a holder that has never been bound.
         */
        public QuestionItemModel itemModel;

        public ViewHolder(View view) {
            line = view.findViewById(R.id.line);
            layout = view.findViewById(R.id.item_layout);
            image = view.findViewById(R.id.image);
            recommendLayout = view.findViewById(R.id.recommend_layout);
            headImg = view.findViewById(R.id.head_img);
            company = view.findViewById(R.id.desc_company);
            recommend = view.findViewById(R.id.recommend);
            title = view.findViewById(R.id.title);
            num = view.findViewById(R.id.num_tv);
            numBg = view.findViewById(R.id.num_bg_view);
            jinIv = view.findViewById(R.id.jin_iv);
            // The listener is created once per holder but reads itemModel at tap time, so a
            // recycled row opens the link of the item it currently shows.
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemModel == null) {
                        return;
                    }
                    ClickUtils.openH5(mContext, itemModel.getLink(), "新闻资讯");
                    UBCTrackUtils.traceClick(mContext, "news_item");
                }
            });
            // A tap on the company label opens the company detail for the item's relation pid
            // instead of the news link.
            company.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemModel == null) {
                        return;
                    }
                    ModuleHandler.openCompanyDetail(mContext, itemModel.getRelationPid());
                    UBCTrackUtils.traceClick(mContext, "company");
                }
            });
            headImg.setDefaultImg(R.drawable.img_boss_default);
            image.setCorner(ScreenUtil.dip2px(7));
        }
    }

    public HotNewsAdapter(Context context, List<QuestionItemModel> list) {
        super(context, list);
    }

    @Override
    public Object createViewHolder(int position, View v, ViewGroup parent, int type) {
        return new ViewHolder(v);
    }

    @Override
    public void adapterView(Object holder, int position, View view, ViewGroup parent, int type) {
        ViewHolder viewHolder = (ViewHolder) holder;
        QuestionItemModel item = getItem(position);
        // The item is stored before any view is touched so clicks always follow the current row,
        // even when item is null.
        viewHolder.itemModel = item;
        // Resetting all optional sections to GONE stops a recycled view from keeping the previous
        // row's recommendation, image or company, and leaves them hidden when item is null.
        viewHolder.recommendLayout.setVisibility(View.GONE);
        viewHolder.image.setVisibility(View.GONE);
        viewHolder.company.setVisibility(View.GONE);
        // Only the first row gets the top card background and 15dp top padding; every other row
        // gets the normal background and 12dp.
        if (position == 0) {
            viewHolder.layout.setPadding(0, ScreenUtil.dip2px(15), 0, 0);
            viewHolder.layout.setBackgroundResource(R.drawable.bg_boss_detail_card_top);
        } else {
            viewHolder.layout.setPadding(0, ScreenUtil.dip2px(12), 0, 0);
            viewHolder.layout.setBackgroundResource(R.drawable.bg_boss_detail_card_normal);
        }
        if (item != null) {
            // The first three rows (positions 0 to 2) are unselected and every later row is
            // selected, e.g. position 3, shown as rank 4, is the first selected one.
            if (position > 2) {
                viewHolder.num.setSelected(true);
                viewHolder.numBg.setSelected(true);
            } else {
                viewHolder.num.setSelected(false);
                viewHolder.numBg.setSelected(false);
            }
            // Ranks are shown for positions 0 to 19, so the text runs "1" to "20"; from position
            // 20 the number text is empty and jinIv is made visible instead.
            viewHolder.num.setText(position < 20 ? String.valueOf(position + 1) : "");
            viewHolder.jinIv.setVisibility(position < 20 ? View.GONE : View.VISIBLE);
            viewHolder.title.setText(item.getTitle());
            // The recommendation needs both a non-empty content and a non-empty uname, and is
            // shown as "uname：content" with the user's photo.
            if (!TextUtils.isEmpty(item.getContent()) && !TextUtils.isEmpty(item.getUname())) {
                viewHolder.recommendLayout.setVisibility(View.VISIBLE);
                viewHolder.recommend.setText(item.getUname() + "：" + item.getContent());
                viewHolder.headImg.setImageURI(item.getUphoto());
            } else {
                viewHolder.recommendLayout.setVisibility(View.GONE);
            }
            // Only the first entry of the material list is shown, and the picture stays hidden
            // when that list is empty.
            if (ListUtil.isEmpty(item.getMaterial())) {
                viewHolder.image.setVisibility(View.GONE);
            } else {
                viewHolder.image.setVisibility(View.VISIBLE);
                viewHolder.image.setImageURI(item.getMaterial().get(0));
            }
            if (TextUtils.isEmpty(item.getRelationName())) {
                viewHolder.company.setVisibility(View.GONE);
            } else {
                viewHolder.company.setVisibility(View.VISIBLE);
                viewHolder.company.setText(item.getRelationName());
            }
        }
    }

    @Override
    public int getViewLayoutId(int position, int viewType) {
        return R.layout.item_hot_news;
    }
}
