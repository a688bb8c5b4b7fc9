/*
 * Shows a form group header. initView looks up the outer container and two header variants, one
 * with a title and one without. bindData shows the titled variant with the group name, or the
 * untitled variant when the name is empty. setRowVisibility shows or removes the whole header.
 */
package com.baidu.crm.customui.formmanager.view.subview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.crm.customui.R;
import com.baidu.crm.customui.formmanager.manager.NativeFormGroupModel;
import com.baidu.crm.customui.formmanager.view.GroupLayoutProvider;

import java.io.Serializable;

public class TextGroupLayoutProvider implements GroupLayoutProvider, Serializable {

    public LinearLayout mTextLinearLayout;     //含有文本的布局
    public LinearLayout mNoTextLinearLayout;    //无文本布局
    public TextView mTitleTextView;    //文本布局的文本
    public LinearLayout mOuterLinearLayout;


    public TextGroupLayoutProvider() {

    }

    @Override
    public int layoutId() {
        return R.layout.form_item_group;
    }

    @Override
    public void initView(View layout) {
        mOuterLinearLayout = layout.findViewById(R.id.ll_outer);
        mTextLinearLayout = layout.findViewById(R.id.ll_with_text);
        mTitleTextView = layout.findViewById(R.id.tv_group_title);
        mNoTextLinearLayout = layout.findViewById(R.id.ll_without_text);
    }

    @Override
    public void bindData(NativeFormGroupModel groupModel) {
        // Only the exact empty string picks the untitled variant; a blank name such as " " is
        // shown as a title.
        if (groupModel.groupName.equals("")) {
            mTextLinearLayout.setVisibility(View.GONE);
            mNoTextLinearLayout.setVisibility(View.VISIBLE);
        } else {
            mTextLinearLayout.setVisibility(View.VISIBLE);
            mNoTextLinearLayout.setVisibility(View.GONE);
            mTitleTextView.setText(groupModel.groupName);
        }
    }

    @Override
    public void setRowVisibility(boolean isVisible) {
        // GONE removes the header from layout entirely instead of leaving an empty gap.
        if (isVisible) {
            mOuterLinearLayout.setVisibility(View.VISIBLE);
        } else {
            mOuterLinearLayout.setVisibility(View.GONE);
        }
    }
}
