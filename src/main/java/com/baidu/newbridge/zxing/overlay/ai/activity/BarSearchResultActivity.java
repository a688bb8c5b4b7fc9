/*
 * Shows the result of a barcode search: the image and code position come from intent extras, and
 * the panel is filled from the result the BarSearchManger singleton already holds. Tapping the
 * panel's empty state runs the search again, and the answer arrives through
 * BarSearchResultListener. This screen wires no word selection or cropping and does not tear down
 * the singleton.
 */
package com.baidu.newbridge.zxing.overlay.ai.activity;

import android.view.View;

import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.zxing.overlay.ai.manager.BarSearchManger;
import com.baidu.newbridge.zxing.overlay.ai.manager.OnBarSearchListener;
import com.baidu.newbridge.zxing.overlay.ai.model.BarSearchModel;
import com.baidu.newbridge.zxing.overlay.ai.view.BarResultImageView;
import com.baidu.newbridge.zxing.overlay.ai.view.FreeHeightLayout;
import com.baidu.xin.aiqicha.R;

/**
 * AI搜图结果
 */
public class BarSearchResultActivity extends BaseAiSearchResultActivity {
    /**
     * Intent extra keys; both values are read as strings in initData and handed unchanged to the
     * image view.
     */
    public static final String INTENT_FILE = "INTENT_FILE";
    public static final String INTENT_CODE_POINT = "INTENT_CODE_POINT";
    /**
     * Public so BarSearchResultListener can fill the panel from search callbacks.
     */
    public FreeHeightLayout freeHeightLayout;
    public BarResultImageView barResultImageView;

    public OnBarSearchListener onBarSearchListener = new BarSearchResultListener(this);

    @Override
    public int getLayoutResId() {
        return R.layout.activity_ai_search_result2;
    }

    @Override
    public void initActivity() {
        setTitleBarGone();
        barResultImageView = findViewById(R.id.ai_result_image);
        freeHeightLayout = findViewById(R.id.free_layout);
        // Same bounds as the AI result screen: at least 150dp, at most the display height less
        // 50dp.
        freeHeightLayout.setMinHeight(ScreenUtil.dip2px(150));
        freeHeightLayout.setMaxHeight(ScreenUtil.getDisplayHeight(this) - ScreenUtil.dip2px(50));
        freeHeightLayout.setTitle("AI识别");
        freeHeightLayout.setOnEmptyClick(this::retrySearch);
    }

    @Override
    public void initData() {
        BarSearchModel barSearchModel = BarSearchManger.getInstance().getData();
        String codeString = getStringParam(INTENT_CODE_POINT);
        String url = getStringParam(INTENT_FILE);
        barResultImageView.setData(url, codeString);
        // The stored model may be null; setBarData also receives null from the listener on
        // failure.
        freeHeightLayout.setBarData(barSearchModel);
    }

    private void retrySearch(View v) {
        // Loading is shown first; the listener later replaces it with the new result.
        freeHeightLayout.showLoading();
        BarSearchManger.getInstance().reSearch(context, onBarSearchListener);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean translucentStateBar() {
        return true;
    }
}
