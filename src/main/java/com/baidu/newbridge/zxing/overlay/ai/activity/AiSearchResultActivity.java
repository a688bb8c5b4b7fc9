/*
 * Shows the result of an AI image search: an image view where the user can select recognised words
 * or crop a region, over a draggable panel listing results or an empty state. initActivity finds
 * the views and wires their callbacks, and initData then reads the result and file path already
 * held by the AiSearchManger singleton. Selecting words or cropping starts a new search through
 * that singleton. Its answers come back through AiSearchResultListener, which writes straight into
 * this activity's public view fields. destory is called on the singleton once this activity is
 * destroyed.
 */
package com.baidu.newbridge.zxing.overlay.ai.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.zxing.overlay.ai.manager.AiSearchManger;
import com.baidu.newbridge.zxing.overlay.ai.manager.OnAISearchListener;
import com.baidu.newbridge.zxing.overlay.ai.model.AiSearchModel;
import com.baidu.newbridge.zxing.overlay.ai.model.FontPosition;
import com.baidu.newbridge.zxing.overlay.ai.view.AiResultImageView;
import com.baidu.newbridge.zxing.overlay.ai.view.FreeHeightLayout;
import com.baidu.xin.aiqicha.R;

import java.util.List;

/**
 * AI搜图结果
 */
public class AiSearchResultActivity extends BaseAiSearchResultActivity {

    /**
     * Public so AiSearchResultListener can update the panel and image from search callbacks.
     */
    public FreeHeightLayout freeHeightLayout;
    public AiResultImageView aiResultImageView;
    public ImageView selectImage;

    /**
     * Created with the activity, but it reads the view fields only when a callback fires, so those
     * fields must already be set by initActivity.
     */
    public OnAISearchListener onAISearchListener = new AiSearchResultListener(this);

    @Override
    public int getLayoutResId() {
        return R.layout.activity_ai_search_result1;
    }

    @Override
    public String getUBCPageName() {
        return "ai_recognition";
    }

    @Override
    public void initActivity() {
        setTitleBarGone();
        selectImage = findViewById(R.id.select_all);
        selectImage.setOnClickListener(this::resetCrop);
        aiResultImageView = findViewById(R.id.ai_result_image);
        aiResultImageView.setOnFontSelectListener(this::searchWordList);
        aiResultImageView.setOnAiCropListener(this::searchBitmap);
        freeHeightLayout = findViewById(R.id.free_layout);
        // The panel height is kept between 150dp and the display height less 50dp; with a density
        // of 3 on a 2000px display, that range is 450px to 1850px.
        freeHeightLayout.setMinHeight(ScreenUtil.dip2px(150));
        freeHeightLayout.setMaxHeight(ScreenUtil.getDisplayHeight(this) - ScreenUtil.dip2px(50));
        freeHeightLayout.setTitle("AI识别");
        // Each panel drag reports a vertical offset that is passed on to the select-all button so
        // it keeps its place relative to the panel.
        freeHeightLayout.setOnFreeHeightListener(this::moveSelectImage);
        // Tapping the empty state repeats the last request through the manager.
        freeHeightLayout.setOnEmptyClick(this::retrySearch);
    }

    @Override
    public void initData() {
        AiSearchModel aiSearchModel = AiSearchManger.getInstance().getData();
        // A missing or empty result shows the empty state, but OCR words are still set whenever a
        // model exists, even an empty one.
        if (aiSearchModel == null || aiSearchModel.isEmpty()) {
            freeHeightLayout.showEmpty();
        } else {
            freeHeightLayout.setData(aiSearchModel);
        }
        if (aiSearchModel != null) {
            freeHeightLayout.setContent(aiSearchModel.getOcrWords());
        }
        // The model may be null here; the image is still loaded from the manager's file path.
        aiResultImageView.setData(AiSearchManger.getInstance().getFilePath(), aiSearchModel);
        aiResultImageView.setDataView(freeHeightLayout);
    }

    private void resetCrop(View v) {
        aiResultImageView.resetCrop();
    }

    /**
     * An empty selection cancels any pending search and shows the empty state instead of searching
     * with no words.
     */
    private void searchWordList(List<FontPosition> positionList) {
        if (!ListUtil.isEmpty(positionList)) {
            searchWord(positionList, null);
        } else {
            AiSearchManger.getInstance().cancel();
            freeHeightLayout.showEmpty();
        }
    }

    private void searchBitmap(Bitmap bitmap) {
        searchWord(null, bitmap);
    }

    /**
     * Callers pass exactly one of the two: word positions from a selection or a bitmap from a
     * crop. For a crop, the image is reloaded from the file with no result model before the search
     * starts.
     */
    private void searchWord(List<FontPosition> positionList, Bitmap cropBitmap) {
        freeHeightLayout.showLoading();
        if (cropBitmap != null) {
            aiResultImageView.setData(AiSearchManger.getInstance().getFilePath(), null);
        }
        AiSearchManger.getInstance().search(context, null, cropBitmap, positionList, onAISearchListener);
    }

    /**
     * moveY is added to the current top margin, so a margin of 300 with a move of -40 becomes 260;
     * requestLayout then applies the change.
     */
    private void moveSelectImage(int moveY) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) selectImage.getLayoutParams();
        layoutParams.topMargin += moveY;
        selectImage.requestLayout();
    }

    private void retrySearch(View v) {
        freeHeightLayout.showLoading();
        AiSearchManger.getInstance().reRequest(context, onAISearchListener);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base class has released its video view.
        AiSearchManger.getInstance().destory();
    }


    @Override
    public boolean translucentStateBar() {
        return true;
    }
}
