/*
 * Turns a list of hot-search guide entries into pill-shaped chips and opens an entry's jump target
 * when it is tapped. Each chip is an optional icon followed by one line of text. The base adapter
 * drives the flow: onCreateView builds an empty horizontal layout holding an image view and a text
 * view, onAdapterData fills those two children from one entry, and onItemClick hands the tapped
 * entry to jump. jump first notifies the optional click listener, then builds a routing request
 * from the entry's jump URL and jump type and starts it.
 */
package com.baidu.newbridge.main.search.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.crm.customui.add.AddLinearLayout;
import com.baidu.crm.customui.auto.BaseAutoAdapter;
import com.baidu.crm.customui.imageview.AImageView;
import com.baidu.crm.utils.NumberUtils;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.search.model.HotSearchGuideModel;
import com.baidu.newbridge.utils.router.ServiceOpenAppRouter;
import com.baidu.newbridge.utils.router.model.ServiceOpenModule;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public class HotWordAdapter extends BaseAutoAdapter<HotSearchGuideModel.ConfigBean> {
    /**
     * Set through setItemClickListener. jump calls it with a null view before every navigation, so
     * it can only react to the fact of a tap, not to which chip was tapped.
     */
    public View.OnClickListener itemClickListener;

    public HotWordAdapter(Context context, List<HotSearchGuideModel.ConfigBean> dataList) {
        super(context, dataList);
    }

    public void setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onItemClick(int position, HotSearchGuideModel.ConfigBean item) {
        jump(item);
    }

    @Override
    public void onAdapterData(int position, View convertView, HotSearchGuideModel.ConfigBean data) {
        // child 0 is the icon, child 1 the text (see onCreateView)
        LinearLayout layout = (LinearLayout) convertView;
        AImageView imageView = (AImageView) layout.getChildAt(0);
        // Visibility is set in both branches, so whether the icon shows depends only on this
        // entry's icon address and never on the view's earlier state.
        if (TextUtils.isEmpty(data.getHotSearchIcon())) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageURI(data.getHotSearchIcon());
        }
        TextView textView = (TextView) layout.getChildAt(1);
        textView.setText(data.getHotSearchCopyWriting());
    }

    @Override
    public View onCreateView(int position, HotSearchGuideModel.ConfigBean data) {
        AddLinearLayout linearLayout = new AddLinearLayout(context);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        linearLayout.setPadding(ScreenUtil.dip2px(9.0F), 0, ScreenUtil.dip2px(9.0F), 0);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setBackgroundResource(R.drawable.bg_hot_search_guide);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout.setBackgroundResource(R.drawable.bg_hot_search_guide);
        ImageView imageView = new AImageView(context);
        imageView.setPadding(0, ScreenUtil.dip2px(3.0F), 0, ScreenUtil.dip2px(3.0F));
        LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(ScreenUtil.dip2px(14.0F), ScreenUtil.dip2px(21.0F));
        imgParams.setMargins(0, 0, ScreenUtil.dip2px(2.0F), 0);
        imageView.setLayoutParams(imgParams);
        // The icon must be added before the text. onAdapterData reads child 0 as an AImageView and
        // child 1 as a TextView, so swapping the order would make those casts fail.
        linearLayout.addViewInLayout(imageView, (LinearLayout.LayoutParams) imageView.getLayoutParams());
        TextView textView = new TextView(context);
        textView.setTextSize(12);
        textView.setMaxWidth(ScreenUtil.dip2px(300.0F));
        textView.setLines(1);
        textView.setGravity(Gravity.CENTER);
        // The height scales with the app's text scale so larger text still fits: at a scale of 1.0
        // the base is 23, and at 1.2 it becomes 27.6 before dip2px.
        int layoutHeight = ScreenUtil.dip2px(BaseFragActivity.baseTextScale * 23.0F);
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, layoutHeight));
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(context.getResources().getColor(R.color.customer_theme_color2));
        linearLayout.addViewInLayout(textView, (LinearLayout.LayoutParams) textView.getLayoutParams());
        return linearLayout;
    }

    private void jump(HotSearchGuideModel.ConfigBean item) {
        if (itemClickListener != null) {
            itemClickListener.onClick(null);
        }
        ServiceOpenModule openModule = new ServiceOpenModule();
        String url = item.getHotSearchJumpUrl();
        openModule.setH5Url(url);
        openModule.setNaModule(url);
        openModule.setOpenType(NumberUtils.parserInt(item.getHotSearchJumpType()));
        new ServiceOpenAppRouter().start(context, openModule);
    }
}
