/*
 * Binds in-progress claim records into rows showing the company logo, name and application time,
 * with the same ViewHolder pattern as the failed list but without a reason or restart button. Each
 * row opens the company detail when tapped.
 */
package com.baidu.newbridge.main.claim.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.main.claim.model.MyClaimItemModel;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public class ClaimGoingAdapter extends BridgeBaseAdapter<MyClaimItemModel> {
    public ClaimGoingAdapter(Context mContext, List<MyClaimItemModel> mData) {
        super(mContext, mData);
    }

    @Override
    public int getViewLayoutId(int position, int type) {
        // This is the only row layout, whatever the position or type.
        return R.layout.item_chaim_going;
    }

    @Override
    public Object createViewHolder(int position, View convertView, ViewGroup parent, int type) {
        return new ViewHolder(convertView);
    }

    @Override
    public void adapterView(Object holder, int position, View convertView, ViewGroup parent, int type) {
        try {
            ViewHolder viewHolder = (ViewHolder) holder;
            // A null item leaves the recycled row's earlier content in place.
            MyClaimItemModel info = mData.get(position);
            if (info != null) {
                viewHolder.head.showHeadImg(info.getEntLogo(), info.getEntLogoWord());
                viewHolder.name.setText(info.getEntname());
                // The label is a literal in the code rather than a string resource, so it does not
                // change with the app's language.
                viewHolder.time.setText("申请时间：" + info.getAgreementtime());
                // The listener is reset on each bind so the tap follows the current item.
                convertView.setOnClickListener(v -> openCompanyDetail(info, v));
            }
        } catch (Exception e) {
            // Exceptions are printed and dropped, which keeps the list alive.
            e.printStackTrace();
        }
    }

    /**
     * The class is non-static because its constructor needs the adapter's mContext for the corner
     * size.
     */
    public class ViewHolder {
        public TextHeadImage head;
        public TextView name;
        public TextView time;

        public ViewHolder(View view) {
            head = (TextHeadImage) view.findViewById(R.id.company_head);
            name = (TextView) view.findViewById(R.id.company_name);
            time = (TextView) view.findViewById(R.id.time);
            head.setCorner(ScreenUtil.dip2px(mContext, 8));
            // The default avatar is used when showHeadImg has no usable logo.
            head.setDefaultAvatar(R.drawable.company_default_logo);
        }
    }

    private void openCompanyDetail(MyClaimItemModel model, View v) {
        ModuleHandler.openCompanyDetail(mContext, model.getPid());
    }
}
