package com.baidu.newbridge.main.home.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.newbridge.company.view.HorizontalView;
import com.baidu.newbridge.main.base.BaseHomeView;
import com.baidu.newbridge.main.home.adapter.JinGangGridAdapter;
import com.baidu.newbridge.main.home.remind.JinGangRemindManager;
import com.baidu.newbridge.main.home.remind.RemindChangeListener;
import com.baidu.newbridge.main.home.model.ConvertMarketJinGangItemModel;
import com.baidu.newbridge.main.home.model.MarketJinGangModel;
import com.baidu.newbridge.main.home.request.HomeDataRequest;
import com.baidu.newbridge.utils.data.ImageFormatChecker;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.utils.net.HttpCallback;
import com.baidu.xin.aiqicha.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class NewMarketJinGangView extends BaseHomeView<MarketJinGangModel> {

    private HorizontalView gridView;
    private View dividerView;
    private int dividerMarginPx = ScreenUtil.dip2px(22.0F);
    private JinGangGridAdapter gridAdapter;
    private ConstraintLayout lineLayout;
    private JinGangRemindManager remindManager;

    public NewMarketJinGangView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NewMarketJinGangView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void showContent() {

    }

    @Override
    protected void refreshView() {
        new HomeDataRequest(getContext()).loadMarketJinGang(new HttpCallback<MarketJinGangModel>() {
            @Override
            public void onSuccess(MarketJinGangModel model) {
                try {
                    showModel(model);
                    handleSuccess(model);
                    refreshRemind();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String errorMsg) {
                handleError(errorMsg);
            }
        });
    }

    private boolean showModel(MarketJinGangModel model) {
        if (model == null || ListUtil.isEmpty(model.getList())) {
            setVisibility(GONE);
            return false;
        }
        setVisibility(VISIBLE);
        List<MarketJinGangModel.MarketJinGangItemModel> realShowList = new ArrayList<>();
        for (MarketJinGangModel.MarketJinGangItemModel item : model.getList()) {
            if (!TextUtils.isEmpty(item.getVajraPositionJumpUrl()) && item.getVajraPositionJumpUrl().startsWith("http")) {
                realShowList.add(item);
                continue;
            }
            int version = ImageFormatChecker.compareVersion(item.getVersion());
            if (version <= 0) {
                realShowList.add(item);
            }
        }
        //设置底部线显示逻辑
        if (realShowList.size() <= 8) {
            lineLayout.setVisibility(GONE);
        } else {
            lineLayout.setVisibility(VISIBLE);
        }

        List<ConvertMarketJinGangItemModel> rowItemList = convertToRows(realShowList);
        if (gridAdapter == null) {
            gridAdapter = new JinGangGridAdapter(getContext(), rowItemList);
            gridAdapter.setRemindManager(remindManager);
            gridView.setAdapter("", gridAdapter);
        } else {
            gridView.refreshData(gridAdapter, rowItemList);
        }
        return true;
    }

    @Override
    protected int getLayoutId(Context context) {
        return R.layout.layout_grid_view;
    }

    @Override
    protected void bindData(MarketJinGangModel data) {
        showModel(data);
    }

    @Override
    protected void init(Context context) {
        setBackgroundResource(R.drawable.bg_boss_detail_card);
        gridView = findViewById(R.id.grid_view);
        gridView.setTitleVisibility(GONE);
        dividerView = findViewById(R.id.line2);
        lineLayout = findViewById(R.id.line_layout);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) dividerView.getLayoutParams();
        remindManager = new JinGangRemindManager(getContext());
        remindManager.setOnRemindChangeListener(new RemindChangeListener() {
            @Override
            public void onRemindChange(String id, boolean isShow) {
                try {
                    updateUnReadPoint(id, isShow);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        gridView.setScrollViewListener((contentWidth, viewWidth, scrollX) ->
                updateDividerMargin(params, contentWidth, viewWidth, scrollX));
    }

    /**
     * 更新分割线的margin
     *
     * @param params
     * @param contentWidth
     * @param viewWidth
     * @param scrollX
     */
    private void updateDividerMargin(ViewGroup.MarginLayoutParams params, int contentWidth, int viewWidth, int scrollX) {
        int scrollXLength = contentWidth - viewWidth;
        double ratio = calcRatio(scrollX, scrollXLength);
        params.leftMargin = (int) ((double) dividerMarginPx * ratio);
        dividerView.requestLayout();
    }

    private void refreshRemind() {
        if (remindManager == null) {
            return;
        }
        remindManager.refresh();
    }

    private boolean updateUnReadPoint(String tag, boolean unRead) {
        if (TextUtils.isEmpty(tag) || gridAdapter == null || gridAdapter.getList().size() == 0) {
            return false;
        }
        boolean freshUI = false;
        List<ConvertMarketJinGangItemModel> sourceList = gridAdapter.getList();
        for (ConvertMarketJinGangItemModel convertModel : sourceList) {
            MarketJinGangModel.MarketJinGangItemModel firstItem = convertModel.getTopItemModel();
            MarketJinGangModel.MarketJinGangItemModel secondItem = convertModel.getBottomItemModel();
            if (firstItem != null && ImageFormatChecker.isEqual(tag, firstItem.getVajraPositionId())
                    && ImageFormatChecker.isEqual("", firstItem.getRemindType())) {
                if (firstItem.getLocalUnReadPoint() != (unRead ? 1 : 0)) {
                    firstItem.setLocalUnReadPoint(unRead ? 1 : 0);
                    freshUI = true;
                }
            }
            if (secondItem != null && ImageFormatChecker.isEqual(tag, secondItem.getVajraPositionId())
                    && ImageFormatChecker.isEqual("", secondItem.getRemindType())) {
                if (secondItem.getLocalUnReadPoint() != (unRead ? 1 : 0)) {
                    secondItem.setLocalUnReadPoint(unRead ? 1 : 0);
                    freshUI = true;
                }
            }
        }
        if (freshUI) {
            gridView.refreshData(gridAdapter, gridAdapter.getList());
        }
        return freshUI;
    }

    @Override
    public void onFinish() {
        super.onFinish();
        refreshRemind();
    }

    private double calcRatio(int width, int xLength) {
        return new BigDecimal(Integer.toString(width)).divide(new BigDecimal(Integer.toString(xLength)), 2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    private List<ConvertMarketJinGangItemModel> convertToRows(List<MarketJinGangModel.MarketJinGangItemModel> realShowList) {
        List<MarketJinGangModel.MarketJinGangItemModel> firstRowItemList = new ArrayList<>();
        List<MarketJinGangModel.MarketJinGangItemModel> secondRowItemList = new ArrayList<>();

        //每页多少个元素
        int limit = 8;
        //分页后的数据集合
        List<List<MarketJinGangModel.MarketJinGangItemModel>> partition = partitionPages(realShowList, limit);
        for (int k = 0; k < partition.size(); k++) {
            //每页数据
            List<MarketJinGangModel.MarketJinGangItemModel> itemList = partition.get(k);
            //每页的大小
            int length = itemList.size();
            //第一页是固定的4 4排列
            if (k == 0) {
                splitToColumns(4, itemList, firstRowItemList, secondRowItemList);
            } else {
                int whichRow = length / 2;
                //如果是偶数直接平分 否则第一个排列（奇数）数量多一个
                if ((length % 2) == 0) {
                    whichRow = length / 2;
                    splitToColumns(whichRow, itemList, firstRowItemList, secondRowItemList);
                } else {
                    whichRow = (length / 2) + 1;
                    splitToColumns(whichRow, itemList, firstRowItemList, secondRowItemList);
                }
            }
        }
        List<ConvertMarketJinGangItemModel> rowItemList = new ArrayList<>();
        int size = Math.max(firstRowItemList.size(), secondRowItemList.size());
        for (int i = 0; i < size; i++) {
            ConvertMarketJinGangItemModel itemModel = new ConvertMarketJinGangItemModel();
            if (i < firstRowItemList.size()) {
                itemModel.setTopItemModel(firstRowItemList.get(i));
            }
            if (i < secondRowItemList.size()) {
                itemModel.setBottomItemModel(secondRowItemList.get(i));
            }
            rowItemList.add(itemModel);
        }
        return rowItemList;
    }

    private void splitToColumns(int count, List<MarketJinGangModel.MarketJinGangItemModel> itemList,
                                List<MarketJinGangModel.MarketJinGangItemModel> firstRowItemList,
                                List<MarketJinGangModel.MarketJinGangItemModel> secondRowItemList) {
        for (int i = 0; i < itemList.size(); i++) {
            MarketJinGangModel.MarketJinGangItemModel item = itemList.get(i);
            if (i < count) {
                firstRowItemList.add(item);
            } else {
                secondRowItemList.add(item);
            }
        }
    }

    /**
     * 分页
     *
     * @param list
     * @param pageSize
     * @return
     */
    private List<List<MarketJinGangModel.MarketJinGangItemModel>> partitionPages(List<MarketJinGangModel.MarketJinGangItemModel> list, int pageSize) {
        int length = list.size();
        //计算总页数
        int pages = (length + pageSize - 1) / pageSize;
        List<List<MarketJinGangModel.MarketJinGangItemModel>> partitionList = new ArrayList<>(pages);
        for (int i = 0; i < pages; i++) {
            int start = i * pageSize;
            int end = (i + 1) * pageSize > length ? length : (i + 1) * pageSize;
            partitionList.add(list.subList(start, end));
        }
        return partitionList;
    }
}
