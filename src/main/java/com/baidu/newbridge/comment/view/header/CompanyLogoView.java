/*
 * Shows a company logo image or, when there is none, the first character of a name on a colored
 * background. The background comes from seven fixed color pairs, chosen by the name's first
 * character so the same name always gets the same color. Every constructor builds the color list
 * and sets the logo scale type; only the three-argument constructor also rounds the corners by 5
 * dp.
 */
package com.baidu.newbridge.comment.view.header;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.ImageScaleTypes;
import com.baidu.newbridge.view.imageview.TextHeadImage;

import java.util.ArrayList;
import java.util.List;

public class CompanyLogoView extends TextHeadImage {
    /**
     * Filled per instance by initColor with seven pairs; only imageColor is used here, as the text
     * background.
     */
    public List<ColorData> colorDataList;

    public CompanyLogoView(@NonNull Context context) {
        super(context);
        this.colorDataList = new ArrayList();
        initColor();
    }

    private void initColor() {
        this.colorDataList.add(new ColorData("#64B3E4", "#4A86AA"));
        this.colorDataList.add(new ColorData("#77CBD5", "#59989F"));
        this.colorDataList.add(new ColorData("#77D5B2", "#599F85"));
        this.colorDataList.add(new ColorData("#7BA1E5", "#5C78AB"));
        this.colorDataList.add(new ColorData("#9FCF7C", "#779B5C"));
        this.colorDataList.add(new ColorData("#BAC765", "#8B954B"));
        this.colorDataList.add(new ColorData("#DEA15B", "#A67844"));
        getHeadImg().setImgScaleType(ImageScaleTypes.ScaleType.LOGO_SCALE);
    }

    // Picks a color pair from the first character of the text
    public ColorData getColor(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        // The character's code modulo the list size picks the pair: for example 'A' is 65, and 65
        // % 7 = 2 selects the third pair.
        return this.colorDataList.get(str.charAt(0) % this.colorDataList.size());
    }

    /**
     * The first list entry wins over the text; only an empty list falls back to the text, and if
     * the text is empty too nothing changes.
     */
    public void setData(List<String> list, String str) {
        if (ListUtil.isEmpty(list)) {
            if (TextUtils.isEmpty(str)) {
                return;
            }
            showHeadImgOrFirstText(null, str);
            ColorData color = getColor(str);
            if (color == null) {
                return;
            }
            // Color.parseColor accepts the #RRGGBB strings set up in initColor.
            setHeadTextBgColor(Color.parseColor(color.imageColor));
            return;
        }
        showHeadImgOrFirstText(list.get(0), null);
    }

    public CompanyLogoView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        this.colorDataList = new ArrayList();
        initColor();
    }

    public CompanyLogoView(@NonNull Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.colorDataList = new ArrayList();
        initColor();
        // Rounded corners are set only by this constructor, so the other two leave the default
        // corners.
        setCorner(ScreenUtil.dip2px(5.0f));
    }
}
