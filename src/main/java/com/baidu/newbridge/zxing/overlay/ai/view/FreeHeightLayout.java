/*
 * A result panel whose height the user changes by dragging a handle; it shows AI search results
 * under two tabs (relations and text), a bar result view, or a loading state. The first drag move
 * records the measured height as the panel's original height and pins the layout height to it.
 * Each later move changes the height by the finger's vertical movement, clamped to the minimum and
 * maximum. Every change is reported to the listener as old height minus new height. setData,
 * showEmpty and setBarData end with resetHeight, which restores the original height once a drag
 * has recorded it.
 */
package com.baidu.newbridge.zxing.overlay.ai.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseAddView;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.zxing.overlay.ai.model.AiSearchModel;
import com.baidu.newbridge.zxing.overlay.ai.model.BarSearchModel;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public class FreeHeightLayout extends BaseAddView {

    public TextView title;
    public AiResultRelationView aiResultRelationView;
    public AiResultTextView aiResultTextView;
    public BarResultRelationView barResultRelationView;
    public TextView resultRelation;
    public TextView resultText;
    public AiLoadingView aiLoadingView;
    public ImageView leftBack;

    public FreeHeightLayout(@NonNull Context context) {
        super(context);
    }

    public FreeHeightLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FreeHeightLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Raw screen Y of the last handled touch; -1 until the first ACTION_DOWN.
     */
    public int lastY = -1;
    public View touchBtn;
    /**
     * Lower bound for dragging; init sets it to the back button's layout height, and setMinHeight
     * or minHeightFirst can replace it.
     */
    public int minHeight;
    public int maxHeight;
    public boolean minHeightFirst;
    public OnFreeHeightListener onFreeHeightListener;
    public View.OnClickListener onEmptyClick;
    /**
     * Measured height recorded on the first drag move; 0 means no height has been recorded yet,
     * and resetHeight then does nothing.
     */
    public int oriHeight;

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_free_height_layout;
    }

    @Override
    public void init(Context context) {
        title = findViewById(R.id.free_title);
        aiResultRelationView = findViewById(R.id.relation_view);
        aiResultTextView = findViewById(com.baidu.payment.R.id.text_view);
        barResultRelationView = findViewById(R.id.bar_relation_view);
        resultRelation = findViewById(R.id.result_relation);
        resultText = findViewById(R.id.result_text);
        aiLoadingView = findViewById(R.id.ai_loading_view);
        resultRelation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                relationTabClick(v);
            }
        });
        resultText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textTabClick(v);
            }
        });
        leftBack = findViewById(R.id.free_left_back);
        touchBtn = findViewById(R.id.free_touch_btn);
        touchBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return handleHeightTouch(v, event);
            }
        });
        // The back button's layout height becomes the default floor for dragging.
        minHeight = leftBack.getLayoutParams().height;
        // By default the panel may grow to the full display height.
        maxHeight = ScreenUtil.getDisplayHeight(getContext());
        leftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leftBackClick(v);
            }
        });
        aiResultRelationView.setOnEmptyClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                relationEmptyClick(v);
            }
        });
        aiResultTextView.setOnEmptyClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textEmptyClick(v);
            }
        });
        barResultRelationView.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                barEmptyClick(v);
            }
        });
    }

    /**
     * 拖动按钮调整高度
     */
    private boolean handleHeightTouch(View view, MotionEvent motionEvent) {
        // Only DOWN and MOVE are handled; a new DOWN resets lastY, so each gesture starts from
        // where the finger lands.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = (int) motionEvent.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                onTouchMove(motionEvent);
                break;
        }
        // Consuming every event keeps MOVE events flowing to this handle for the whole gesture.
        return true;
    }

    /**
     * touch移动
     */
    private void onTouchMove(MotionEvent motionEvent) {
        // On the first move the layout height is set to concrete pixels, so it can be changed by
        // subtraction even if it held a wrap or match constant.
        if (oriHeight == 0) {
            oriHeight = getMeasuredHeight();
            getLayoutParams().height = oriHeight;
            if (minHeightFirst) {
                //设置最小高度
                minHeight = oriHeight;
            }
        }
        // The measured height is still 0 if the view has not been laid out, so dragging does
        // nothing yet.
        if (oriHeight == 0) {
            //没有标准高度,返回
            return;
        }
        // Moving the finger down gives a positive offset, and subtracting it shrinks the panel;
        // moving up grows it.
        int offset = (int) motionEvent.getRawY() - lastY;
        if (offset == 0) {
            return;
        }
        int height = getLayoutParams().height;
        height -= offset;
        // Example: height 800, min 120, max 1920; a 50px move up gives 850, and a 750px move down
        // gives 50, which is clamped to 120.
        height = Math.min(Math.max(height, minHeight), maxHeight);
        if (onFreeHeightListener != null) {
            //变化量
            int changeHeight = getLayoutParams().height - height;
            onFreeHeightListener.onChange(changeHeight);
        }
        getLayoutParams().height = height;
        requestLayout();
        // Tracking from the last handled position makes each move apply only the distance since
        // the previous one.
        lastY = (int) motionEvent.getRawY();
    }

    public void setTitle(String titleStr) {
        title.setText(titleStr);
    }

    public void resetHeight() {
        // Shadows the field and holds the current height; a value of 0 or less means no concrete
        // height has been set.
        int oriHeight = getLayoutParams().height;
        if (oriHeight <= 0 || this.oriHeight <= 0) {
            return;
        }
        getLayoutParams().height = this.oriHeight;
        if (onFreeHeightListener != null) {
            //变化量
            int changeHeight = oriHeight - getLayoutParams().height;
            onFreeHeightListener.onChange(changeHeight);
        }
        requestLayout();
    }

    /**
     * 选择关系
     */
    private void selectRelation() {
        // The selected tab is marked by disabling it, and a disabled tab ignores clicks until the
        // other tab is chosen.
        resultRelation.setVisibility(VISIBLE);
        resultText.setVisibility(VISIBLE);
        resultText.setEnabled(true);
        resultRelation.setEnabled(false);
        aiResultRelationView.setVisibility(VISIBLE);
        aiResultTextView.setVisibility(GONE);
        UBCTrackUtils.traceShow(getContext(), "related");
    }

    private void selectText() {
        resultRelation.setVisibility(VISIBLE);
        resultText.setVisibility(VISIBLE);
        resultText.setEnabled(false);
        resultRelation.setEnabled(true);
        aiResultRelationView.setVisibility(GONE);
        aiResultTextView.setVisibility(VISIBLE);
        UBCTrackUtils.traceShow(getContext(), "text");
    }

    /**
     * 设置关系数据
     */
    public void setData(AiSearchModel model) {
        // With a null model the old content stays, but loading is still hidden and the relation
        // tab is selected.
        if (model != null) {
            aiResultRelationView.setListAdapter(model);
            setContent(model.getOcrWords());
            setLabel(model.getEntBrandNameList());
        }
        aiLoadingView.setVisibility(GONE);
        selectRelation();
        resetHeight();
    }

    public void setLabel(List<String> entBrandLabelList) {
        aiResultRelationView.setLabel(entBrandLabelList);
    }

    public void setContent(List<String> content) {
        aiResultTextView.setContent(content);
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    public void setMinHeightFirst(boolean minHeightFirst) {
        this.minHeightFirst = minHeightFirst;
    }

    public void setMinHeight(int minHeight) {
        this.minHeight = minHeight;
    }

    public void setOnFreeHeightListener(OnFreeHeightListener onFreeHeightListener) {
        this.onFreeHeightListener = onFreeHeightListener;
    }

    /**
     * The tabs are hidden as well, so the user cannot switch tabs while loading.
     */
    public void showLoading() {
        aiLoadingView.setVisibility(VISIBLE);
        aiResultRelationView.setVisibility(GONE);
        barResultRelationView.setVisibility(GONE);
        aiResultTextView.setVisibility(GONE);
        resultRelation.setVisibility(GONE);
        resultText.setVisibility(GONE);
    }

    /**
     * Both tab views show their empty state, and the relation tab is selected.
     */
    public void showEmpty() {
        aiResultRelationView.showEmpty();
        aiResultTextView.showEmpty();
        aiLoadingView.setVisibility(GONE);
        selectRelation();
        resetHeight();
    }

    public void setBarData(BarSearchModel model) {
        // Bar results have no tabs, so both tab labels are hidden.
        barResultRelationView.setVisibility(VISIBLE);
        resultRelation.setVisibility(GONE);
        resultText.setVisibility(GONE);
        aiLoadingView.setVisibility(GONE);
        barResultRelationView.setData(model);
        // Only the title's left padding changes, to 47dp.
        title.setPadding(ScreenUtil.dip2px(47), title.getPaddingTop(), title.getPaddingRight(), title.getPaddingBottom());
        resetHeight();
    }

    private void relationTabClick(View v) {
        selectRelation();
        UBCTrackUtils.traceClick(getContext(), "page_tab", "name", resultRelation.getText().toString());
    }

    private void textTabClick(View v) {
        selectText();
        UBCTrackUtils.traceClick(getContext(), "page_tab", "name", resultText.getText().toString());
    }

    /**
     * Requires the view's context to be an Activity; the click acts as a back press.
     */
    private void leftBackClick(View v) {
        ((Activity) getContext()).onBackPressed();
    }

    /**
     * All three empty-state clicks go to the same onEmptyClick; while it is null they are ignored.
     */
    private void relationEmptyClick(View v) {
        if (onEmptyClick != null) {
            onEmptyClick.onClick(v);
        }
    }

    private void textEmptyClick(View v) {
        if (onEmptyClick != null) {
            onEmptyClick.onClick(v);
        }
    }

    private void barEmptyClick(View v) {
        if (onEmptyClick != null) {
            onEmptyClick.onClick(v);
        }
    }

    public void setOnEmptyClick(View.OnClickListener onEmptyClick) {
        this.onEmptyClick = onEmptyClick;
    }
}
