/*
 * Binds question items into a list with two row kinds, normal and recommended. Each item's getType
 * value picks the row kind, and each kind has its own layout. adapterView hands each row to
 * adapterData, which fills in text and images. adapterData then picks a card background from where
 * the row sits among its neighbours, so a run of rows of one kind looks like one grouped card.
 * Each ViewHolder keeps the item bound to it last, and its click handlers read that item to open a
 * talk detail page or a company detail page.
 */
package com.baidu.newbridge.comment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import com.baidu.xin.aiqicha.R;

import java.util.List;

public class CompanyHotAdapter extends BridgeBaseAdapter<QuestionItemModel> {
    /**
     * getItemViewType passes each item's getType through unchanged, so item types are expected to
     * be exactly these two values, matching the count that getViewTypeCount reports.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_RECOMMEND = 1;

    public CompanyHotAdapter(Context mContext, List<QuestionItemModel> list) {
        super(mContext, list);
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return ((QuestionItemModel) getItem(position)).getType();
    }

    @Override
    public int getViewLayoutId(int itemType, int viewType) {
        // Any view type other than TYPE_RECOMMEND gets the normal layout.
        if (viewType == TYPE_RECOMMEND) {
            return R.layout.view_company_hot_comment_item_tuijian;
        }
        return R.layout.view_company_hot_comment_item_new;
    }

    @Override
    public Object createViewHolder(int viewType, View convertView, ViewGroup parent, int pos) {
        return new ViewHolder(convertView);
    }

    @Override
    public void adapterView(Object holder, int position, View convertView, ViewGroup parent, int viewType) {
        adapterData(holder, (QuestionItemModel) getItem(position), position, viewType);
    }

    /**
     * The fourth parameter receives the view type from adapterView, not a list index; pos is the
     * list index. Neighbour types are read through getItemViewType, so how one row looks depends
     * on the items around it.
     */
    public void adapterData(Object holder, QuestionItemModel data, int pos, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.itemModel = data;

        viewHolder.title.setText(data.getTitle());

        // top marks the first row of a recommended group and bottom marks the last row of a normal
        // group. Example with types [1,1,0,0,1]: row 0 is recommended at index 0, so top; row 1
        // follows a recommended row, so neither; row 2 is normal before a normal row, so neither;
        // row 3 is normal before a recommended row, so bottom; row 4 is recommended after a normal
        // row, so top.
        boolean bottom;
        boolean top;
        // The last row in the list never enters this branch, so a trailing normal row is styled by
        // the index checks further down.
        if (position == TYPE_NORMAL && pos < getCount() - 1) {
            top = false;
            bottom = getItemViewType(pos + 1) != position;
        } else if (position == TYPE_RECOMMEND && (pos == 0 || getItemViewType(pos - 1) == TYPE_NORMAL)) {
            top = true;
            bottom = false;
        } else {
            top = false;
            bottom = false;
        }

        // Recommended rows put name and content on one line and hide the topic header first; the
        // header is shown again below when the row starts a recommended group.
        if (position == TYPE_RECOMMEND) {
            viewHolder.topic.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(data.getContent()) && !TextUtils.isEmpty(data.getUname())) {
                viewHolder.recommendLayout.setVisibility(View.VISIBLE);
                viewHolder.recommend.setText(data.getUname() + "：" + data.getContent());
                viewHolder.headImg.setImageURI(data.getUphoto());
            } else {
                viewHolder.recommendLayout.setVisibility(View.GONE);
            }
        } else {
            // Normal rows show name, avatar and content as separate views, and only when both
            // content and user name are non-empty.
            if (!TextUtils.isEmpty(data.getContent()) && !TextUtils.isEmpty(data.getUname())) {
                viewHolder.name.setVisibility(View.VISIBLE);
                viewHolder.headImg.setVisibility(View.VISIBLE);
                viewHolder.recommend.setVisibility(View.VISIBLE);
                viewHolder.name.setText(data.getUname());
                viewHolder.recommend.setText(data.getContent());
                viewHolder.headImg.setImageURI(data.getUphoto());
            } else {
                viewHolder.name.setVisibility(View.GONE);
                viewHolder.headImg.setVisibility(View.GONE);
                viewHolder.recommend.setVisibility(View.GONE);
            }
        }

        // Only the first material entry is shown as the image.
        if (ListUtil.isEmpty(data.getMaterial())) {
            viewHolder.image.setVisibility(View.GONE);
        } else {
            viewHolder.image.setVisibility(View.VISIBLE);
            viewHolder.image.setImageURI(data.getMaterial().get(0));
        }

