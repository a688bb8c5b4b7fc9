/*
 * Status tag view that inflates its own layout, shows a label and, when clicked, opens an alert
 * dialog built from an opening-content model. setStatusText stores the label and registers a click
 * listener holding the model and dialog title. The listener leads to onStatusTagClick, which
 * builds the dialog text from the model's title plus each non-null content line. Every constructor
 * runs init, so statusText is looked up once per instance.
 */
package com.baidu.newbridge.company.n.head;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.newbridge.StatusTagClickListener;
import com.baidu.newbridge.search.normal.model.SearchCompanyInfoModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public class NewStatusTagView extends ConstraintLayout {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Found in init; it stays null if the inflated layout has no view with that id, which
     * setStatusText guards against.
     */
    public TextView statusText;

    public NewStatusTagView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65540, this, context) == null) {
            // attachToRoot is true, so the layout's views become direct children of this
            // ConstraintLayout.
            LayoutInflater.from(context).inflate(R.layout.layout_new_status_tag_view, this, true);
            this.statusText = (TextView) findViewById(R.id.statusText);
        }
    }

    private void showStatusDialog(SearchCompanyInfoModel.ResultListBean.OpeningContentBean openingContentBean, String dialogTitle, View view) {
        // Example: title "A" with contents ["b", null, "c"] gives "A\nb\nc"; null entries are
        // skipped, and a null or empty list leaves just the title.
        StringBuilder sb = new StringBuilder(openingContentBean.getTitle());
        List<String> contentList = openingContentBean.getContentList();
        if (contentList != null && !contentList.isEmpty()) {
            for (String content : contentList) {
                if (content != null) {
                    sb.append("\n");
                    sb.append(content);
                }
            }
        }
        CustomAlertDialog customAlertDialog = new CustomAlertDialog(getContext());
        customAlertDialog.setTitle(dialogTitle);
        customAlertDialog.setMessage(sb.toString(), R.color._848691, true);
        customAlertDialog.setPositiveButton("我知道了", null);
        customAlertDialog.setMessageTextSize(14);
        customAlertDialog.setPositiveButtonColorRes(R.color._4E6EF2);
        customAlertDialog.show();
    }

    public void setStatusText(String label, String dialogTitle, SearchCompanyInfoModel.ResultListBean.OpeningContentBean openingContentBean) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048576, this, label, dialogTitle, openingContentBean) == null) {
            // Nothing changes when the model is null or its title is empty: the label is not set
            // and no listener is added, so any earlier listener stays in place.
            if (openingContentBean != null && !TextUtils.isEmpty(openingContentBean.getTitle())) {
                TextView textView = this.statusText;
                if (textView != null) {
                    textView.setText(label);
                }
                // dialogTitle becomes the dialog title when the tag is clicked.
                setOnClickListener(new StatusTagClickListener(this, openingContentBean, dialogTitle));
            }
        }
    }

    public NewStatusTagView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    public NewStatusTagView(Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init(context);
    }

    // Called by the click listener set in setStatusText
    public static void onStatusTagClick(NewStatusTagView tagView, SearchCompanyInfoModel.ResultListBean.OpeningContentBean openingContentBean, String dialogTitle, View clickedView) {
        tagView.showStatusDialog(openingContentBean, dialogTitle, clickedView);
    }
}
