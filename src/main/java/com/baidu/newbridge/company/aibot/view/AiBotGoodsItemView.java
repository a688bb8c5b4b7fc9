/*
 * Shows one product tile with a square rounded image, a name and a text button. setData sizes and
 * fills the views from a GoodsItemModel and wires the button. A tap on the button goes to whatever
 * itemClickListener holds at that moment. Taps elsewhere on the tile are not handled here.
 */
package com.baidu.newbridge.company.aibot.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.customui.imageview.CornerImageView;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.company.aibot.activity.AIBotActivity;
import com.baidu.newbridge.company.aibot.websocket.model.GoodsItemModel;
import com.baidu.push.R;

import java.util.HashMap;
import java.util.Map;

public class AiBotGoodsItemView extends BaseView {

    /**
     * This is read when the button is tapped, not when setData runs, so it can be assigned before
     * or after setData. A null value makes the tap do nothing.
     */
    public View.OnClickListener itemClickListener;

    public AiBotGoodsItemView(@NonNull Context context) {
        super(context);
    }

    public AiBotGoodsItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AiBotGoodsItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return com.baidu.xin.aiqicha.R.layout.view_ai_bot_goods_item_layout;
    }

    /**
     * Nothing is looked up here; setData finds its views each time it is called.
     */
    @Override
    public void init(Context context) {

    }

    /**
     * singleWidth is in pixels and is used for both width and height, so the image is always
     * square; for example, 290 gives a 290×290 image.
     */
    public void setData(GoodsItemModel item, int singleWidth) {
        CornerImageView imageView = findViewById(R.id.image);
        // LinearLayout params are used, so the image's parent is expected to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(singleWidth,
                singleWidth);
        imageView.setLayoutParams(layoutParams);
        imageView.setCorner(ScreenUtil.dip2px(8));
        imageView.setImageURI(item.getImgUrl());
        ((TextView) findViewById(com.baidu.swan.arch.R.id.name)).setText(item.getName());
        TextView btn = findViewById(com.baidu.xin.aiqicha.R.id.btn);
        btn.setText(item.getIconText());
        Map<String, String> map = new HashMap<>();
        if (getContext() instanceof AIBotActivity) {
            map.put("entry", ((AIBotActivity) getContext()).getJumpFromForm());
        }
        // Only the button is clickable, and the listener receives the button view as its argument.
        btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onClick(v);
                }
            }
        });
    }

    public void setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