        // The related-company label appears only on recommended rows; tapping it runs
        // onRelationClick.
        if (!TextUtils.isEmpty(data.getRelationName()) && position == TYPE_RECOMMEND) {
            viewHolder.company.setVisibility(View.VISIBLE);
            viewHolder.company.setText(data.getRelationName());
        } else {
            viewHolder.company.setVisibility(View.GONE);
        }

        // A group-end or group-start flag decides the background first; without either, the row is
        // styled by its index in the whole list.
        if (bottom) {
            viewHolder.line.setVisibility(View.INVISIBLE);
            //底部样式布局
            viewHolder.layout.setBackgroundResource(R.drawable.bg_boss_detail_card_bottom);
        } else if (top) {
            // Only when the recommended group starts the list does the topic header get this fixed
            // text and a 2dp top padding; other starting rows leave the text and padding as they
            // are.
            if (pos == 0) {
                viewHolder.topic.setText("暂无该企业相关热议");
                viewHolder.topic.setPadding(viewHolder.topic.getPaddingLeft(), ScreenUtil.dip2px(2),
                        viewHolder.topic.getPaddingRight(), viewHolder.topic.getPaddingBottom());
            }
            viewHolder.topic.setVisibility(View.VISIBLE);
            viewHolder.layout.setBackgroundResource(R.drawable.bg_boss_detail_card_top);
        } else {
            // Without a group flag, a one-row list gets the full card, the first row the top card,
            // the last row the bottom card, and every other row the middle card; the divider is
            // hidden on the last row and on a single row.
            if (pos == 0 && getCount() == 1) {
                //单个布局
                viewHolder.line.setVisibility(View.INVISIBLE);
                viewHolder.layout.setBackgroundResource(R.drawable.bg_boss_detail_card);
            } else if (pos == 0) {
                //顶部布局
                viewHolder.line.setVisibility(View.VISIBLE);
                viewHolder.layout.setBackgroundResource(R.drawable.bg_boss_detail_card_top);
            } else if (pos == getCount() - 1) {
                viewHolder.line.setVisibility(View.INVISIBLE);
                //底部样式布局
                viewHolder.layout.setBackgroundResource(R.drawable.bg_boss_detail_card_bottom);
            } else {
                viewHolder.line.setVisibility(View.VISIBLE);
                //中间布局
                viewHolder.layout.setBackgroundResource(R.drawable.bg_boss_detail_card_normal);
            }
        }

    }

    /**
     * A non-static inner class, so the click handlers can use the adapter's mContext.
     */
    public class ViewHolder {
        public TextView title;
        public TextView name;
        public TextView recommend;
        public CircleImageView headImg;
        public View layout;
        public CornerImageView image;
        public View recommendLayout;
        /**
         * adapterData replaces this on every bind; it stays null until the first bind, which is
         * why both click handlers return early on null.
         */
        public QuestionItemModel itemModel;
        public TextView company;
        public TextView topic;
        public View line;

        private ViewHolder(View itemView) {
            topic = itemView.findViewById(R.id.topic);
            line = itemView.findViewById(R.id.line);
            layout = itemView.findViewById(R.id.item_layout);
            image = itemView.findViewById(R.id.image);
            recommendLayout = itemView.findViewById(R.id.recommend_layout);
            headImg = itemView.findViewById(R.id.head_img);
            company = itemView.findViewById(R.id.company);
            recommend = itemView.findViewById(R.id.recommend);
            this.title = itemView.findViewById(R.id.title);
            this.name = itemView.findViewById(R.id.name);
            // The listeners are set once per holder and read itemModel when clicked, so a reused
            // holder acts on the item bound to it last.
            layout.setOnClickListener(v -> onTalkClick(v));
            company.setOnClickListener(v -> onRelationClick(v));
            headImg.setDefaultImg(R.drawable.img_boss_default);
            image.setCorner(ScreenUtil.dip2px(7));
        }

        private void onTalkClick(View view) {
            if (itemModel == null) {
                return;
            }
            // Opens the talk module's detail page, keyed by the bound item's nid.
            BARouterModel barouterModel = new BARouterModel("talk");
            barouterModel.setPage("detail");
            barouterModel.addParams("nid", itemModel.getNid());
            BARouter.start(mContext, barouterModel);
            if (itemModel.getType() != 0) {
                itemModel.getType();
            }
        }

        private void onRelationClick(View view) {
            if (itemModel == null) {
                return;
            }
            // Opens the related company's page using the item's relation pid.
            ModuleHandler.openCompanyDetail(mContext, itemModel.getRelationPid());
        }

    }
}
