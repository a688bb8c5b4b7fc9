/*
 * Builds a standalone chip view for one hot-search guide entry and wires its tap to open the
 * entry's jump target. Unlike a list adapter, createView is called once per entry and fills the
 * chip immediately, adding an icon only when the entry has one. A tap first runs jump, which
 * notifies the optional listener with a null view and starts a routing request from the entry's
 * jump URL and type. It then notifies the listener again with the tapped chip, so a set listener
 * receives two calls per tap.
 */
package com.baidu.newbridge.main.search.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.crm.customui.add.AddLinearLayout;
import com.baidu.crm.customui.imageview.AImageView;
import com.baidu.crm.utils.NumberUtils;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.search.model.HotSearchGuideModel;
import com.baidu.newbridge.utils.router.ServiceOpenAppRouter;
import com.baidu.newbridge.utils.router.model.ServiceOpenModule;
import com.baidu.xin.aiqicha.R;

import java.util.HashMap;
import java.util.Map;

public class NewHotWordView {
    public Context context;
    public View view;
    public View.OnClickListener itemClickListener;

    public NewHotWordView(Context context) {
        this.context = context;
    }

    public void setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public View createView(final HotSearchGuideModel.ConfigBean bean) {
        AddLinearLayout linearLayout = new AddLinearLayout(context);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Unlike HotWordAdapter, the 3dp vertical padding sits on the container, and the text
        // height wraps its content rather than scaling with text size.
        linearLayout.setPadding(ScreenUtil.dip2px(9.0F), ScreenUtil.dip2px(3.0F), ScreenUtil.dip2px(9.0F), ScreenUtil.dip2px(3.0F));
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setBackgroundResource(R.drawable.bg_hot_search_guide);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        // When the icon address is empty no image view is added, so the chip holds just the text
        // view. Code that reads children by index must not assume there are two.
        if (!TextUtils.isEmpty(bean.getHotSearchIcon())) {
            AImageView imageView = new AImageView(context);
            LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(ScreenUtil.dip2px(12.0F), ScreenUtil.dip2px(12.0F));
            imgParams.setMargins(0, 0, ScreenUtil.dip2px(2.0F), 0);
            imageView.setLayoutParams(imgParams);
            imageView.setImageURI(bean.getHotSearchIcon());
            linearLayout.addViewInLayout(imageView, (LinearLayout.LayoutParams) imageView.getLayoutParams());
        }
        TextView textView = new TextView(context);
        textView.setTextSize(12);
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setTextColor(context.getResources().getColor(R.color.customer_theme_color2));
        textView.setText(bean.getHotSearchCopyWriting());
        linearLayout.addViewInLayout(textView, (LinearLayout.LayoutParams) textView.getLayoutParams());
        // The listener captures the final bean parameter, so each chip keeps routing to the entry
        // it was built from.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jump(bean);
                Map<String, String> map = new HashMap<>();
                if (!TextUtils.isEmpty(bean.getTag())) {
                    map.put(" ", bean.getTag());
                }
                map.put("name", bean.getHotSearchCopyWriting());
                // This second call passes the tapped chip, after jump has already called the same
                // listener with null.
                if (itemClickListener != null) {
                    itemClickListener.onClick(v);
                }
            }
        });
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
