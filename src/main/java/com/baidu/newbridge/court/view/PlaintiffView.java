/*
 * Shows one role label followed by a numbered list of names taken from a PlaintiffModel, collapsed
 * to three entries with a "展开" (expand) / "收起" (collapse) toggle below them. setData rebuilds
 * every row from scratch. The toggle calls setData again with the stored model and the opposite
 * flag. The pid given to setPid is compared with each entry's pid while rows are built, so it must
 * be set before setData for the current-company icon to appear.
 */
package com.baidu.newbridge.court.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.add.AddLinearLayout;
import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.newbridge.court.model.PlaintiffModel;
import com.baidu.newbridge.court.model.PlaintiffModel.NameArrModel;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.utils.html.HTMLParserUtils;
import com.baidu.newbridge.utils.span.SpanStringUtils;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public class PlaintiffView extends BaseView {

    /**
     * Container that setData clears and refills with one TextView per entry, plus an optional
     * toggle row.
     */
    public AddLinearLayout viewLayout;
    public TextView roleTv;
    /**
     * Kept so the expand/collapse toggle can rebuild the list without the caller passing the model
     * again.
     */
    public PlaintiffModel plaintiffModel;
    /**
     * The matching entry's row gets the current-company icon appended.
     */
    public String pid;

    public PlaintiffView(@NonNull Context context) {
        super(context);
    }

    public PlaintiffView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PlaintiffView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_plaintiff;
    }

    @Override
    public void init(Context context) {
        viewLayout = (AddLinearLayout) findViewById(R.id.item_view_layout);
        roleTv = (TextView) findViewById(R.id.role_tv);
    }

    /**
     * A null model hides the whole view. For example, 5 names with isOpen false give rows 1–3 plus
     * "展开", and isOpen true gives rows 1–5 plus "收起". With 3 or fewer names and isOpen false, all
     * rows show and there is no toggle. An empty list leaves only the role label visible.
     */
    public void setData(PlaintiffModel plaintiffModel, boolean isOpen) {
        if (plaintiffModel == null) {
            setVisibility(GONE);
            return;
        }
        this.plaintiffModel = plaintiffModel;
        List<NameArrModel> nameArr = plaintiffModel.getNameArr();
        roleTv.setText(plaintiffModel.getRole() + "：");
        // Required because toggling calls setData again on the same layout; without clearing, the
        // rows would pile up.
        viewLayout.removeAllViews();
        if (!ListUtil.isEmpty(nameArr)) {
            int dataSize = nameArr.size();
            if (!isOpen && dataSize > 3) {
                dataSize = 3;
            }
            for (int i = 0; i < dataSize; i++) {
                NameArrModel item = nameArr.get(i);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // The loop index is passed so each row is numbered from 1 in display order.
                viewLayout.addViewInLayout(createItemView(item, dataSize, i), layoutParams);
            }
            LinearLayout.LayoutParams layoutParams;
            // The collapsed toggle appears only when entries were actually cut off. The expanded
            // view always offers "收起", even for short lists.
            if (!isOpen && nameArr.size() > 3) {
                layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                viewLayout.addViewInLayout(createOpenView(false), layoutParams);
            } else if (isOpen) {
                layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                viewLayout.addViewInLayout(createOpenView(true), layoutParams);
            }
        }
        // Restores visibility in case an earlier call with a null model hid the view.
        setVisibility(VISIBLE);
    }

    /**
     * 创建展开
     */
    private View createOpenView(boolean isOpen) {
        LinearLayout baseView = new LinearLayout(getContext());
        baseView.setGravity(Gravity.CENTER);
        baseView.setOrientation(LinearLayout.HORIZONTAL);
        baseView.setOnClickListener(v -> onOpenToggleClick(isOpen, v));
        TextView textView = new TextView(getContext());
        if (isOpen) {
            textView.setText("收起");
        } else {
            textView.setText("展开");
        }
        textView.setTextColor(Color.parseColor("#858585"));
        textView.setTextSize(14);
        baseView.addView(textView);

        ImageView imageView = new ImageView(getContext());
        ViewGroup.MarginLayoutParams imgLayout = new ViewGroup.MarginLayoutParams(
                ScreenUtil.dip2px(14), ScreenUtil.dip2px(14));
        imgLayout.leftMargin = ScreenUtil.dip2px(2);
        if (isOpen) {
            imageView.setImageResource(R.drawable.icon_search_arrow_up);
        } else {
            imageView.setImageResource(R.drawable.icon_search_arrow_down);
        }

        imageView.setLayoutParams(imgLayout);
        baseView.setPadding(0, ScreenUtil.dip2px(4), ScreenUtil.dip2px(10), 0);
        baseView.addView(imageView);
        return baseView;
    }

    /**
     * Depends on plaintiffModel having been stored by an earlier non-null setData call.
     */
    private void onOpenToggleClick(boolean isOpen, View v) {
        setData(plaintiffModel, !isOpen);
    }

    /**
     * Builds the row text as an index prefix in dark grey (index 0 gives "1."), then the name
     * parsed from HTML, then an optional "[label]" in the entry's own color, then an optional
     * current-company icon.
     */
    private View createItemView(NameArrModel nameArrModel, int totalSize, int index) {
        TextView textView = new TextView(getContext());
        // Entries with a pid are drawn in blue to mark them as linked companies; the rest use the
        // default dark text color.
        if (TextUtils.isEmpty(nameArrModel.getPid())) {
            textView.setTextColor(Color.parseColor("#1F1F1F"));
        } else {
            textView.setTextColor(Color.parseColor("#2972FA"));
        }
        textView.setTextSize(14);
        textView.setLineSpacing(ScreenUtil.dip2px(4), 1f);
        SpannableStringBuilder sb = new SpannableStringBuilder();
        CharSequence title = SpanStringUtils.getString((index + 1) + ".", "#1F1F1F");
        sb.append(title);
        textView.setPadding(0, ScreenUtil.dip2px(4), 0, 0);
        sb.append(HTMLParserUtils.getHTMLText(nameArrModel.getName()));
        if (!TextUtils.isEmpty(nameArrModel.getResultLabel())) {
            sb.append(" ");
            CharSequence labelView = SpanStringUtils.getString("[" + nameArrModel.getResultLabel() + "]",
                    nameArrModel.getColor());
            sb.append(labelView);
        }
        // Checked against the pid set through setPid, so only the row for that company is marked.
        if (StringUtil.isEquals(nameArrModel.getPid(), pid)) {
            sb.append(" ");
            CharSequence img = SpanStringUtils.getImg(getContext(), R.drawable.icon_current_comp, ScreenUtil.dip2px(14));
            sb.append(img);
        }
        textView.setText(sb);
        // A tap opens company detail using this entry's pid.
        textView.setOnClickListener(v -> onItemClick(nameArrModel, v));
        // Lets any clickable spans inside the built text respond to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        return textView;
    }

    private void onItemClick(NameArrModel nameArrModel, View v) {
        ModuleHandler.openCompanyDetail(getContext(), nameArrModel.getPid());
    }

    /**
     * Affects only rows built by later setData calls; rows already shown keep their old markers.
     */
    public void setPid(String pid) {
        this.pid = pid;
    }
}
