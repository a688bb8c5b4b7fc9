/*
 * Shows a chat card headed 申请信息, filled from a JSON string. BaseView inflates the layout that
 * getLayoutId names, init then binds the child views, and setData fills them. onMeasure limits the
 * card to 80% of the display width. Malformed JSON hides the whole card, while null or empty input
 * leaves the current content as it is.
 */
package com.baidu.newbridge.company.aibot.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.utils.NumberUtils;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.xin.aiqicha.R;

import org.json.JSONException;
import org.json.JSONObject;

public class AiBotRightJobView extends BaseView {

    public TextView textPhone, textName, textDesc, text;
    /**
     * Row that holds textDesc; setData shows it only when the 称呼 value is non-empty.
     */
    public LinearLayout layout3;

    public AiBotRightJobView(@NonNull Context context) {
        super(context);
    }

    public AiBotRightJobView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AiBotRightJobView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context) {
        layout3 = findViewById(R.id.layout3);
        textPhone = findViewById(R.id.text_phone);
        textName = findViewById(R.id.text_name);
        textDesc = findViewById(R.id.text_desc);
        text = findViewById(R.id.text);
        // The header text is fixed here, so every card of this type shows the same title.
        text.setText("申请信息");
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.ai_bot_right_connect_info_layout;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Limit the width to 80% of the screen
        int width = (int) (ScreenUtil.getDisplayWidth(getContext()) * 0.8f);
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Only narrows, and keeps the parent's mode. On a 1080 px display the width is 864, so a
        // 1000 px spec shrinks to 864 and an 800 px spec stays as it is. A spec size of 0 also
        // stays as it is.
        if (width > 0 && width < maxWidth) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.getMode(widthMeasureSpec));
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setData(String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        try {
            JSONObject object = new JSONObject(data);
            // optString gives an empty string for a missing key, so absent fields show blank; only
            // malformed JSON reaches the catch.
            String string = object.optString("电话号码");
            String str2 = object.optString("称呼");
            String str3 = object.optString("岗位信息");
            textPhone.setText(NumberUtils.markPhone(string));
            // The 岗位信息 value goes into textName, and the 称呼 value below goes into textDesc.
            textName.setText(str3);
            if (TextUtils.isEmpty(str2)) {
                layout3.setVisibility(GONE);
            } else {
                layout3.setVisibility(VISIBLE);
                textDesc.setText(str2);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            setVisibility(GONE);
        }
    }
}
