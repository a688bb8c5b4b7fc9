package com.baidu.newbridge.debug.json;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 调试页里一次请求的记录：第一行是序号、方法、耗时和地址（失败标红），下面依次是参数和返回内容或错误
 */
public class BAJsonItemView extends LinearLayout {
    private final TextView titleTv;
    private final TextView paramTv;
    private final TextView dataTv;

    public BAJsonItemView(Context context) {
        this(context, null);
    }

    public BAJsonItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleTv = addText(context, 13);
        paramTv = addText(context, 12);
        dataTv = addText(context, 12);
    }

    private TextView addText(Context context, int textSize) {
        TextView textView = new TextView(context);
        textView.setTextSize(textSize);
        textView.setTextIsSelectable(true);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return textView;
    }

    public void setData(JsonData data) {
        if (data == null) {
            return;
        }
        titleTv.setText(join(data.num, data.type, data.time, data.url));
        titleTv.setTextColor(data.fail ? Color.RED : Color.parseColor("#333333"));
        paramTv.setText(data.param);
        dataTv.setText(data.fail ? data.errorMsg : data.data);
    }

    private static String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (part == null || part.isEmpty()) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append("  ");
            }
            sb.append(part);
        }
        return sb.toString();
    }
}
