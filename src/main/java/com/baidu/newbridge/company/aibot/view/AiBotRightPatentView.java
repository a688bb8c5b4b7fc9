/*
 * Fills the same contact-info card layout as the job card from a JSON string. It shows the phone
 * value passed through markPhone, the first entry of the 详细信息 list and an optional description.
 * init binds the children after BaseView inflates the layout, and setData relies on that binding.
 * onMeasure keeps the width to at most 80% of the display. Malformed JSON hides the whole card;
 * null or empty input changes nothing.
 */
package com.baidu.newbridge.company.aibot.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.utils.NumberUtils;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.xin.aiqicha.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AiBotRightPatentView extends BaseView {

    public TextView textPhone, textName, textDesc;
    /**
     * Description row, held as a plain View because only its visibility changes.
     */
    public View layout3;

    public AiBotRightPatentView(@NonNull Context context) {
        super(context);
    }

    public AiBotRightPatentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AiBotRightPatentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context) {
        layout3 = findViewById(R.id.layout3);
        textPhone = findViewById(R.id.text_phone);
        textName = findViewById(R.id.text_name);
        textDesc = findViewById(R.id.text_desc);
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
        // Narrows only when 80% of the display is positive and below the offered size, keeping the
        // parent's mode. For example, 864 of a 1080 px display replaces a 1000 px spec but not an
        // 800 px one.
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
            String string = object.optString("电话号码");
            // optJSONArray returns null when the key is missing or not an array, and the check
            // below guards against that.
            JSONArray str2 = object.optJSONArray("详细信息");
            String str3 = object.optString("详细描述");
            textPhone.setText(NumberUtils.markPhone(string));
            if (str2 != null) {
                // optString(0) gives an empty string for an empty array; when the array is absent,
                // textName keeps what it showed before.
                String name = str2.optString(0);
                textName.setText(name);
            }
            // The description row is hidden when empty and shown again when a description is
            // present.
            if (TextUtils.isEmpty(str3)) {
                layout3.setVisibility(GONE);
            } else {
                layout3.setVisibility(VISIBLE);
                textDesc.setText(str3);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Hides the whole card rather than leaving fields half filled.
            setVisibility(GONE);
        }
    }
}
