/*
 * Builds a scrolling form of advanced search conditions: setData adds a title row for each group
 * and passes the group's items to the inherited setData(Map, ...) overload, while onCrateView
 * turns condition lists into widgets through addItemView. The widget for each item is chosen by
 * its type, or by whether any value carries a nested "sed" list. Each widget is tagged with its
 * condition key and kept in itemViewList, and viewList also holds the titles so scroll position
 * can be mapped back to a key. updateData refreshes existing widgets by matching tags to new
 * models instead of rebuilding them, and getMultiConditionSubItemModels collects the current
 * selections. Selection callbacks from the widgets are forwarded to callBackClick, and picking a
 * start-date range that begins within the last 30 days offers a jump to the "newCompany" route.
 */
package com.baidu.newbridge.search.senior.view;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.NumberUtils;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.search.normal.condition.BaseConditionView;
import com.baidu.newbridge.search.normal.condition.item.ConditionItemView;
import com.baidu.newbridge.search.normal.condition.item.GridSelectView;
import com.baidu.newbridge.search.normal.condition.item.MultiSelectListView;
import com.baidu.newbridge.search.normal.condition.key.ConditionKey;
import com.baidu.newbridge.search.normal.condition.listener.OnConditionClickListener;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.newbridge.search.normal.model.HotWordViewModel;
import com.baidu.newbridge.search.normal.model.ValueSpaceData;
import com.baidu.newbridge.search.senior.model.SeniorSearchConditionModel;
import com.baidu.xin.aiqicha.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SeniorSearchView extends BaseConditionView {
    public ScrollView scrollView;
    public LinearLayout containerLayout;
    /**
     * Holds only condition widgets, never titles; updateData, onResetView, clearNumberEditLeft and
     * selection gathering all walk this list.
     */
    public List<ConditionItemView> itemViewList = new ArrayList<>();
    /**
     * Titles and widgets in the order they were added to the layout; getFirstVisibleViewKey walks
     * it backward to find the one at the top of the screen.
     */
    public List<View> viewList = new ArrayList<>();
    /**
     * Stored by every constructor and used as the context for each child view this class creates.
     */
    public Context mContext;
    /**
     * Set only when a "search" item is built, so getKeyWord returns null until then.
     */
    public KeyWordView keyWordView;

    public SeniorSearchView(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    public SeniorSearchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public SeniorSearchView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.layout_senior_search;
    }

    @Override
    public void init(Context context) {
        scrollView = findViewById(R.id.condition_more_scrollview);
        containerLayout = (LinearLayout) findViewById(R.id.condition_more_layout);
        // Like the results' "more" view, this view builds every condition it is given.
        setKey(new ConditionKey("key_other"));
    }

    @Override
    public void onCrateView(List<ConditionItemModel> list, List<ConditionItemModel> noLoginList) {
        // noLoginList is ignored here, and every widget is added with checkLogin set to false.
        addItemView(list, false);
    }

    @Override
    public List<List<ConditionItemModel.ConditionSubItemModel>> getSelectCondition() {
        // Always null; callers read selections through getMultiConditionSubItemModels.
        return null;
    }

    /**
     * Before building, the startDate, regCap and insuredNum models are flagged for an extra input
     * with type codes 4, 2 and 3; only createGridSelectView reads these flags. The flags are
     * written onto the caller's model objects.
     */
    private void addItemView(List<ConditionItemModel> list, boolean checkLogin) {
        ConditionItemView lastView = null;
        for (ConditionItemModel data : list) {
            if ("startDate".equals(data.getKey())) {
                data.setExtraEdit(true);
                data.setExtraEditType(4);
            } else if ("regCap".equals(data.getKey())) {
                data.setExtraEdit(true);
                data.setExtraEditType(2);
            } else if ("insuredNum".equals(data.getKey())) {
                data.setExtraEdit(true);
                data.setExtraEditType(3);
            }

            ConditionItemView view = createItem(data);
            // Items without a widget (a null model, or a plain type with no values) are skipped
            // and leave no gap in the layout or the lists.
            if (null == view) {
                continue;
            }
            view.setCheckLogin(checkLogin);
            containerLayout.addView(view);
            itemViewList.add(view);
            viewList.add(view);
            lastView = view;
        }
        // Only the last widget of this batch has its divider hidden; widgets from earlier batches
        // keep theirs.
        if (null != lastView) {
            lastView.hindLine();
        }
    }

    private ConditionItemView createItem(ConditionItemModel data) {
        if (null == data) {
            return null;
        }
        // The type is checked before the values, so search, accreditationsSelect and searchFilter
        // items are built even when their value list is empty.
        if ("search".equals(data.getType())) {
            return createKeyWordView(data);
        } else if ("accreditationsSelect".equals(data.getType())) {    //荣誉资质
            return createHonorInfoView(data);
        } else if ("searchFilter".equals(data.getType())) {    //注册机关
            return createRegisterView(data);
        } else {
            if (ListUtil.isEmpty(data.getValues())) {
                return null;
            }

            // A list with at least one value that has nested "sed" entries becomes a multi-level
            // list; otherwise the values are shown as a flat grid.
            if (isMultiList(data)) {
                return createMultiSelectView(data);
            } else {
                return createGridSelectView(data);
            }
        }
    }

    /**
     * 创建关键词搜索
     */
    private ConditionItemView createKeyWordView(ConditionItemModel model) {
        // Each keyword item replaces the field, so if there are two, getKeyWord reads only the one
        // built last.
        keyWordView = new KeyWordView(mContext);
        keyWordView.setData(model);
        keyWordView.setTag(model.getKey());
        keyWordView.setTextChangeListener(new KeyWordView.TextChangeListener() {
            @Override
            public void onTextChange(String key, String text) {
                // Forwards the key argument, not the typed text.
                callBackClick(key);
            }
        });
        return keyWordView;
    }

    /**
     * 创建多级选择列表
     */
    private MultiSelectListView createMultiSelectView(ConditionItemModel data) {
        MultiSelectListView multiSelectView = new MultiSelectListView(mContext);
        multiSelectView.setTextColor(Color.parseColor("#1C5BFF"));
        // For provinceCode the list hides its all-data option and shows an input box, and the
        // label icon is added only when isRegionNeedPvip() returns 1.
        if ("provinceCode".equals(data.getKey())) {
            multiSelectView.setShowAllData(false);
            if (data.isRegionNeedPvip() == 1) {
                multiSelectView.setLabelSrc(R.drawable.icon_community_level);
            }
            multiSelectView.setShowInputEdt(true);
        }
        multiSelectView.setData(data);
        multiSelectView.setOnConditionClickListener((key, text) -> onMultiSelectSelected(key, text));
        multiSelectView.setTag(data.getKey());
        return multiSelectView;
    }

    private ConditionItemView createHonorInfoView(ConditionItemModel data) {
        HonorInfoView honorInfoView = new HonorInfoView(mContext);
        honorInfoView.setTextColor(Color.parseColor("#1C5BFF"));
        honorInfoView.setData(data);
        honorInfoView.setOnConditionClickListener((key, text) -> onHonorInfoSelected(key, text));
        if (null != data) {
            honorInfoView.setTag(data.getKey());
        }
        return honorInfoView;
    }

    /**
     * 创建登记机关
     */
    private ConditionItemView createRegisterView(ConditionItemModel data) {
        RegistryAgencyView registryAgencyView = new RegistryAgencyView(mContext);
        registryAgencyView.setData(data);
        registryAgencyView.setOnConditionClickListener(new OnConditionClickListener() {
            @Override
            public void onClick(ConditionKey key, String text) {
                // Forwards the text and ignores the condition key.
                callBackClick(text);
            }
        });
        if (null != data) {
            registryAgencyView.setTag(data.getKey());
        }
        return registryAgencyView;
    }

    /**
     * 创建一行多列.
     */
    private GridSelectView createGridSelectView(ConditionItemModel data) {
        GridSelectView gridSelectView = new GridSelectView(mContext);
        gridSelectView.setTextSize(12);
        int screenWidth = ScreenUtil.getDisplayWidth(getContext());
        int col = 2;
        // Parsed with 2 as the fallback; a blank columns string also keeps 2.
        if (!TextUtils.isEmpty(data.getColumns())) {
            col = NumberUtils.parserInt(data.getColumns(), 2);
        }
        int space = ScreenUtil.dip2px(getContext(), 5.22f);
        int width = screenWidth - ScreenUtil.dip2px(92.22f);
        gridSelectView.setViewWidth(width);
        int padding = ScreenUtil.dip2px(14.79f);
        gridSelectView.setLayoutPadding(padding, ScreenUtil.dip2px(5.22f));
        // Cell width is the usable width, minus padding on both sides and the gaps between
        // columns, divided by the column count. At a density of about 3 px per dp on a 1080 px
        // screen: width ≈ 1080 − 277 = 803, padding ≈ 44, space ≈ 16, so two columns give (803 −
        // 88 − 16) / 2 ≈ 349 px each.
        int textWidth = (width - padding * 2 - (space * (col - 1))) / col;
        // Minimum and maximum are equal, so every cell has the same width whatever its text.
        gridSelectView.setMaxWidth(textWidth);
        gridSelectView.setMinWidth(textWidth);
        gridSelectView.setTextHeight(ScreenUtil.dip2px(33f));
        gridSelectView.setTextMaxLines(2);
        gridSelectView.setTextPadding(ScreenUtil.dip2px(2f), 0);
        gridSelectView.setMarginLeft(ScreenUtil.dip2px(5.22f));
        gridSelectView.setChangeStyle(false);
        // A checkbox value of 1 allows more than one choice; any other value allows one.
        gridSelectView.setSelectMore(data.getCheckbox() == 1);
        gridSelectView.setExclusionAll(data.isExclusionAll());
        gridSelectView.setSelectDefaultOnNoSelect(data.isSelectDefaultOnNoSelect());
        ConditionKey conditionKey = data.getConditionKey();
        gridSelectView.setExtraEdit(data.isExtraEdit(), data.getExtraEditType(), conditionKey);
        gridSelectView.setValueSpaceData(data.getValueSpaceData());
        gridSelectView.setOnAutoTextItemClickListener(model -> onGridHotWordSelected(model));
        gridSelectView.setTitle(data.getName());
        gridSelectView.setVipImageUrl(data.getVipIcon());
        gridSelectView.setData(data.getValues());
        gridSelectView.setTag(data.getKey());
        return gridSelectView;
    }

    private View createTitleView(SeniorSearchConditionModel data) {
        // Inflated with a null root, so the layout params of the XML root are not applied. The
        // title is added to viewList but not itemViewList, so it is used only in scroll lookups.
        View view = LayoutInflater.from(mContext).inflate(R.layout.senior_search_title_item, null, false);
        TextView titleTv = view.findViewById(R.id.tv_title);
        titleTv.setText(data.getName());
        view.setTag(data.getKey());
        viewList.add(view);
        return view;
    }

    private boolean isMultiList(ConditionItemModel data) {
        if (ListUtil.isEmpty(data.getValues())) {
            return false;
        }
        for (ConditionItemModel.ConditionSubItemModel subItemModel : data.getValues()) {
            if (!ListUtil.isEmpty(subItemModel.getSed())) {
                return true;
            }
        }
        return false;
    }

    public void setData(List<SeniorSearchConditionModel> modelList) {
        // A null or empty list returns early and leaves the current views in place.
        if (ListUtil.isEmpty(modelList)) {
            return;
        }
        // Views and both lists are cleared together so the lists always match what is in the
        // layout.
        containerLayout.removeAllViews();
        viewList.clear();
        itemViewList.clear();
        for (SeniorSearchConditionModel data : modelList) {
            View titleView = createTitleView(data);
            containerLayout.addView(titleView);
            if (ListUtil.isEmpty(data.getList())) {
                continue;
            }
            // A LinkedHashMap keeps the items in their given order; if a key repeats, the later
            // model replaces the earlier one at the first key's position.
            Map<String, ConditionItemModel> dataMap = new LinkedHashMap<>();
            for (ConditionItemModel model : data.getList()) {
                dataMap.put(model.getKey(), model);
            }
            setData(dataMap, null);
        }
        // A blank 50 dp view at the end leaves room below the last condition.
        View bottomView = new View(mContext);
        bottomView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(50f)));
        containerLayout.addView(bottomView);
    }

    public void updateData(List<SeniorSearchConditionModel> modelList) {
        if (ListUtil.isEmpty(modelList)) {
            return;
        }
        // Keys from all groups are flattened into one map; if a key repeats across groups, the
        // later group's model is used.
        Map<String, ConditionItemModel> map = new HashMap<>();
        for (int i = 0; i < modelList.size(); i++) {
            List<ConditionItemModel> itemModelList = modelList.get(i).getList();
            if (ListUtil.isEmpty(itemModelList)) {
                continue;
            }
            for (ConditionItemModel model : itemModelList) {
                map.put(model.getKey(), model);
            }
        }
        for (ConditionItemView itemView : itemViewList) {
            // The tag is the condition key set when the widget was created.
            String tag = (String) itemView.getTag();
            if (TextUtils.isEmpty(tag)) {
                continue;
            }
            ConditionItemModel itemModel = map.get(tag);
            // Widgets whose key is not in the new data keep their current values.
            if (null == itemModel) {
                continue;
            }
            if (itemView instanceof KeyWordView) {
                ((KeyWordView) itemView).setData(itemModel);
            } else if (itemView instanceof GridSelectView) {
                GridSelectView gridSelectView = (GridSelectView) itemView;
                gridSelectView.updateValueSpaceData(itemModel.getValueSpaceData());
                gridSelectView.updateData(itemModel.getValues());
            } else if (itemView instanceof MultiSelectListView) {
                MultiSelectListView multiSelectListView = (MultiSelectListView) itemView;
                multiSelectListView.updateData(itemModel);
            } else if (itemView instanceof HonorInfoView) {
                HonorInfoView honorInfoView = (HonorInfoView) itemView;
                honorInfoView.updateData(itemModel);
            } else if (itemView instanceof RegistryAgencyView) {
                RegistryAgencyView registryAgencyView = (RegistryAgencyView) itemView;
                registryAgencyView.updateData(itemModel);
            }
        }
    }

    /**
     * Keyword selections are included only when hideKeyWord is true. Widgets with nothing selected
     * are dropped, so the result has one inner list for each widget that has a selection, in
     * layout order.
     */
    public List<List<ConditionItemModel.ConditionSubItemModel>> getMultiConditionSubItemModels(boolean hideKeyWord) {
        List<List<ConditionItemModel.ConditionSubItemModel>> subItemModelList = new ArrayList<>();
        for (ConditionItemView itemView : itemViewList) {
            List<ConditionItemModel.ConditionSubItemModel> itemModelList = itemView.getSelectModel();
            if (itemView instanceof KeyWordView && !hideKeyWord) {
                continue;
            }
            if (ListUtil.isEmpty(itemModelList)) {
                continue;
            }
            subItemModelList.add(itemModelList);
        }
        return subItemModelList;
    }

    @Override
    public void onResetView() {
        for (ConditionItemView itemView : itemViewList) {
            itemView.resetView();
        }
        // After every widget is reset, the form scrolls back to the top.
        scrollView.fullScroll(ScrollView.FOCUS_UP);
    }

    public String getFirstVisibleViewKey() {
        // Defaults to 70 dp but is replaced by the activity's title-bar height, the line that
        // counts as the top of the visible area.
        int cutHeight = ScreenUtil.dip2px(70f);
        LoadingBaseActivity activity = (LoadingBaseActivity) getContext();
        if (null != activity) {
            cutHeight = activity.getTitleBarHeight();
        }
        // Walks from the bottom up and returns the last tagged view whose top is at or above the
        // cut line. For example, with the cut at 150 and views at y = −200, 120 and 900, the view
        // at 900 is skipped and the key of the view at 120 is returned. If no view qualifies, the
        // result is null.
        for (int i = (viewList.size() - 1); i >= 0; i--) {
            View view = viewList.get(i);
            if (null == view) {
                continue;
            }
            String key = (String) view.getTag();
            if (TextUtils.isEmpty(key)) {
                continue;
            }
            int[] locate = new int[2];
            view.getLocationOnScreen(locate);
            if (locate[1] > cutHeight) {
                continue;
            }
            return key;
        }
        return null;
    }

    public String getKeyWord() {
        if (null != keyWordView) {
            return keyWordView.getText();
        }
        return null;
    }

    private void onHonorInfoSelected(ConditionKey key, String labelId) {
        callBackClick(labelId);
    }

    private void onGridHotWordSelected(HotWordViewModel hotWordViewModel) {
        // The clicked content is forwarded first; the start-date check runs afterward on the same
        // model, cast to a sub-item.
        callBackClick(hotWordViewModel.getContent());
        ConditionItemModel.ConditionSubItemModel subItemModel = (ConditionItemModel.ConditionSubItemModel) hotWordViewModel;
        String titleName = subItemModel.getKey();
        if ("startDate".equals(titleName)) {
            ValueSpaceData spaceData = subItemModel.getValueSpaceData();
            // The dialog is shown only for a startDate choice with a non-empty range start that
            // falls inside the last 30 days.
            if (null != spaceData && !TextUtils.isEmpty(spaceData.start) && isInLast30Days(spaceData.start)) {
                showToNewCompDialog();
            }
        }
    }

    private void showToNewCompDialog() {
        CustomAlertDialog customAlertDialog = new CustomAlertDialog(getContext());
        customAlertDialog.setHintTitle();
        // Tapping outside the dialog does not close it.
        customAlertDialog.setCanceledOnTouchOutside(false);
        customAlertDialog.setMessage("查询近30天内成立企业\n前往新企查询\n");
        customAlertDialog.setNegativeButton("取消", null);
        // The positive button opens the "newCompany" route. The negative button only closes the
        // dialog.
        customAlertDialog.setPositiveButton("立即前往", (dialog, which) -> onNewCompanyConfirmed(dialog, which));
        // Every dismissal, whichever button was pressed, clears the left input of the start-date
        // grid.
        customAlertDialog.setOnDismissListener(dialog -> onNewCompDialogDismissed(dialog));
        customAlertDialog.show();
    }

    /**
     * The start is parsed as yyyy-MM-dd, which gives local midnight, and it must be strictly after
     * now minus 30 days and strictly before now. Now minus 30 days keeps the current time of day,
     * so today's date counts, but the date exactly 30 days back is earlier than the lower bound
     * and does not. An unparsable string logs the error and gives false.
     */
    private boolean isInLast30Days(String dateString) {
        boolean result = false;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            Date date = sdf.parse(dateString);
            Calendar nowCalendar = Calendar.getInstance();
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_MONTH, -30);
            Date end = calendar.getTime();
            Date start = nowCalendar.getTime();
            if (date.after(end) && date.before(start)) {
                result = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    private void onMultiSelectSelected(ConditionKey key, String selectText) {
        callBackClick(selectText);
    }

    private void onNewCompanyConfirmed(DialogInterface dialog, int which) {
        BARouterModel barouterModel = new BARouterModel("newCompany");
        BARouter.start(getContext(), barouterModel);
    }

    private void onNewCompDialogDismissed(DialogInterface dialog) {
        clearNumberEditLeft();
    }

    private void clearNumberEditLeft() {
        // Only the first grid tagged startDate is cleared; the loop stops there.
        for (ConditionItemView itemView : itemViewList) {
            String key = (String) itemView.getTag();
            if (TextUtils.equals("startDate", key) && itemView instanceof GridSelectView) {
                ((GridSelectView) itemView).clearLeftEdit();
                break;
            }
        }
    }

}
