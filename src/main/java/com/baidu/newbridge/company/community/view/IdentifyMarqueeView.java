/*
 * Shows a vertically scrolling list of strings in a NewVerticalMarqueeView taken from the
 * view_identify_marquee layout. init only looks up the marquee. setIdentifyEnterData installs a
 * bind listener that inflates one item_identify_marquee row per entry and fills its text, then
 * hands the list over. Each call replaces the listener and the data together.
 */
package com.baidu.newbridge.company.community.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.newbridge.view.textview.MarqueeViewHolder;
import com.baidu.newbridge.view.textview.NewVerticalMarqueeView;
import com.baidu.xin.aiqicha.R;

import java.util.List;

/**
 * 认证录入
 */
public class IdentifyMarqueeView extends BaseView {

    public NewVerticalMarqueeView marqueeView;

    public IdentifyMarqueeView(@NonNull Context context) {
        super(context);
    }

    public IdentifyMarqueeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public IdentifyMarqueeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void init(Context context) {
        marqueeView = findViewById(R.id.marquee_view);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_identify_marquee;
    }

    /**
     * The listener is set before setData so rows built for the new list already use it; each entry
     * is shown through toString, and a null entry leaves the row's text unchanged.
     */
    public void setIdentifyEnterData(List<String> entList) {
        marqueeView.setOnBindViewListener(new NewVerticalMarqueeView.OnBindViewListener() {
            @Override
            public MarqueeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_identify_marquee, parent, false);
                return new ViewHolder(view);
            }

            @Override
            public void onBindView(MarqueeViewHolder holder, View view, Object data) {
                ViewHolder viewHolder = (ViewHolder) holder;
                if (viewHolder != null && data != null) {
                    viewHolder.textView.setText(data.toString());
                }
            }
        });
        marqueeView.setData(entList);
    }


    /**
     * Inner class holding the single text view of an item row; onBindView casts every holder back
     * to this type.
     */
    public class ViewHolder extends MarqueeViewHolder {

        public TextView textView;

        public ViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.text);
        }
    }
}
