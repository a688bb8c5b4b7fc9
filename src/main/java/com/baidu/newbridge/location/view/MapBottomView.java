/*
 * Bottom panel of the map company search: it names its layout, wires child controls to separate
 * listener classes, and forwards user actions to one optional BottomViewListener set by the host.
 * Callers push state in through setResultData, setSeekBarData, setCompanyInfo and setFastSearch,
 * which switch which sub-layouts are visible. The chosen radius lives in disString, written by
 * setSeekBarData and by the seek-bar listener and read back through getDisString. Static accessors
 * at the end give the listener classes access to fields and the visibility helper.
 */
package com.baidu.newbridge.location.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.crm.customui.baseview.BaseLinearView;
import com.baidu.newbridge.location.model.MapRangeModel;
import com.baidu.newbridge.utils.span.SpanStringUtils;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.xin.aiqicha.R;

/**
 * 地图找企业底部控件
 */
public class MapBottomView extends BaseLinearView {

    public static final String TAG = "MapBottomView";

    public LinearLayout selectLocationLayout;
    public LinearLayout defaultLocationLayout;
    public LinearLayout emptyLayout;
    public RelativeLayout rangeLayout;
    public RelativeLayout contentViewLayout;
    public RelativeLayout companyLayout;
    public TextView lookAllTv,
            selectLocationTv,
            rangeTv,
            companyCountTv,
            locationTv,
            companyName,
            legalPerson,
            lookCompanyInfo;
    public TextHeadImage head;
    /**
     * Progress is in tenths of a kilometre; see setSeekBarData and the drag listener.
     */
    public SeekBar seekBar;
    public ImageView selectLocationIv;
    public ImageView redLocationIv;
    public ImageView cancel;
    public ConstraintLayout resultLayout;
    /**
     * Set by setFastSearch; selects which highlight colour the company count gets in
     * setResultData.
     */
    public boolean isFastSearch = false;
    /**
     * Null until setBottomViewListener is called; every call site checks for null first.
     */
    public BottomViewListener bottomViewListener;
    /**
     * Y of the last ACTION_DOWN and the latest ACTION_DOWN or ACTION_MOVE on the result layout. They are compared
     * on ACTION_UP to tell the direction.
     */
    public float posY;
    public float currentPosY;

    public MapBottomView(@NonNull Context context) {
        super(context);
    }

