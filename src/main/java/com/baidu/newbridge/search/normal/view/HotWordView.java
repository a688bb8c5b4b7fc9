package com.baidu.newbridge.search.normal.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.search.normal.condition.view.AutoTextListView;
import com.baidu.newbridge.search.normal.listener.OnAutoTextItemClickListener;
import com.baidu.newbridge.search.normal.listener.OnDeleteListener;
import com.baidu.newbridge.search.normal.model.HotWordViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 热词 / 历史词块：标题行（标题 + 删除图标）下面是一组可点的词。
 * 拿到空列表时隐藏自己；setData(list, true) 在有数据时重新显示。
 */
public class HotWordView extends LinearLayout {
    public TextView titleView;
    public ImageView deleteView;
    public AutoTextListView autoTextListView;
    public OnDeleteListener onDeleteListener;
    public List<? extends HotWordViewModel> dataList;

    public HotWordView(@NonNull Context context) {
        this(context, null);
    }

    public HotWordView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
        LinearLayout titleLayout = new LinearLayout(context);
        titleLayout.setOrientation(HORIZONTAL);
        titleLayout.setGravity(Gravity.CENTER_VERTICAL);
        titleView = new TextView(context);
        titleView.setTextSize(14);
        titleView.setTextColor(Color.parseColor("#1F1F1F"));
        titleLayout.addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        deleteView = new ImageView(context);
        deleteView.setImageResource(android.R.drawable.ic_menu_delete);
        int size = ScreenUtil.dip2px(20);
        titleLayout.addView(deleteView, new LayoutParams(size, size));
        addView(titleLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        autoTextListView = new AutoTextListView(context);
        addView(autoTextListView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // 删除前先确认，只有点“确定”才清空
        deleteView.setOnClickListener(v -> onDeleteClick(context));
    }

    private void onDeleteClick(Context context) {
        CustomAlertDialog dialog = new CustomAlertDialog(context);
        dialog.setTitle("删除历史记录");
        dialog.setMessage("您确定要删除历史记录吗？");
        dialog.setPositiveButton("确定", (dialogInterface, which) -> onDeleteConfirm());
        dialog.setNegativeButton("取消", null);
        dialog.show();
    }

    private void onDeleteConfirm() {
        setData(null);
        if (onDeleteListener != null) {
            onDeleteListener.onDelete();
        }
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    public void setOnAutoTextItemClickListener(OnAutoTextItemClickListener listener) {
        autoTextListView.setOnAutoTextItemClickListener(listener);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitleTextVisibility(int visibility) {
        titleView.setVisibility(visibility);
    }

    /**
     * 隐藏时用 INVISIBLE，标题行不跳动。
     */
    public void showDelete(boolean show) {
        deleteView.setVisibility(show ? VISIBLE : INVISIBLE);
    }

    public void setData(List<? extends HotWordViewModel> list) {
        setData(list, false);
    }

    /**
     * 空列表隐藏；show 为 true 且有数据时显示，为 false 时保持当前可见性。
     */
    public void setData(List<? extends HotWordViewModel> list, boolean show) {
        dataList = list;
        autoTextListView.setData(list);
        if (ListUtil.isEmpty(list)) {
            setVisibility(GONE);
        } else if (show) {
            setVisibility(VISIBLE);
        }
    }

    public void setStringData(List<String> words, boolean show) {
        List<HotWordViewModel> list = new ArrayList<>();
        if (words != null) {
            for (String word : words) {
                HotWordViewModel model = new HotWordViewModel();
                model.setContent(word);
                list.add(model);
            }
        }
        setData(list, show);
    }

    public List<? extends HotWordViewModel> getDataList() {
        return dataList == null ? new ArrayList<>() : dataList;
    }

    public void setMaxLines(int maxLines) {
        autoTextListView.setMaxLines(maxLines);
    }

    public void setItemMaxWidth(int maxWidth) {
        autoTextListView.setMaxWidth(maxWidth);
    }

    public void setTextSize(int textSize) {
        autoTextListView.setTextSize(textSize);
    }

    public void setTextColor(int color) {
        autoTextListView.setTextColor(color);
    }

    public void setTextSelectColor(int color) {
        autoTextListView.setTextSelectColor(color);
    }

    public void setTextBgRes(int resId) {
        autoTextListView.setTextBgRes(resId);
    }

    public void setTextSelectBgRes(int resId) {
        autoTextListView.setTextSelectBgRes(resId);
    }

    public void setTextPadding(int horizontal, int vertical) {
        autoTextListView.setTextPadding(horizontal, vertical);
    }

    public void setLayoutPadding(int left, int top) {
        autoTextListView.setLayoutPadding(left, top);
    }
}
