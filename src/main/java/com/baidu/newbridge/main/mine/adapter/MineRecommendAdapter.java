/*
 * Fills a recommended-tools grid in which each cell has an icon, a title, a subtitle and an
 * optional red dot. A tap opens the item's jump URL through WebOpenAppRouter, with the false flag
 * passed to jump. As with the common tools list, items flagged as needing login first go through
 * LoginCheck.check. The base adapter inflates item_mine_recommend_0_2 and builds the ViewHolder,
 * then calls adapterView on each bind. adapterView adjusts the bottom divider's margins and
 * visibility by position and hides the right divider.
 */
package com.baidu.newbridge.main.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.crm.customui.imageview.CornerImageView;
import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.login.LoginCheck;
import com.baidu.newbridge.main.mine.model.MineUserCenterItemModel;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.webopen.WebOpenAppRouter;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public class MineRecommendAdapter extends BridgeBaseAdapter<MineUserCenterItemModel> {

    public MineRecommendAdapter(Context context, List<MineUserCenterItemModel> list) {
        super(context, list);
    }

    /**
     * Opens the item's URL and sends a click event under "mine"/"func_grid" with the item title.
     */
    private void jump(MineUserCenterItemModel itemModel) {
        WebOpenAppRouter router = new WebOpenAppRouter();
        router.jump(mContext, itemModel.getJumpUrl(), false);
        UBCTrackUtils.traceClick( "mine", "func_grid","name", itemModel.getTitle());
    }

    private void onToggle(MineUserCenterItemModel itemModel, boolean isChecked) {
        jump(itemModel);
    }

    /**
     * Items that need login go through the login check, and its callback then opens the item.
     */
    private void onClick(MineUserCenterItemModel itemModel, View view) {
        if (itemModel.isNeedLogin()) {
            LoginCheck.check(isLogin -> onToggle(itemModel, isLogin));
        } else {
            jump(itemModel);
        }
    }

    public class ViewHolder {

        public CornerImageView img;
        public View lineBottom;
        public View lineRight;
        public View pointView;//红点
        public TextView tvTitle;//推荐工具名称
        public TextView subTvTitle;//推荐工具副名称

        /**
         * The image id comes from the com.baidu.push R class, and the other ids come from the
         * app's R class.
         */
        private ViewHolder(View view) {
            img = view.findViewById(com.baidu.push.R.id.image);
            lineBottom = view.findViewById(R.id.line_bottom);
            lineRight = view.findViewById(R.id.line_right);
            pointView = view.findViewById(R.id.red_point_view);
            tvTitle = view.findViewById(R.id.tvTitle);
            subTvTitle = view.findViewById(R.id.tvSubTitle);
        }
    }

    @Override
    public int getViewLayoutId(int ViewType, int position) {
        return R.layout.item_mine_recommend_0_2;
    }

    @Override
    public Object createViewHolder(int ViewType, View view, ViewGroup viewGroup, int position) {
        return new ViewHolder(view);
    }

    @Override
    public void adapterView(Object holder, final int position, View contentView, ViewGroup container, int type) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The red dot is hidden first, before the item is read, so a reused holder starts from a
        // known state.
        viewHolder.pointView.setVisibility(View.GONE);
        final MineUserCenterItemModel itemModel = (MineUserCenterItemModel) getItem(position);
        viewHolder.img.setCorner(0);
        viewHolder.img.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // The icon comes from getIcon, not getImg as in the common tools adapter.
        viewHolder.img.setImageURI(itemModel.getIcon());
        if (itemModel.isDot()) {
            viewHolder.pointView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.pointView.setVisibility(View.GONE);
        }
        // With an even count, the second-to-last position also counts as the last pair. For
        // example, with 6 items, positions 4 and 5 both qualify, and with 5 items, only position 4
        // does.
        boolean lastItemAlign = false;
        if (getCount() % 2 == 0 && position == getCount() - 2) {
            lastItemAlign = true;
        }
        if (position == getCount() - 1 || lastItemAlign) {
            viewHolder.lineBottom.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.lineBottom.setVisibility(View.VISIBLE);
        }
        contentView.setOnClickListener(v -> onClick(itemModel, v));
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) viewHolder.lineBottom.getLayoutParams();
        // Only positions 2 and 3 get a 13 dp bottom margin. Every other position has both margins
        // reset to zero, because a reused holder may still carry the earlier margins.
        if (position == 2 || position == 3) {
            layoutParams.topMargin = ScreenUtil.dip2px(0);
            layoutParams.bottomMargin = ScreenUtil.dip2px(13);
        } else {
            layoutParams.bottomMargin = ScreenUtil.dip2px(0);
            layoutParams.topMargin = ScreenUtil.dip2px(0);
        }
        // The changed params are assigned back and a layout is requested so the new margins take
        // effect.
        viewHolder.lineBottom.setLayoutParams(layoutParams);
        viewHolder.lineBottom.requestLayout();
        viewHolder.lineBottom.setVisibility(View.INVISIBLE);
        viewHolder.lineRight.setVisibility(View.GONE);
        // The titles are null-checked because the layout may lack these views.
        if (viewHolder.tvTitle != null) {
            viewHolder.tvTitle.setText(itemModel.getTitle());
        }
        if (viewHolder.subTvTitle != null) {
            viewHolder.subTvTitle.setText(itemModel.getSubTitle());
        }
    }

}
