/*
 * Shows a paged list of people under an inflated header, with a title bar that fades in as the
 * header scrolls up. initActivity creates the presenter, sets up the title bar and builds the
 * list, and initData then starts paging. On each scroll event the list reads the window position
 * of the header's corner view, and that position sets the title bar's opacity and title text. A
 * delayed task replaces the 591 default reference height with the corner view's measured position.
 */
package com.baidu.newbridge.search.hotlist.activity;

import android.view.LayoutInflater;
import android.view.View;

import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.customui.listview.OnListEventListener;
import com.baidu.crm.customui.listview.page.PageListView;
import com.baidu.crm.customui.titlebar.BGATitleBar;
import com.baidu.crm.utils.StringUtil;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.search.hotlist.presenter.HotListPresenter;
import com.baidu.newbridge.search.hotlist.presenter.IHotListView;
import com.baidu.xin.aiqicha.R;

/**
 * 人物热榜
 */
public class PersonHotListActivity extends LoadingBaseActivity implements IHotListView {

    public static final String TAG = "PersonHotListActivity";
    public BGATitleBar bgaTitleBar;
    public HotListPresenter mHotListPresenter;
    public PageListView mPageListView;
    public View headView;
    public View cornerView;
    /**
     * Reused buffer filled by getLocationInWindow; index 1 holds the window y coordinate that
     * drives the fade.
     */
    public int[] location = new int[2];
    /**
     * Divisor for the fade ratio. It stays 591 until the delayed measurement in initHeadView
     * overwrites it.
     */
    public int defaultHeight = 591;
    public HotListPresenter.PersonListAdapter mPersonListAdapter;

    /**
     * Picks one of three bands from the corner view's y. Example with defaultHeight 591: y=450
     * gives ratio 0.761, so opacity is (int)(0.239*255)=60 and the title stays empty. y=330 gives
     * ratio 0.558, so the title shows.
     */
    private void calculateTitleBarBackground() {
        cornerView.getLocationInWindow(location);
        if (location[1] > 300 && location[1] <= 591) {
            float alpha = (float) location[1] / defaultHeight;
            // mutate() gives this title bar its own drawable state, so changing alpha does not
            // alter other users of the same background drawable.
            bgaTitleBar.getBackground().mutate().setAlpha((int) ((1 - alpha) * 255));
            if (alpha <= 0.6) {
                bgaTitleBar.setTitleText("爱企查人物热榜");
            } else {
                bgaTitleBar.setTitleText("");
            }
        } else if (location[1] <= 300) {
            bgaTitleBar.setTitleText("爱企查人物热榜");
            bgaTitleBar.getBackground().mutate().setAlpha(255);
        } else if (location[1] > 591) {
            bgaTitleBar.setTitleText("");
            bgaTitleBar.getBackground().mutate().setAlpha(0);
        }
    }

    @Override
    public boolean translucentStateBar() {
        return true;
    }

    private void initHeadView() {
        headView = LayoutInflater.from(this).inflate(R.layout.head_person_hot_list, null);
        cornerView = headView.findViewById(R.id.corner_view);
        // Record the header's initial position once it has been laid out
        cornerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                cornerView.getLocationInWindow(location);
                // From here on the fade ratio uses the measured position instead of the constant.
                defaultHeight = location[1];
            }
        }, 200);

    }

    private void initTitle() {
        bgaTitleBar = findViewById(com.baidu.walletsdk.R.id.title_bar);
        int statusBarH = getStatusBarH();
        // The status bar is translucent, so the bar is padded by its height and made that much
        // taller to keep its content below it.
        bgaTitleBar.setPadding(0, statusBarH, 0, 0);
        bgaTitleBar.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.iOS44px) + statusBarH;
        bgaTitleBar.setLeftDrawable(R.drawable.icon_arrow_left_white);
        bgaTitleBar.setRightDrawable(getResources().getDrawable(R.drawable.icon_about_rule), 20, 20);
        bgaTitleBar.setTitleLineGone();
        // Starts transparent, matching the state for an unscrolled header.
        bgaTitleBar.getBackground().mutate().setAlpha(0);
        bgaTitleBar.setDelegate(new BGATitleBar.Delegate() {
            @Override
            public void onClickLeftCtv() {
                onBackPressed();
            }

            @Override
            public void onClickRightCtv() {
                showRuleDialog();
            }

            @Override
            public void onClickTitleCtv() {

            }

            @Override
            public void onClickRightSecondaryCtv() {

            }
        });

    }

    private void showRuleDialog() {
        CustomAlertDialog dialog = new CustomAlertDialog(this);
        dialog.setTitle(StringUtil.createSpan("榜单规则", 0, 4, com.baidu.poly.R.color.black));
        dialog.setMessage(StringUtil.createSpan("榜单热度值根据百度搜索、浏览、点击量等多维度数据综合计算产生。", 0, 31, R.color._FF999999));
        dialog.setPositiveButton("我知道了", null);
        dialog.show();
    }


    @Override
    public void initActivity() {
        // Must run before initView, which takes its adapter from this presenter.
        mHotListPresenter = new HotListPresenter(this);
        setTitleBarGone();
        initTitle();
        initView();
    }

    @Override
    public void initData() {
        mPageListView.start();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_person_list_base;
    }

    public void initView() {
        initHeadView();
        mPageListView = findViewById(R.id.pageListView);
        // The header is added before the adapter is set, so it sits above the list rows.
        mPageListView.addHeadView(headView);
        mPersonListAdapter = mHotListPresenter.getPersonListAdapter();
        mPageListView.setPageListAdapter(mPersonListAdapter);
        mPageListView.setOnListEventListener(new OnListEventListener() {
            @Override
            public void onScrolling(int totalDy, int realDy) {
                super.onScrolling(totalDy, realDy);
                // totalDy is not used. The fade is recomputed from the header's actual window
                // position on every scroll callback.
                calculateTitleBarBackground();
            }
        });

    }

    @Override
    public String getUBCPageName() {
        return "boss_hot_rank";
    }


    @Override
    public void onSuccess(Object o) {

    }

    @Override
    public PageListView getPageListView() {
        return null;
    }

}
