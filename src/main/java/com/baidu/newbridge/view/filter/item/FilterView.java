/*
 * A filter panel that lets the user narrow supplier results by price range, a has-price toggle, a
 * minimum order count, and category and brand tags. setData rebuilds every section from the
 * options model, and each input writes into the fields below and then calls checkResetBtnStatus,
 * which enables the reset button only while some criterion is set. Tag taps go through selectItem,
 * which updates the FilterOptionsModel objects and their views; addOrRemoveItemData then mirrors
 * the change in catList or brandList. The ok button hands the stored criteria to OkClickListener
 * and hides the panel, while resetData clears the criteria and rebuilds through setData.
 */
package com.baidu.newbridge.view.filter.item;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.NumberUtils;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.main.chat.view.AutoWrapLinerLayout;
import com.baidu.newbridge.search.supplier.model.FilterOptionsModel;
import com.baidu.newbridge.search.supplier.model.SupplierDetailOptionsModel;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

/**
 * filterView
 *
 */
public class FilterView extends BaseView {
    private LinearLayout linearLayout;
    private NestedScrollView scrollView;
    private TextView resetTv;
    /**
     * Texts of the chosen category tags; an empty list means no category restriction, which is the
     * state when the all item is selected.
     */
    private List<String> catList;
    private List<String> brandList;
    /**
     * Raw text of the two price fields, stored without validation; they can be empty strings after
     * editing and are null after a reset.
     */
    private String startPrice, endPrice;
    private int startNum;
    /**
     * 1 while the price toggle is selected and 0 otherwise, in the int form that is passed to
     * OkClickListener.
     */
    private int hasPrice;
    private OkClickListener okClickListener;
    /**
     * Kept so that resetData can rebuild the panel from the same options with no caller involved.
     */
    private SupplierDetailOptionsModel optionsModel;
    /**
     * addOrRemoveItemData treats type 1 as brand and any other value as category, so TYPE_0
     * selects catList.
     */
    private static final int TYPE_0 = 0;
    private static final int TYPE_1 = 1;

    public FilterView(@NonNull Context context) {
        super(context);
    }

