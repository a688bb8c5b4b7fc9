/*
 * Lays out a list of strings as single-line clickable tags that flow left to right. It either
 * shows every tag, or cuts the list at the first row overflow and puts an expander tag in that
 * place. setData rebuilds the children, and onMeasure computes each child's bounds and stores them
 * as a Position in the child's tag. onLayout only applies those stored bounds. Tapping a tag opens
 * a mini-program page for its text. Tapping the expander shows the whole list, either in an alert
 * dialog hosting a second instance with openAll set, or in a bottom sheet grid when isNewDetail is
 * set.
 */
package com.baidu.newbridge.search.supplier.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.baseview.BaseAddView;
import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.customui.dialog.DialogConfig;
import com.baidu.crm.customui.dialog.DialogUtils;
import com.baidu.crm.customui.scrollview.MaxHeightScrollView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.application.swan.utils.SwanPageUtils;
import com.baidu.newbridge.search.supplier.view.adapter.CompanyMainProduceAdapter;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.xin.aiqicha.R;

import java.util.List;

/**
 * 企业档案-主营业务列表
 *
 */
public class MainProductView extends BaseAddView {

    /**
     * Kept from setData so the expander can hand the full list to a dialog.
     */
    public List<String> dataList;

    /**
     * Holds only the bottom sheet created by showDialogNew, which closeDialog dismisses.
     */
    public Dialog dialog;

    /**
     * Expander tag, appended as the last child only when openAll is false and skipped by the item
     * loop in onMeasure.
     */
    public TextView open;

    /**
     * When true, every item is laid out on as many rows as needed and no expander is added.
     */
    public boolean openAll;
    /**
     * 0:平常样式
     * 1:无背景样式
     */
    public int type = TYPE_NORMAL;

    /**
     * A type of 0 gives items a background and padding in createItem, and any other value drops
     * them; onMeasure changes the horizontal gap only for TYPE_NO_BG.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_NO_BG = 1;

    /**
     * 新详情页样式
     */
    public boolean isNewDetail;

    public MainProductView(@NonNull Context context) {
        super(context);
    }

