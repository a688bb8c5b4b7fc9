/*
 * Binds QuestionItemModel rows into one shared row layout, in one of two modes held in the type
 * field: hot talk topics (the default) or news. adapterView first resets the optional sections and
 * the card styling. It then fills in the rank number, title, recommend line, first image and
 * related company name from the model. Each ViewHolder wires its click listeners once and records
 * the model last bound to it, so taps act on whatever item the recycled row currently shows.
 * Because type is read both at bind time and at click time, calling setType changes how rows are
 * styled and where later taps go.
 */
package com.baidu.newbridge.comment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.imageview.CircleImageView;
import com.baidu.crm.customui.imageview.CornerImageView;
import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.comment.model.QuestionItemModel;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.xin.aiqicha.R;

import java.util.List;

/**
 * 热门话题
 */
public class HotTalkAdapter extends BridgeBaseAdapter<QuestionItemModel> {
    public static final String TYPE_TALK = "talk"; //热门话题
    public static final String TYPE_NEWS = "news"; //新闻资讯

    /**
     * Starts in talk mode; the public field and setType both write it, and any value other than
     * TYPE_NEWS behaves as talk mode.
     */
    public String type = TYPE_TALK;

    public HotTalkAdapter(Context context, List<QuestionItemModel> data) {
        super(context, data);
    }

    @Override
    public int getViewLayoutId(int position, int itemType) {
        return R.layout.item_hot_talk;
    }

    @Override
    public Object createViewHolder(int position, View convertView, ViewGroup parent, int itemType) {
        return new ViewHolder(convertView);
    }

    @Override
    public void adapterView(Object holder, int position, View bindView, ViewGroup parent, int itemType) {
        ViewHolder viewHolder = (ViewHolder) holder;
        QuestionItemModel model = getItem(position);
        viewHolder.itemModel = model;
        // Hide every optional section before anything else so a recycled row never keeps a section
        // shown for an earlier item, even when the model is null and binding returns early.
        viewHolder.recommendLayout.setVisibility(View.GONE);
        viewHolder.image.setVisibility(View.GONE);
        viewHolder.company.setVisibility(View.GONE);
        // Only in news mode does the first row get the card-top background and 15dp top padding;
        // every other row, and every row in talk mode, gets 12dp and the normal card background.
        // This runs before the null check, so a null item still keeps the card look.
        if (TYPE_NEWS.equals(type) && position == 0) {
            viewHolder.layout.setPadding(0, ScreenUtil.dip2px(15), 0, 0);
            viewHolder.layout.setBackgroundResource(R.drawable.bg_boss_detail_card_top);
        } else {
            viewHolder.layout.setPadding(0, ScreenUtil.dip2px(12), 0, 0);
            viewHolder.layout.setBackgroundResource(R.drawable.bg_boss_detail_card_normal);
        }
        if (model == null) {
            return;
        }
        // Positions 0, 1 and 2 leave the number and its background unselected; from position 3 on,
        // both are marked selected, so the top three ranks are styled apart from the rest.
        if (position > 2) {
            viewHolder.num.setSelected(true);
            viewHolder.numBg.setSelected(true);
        } else {
            viewHolder.num.setSelected(false);
            viewHolder.numBg.setSelected(false);
        }
        // The first 20 rows show a 1-based rank, for example position 4 shows "5". From position
        // 20 on, the number is blank and jinIv is shown in its place.
        viewHolder.num.setText(position < 20 ? String.valueOf(position + 1) : "");
        viewHolder.jinIv.setVisibility(position < 20 ? View.GONE : View.VISIBLE);
        viewHolder.title.setText(model.getTitle());
        // The recommend line needs both the content and the user name; it is shown as
        // "name：content" with a full-width colon, along with the user's avatar.
        if (TextUtils.isEmpty(model.getContent()) || TextUtils.isEmpty(model.getUname())) {
            viewHolder.recommendLayout.setVisibility(View.GONE);
        } else {
            viewHolder.recommendLayout.setVisibility(View.VISIBLE);
            viewHolder.recommend.setText(model.getUname() + "：" + model.getContent());
            viewHolder.headImg.setImageURI(model.getUphoto());
        }
        // Only the first material entry is shown, even when the list holds several.
        if (ListUtil.isEmpty(model.getMaterial())) {
            viewHolder.image.setVisibility(View.GONE);
        } else {
            viewHolder.image.setVisibility(View.VISIBLE);
            viewHolder.image.setImageURI(model.getMaterial().get(0));
        }
        // The company label appears only when a relation name exists; tapping it uses the relation
        // pid.
        if (TextUtils.isEmpty(model.getRelationName())) {
            viewHolder.company.setVisibility(View.GONE);
        } else {
            viewHolder.company.setVisibility(View.VISIBLE);
            viewHolder.company.setText(model.getRelationName());
        }
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Looks up the row's views once and keeps the bound model, so the listeners set here can read
     * it at click time instead of at creation.
     */
    public class ViewHolder {
        public View line;
        public TextView company, recommend, title;
        public View recommendLayout;
        public CornerImageView image;
        public CircleImageView headImg;
        public View layout;
        public TextView num;
        public View numBg;
        public ImageView jinIv;
        public QuestionItemModel itemModel;

        public ViewHolder(View convertView) {
            line = convertView.findViewById(R.id.line);
            layout = convertView.findViewById(R.id.item_layout);
            image = convertView.findViewById(R.id.image);
            recommendLayout = convertView.findViewById(R.id.recommend_layout);
            headImg = convertView.findViewById(R.id.head_img);
            company = convertView.findViewById(R.id.company);
            recommend = convertView.findViewById(R.id.recommend);
            title = convertView.findViewById(R.id.title);
            num = convertView.findViewById(R.id.num_tv);
            numBg = convertView.findViewById(R.id.num_bg_view);
            jinIv = convertView.findViewById(R.id.jin_iv);
            // The null check covers rows that were bound with a null item. News mode opens the
            // item's link as a web page; any other mode routes to the talk detail page keyed by
            // nid.
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemModel == null) {
                        return;
                    }
                    if (TYPE_NEWS.equals(type)) {
                        ClickUtils.openH5(mContext, itemModel.getLink(), "新闻资讯");
                    } else {
                        BARouterModel barouterModel = new BARouterModel("talk");
                        barouterModel.setPage("detail");
                        barouterModel.addParams("nid", itemModel.getNid());
                        BARouter.start(mContext, barouterModel);
                    }
                }
            });
            company.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemModel == null) {
                        return;
                    }
                    ModuleHandler.openCompanyDetail(mContext, itemModel.getRelationPid());
                }
            });
            // A default avatar for empty or failed head images, and 7dp rounded corners on the
            // material image.
            headImg.setDefaultImg(R.drawable.img_boss_default);
            image.setCorner(ScreenUtil.dip2px(7));
        }
    }
}