    public FilterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FilterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_filter;
    }

    @Override
    public void init(Context context) {
        catList = new ArrayList<>();
        brandList = new ArrayList<>();
        scrollView = findViewById(R.id.scroll_view);
        linearLayout = findViewById(R.id.linear_layout);
        resetTv = findViewById(R.id.reset);
        // swallow clicks so they do not reach the outer listener that hides this view
        findViewById(R.id.bottom_layout).setOnClickListener(v -> {
        });
        resetTv.setOnClickListener(v -> {
            resetData();
        });
        // The listener receives catList and brandList themselves, so a later resetData clears the
        // same list objects it was given.
        findViewById(R.id.ok).setOnClickListener(v -> {
            if (okClickListener != null) {
                okClickListener.onOkClick(catList, brandList, startPrice, endPrice, startNum, hasPrice);
            }
            setVisibility(GONE);
        });
        // A tap on the panel outside the content hides it; the empty bottom_layout listener above
        // keeps taps there from reaching this one.
        setOnClickListener(v -> setVisibility(GONE));
    }

    /**
     * Rebuilding through setData replaces the edit fields and tag views with fresh ones instead of
     * clearing each one. checkResetBtnStatus then disables reset because every criterion is now
     * empty or zero.
     */
    public void resetData() {
        catList.clear();
        brandList.clear();
        startPrice = null;
        endPrice = null;
        startNum = 0;
        hasPrice = 0;
        setData(optionsModel);
        checkResetBtnStatus();
    }

    public void setData(SupplierDetailOptionsModel optionsModel) {
        this.optionsModel = optionsModel;
        // Removing all children first means repeated calls replace the sections instead of
        // stacking them. setData leaves the selection fields untouched; only resetData clears
        // them.
        linearLayout.removeAllViews();
        // The price and order count sections are added even when optionsModel is null, so they
        // always appear.
        linearLayout.addView(createPriceRangeView());
        linearLayout.addView(createOrderCountView());
        if (optionsModel != null) {
            List<String> cats = optionsModel.getCateOpts();
            if (!ListUtil.isEmpty(cats)) {
                List<FilterOptionsModel> modelList = new ArrayList<>();

                // The all entry goes first and starts selected. selectItem relies on it being
                // child 0 of the tag layout in both the collapsed and the expanded view.
                FilterOptionsModel model1 = new FilterOptionsModel();
                model1.setSelect(true);
                model1.setText("不限");
                model1.setAll(true);

                modelList.add(model1);
                for (String s : cats) {
                    FilterOptionsModel model = new FilterOptionsModel();
                    model.setText(s);
                    modelList.add(model);
                }
                linearLayout.addView(createCateView(TYPE_0, "类别", modelList));
            }
            List<String> brands = optionsModel.getBrandOpts();
            if (!ListUtil.isEmpty(brands)) {
                List<FilterOptionsModel> modelList = new ArrayList<>();

                FilterOptionsModel model1 = new FilterOptionsModel();
                model1.setSelect(true);
                model1.setText("不限");
                model1.setAll(true);

                modelList.add(model1);
                for (String s : brands) {
                    FilterOptionsModel model = new FilterOptionsModel();
                    model.setText(s);
                    modelList.add(model);
                }
                linearLayout.addView(createCateView(TYPE_1, "品牌", modelList));
            }
        }
        // A 20dp blank view that leaves space below the last section.
        View view = new View(getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(20)));
        linearLayout.addView(view);
    }

    private View createPriceRangeView() {
        View priceView = LayoutInflater.from(getContext()).inflate(R.layout.view_price_range, null);
        TextView priceTv = priceView.findViewById(R.id.only_tv);
        // Tapping flips the selected state and records it as 1 or 0 in hasPrice.
        priceTv.setOnClickListener(v -> {
            priceTv.setSelected(!priceTv.isSelected());
            hasPrice = priceTv.isSelected() ? 1 : 0;
            checkResetBtnStatus();
        });
        EditText startEdt = priceView.findViewById(R.id.left_edt);
        startEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty string counts as unset in checkResetBtnStatus because TextUtils.isEmpty
                // treats "" and null alike.
                startPrice = s.toString();
                checkResetBtnStatus();
            }
        });
        EditText endEdt = priceView.findViewById(R.id.right_edt);
        endEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                endPrice = s.toString();
                checkResetBtnStatus();
            }
        });

        return priceView;
    }

    private View createOrderCountView() {
        View priceView = LayoutInflater.from(getContext()).inflate(R.layout.view_order_count, null);
        EditText startEdt = priceView.findViewById(R.id.count_edt);
        startEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any nonzero result enables the reset button; whatever NumberUtils returns for
                // the text is stored as is.
                startNum = NumberUtils.parserInt(s.toString());
                checkResetBtnStatus();
            }
        });

        return priceView;
    }

    /**
     * With isAll set, the list is cleared. Otherwise the text is toggled: a text that is present
     * is removed and one that is absent is added. The all label is never added, because selectItem
     * also calls this with child 0's text and isAll false once a real tag is chosen. Example:
     * tapping A adds A, and tapping A again removes it.
     */
    private void addOrRemoveItemData(int type, String text, boolean isAll) {
        if (1 == type) {
            if (isAll) {
                brandList.clear();
            } else {
                if (brandList.contains(text)) {
                    brandList.remove(text);
                } else {
                    if (!"不限".equals(text)) {
                        brandList.add(text);
                    }
                }
            }
        } else {
            if (isAll) {
                catList.clear();
            } else {
                if (catList.contains(text)) {
                    catList.remove(text);
                } else {
                    if (!"不限".equals(text)) {
                        catList.add(text);
                    }
                }
            }
        }
        checkResetBtnStatus();
    }

    /**
     * Enabled when any category or brand is chosen, either price text is non-empty, the order
     * count is nonzero, or the price toggle is on.
     */
    private void checkResetBtnStatus() {
        if (!ListUtil.isEmpty(catList) || !ListUtil.isEmpty(brandList) || !TextUtils.isEmpty(startPrice)
                || !TextUtils.isEmpty(endPrice) || startNum != 0 || hasPrice != 0) {
            resetTv.setEnabled(true);
        } else {
            resetTv.setEnabled(false);
        }
    }

    private View createCateView(int type, final String name, final List<FilterOptionsModel> modelList) {
        View catView = LayoutInflater.from(getContext()).inflate(R.layout.view_cate, null);
        TextView nameTv = catView.findViewById(R.id.text);
        AutoWrapLinerLayout tagLayout = catView.findViewById(R.id.auto_layout);
        tagLayout.setVerticalGap(ScreenUtil.dip2px(7));
        tagLayout.setHorizontalGap(ScreenUtil.dip2px(7));
        nameTv.setText(name);
        // The full model list is stored on the layout so selectItem can reach entries hidden in
        // the collapsed view. getModels reads it back.
        tagLayout.setTag(R.id.tag, modelList);
        // The list includes the all entry. With more than 8 entries the section starts collapsed:
        // 7 tags plus the more button fill two rows of four cells. Example: 9 entries show 7 tags
        // and the button, while 8 entries show all 8 with no button.
        if (modelList.size() > 8) {
            showSubData(type, modelList, tagLayout);
        } else {
            showAllData(type, modelList, tagLayout);
        }
        return catView;
    }

    /**
     * Every tag's click handler captures its own model. The views are rebuilt from the same model
     * objects, so selections persist across expand and collapse.
     */
    private void showAllData(int type, List<FilterOptionsModel> modelList, AutoWrapLinerLayout tagLayout) {
        for (FilterOptionsModel m : modelList) {
            TextView tv = createItemView(m);
            tv.setOnClickListener(v -> selectItem(type, tagLayout, m));
            tagLayout.addView(tv);
        }
        if (modelList.size() > 8) {
            View closeBtn = createOpenOrCloseBtn(false);
            // The button is tagged with a model marked openOrClose so that the loops in selectItem
            // skip it.
            FilterOptionsModel m = new FilterOptionsModel();
            m.setOpenOrClose(true);
            closeBtn.setTag(R.id.tag, m);
            closeBtn.setOnClickListener(v -> {
                tagLayout.removeAllViews();
                showSubData(type, modelList, tagLayout);
            });
            tagLayout.addView(closeBtn);
        }
    }

    private void showSubData(int type, List<FilterOptionsModel> modelList, AutoWrapLinerLayout tagLayout) {
        // Shows entries 0 to 6, with the all entry at index 0. The list needs at least 7 entries,
        // which holds because createCateView only calls this above 8.
        for (int i = 0; i < 7; i++) {
            FilterOptionsModel m = modelList.get(i);
            TextView tv = createItemView(m);
            tv.setOnClickListener(v -> selectItem(type, tagLayout, m));
            tagLayout.addView(tv);
        }
        View openBtn = createOpenOrCloseBtn(true);
        FilterOptionsModel m = new FilterOptionsModel();
        m.setOpenOrClose(true);
        openBtn.setTag(R.id.tag, m);
        openBtn.setOnClickListener(v -> {
            tagLayout.removeAllViews();
            showAllData(type, modelList, tagLayout);
        });
        tagLayout.addView(openBtn);
    }

    private TextView createItemView(FilterOptionsModel model) {
        TextView textView = new TextView(getContext());
        textView.setText(model.getText());
        textView.setTag(R.id.tag, model);
        textView.setTextSize(12);
        textView.setPadding(ScreenUtil.dip2px(8), 0, ScreenUtil.dip2px(8), 0);
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER);
        // Four cells fit per row after 51dp of margins and gaps. Example: on a 1080px-wide screen
        // at density 3, 51dp is 153px, so each cell is (1080 - 153) / 4 = 231px wide.
        int width = (ScreenUtil.getDisplayWidth(getContext()) - ScreenUtil.dip2px(51)) / 4;
        textView.setWidth(width);
        textView.setHeight(ScreenUtil.dip2px(26));
        textView.setBackgroundResource(R.drawable.bg_supplier_detail_options);
        textView.setTextColor(getResources().getColorStateList(R.color.color_supplier_detail_options));
        // The view takes its selected state from the model, so a rebuilt view shows the current
        // selection.
        textView.setSelected(model.isSelect());
        return textView;
    }

    /**
     * 是否展开
     */
    private View createOpenOrCloseBtn(boolean isOpen) {
        // isOpen true builds the expand button with a down arrow, and false builds the collapse
        // button with an up arrow. Its size matches a tag cell so the grid stays aligned.
        LinearLayout openLayout = new LinearLayout(getContext());
        openLayout.setOrientation(LinearLayout.VERTICAL);
        openLayout.setGravity(Gravity.CENTER);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.height = ScreenUtil.dip2px(26);
        layoutParams.width = (ScreenUtil.getDisplayWidth(getContext()) - ScreenUtil.dip2px(51)) / 4;
        openLayout.setLayoutParams(layoutParams);

        LinearLayout centerLayout = new LinearLayout(getContext());
        centerLayout.setOrientation(LinearLayout.HORIZONTAL);
        centerLayout.setGravity(Gravity.CENTER);
        ImageView arrow = new ImageView(getContext());
        arrow.setLayoutParams(new ViewGroup.LayoutParams(ScreenUtil.dip2px(10),
                ScreenUtil.dip2px(10)));
        TextView show = new TextView(getContext());
        show.setTextColor(Color.parseColor("#555555"));
        show.setTextSize(12);
        show.setPadding(0, 0, ScreenUtil.dip2px(3), 0);
        if (isOpen) {
            show.setText("查看更多");
            arrow.setImageResource(R.drawable.icon_arrow_black_down);
        } else {
            show.setText("收起");
            arrow.setImageResource(R.drawable.icon_arrow_black_up);
        }
        centerLayout.addView(show);
        centerLayout.addView(arrow);
        openLayout.addView(centerLayout);
        return openLayout;
    }

    /**
     * Tapping the all item selects it and deselects every other visible tag and every hidden
     * model, then clears the list. Tapping a normal tag toggles the visible tag with the same
     * text. The all item at child 0 is then selected only if no tag, visible or hidden, remains
     * selected.
     */
    private void selectItem(int type, AutoWrapLinerLayout tagLayout, FilterOptionsModel model) {
        if (model.isAll()) {
            for (int i = 0; i < tagLayout.getChildCount(); i++) {
                View tv = tagLayout.getChildAt(i);
                FilterOptionsModel m = (FilterOptionsModel) tv.getTag(R.id.tag);
                // Untagged children and the expand or collapse button are skipped, and only the
                // all item is set to selected.
                if (m == null || m.isAll() || m.isOpenOrClose()) {
                    if (m != null && m.isAll()) {
                        m.setSelect(true);
                        tv.setSelected(m.isSelect());
                    }
                } else {
                    m.setSelect(false);
                    tv.setSelected(m.isSelect());
                }
            }
            // Models not shown in the collapsed view are cleared here, since the loop above only
            // reaches visible children.
            for (FilterOptionsModel o : getModels(tagLayout)) {
                if (!o.isAll()) {
                    o.setSelect(false);
                }
            }
            addOrRemoveItemData(type, model.getText(), true);
        } else {
            boolean isAllNotSelect = true;
            for (int i = 0; i < tagLayout.getChildCount(); i++) {
                View tv = tagLayout.getChildAt(i);
                FilterOptionsModel m = (FilterOptionsModel) tv.getTag(R.id.tag);
                // On the first tag tap, the all item is still selected when this loop checks it,
                // so isAllNotSelect turns false and the all item is deselected below.
                if (m != null && !m.isOpenOrClose()) {
                    if (TextUtils.equals(m.getText(), model.getText())) {
                        m.setSelect(!m.isSelect());
                        tv.setSelected(m.isSelect());
                        addOrRemoveItemData(type, model.getText(), false);
                    }
                    if (m.isSelect()) {
                        isAllNotSelect = false;
                    }
                }
            }
            // A tag that is selected but hidden in the collapsed view still keeps the all item
            // off.
            for (FilterOptionsModel o : getModels(tagLayout)) {
                if (!o.isAll() && o.isSelect()) {
                    isAllNotSelect = false;
                }
            }
            View tv = tagLayout.getChildAt(0);
            FilterOptionsModel m = (FilterOptionsModel) tv.getTag(R.id.tag);
            if (m != null) {
                m.setSelect(isAllNotSelect);
                tv.setSelected(m.isSelect());
                // If this passes true the list is cleared, and if it passes false the all label is
                // ignored. Example: deselecting the only chosen tag A leaves nothing selected, so
                // the all item is reselected and the list is emptied.
                addOrRemoveItemData(type, m.getText(), isAllNotSelect);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private List<FilterOptionsModel> getModels(AutoWrapLinerLayout tagLayout) {
        // Returns the list stored by createCateView; the unchecked cast relies on that tag always
        // holding a FilterOptionsModel list.
        return (List<FilterOptionsModel>) tagLayout.getTag(R.id.tag);
    }

    /**
     * 设置ok
     */
    public void setOkClickListener(OkClickListener okClickListener) {
        // Only one listener is kept. If it is null, ok still hides the panel but reports nothing.
        this.okClickListener = okClickListener;
    }

    public void changeTopMargin(int top) {
        // When the scroll view has no layout params, wrap_content margin params are created so the
        // top margin can still be applied.
        ViewGroup.MarginLayoutParams paramsView = (ViewGroup.MarginLayoutParams) scrollView.getLayoutParams();
        if (paramsView == null) {
            paramsView = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        paramsView.topMargin = top;
        scrollView.setLayoutParams(paramsView);
    }

    public SupplierDetailOptionsModel getOptionsModel() {
        // Returns the model from the last setData call, which may be null.
        return optionsModel;
    }

    /**
     * Receives the chosen category and brand texts (empty means no restriction), the raw price
     * strings (null or possibly empty), the parsed order count, and the price flag as 1 or 0.
     */
    public interface OkClickListener {

        void onOkClick(List<String> catIdList, List<String> brandIdList, String priceStart, String priceEnd,
                       int orderCountStart, int hasPrice);

    }
}