    public MainProductView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MainProductView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context) {
        // setNewDetail restyles this view only when it is non-null, so that call only affects it
        // after init has run.
        open = new TextView(context);
        open.setText("全部");
        open.setTextSize(11);
        open.setGravity(Gravity.CENTER);
        open.setTextColor(getResources().getColor(com.baidu.crm.splash.R.color.customer_theme_color));
        open.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ScreenUtil.dip2px(22)));
        open.setOnClickListener(v -> openAllItems(v));
    }

    /**
     * isNewDetail and type are read here, so both must be set before setData for the items to take
     * that style; the click handler captures the item text and the openAll flag for tracking.
     */
    private View createItem(String name, int index, boolean openAll) {
        TextView item = new TextView(getContext());
        item.setText(name);
        if (isNewDetail) {
            item.setTextSize(12);
            item.setTextColor(getResources().getColor(R.color._000311));
        } else {
            item.setTextSize(11);
            item.setTextColor(getResources().getColor(com.baidu.crm.splash.R.color.customer_theme_color));
        }
        if (type == 0) {
            item.setBackgroundResource(R.drawable.bg_supplier_main_product_item);
            item.setPadding(ScreenUtil.dip2px(6), ScreenUtil.dip2px(4),
                    ScreenUtil.dip2px(6), ScreenUtil.dip2px(4));
        }
        item.setGravity(Gravity.CENTER);
        item.setEllipsize(TextUtils.TruncateAt.END);
        item.setLines(1);
        item.setSingleLine(true);
        if (isNewDetail) {
            // The new detail style puts a small search icon after the text, while the default
            // style puts an 11dp icon before it.
            Drawable navigationIcon = getResources().getDrawable(R.drawable.icon_blue_search_new);
            navigationIcon.setBounds(0, -ScreenUtil.dip2px(3),
                    ScreenUtil.dip2px(7.8f), ScreenUtil.dip2px(4.8f));
            item.setCompoundDrawables(null, null, navigationIcon, null);
            item.setCompoundDrawablePadding(ScreenUtil.dip2px(1));
        } else {
            Drawable navigationIcon = getResources().getDrawable(R.drawable.icon_blue_search);
            navigationIcon.setBounds(0, 0, ScreenUtil.dip2px(11), ScreenUtil.dip2px(11));
            item.setCompoundDrawables(navigationIcon, null, null, null);
            item.setCompoundDrawablePadding(ScreenUtil.dip2px(2));
        }
        item.setOnClickListener(v -> openSwanItem(name, openAll, v));
        return item;
    }

    /*
    打开商家小程序页面
     */
    private void openSwanItem(String name, boolean open, View view) {
        // The item text is turned into a merchant search URL and opened through the router's swan
        // route.
        String url = SwanPageUtils.findMerchant(name) + "&fr=5602";
        BARouterModel model = new BARouterModel("swan");
        model.addParams("INTENT_SWAN_URL", url);
        BARouter.start(getContext(), model);
        // The flag is true for items inside the full-list dialog, so their clicks are tracked
        // under a separate event from the collapsed view's.
        if (open) {
            UBCTrackUtils.traceClick(getContext(), "main_business_item");
        } else {
            UBCTrackUtils.traceClick(getContext(), "main_business");
        }
    }

    /**
     * 展示全部主营业务弹窗
     */
    private void openAllItems(View view) {
        // There is nothing to show for a null or empty list, so no dialog opens and no click is
        // tracked.
        if (ListUtil.isEmpty(this.dataList)) {
            return;
        }
        if (isNewDetail) {
            showDialogNew();
        } else {
            showDialog();
        }
        UBCTrackUtils.traceClick(getContext(), "main_business_all");
    }

    private void traceKnow(DialogInterface dialog, int which) {
        UBCTrackUtils.traceClick(getContext(), "main_business_know");
    }

    @Override
    public int getLayoutId(Context context) {
        return 0;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children whose tag holds no Position get zero-size bounds and so are not shown; this
        // covers the expander when nothing overflowed.
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            Position p = (Position) child.getTag();
            if (p != null) {
                child.layout(p.left, p.top, p.right, p.bottom);
            } else {
                child.layout(0, 0, 0, 0);
            }
        }
    }

    /**
     * Each non-expander child is measured unconstrained and placed after the previous one plus
     * hor_space. When it would pass the right edge, it wraps to a new row in openAll mode.
     * Otherwise the expander takes its place on the current row, and it and every later child get
     * empty bounds.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        boolean openMore = false;
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = this.getChildCount();

        int left = getPaddingLeft();
        int hor_space = ScreenUtil.dip2px(6);
        if (type == TYPE_NO_BG) {
            if (isNewDetail) {
                // 间隔距离
                hor_space = ScreenUtil.dip2px(3);
            } else {
                // 间隔距离
                hor_space = ScreenUtil.dip2px(13);
            }
        }
        int ver_space = ScreenUtil.dip2px(12); // 间隔距离
        int maxWidth = width - (getPaddingRight() + left);
        int top = getPaddingTop();
        int line = 1;

        int currentViewWidth = 0;
        int currentViewHeight = 0;
        // The expander is measured up front because its width decides where it fits; clearing its
        // tag leaves it hidden unless an overflow places it below.
        if (!openAll) {
            open.measure(0, 0);
            open.setTag(null);
        }
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child == open) {
                continue;
            }
            child.setVisibility(View.VISIBLE);
            child.measure(0, 0);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            //规定View大小
            Position p = new Position();
            int childLeft;
            // currentViewWidth is 0 for the first child and after the expander was placed, so such
            // a child starts at the left padding.
            if (currentViewWidth == 0) {
                childLeft = left;
            } else {
                childLeft = currentViewWidth + hor_space;
            }
            currentViewWidth = childLeft + w;

            // maxWidth + left is the right edge of the content area.
            if (currentViewWidth > maxWidth + left) {
                if (childLeft != left) {
                    line++;
                    // line has just been incremented, so in collapsed mode the first wrap always
                    // ends the list here.
                    if (!openAll && line > 1) {
                        // Walks back over earlier items, emptying each, until the expander fits at
                        // the left of the last emptied one. For example, take a 300 px row, an 18
                        // px gap, items of 120, 100 and 90, and a 60 px expander. The third item
                        // starts at 256, and 256+60 > 300, so item two at 138 is emptied and the
                        // expander goes at 138..198.
                        if (childLeft + open.getMeasuredWidth() > maxWidth + left) {
                            for (int z = i - 1; z >= 0; z--) {
                                View lastChildView = getChildAt(z);
                                Object tag = lastChildView.getTag();
                                if (tag instanceof Position) {
                                    Position pc = (Position) tag;
                                    childLeft = pc.left;
                                    int addViewWidth = childLeft + open.getMeasuredWidth();
                                    //清除
                                    setPosition(lastChildView, pc, 0, 0, 0, 0);
                                    if (addViewWidth <= maxWidth + left) {
                                        break;
                                    }
                                }
                            }
                        }
                        currentViewWidth = childLeft + open.getMeasuredWidth();
                        currentViewHeight = top + h;
                        // Centers the expander vertically against the overflowing item's height;
                        // top is not advanced, so the expander stays on the current row.
                        top += (h - open.getMeasuredHeight()) / 2;
                        setPosition(open, new Position(), childLeft, top, currentViewWidth,
                                currentViewHeight);
                        openMore = true;
                    } else {
                        // In openAll mode the item wraps to a new row at the left padding, and the
                        // row step uses the wrapping item's own height plus ver_space.
                        currentViewWidth = Math.min(left + w, maxWidth + left);//如果唯一一个大于controlwidth 则取controlwidth
                        if (w > maxWidth && child.getLayoutParams() != null) {
                            child.getLayoutParams().width = maxWidth;//超过长度则省略
                        }
                        top += h + ver_space;
                        childLeft = left;
                    }
                } else {
                    // A single item wider than the row has its right bound capped at the row width
                    // and its layout width set to maxWidth.
                    currentViewWidth = Math.min(currentViewWidth, maxWidth + childLeft);//如果唯一一个大于controlwidth 则取controlwidth
                    if (w > maxWidth && child.getLayoutParams() != null) {
                        child.getLayoutParams().width = maxWidth;//超过长度则省略
                    }
                }
            }
            // Once the expander is placed, this item and each later one get empty bounds.
            if (openMore) {
                setPosition(child, p, 0, 0, 0, 0);
                currentViewWidth = 0;
            } else {
                currentViewHeight = top + h;
                //规定大小
                setPosition(child, p, childLeft, top, currentViewWidth, currentViewHeight);
            }
        }
        // Height is the bottom of the last placed item, or of the expander's row, plus the bottom
        // padding; with no children it is the bottom padding alone.
        currentViewHeight += getPaddingBottom();

        setMeasuredDimension(widthMeasureSpec, currentViewHeight);
    }

    /**
     * Reuses the given Position object and stores it as the tag, so each measure pass overwrites
     * the previous bounds.
     */
    private void setPosition(View child, Position p, int left, int top, int right, int bottom) {
        p.left = left;
        p.top = top;
        p.right = right;
        p.bottom = bottom;
        child.setTag(p);
    }

    /**
     * Rebuilds every child from data, and a null or empty list hides the whole view. When openAll
     * is false, the expander is appended last and a show event is tracked on each call.
     */
    public void setData(List<String> data, boolean openAll) {
        removeAllViews();
        this.dataList = data;
        this.openAll = openAll;
        if (ListUtil.isEmpty(data)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        for (int i = 0; i < data.size(); i++) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            View view = createItem(data.get(i), i, openAll);
            addViewInLayout(view, getChildCount(), layoutParams);
        }
        if (!openAll) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            addViewInLayout(open, getChildCount(), layoutParams);
            UBCTrackUtils.traceShow(getContext(), "main_business_all");
        }
    }

    /**
     * Bounds in this view's coordinates, written in onMeasure and applied in onLayout.
     */
    public class Position {
        public int left;

        public int top;

        public int right;

        public int bottom;

        private Position() {
        }
    }

    /**
     * Uses the field set by showDialogNew; only that dialog's close button calls this.
     */
    private void closeDialog(View view) {
        dialog.dismiss();
    }

    /**
     * 主营业务列表-弹窗样式
     */
    private void showDialog() {
        // The content is another MainProductView fed with openAll true, so it lists every item
        // with no expander, in the default non-new-detail style.
        CustomAlertDialog dialog = new CustomAlertDialog(getContext());
        dialog.setNegativeButtonColorRes(com.baidu.crm.splash.R.color.customer_theme_color);
        dialog.setNegativeButton("我知道了", (dialogInterface, which) -> traceKnow(dialogInterface, which));
        dialog.setHintTitle();

        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_supplier_main_product, null);
        MaxHeightScrollView scroll = view.findViewById(R.id.scroll);
        scroll.setMaxHeight(350);
        MainProductView mainProductView = view.findViewById(R.id.main_product);
        mainProductView.setData(this.dataList, true);
        dialog.setView(view);
        dialog.show();
    }

    /**
     * 主营业务列表-底部弹窗样式(新详情页)
     */
    private void showDialogNew() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_new_company_main_product, null);
        GridView gridView = view.findViewById(R.id.gridview);
        CompanyMainProduceAdapter adapter = new CompanyMainProduceAdapter(getContext(), this.dataList);
        gridView.setAdapter(adapter);
        view.findViewById(R.id.close_iv).setOnClickListener(v -> closeDialog(v));
        ((TextView) view.findViewById(R.id.count)).setText("共 " + dataList.size() + " 项主营业务");
        DialogConfig dialogConfig = new DialogConfig();
        dialogConfig.setContentView(view);
        dialogConfig.setFullScreen(true);
        dialogConfig.setTransBg(true);
        // Stored so that closeDialog can dismiss it.
        dialog = DialogUtils.showBottomDialog(getContext(), dialogConfig);
    }

    /**
     * 样式调整(新详情页)
     */
    public void setNewDetail(boolean newDetail) {
        // Items already built keep their old style and only the expander is restyled here, so call
        // this before setData.
        isNewDetail = newDetail;
        if (isNewDetail) {
            if (open != null) {
                open.setText("展开");
                open.setTextSize(12);
                open.setTextColor(Color.parseColor("#000311"));
                Drawable navigationIcon = getResources().getDrawable(R.drawable.ic_expand_more);
                navigationIcon.setBounds(0, 0, ScreenUtil.dip2px(12), ScreenUtil.dip2px(12));
                open.setCompoundDrawables(null, null, navigationIcon, null);
                open.setCompoundDrawablePadding(ScreenUtil.dip2px(3));
            }
        }
    }

    /**
     * 样式调整
     */
    public void setType(int mtype) {
        // The new type applies to item backgrounds on the next setData and to spacing on the next
        // measure.
        this.type = mtype;
    }

}
