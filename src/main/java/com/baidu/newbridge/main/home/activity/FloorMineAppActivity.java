/*
 * Shows the user's saved home-floor entries in a drag grid where items can be reordered or dropped
 * on a bottom delete area. The adapter works on a copy of FloorMineDataManager's list, and drag
 * callbacks write each change back to that singleton: removal on delete, addMineData at the new
 * index on reorder. The adapter's notify callback keeps the empty placeholder in step with the
 * list. The delete view is registered as a drop target whose listener drives its own visibility,
 * selected state and the navigation bar color, then forwards the stop event to the caller's
 * listener.
 */
package com.baidu.newbridge.main.home.activity;

import android.view.View;

import com.baidu.crm.customui.listview.page.OnListAdapterListener;
import com.baidu.crm.customui.titlebar.BGATitleBar;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.main.home.manger.floor.FloorHistoryModel;
import com.baidu.newbridge.main.home.manger.floor.FloorMineDataManager;
import com.baidu.newbridge.main.home.view.floor.adapter.HistoryJinGangAdapter;
import com.baidu.newbridge.main.home.view.move.DragGridView;
import com.baidu.newbridge.main.home.view.move.OnDragChangeListener;
import com.baidu.newbridge.main.home.view.move.OnMoveListener;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的应用
 */
public class FloorMineAppActivity extends BaseFragActivity {

    public BGATitleBar mBGATitleBar;
    public DragGridView dragMineView;
    public HistoryJinGangAdapter mineJinGangAdapter;
    public View mineEmpty;
    public View deleteLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_floor_mine_more;
    }

    @Override
    public Object getUiScreen() {
        return null;
    }

    @Override
    public void init() {
        initTitle();
        initMineView();
    }

    @Override
    public void prepareContentView() {

    }

    @Override
    public void prepareHeaderView() {

    }

    @Override
    public void prepareFooterView() {

    }

    @Override
    public void initEvent() {

    }

    // 初始化导航栏
    private void initTitle() {
        mBGATitleBar = findViewById(R.id.titlebar);
        mBGATitleBar.setTitleLineGone();
        mBGATitleBar.setTitleText("我的应用");
        mBGATitleBar.setDelegate(new BGATitleBar.Delegate() {
            @Override
            public void onClickLeftCtv() {
                onBackPressed();
            }

            @Override
            public void onClickTitleCtv() {

            }

            @Override
            public void onClickRightCtv() {
            }

            @Override
            public void onClickRightSecondaryCtv() {
            }
        });
    }

    private void initMineView() {
        // deleteLayout must be assigned before addDeleteView runs, because that method registers
        // it as the drop target and every target callback reads the field.
        mineEmpty = findViewById(R.id.mine_empty);
        deleteLayout = findViewById(R.id.bottom_delete);
        dragMineView = findViewById(R.id.mine_drag);
        // Spacing is given in dip and converted to pixels so the gap scales with screen density.
        dragMineView.setGridSpace(ScreenUtil.dip2px(31.0f));
        addDeleteView(dragMineView, new OnMoveListener() {
            @Override
            public boolean onStopDrag(boolean isDelete, int position, Object obj) {
                // Only a drop on the delete target removes the model from the manager; an ordinary
                // release leaves the stored list unchanged.
                if (isDelete) {
                    FloorMineDataManager.getInstance().removeMineData((FloorHistoryModel) obj);
                }
                return super.onStopDrag(isDelete, position, obj);
            }
        });

        dragMineView.setOnDragChangeListener(new OnDragChangeListener() {
            @Override
            public void onChange(int fromPosition, int toPosition, Object obj) {
                // A reorder is saved by passing the moved model and its new index to addMineData
                // with the flag set to true; fromPosition is not used.
                FloorMineDataManager.getInstance().addMineData((FloorHistoryModel) obj, toPosition, true);
            }
        });
        // Copying into a new ArrayList gives the adapter its own list, so reordering inside the
        // grid does not change the manager's list until the callbacks above write it back.
        ArrayList<FloorHistoryModel> mineData = new ArrayList<>(FloorMineDataManager.getInstance().getDataList());
        mineJinGangAdapter = new HistoryJinGangAdapter(this, mineData);
        mineJinGangAdapter.setOnListAdapterListener(new OnListAdapterListener() {
            @Override
            public void onNotifyDataSetChanged(List<?> list) {
                checkMineEmpty(list);
            }
        });
        // Checked once here because the adapter listener only fires on later notifications, not
        // for the initial data.
        checkMineEmpty(mineData);
        // The empty-state listener is attached before the adapter is handed to the grid, so
        // notifications the grid triggers are also seen.
        dragMineView.setDataAdapter(mineJinGangAdapter);
    }

    private void checkMineEmpty(List<?> list) {
        if (ListUtil.isEmpty(list)) {
            mineEmpty.setVisibility(View.VISIBLE);
        } else {
            mineEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Only onStopDrag of the passed listener is forwarded; its other callbacks are never called
     * from here, since the target listener handles those visuals itself.
     */
    private void addDeleteView(DragGridView dragGridView, final OnMoveListener onMoveListener) {
        dragGridView.addTargetView(deleteLayout, new OnMoveListener() {
            @Override
            public void onMoveIn() {
                // The selected state and navigation bar color mark the dragged item hovering over
                // the delete area; onMoveOut sets the bar back to the color used while dragging.
                deleteLayout.setSelected(true);
                changeNavigationBarColorRes(R.color._E52E2E);
            }

            @Override
            public void onMoveOut() {
                deleteLayout.setSelected(false);
                changeNavigationBarColorRes(R.color.company_risk_text_color2);
            }

            @Override
            public void onStartDrag(int position, Object item) {
                deleteLayout.setVisibility(View.VISIBLE);
                changeNavigationBarColorRes(R.color.company_risk_text_color2);
            }

            @Override
            public boolean onStopDrag(boolean isDelete, int position, Object obj) {
                // Ending a drag always hides the delete area and resets the navigation bar to
                // white, whether or not the item was dropped on it.
                deleteLayout.setVisibility(View.GONE);
                changeNavigationBarColorRes(R.color.white);
                if (onMoveListener != null) {
                    onMoveListener.onStopDrag(isDelete, position, obj);
                }
                // The toast follows the forwarded callback, so it appears after the manager has
                // already removed the model.
                if (isDelete) {
                    ToastUtil.showToastShortCenter("删除成功");
                }
                // Returns true regardless of what the forwarded listener returned, which is
                // ignored.
                return true;
            }
        });
    }
}