    public MapBottomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MapBottomView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.layout_map_bottom_view;
    }

    /**
     * Looks up the child views, then installs listeners, so it relies on the layout named by
     * getLayoutId already being in place.
     */
    @Override
    public void init(Context context) {
        lookAllTv = findViewById(R.id.map_look_all_tv);
        selectLocationLayout = findViewById(R.id.map_select_location);
        defaultLocationLayout = findViewById(R.id.map_origin_location);
        contentViewLayout = findViewById(R.id.map_content_view);
        rangeLayout = findViewById(R.id.map_range_layout);
        lookAllTv = findViewById(R.id.map_look_all_tv);
        seekBar = findViewById(R.id.map_range_progress);
        selectLocationIv = findViewById(R.id.map_select_location_iv);
        redLocationIv = findViewById(R.id.map_red_location_iv);
        selectLocationTv = findViewById(R.id.map_select_location_tv);
        rangeTv = findViewById(R.id.map_range_tv);
        companyCountTv = findViewById(R.id.map_find_company_count_tv);
        locationTv = findViewById(R.id.map_location_tv);
        resultLayout = findViewById(R.id.map_search_result_layout);
        emptyLayout = findViewById(R.id.map_no_company_layout);
        companyLayout = findViewById(R.id.map_company_view);
        cancel = findViewById(R.id.map_cancel_iv);
        head = findViewById(R.id.map_company_icon_iv);
        companyName = findViewById(R.id.map_company_name_tv);
        legalPerson = findViewById(R.id.map_company_legal_person_tv);
        lookCompanyInfo = findViewById(R.id.map_look_company_tv);
        head.setDefaultAvatar(R.drawable.company_default_logo);
        initListener();

        //查看完整信息按钮背景
        Drawable drawable = getContext().getResources().getDrawable(R.drawable.bg_bule_radius_90);
        // SRC_ATOP tints the blue rounded background orange while keeping its shape; setFastSearch
        // may later replace this background.
        drawable.setColorFilter(Color.parseColor("#FFA548"), PorterDuff.Mode.SRC_ATOP);
        lookAllTv.setBackground(drawable);
    }

    /**
     * Binds each child control to its handler; the range layout gets both a click listener and a
     * touch listener.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initListener() {
        // 选择位置
        selectLocationLayout.setOnClickListener(new MapBottomView$1(this));

        // 恢复默认位置
        defaultLocationLayout.setOnClickListener(new MapBottomView$2(this));

        // 查看全部
        lookAllTv.setOnClickListener(this::onPullOutClick);

        // Swipe detection on the result card; see onResultTouch.
        resultLayout.setOnTouchListener(this::onResultTouch);

        // 选择范围
        seekBar.setOnSeekBarChangeListener(new MapBottomView$3(this));

        // 搜索在此范围内
        rangeLayout.setOnClickListener(new MapBottomView$4(this));

        // 企业简洁信息
        companyLayout.setOnClickListener(new MapBottomView$5(this));

        // 关闭简洁信息
        cancel.setOnClickListener(new MapBottomView$6(this));

        // Lets a touch anywhere on the range layout move the seek bar.
        rangeLayout.setOnTouchListener(new MapBottomView$7(this));
    }

    /**
     * Toggles two groups together: the first value goes to the range layout and its km label, the
     * second to the select-location icon and text, so callers pass opposite values to swap them.
     */
    private void hideRangeLayout(int rangeLayoutVisibility, int visibility) {
        rangeLayout.setVisibility(rangeLayoutVisibility);
        rangeTv.setVisibility(rangeLayoutVisibility);
        selectLocationIv.setVisibility(visibility);
        selectLocationTv.setVisibility(visibility);
    }

    public View getContentViewLayout() {
        return contentViewLayout;
    }

    private void onPullOutClick(View v) {
        if (bottomViewListener != null) {
            bottomViewListener.pullOut(v);
        }
    }

    /**
     * Replaces any earlier listener; passing null silences every callback, since each one is
     * null-checked.
     */
    public void setBottomViewListener(BottomViewListener bottomViewListener) {
        this.bottomViewListener = bottomViewListener;
    }

    /**
     * 设置企业简洁信息
     */
    public void setCompanyInfo(MapRangeModel.ListBean listBean) {
        // Shown here; it is hidden again by the cancel button or by the next setResultData call.
        companyLayout.setVisibility(VISIBLE);
        companyName.setText(listBean.getEntName());
        // Builds "title: name"; a null part is printed as "null" by string concatenation.
        legalPerson.setText(listBean.getPersonTitle() + ": " + listBean.getLegalPerson());
        head.showHeadImg(listBean.getEntLogo(), listBean.getLogoWord());
        // A new listener is bound on each call, so the detail button opens the company shown most
        // recently.
        lookCompanyInfo.setOnClickListener(new MapBottomView$8(this, listBean));
    }

    /**
     * Only a true value changes views; passing false later records the flag but leaves the hidden
     * location controls and swapped background as they are.
     */
    public void setFastSearch(boolean fastSearch) {
        isFastSearch = fastSearch;
        if (fastSearch) {
            selectLocationLayout.setVisibility(GONE);
            defaultLocationLayout.setVisibility(GONE);
            redLocationIv.setVisibility(GONE);
            lookAllTv.setBackground(getResources().getDrawable(R.drawable.bg_boss_tab_select_line_2));
            findViewById(R.id.vip_pro_iv).setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置地图搜索结果信息
     */
    public void setResultData(String address, String latitude, String lon, boolean mapType, boolean isList) {
        // Any new result closes the company summary first.
        companyLayout.setVisibility(GONE);
        // The overload below shows lon as the company count, so "0" means no companies; only when
        // the list is already shown does the empty layout replace the result card.
        if ("0".equals(lon)) {
            //判断当前没有数据是否，已经显示列表
            if (isList) {
                resultLayout.setVisibility(GONE);
                emptyLayout.setVisibility(VISIBLE);
            } else {
                setResultData(address, latitude, lon, mapType);
            }
        } else {
            setResultData(address, latitude, lon, mapType);
        }
    }

    /**
     * Shows the result card with the address and a highlighted count taken from lon; when mapType
     * is false the count is forced to "0", and isFastSearch picks between the two highlight
     * colours.
     */
    private void setResultData(String address, String latitude, String lon, boolean mapType) {
        resultLayout.setVisibility(VISIBLE);
        emptyLayout.setVisibility(GONE);
        if (!mapType) {
            lon = "0";
        }
        locationTv.setText(address);
        SpannableStringBuilder spanStringBuilder = SpanStringUtils.appendString("示例应用为你找到 ", lon, " 家企业", isFastSearch ? "#FF8200" : "#FF3700");
        companyCountTv.setText(spanStringBuilder);
    }

    /**
     * f 2.5 sets progress 25 and label "2.5km"; f 3.0 sets 30 and "3km"; f 2.3 is shown truncated
     * as "2km".
     */
    public void setSeekBarData(double f) {
        seekBar.setProgress((int) (f * 10));
        // Unlike the seek-bar listener, this also updates the km label.
        disString = String.valueOf(f).endsWith("5") ? String.valueOf(f) : String.valueOf((int) f);
        rangeTv.setText(disString + "km");
    }

    /**
     * "2" until setSeekBarData runs or a seek-bar drag ends.
     */
    public String getDisString() {
        return disString;
    }

    /**
     * Radius in km as text without a unit: a whole number such as "4", or a value ending in 5 such
     * as "2.5".
     */
    public String disString = "2";

    /**
     * Callbacks from the panel to its host; each one is invoked only when a listener is set.
     */
    public interface BottomViewListener {

        /**
         * defaultLocation
         *
         * @param view 点击的当前布局
         */
        void defaultLocation(View view);

        /**
         * Receives the radius string, e.g. "2.5" or "4", after a seek-bar drag ends.
         */
        void selectionLocation(String distance);

        void pullOut(View view);

        /**
         * Called when a touch on the result card is released, unless the finger last moved below
         * where it went down.
         */
        void resultViewTouchListener(View view);

        /**
         * 设置企业简洁信息的控件隐藏
         *
         * @param view 点击的当前布局
         */
        void companyLayoutGone(View view);
    }

    /**
     * Returns true for every event so the card receives the whole gesture. On ACTION_UP the last
     * recorded Y is compared with the down Y, and the up event's own Y is not used: a release with
     * no downward movement (down at 300 and last move at 120 gives -180; a plain tap gives 0)
     * fires resultViewTouchListener, while a downward drag does not.
     */
    private boolean onResultTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                posY = event.getY();
                currentPosY = posY;
                break;
            case MotionEvent.ACTION_UP:
                if (currentPosY - posY <= 0) {
                    if (bottomViewListener != null) {
                        bottomViewListener.resultViewTouchListener(v);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                currentPosY = event.getY();
                break;
            default:
                break;
        }
        return true;
    }

    // Accessors used by the listener classes of this view
    public static BottomViewListener getBottomViewListener(MapBottomView view) {
        return view.bottomViewListener;
    }

    public static RelativeLayout getCompanyLayout(MapBottomView view) {
        return view.companyLayout;
    }

    public static String getDisStringOf(MapBottomView view) {
        return view.disString;
    }

    public static RelativeLayout getRangeLayout(MapBottomView view) {
        return view.rangeLayout;
    }

    public static SeekBar getSeekBar(MapBottomView view) {
        return view.seekBar;
    }

    public static void setDisString(MapBottomView view, String disString) {
        view.disString = disString;
    }

    /**
     * Forwards to hideRangeLayout; the select-location and restore-location listeners call it.
     */
    public static void setRangeVisibility(MapBottomView view, int rangeLayoutVisibility, int visibility) {
        view.hideRangeLayout(rangeLayoutVisibility, visibility);
    }
}
