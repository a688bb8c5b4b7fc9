/*
 * Settings label that inflates view_logout_label on every getLabelView call and reports the tag
 * given at construction. It carries no data: getLabelData returns null and updataLabelView ignores
 * its argument.
 */
package com.baidu.newbridge.main.mine.set.view;

import android.content.Context;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;

import com.baidu.newbridge.view.label.BaseLabelView;
import com.baidu.newbridge.view.label.LabelData;
import com.baidu.xin.aiqicha.R;

public class LogoutItemView implements BaseLabelView {
    private int tag;
    private Context context;
    public LogoutItemView(@NonNull Context context, int tag) {
        this.tag = tag;
        this.context = context;
    }
    @Override
    public View getLabelView() {
        // With a null root, attachToRoot has no effect, the inflated root is returned unattached,
        // and its layout_* attributes are not applied.
        return LayoutInflater.from(context).inflate(R.layout.view_logout_label, null, true);
    }

    @Override
    public int getViewTag() {
        return tag;
    }

    @Override
    public LabelData getLabelData() {
        return null;
    }

    @Override
    public void updataLabelView(LabelData labelData) {

    }
}
