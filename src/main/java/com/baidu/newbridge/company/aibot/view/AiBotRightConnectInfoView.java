/*
 * Renders a contact summary from a JSON string: a phone number passed through
 * NumberUtils.markPhone, an optional name row and a description row listing requested items.
 * onMeasure caps the width at 80% of the display width. setData reads the description from the
 * "详细信息" array and, when that array is missing or empty, from a list that Gson parses out of
 * "commonSubIntentionType"; either way the items are joined after a label. Text that is not a JSON
 * object hides the whole view.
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
import com.baidu.crm.utils.GsonUtils;
import com.baidu.crm.utils.NumberUtils;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.company.aibot.model.CommonSubIntentionTypeItemModel;
import com.baidu.xin.aiqicha.R;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AiBotRightConnectInfoView extends BaseView {

    public TextView title;
    public TextView textPhone;
    public TextView textName;
    public View layout1;
    public View layout2;
    public View layout3;
    public TextView textDesc;

    public AiBotRightConnectInfoView(@NonNull Context context) {
        super(context);
    }

    public AiBotRightConnectInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AiBotRightConnectInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.ai_bot_right_connect_info_layout;
    }

    @Override
    public void init(Context context) {
        title = findViewById(R.id.text);
        layout1 = findViewById(R.id.layout1);
        layout2 = findViewById(R.id.layout2);
        layout3 = findViewById(R.id.layout3);
        textPhone = findViewById(R.id.text_phone);
        textName = findViewById(R.id.text_name);
        textDesc = findViewById(R.id.text_desc);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: on a 1080-pixel display the cap is 864; an offered width of 1000 is replaced by
        // 864 with the same measure mode, while an offered 800 stays as it is.
        int displayWidth = (int) (ScreenUtil.getDisplayWidth(getContext()) * 0.8f);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (displayWidth > 0 &&
                displayWidth < width) {
            widthMeasureSpec = MeasureSpec
                    .makeMeasureSpec(displayWidth, MeasureSpec.getMode(widthMeasureSpec));
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    /**
     * Empty input returns early and leaves whatever an earlier call displayed.
     */
    public void setData(String contactCardContent) {
        if (TextUtils.isEmpty(contactCardContent)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(contactCardContent);
            String phone = jsonObject.optString("电话号码");
            String name = jsonObject.optString("称呼");
            JSONArray jsonArray = jsonObject.optJSONArray("详细信息");
            String commonSubIntentionType = jsonObject.optString("commonSubIntentionType");
            // The label falls back to "我要采购" when the key is absent.
            String placeholderSubLabel = jsonObject.optString("placeholderSubLabel", "我要采购");
            textPhone.setText(NumberUtils.markPhone(phone));
            // Rows hidden for an empty value are shown again when a later call has one.
            if (TextUtils.isEmpty(name)) {
                layout1.setVisibility(GONE);
            } else {
                layout1.setVisibility(VISIBLE);
                textName.setText(name);
            }
            // The description row starts visible and is hidden only when neither source yields an
            // item.
            layout3.setVisibility(VISIBLE);
            if (jsonArray == null || jsonArray.length() == 0) {
                // The Gson source is consulted only when the array has no entries; a null or empty
                // parsed list hides the row.
                List<CommonSubIntentionTypeItemModel> list =
                        GsonUtils.fromJson(commonSubIntentionType, new TypeToken<List<CommonSubIntentionTypeItemModel>>() {
                        }.getType());
                if (list == null || list.size() == 0) {
                    layout3.setVisibility(GONE);
                } else {
                    // Example: label "我要采购" with item names A and B gives "我要采购：A、B"; a single
                    // item gets no separator.
                    StringBuilder builder = new StringBuilder();
                    builder.append(placeholderSubLabel).append("：");
                    for (int i = 0; i < list.size(); i++) {
                        CommonSubIntentionTypeItemModel itemModel = list.get(i);
                        if (i != 0) {
                            builder.append("、");
                        }
                        builder.append(itemModel.getName());
                    }
                    textDesc.setText(builder);
                }
            } else {
                StringBuilder builder = new StringBuilder();
                builder.append(placeholderSubLabel).append("：");
                for (int i = 0; i < jsonArray.length(); i++) {
                    if (i != 0) {
                        builder.append("、");
                    }
                    // Each array entry is read as text and joined in array order, with "、" placed
                    // before every entry but the first.
                    builder.append(jsonArray.optString(i, ""));
                }
                textDesc.setText(builder);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            setVisibility(GONE);
        }
    }
}
