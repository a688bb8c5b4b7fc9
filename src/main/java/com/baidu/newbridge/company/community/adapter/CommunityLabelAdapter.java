/*
 * Binds a list of UserLabelModel entries to rows that show an avatar, a nickname, an optional
 * label, an auth badge and a selection mark. Tapping a row clears every entry's select flag, sets
 * it on the tapped entry, redraws the list and reports the entry to the optional
 * OnLabelSelectListener. Selection lives in the models, not in the views, so it survives view
 * recycling. adapterView resets every visibility on each bind, because a recycled row can still
 * carry state from another entry.
 */
package com.baidu.newbridge.company.community.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.company.community.model.UserLabelModel;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public class CommunityLabelAdapter extends BridgeBaseAdapter<UserLabelModel> {
    public OnLabelSelectListener onLabelSelectListener;
        
    public CommunityLabelAdapter(Context context, List<UserLabelModel> data) {
        super(context, data);
    }

    @Override
    public int getViewLayoutId(int position, int type) {
        return R.layout.item_send_community_label;
    }

    @Override
    public void adapterView(Object holder, int position, View view, ViewGroup parent, int type) {
        ViewHolder mViewHolder = (ViewHolder) holder;
        UserLabelModel item = getData().get(position);
        mViewHolder.item = item;
        // When isScreen is set, the avatar URL is replaced by null, so only the logo word reaches
        // showHeadImg.
        if (isScreen) {
            mViewHolder.logo.showHeadImg(null, item.getEntLogoWord());
        } else {
            mViewHolder.logo.showHeadImg(item.getAvatar(), item.getEntLogoWord());
        }
        if (item.isSelect()) {
            mViewHolder.select.setVisibility(View.VISIBLE);
            mViewHolder.current.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.select.setVisibility(View.GONE);
            mViewHolder.current.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(item.getLabelName())){
            mViewHolder.label.setVisibility(View.GONE);
            // With no label, the name block is fixed at 34dp. With a label, it goes back to
            // WRAP_CONTENT. Both branches call requestLayout, because editing the existing
            // LayoutParams in place does not relayout the view.
            mViewHolder.nameLayout.getLayoutParams().height = ScreenUtil.dip2px(34);
            mViewHolder.nameLayout.requestLayout();
        }else {
            mViewHolder.label.setText(item.getLabelName());
            mViewHolder.label.setVisibility(View.VISIBLE);
            mViewHolder.nameLayout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            mViewHolder.nameLayout.requestLayout();
        }
        if (TextUtils.isEmpty(item.getNickName())){
            // A missing or empty nickname shows "--".
            mViewHolder.name.setText("--");
        }else {
            mViewHolder.name.setText(item.getNickName());
        }
        // Only auth types 2 and 3 show a badge, each with its own drawable. Any other value hides
        // the image.
        if (item.getAuthType() == 2){
            mViewHolder.image.setVisibility(View.VISIBLE);
            mViewHolder.image.setImageResource(R.drawable.icong_renzheng_zhiye);
        }else if (item.getAuthType() == 3){
            mViewHolder.image.setVisibility(View.VISIBLE);
            mViewHolder.image.setImageResource(R.drawable.icong_renzheng_qiye);
        }else {
            mViewHolder.image.setVisibility(View.GONE);
        }
        // On the last row, for example position 4 when getCount() is 5, the divider becomes
        // INVISIBLE so it still takes up space, and the "no" image is shown.
        if (getCount() - 1 == position) {
            mViewHolder.line.setVisibility(View.INVISIBLE);
            mViewHolder.no.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.line.setVisibility(View.VISIBLE);
            mViewHolder.no.setVisibility(View.GONE);
        }
    }

    @Override
    public Object createViewHolder(int position, View convertView, ViewGroup parent, int type) {
        return new ViewHolder(convertView);
    }

    public void setOnLabelSelectListener(OnLabelSelectListener onLabelSelectListener) {
        this.onLabelSelectListener = onLabelSelectListener;
    }

    public class ViewHolder {
        public ImageView no;
        public TextHeadImage logo;
        public View line;
        public View select;
        public ImageView current;
        public TextView label;
        public TextView name;
        public ImageView image;
        public View nameLayout;
        public UserLabelModel item;

        private ViewHolder(View view) {
            no = (ImageView) view.findViewById(R.id.no);
            logo = (TextHeadImage) view.findViewById(R.id.avatar);
            line = view.findViewById(R.id.line);
            select = view.findViewById(R.id.select);
            current = view.findViewById(R.id.current);
            label = view.findViewById(R.id.label);
            name = view.findViewById(R.id.name);
            nameLayout = view.findViewById(R.id.name_layout);
            image = view.findViewById(R.id.label_img);
            logo.setDefaultAvatar(R.drawable.icon_default_avatar);
            logo.setCorner(ScreenUtil.dip2px(100));
            // One listener per holder reads the holder's item field, which adapterView rewrites on
            // each bind, so a click always acts on the entry currently shown.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemSelected(v);
                }
            });
        }

        // Only the clicked label stays selected
        private void onItemSelected(View view) {
            for (UserLabelModel userLabelModel : getData()) {
                userLabelModel.setSelect(false);
            }
            item.setSelect(true);
            // The list must be redrawn so that rows which were selected before hide their marks.
            notifyDataSetChanged();
            if (onLabelSelectListener != null){
                onLabelSelectListener.onSelect(item);
            }
        }
    }

}
