/*
 * Builds a compact "view all" button entirely in code: a two-line gray label followed by a small
 * right arrow, centered in a horizontal row. No layout resource is used, so init creates and adds
 * both children itself. setPid attaches the click handler. On a tap a login check runs first, and
 * only its callback opens the directors H5 page for the given pid and company name.
 */
package com.baidu.newbridge.search.normal.view.group;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseLinearView;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.login.LoginCheck;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.xin.aiqicha.R;

public class MainPeopleMoreView extends BaseLinearView {
    public TextView textView;
    public ImageView imageView;

    public MainPeopleMoreView(@NonNull Context context) {
        super(context);
    }

    public MainPeopleMoreView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MainPeopleMoreView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        // Zero means no layout resource is used; init builds the children instead.
        return 0;
    }

    @Override
    public void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setBackgroundResource(R.drawable.bg_search_head_group_content);
        // 7dp of padding on the left and 4dp on the right, with none at the top or bottom.
        setPadding(ScreenUtil.dip2px(7), 0, ScreenUtil.dip2px(4), 0);
        textView = new TextView(context);
        textView.setTextSize(10);
        textView.setLineSpacing(ScreenUtil.dip2px(3), 1);
        textView.setTextColor(getResources().getColor(R.color.bridge_text_light_gray));
        // The embedded newline splits the label over two lines, spaced 3dp apart by the line
        // spacing set above.
        textView.setText("查看\n全部");
        addView(textView);
        imageView = new ImageView(context);
        // The arrow is fixed at 3 by 6 dp and sits 3dp to the right of the label.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtil.dip2px(3), ScreenUtil.dip2px(6));
        layoutParams.leftMargin = ScreenUtil.dip2px(3);
        imageView.setLayoutParams(layoutParams);
        imageView.setImageResource(R.drawable.icon_black_right_arrow);
        addView(imageView);
    }

    public void setPid(String pid, String entName) {
        // Until this is called the view has no click listener; each call replaces the previous one
        // with the new pid and name.
        setOnClickListener(v -> checkLoginThenOpen(pid, entName, v));
    }

    /**
     * Opens the directors page once the login check has passed.
     */
    private void checkLoginThenOpen(String pid, String entName, View v) {
        LoginCheck.check(isSearch -> openDirectors(pid, entName, isSearch));
    }

    private void openDirectors(String pid, String entName, boolean isSearch) {
        String url;
        // Only entName goes through Uri.encode, so a name like A&B becomes A%26B and stays one
        // query value; pid is appended as given.
        url = "/m/directors?pack=applets&pid=" + pid + "&entName=" + Uri.encode(entName);
        ClickUtils.openH5AutoB2BUrl(getContext(), url, "主要人员");

    }

}
