/*
 * Home tab fragment built from two floor views inside a floor layout. initFragment looks up the
 * views and routes layout floor events through FloorChangeForwarder to an optional outside
 * listener. Half a second later it applies any shortcut passed in the arguments. Lifecycle calls
 * and public actions are passed on to the floor views, each guarded against the view being null.
 * Back press first returns from the second floor to the first.
 */
package com.baidu.newbridge.main.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.main.base.BaseMainTabFragment;
import com.baidu.newbridge.main.home.manger.floor.FloorHisDataManager;
import com.baidu.newbridge.main.home.view.floor.FloorLayout;
import com.baidu.newbridge.main.home.view.floor.FloorOneView;
import com.baidu.newbridge.main.home.view.floor.FloorTwoView;
import com.baidu.newbridge.main.home.view.floor.OnFloorChangeListener;
import com.baidu.newbridge.search.normal.model.PositionData;
import com.baidu.xin.aiqicha.R;

public class NewHomeFragment extends BaseMainTabFragment {
    public FloorOneView floorOneView;
    public FloorTwoView floorTwoView;
    public FloorLayout floorLayout;
    public OnFloorChangeListener onFloorChangeListener;

    @Override
    public int getBtnDrawableRes() {
        return R.drawable.bg_main_tab_home;
    }

    @Override
    public int getBtnGifRes() {
        return R.drawable.img_main_tab_home_1;
    }

    @Override
    public String getBtnText() {
        return "首页";
    }

    @Override
    public int getBtnTextColor() {
        return R.color.select_main_bottom_tab;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_home_new;
    }

    @Override
    public void initData() {
    }

    /**
     * Reads the shortcut string from the fragment arguments and lets the first floor act on it.
     * getString yields null when the key is absent, and that null is passed to doJump as is.
     */
    private void getIntentData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            String shortcut = arguments.getString("KEY_SHORT_CUT");
            if (floorOneView != null) {
                floorOneView.doJump(shortcut);
            }
        }
    }

    @Override
    public void initFragment(BaseFragActivity baseActivity) {
        floorOneView = findViewById(R.id.floor_one);
        floorTwoView = findViewById(R.id.floor_two);
        floorLayout = findViewById(R.id.floorLayout);
        floorLayout.addFloorListener(new FloorChangeForwarder(this));
        // Posted to the main looper 500 ms later, so the shortcut jump runs after initFragment
        // returns. The pending task keeps a reference to this fragment until it runs.
        new Handler(Looper.getMainLooper()).postDelayed(this::getIntentData, 500);
    }

    @Override
    public void onTabShow(BaseFragActivity activity) {
        super.onTabShow(activity);
        if (floorOneView != null) {
            floorOneView.onTabShow(activity);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (floorOneView != null) {
            floorOneView.onDestroy();
        }
        if (floorTwoView != null) {
            floorTwoView.onDestroy();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Floor index 1 is the second floor, where back opens floor 0 and returns true to consume
        // the press. On any other floor, or before the layout is found, the base class decides.
        if (floorLayout != null && floorLayout.getCurFloor() == 1) {
            floorLayout.openFloor(0);
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (floorOneView != null) {
            floorOneView.onResume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (floorOneView != null) {
            floorOneView.onStop();
        }
    }

    public void changeToNewsTab() {
        if (floorOneView != null) {
            floorOneView.changeToNewsTab();
        }
    }

    public void show618FloatPop() {
        if (floorOneView != null) {
            floorOneView.show618FloatPop();
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if (floorLayout != null) {
            // On restart the layout checks its floor state first, and then the history data
            // manager singleton checks for changes.
            floorLayout.checkAndResetFloor();
        }
        FloorHisDataManager.getInstance().checkChange();
    }

    public void setOnFloorChangeListener(OnFloorChangeListener onFloorChangeListener) {
        this.onFloorChangeListener = onFloorChangeListener;
    }

    public void showAnim() {
        if (floorOneView != null) {
            floorOneView.showAnim();
        }
    }

    public void showRestartAnim(PositionData positionData) {
        if (floorOneView != null) {
            floorOneView.showRestartAnim(positionData);
        }
    }
}
