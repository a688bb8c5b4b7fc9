/*
 * Shows a picture scaled to the display width, puts a highlight view over each recognised word and
 * a label view with the company name beside words that have one, and lets the user drag two
 * cursors to pick a run of words. setData clears old views, loads the image once to fix scale and
 * imageHeight, and maps each word rectangle into view coordinates with scale plus the crop offset.
 * onLayout places the highlights, labels and cursors from the FontPosition stored in each view's
 * tag, and dispatchDraw adds the connector lines. dispatchTouchEvent sends each gesture to the
 * data view, the crop overlay, a company label or cursor editing. crop() records the frame's
 * offset in cropX/cropY, which the next setData adds to word positions.
 */
package com.baidu.newbridge.zxing.overlay.ai.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.scan.utils.ScanUtils;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.webopen.WebOpenAppRouter;
import com.baidu.newbridge.zxing.overlay.ai.model.AiPoint;
import com.baidu.newbridge.zxing.overlay.ai.model.AiSearchModel;
import com.baidu.newbridge.zxing.overlay.ai.model.AiSearchWordLocation;
import com.baidu.newbridge.zxing.overlay.ai.model.FontPosition;
import com.baidu.newbridge.zxing.overlay.ai.model.Point;
import com.baidu.ufosdk.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 识别结果页面大图
 */
public class AiResultImageView extends BaseView {

    /**
     * Shows the picture; its drawable is the bitmap that crop() cuts from.
     */
    public ImageView imageView;
    /**
     * Crop overlay found in init; touches on its lines go to the normal child dispatch, and its
     * frame is read by crop().
     */
    public AiResultFreeCropOverlay freeCropOverlay;
    /**
     * Company label views, one per word that had a company name when setData ran; each tag is that
     * word's FontPosition.
     */
    public List<View> companyListView = new ArrayList<>();
    /**
     * Highlight views, one per word in the model; each tag holds the word's view rectangle and its
     * select flag.
     */
    public List<View> fontViews = new ArrayList<>();
    /**
     * Cursor picked on ACTION_DOWN; onTouchMove drags only when it equals leftCursor or
     * rightCursor.
     */
    public CursorView curCursor;
    public CursorView leftCursor;
    public CursorView rightCursor;
    /**
     * Displayed image height, displayWidth * drawable height / drawable width; resetCrop sizes the
     * crop frame from it.
     */
    public int imageHeight;
    /**
     * Set by every setViewSelect call and cleared by onSelect, so ACTION_UP reports the selection
     * only after it changed.
     */
    public boolean isChangeSelect;
    /**
     * Side of the word where a company label sits, stored by layoutCompany and read by
     * drawCompanyLine.
     */
    public static final int LEFT = 1, TOP = 2, RIGHT = 3, BOTTOM = 4;
    /**
     * Label hit at ACTION_DOWN or ACTION_UP; a non-null value blocks cursor moves and opens its
     * jump URL on release.
     */
    public FontPosition donePosition;
    /**
     * View-coordinate left of the last crop frame, added to every word's x in setData.
     */
    public int cropX;
    /**
     * View-coordinate top of the last crop frame, added to every word's y in setData.
     */
    public int cropY;
    /**
     * View pixels per bitmap pixel; setData multiplies and crop() divides by it.
     */
    public float scale = 1;
    public boolean selectAll = true;
    /**
     * Touches landing inside this view's hit rectangle are left to normal dispatch.
     */
    public View dataView;
    /**
     * Set on the first showImage call that has a path, so later setData calls keep the current
     * picture.
     */
    public boolean hasImg;

    public AiResultImageView(@NonNull Context context) {
        super(context);
    }

    public AiResultImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AiResultImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return com.baidu.xin.aiqicha.R.layout.view_ai_result_image;
    }

    @Override
    public boolean isOnlyAdd() {
        return true;
    }

    @Override
    public void init(Context context) {
        // The overlay must be wired after imageView is found, since it is given imageView as its
        // target.
        imageView = (ImageView) findViewById(com.baidu.xin.aiqicha.R.id.result_image);
        initOverLayout();
        setWillNotDraw(false);
        // Paints used by drawCompanyLine: a white line, a white inner dot and a half-transparent
        // black outer dot.
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(ScreenUtil.dip2px(1));

        circlePaintWhite = new Paint();
        circlePaintWhite.setAntiAlias(true);
        circlePaintWhite.setColor(Color.WHITE);
        circlePaintWhite.setStrokeWidth(ScreenUtil.dip2px(1));

        circlePaintBlack = new Paint();
        circlePaintBlack.setAntiAlias(true);
        circlePaintBlack.setColor(Color.parseColor("#80000000"));
        circlePaintBlack.setStrokeWidth(ScreenUtil.dip2px(1));
    }


    /**
     * Removes every highlight, label and cursor from the layout before new words are added; the
     * cursor fields keep their references.
     */
    private void cleanPoint() {
        if (companyListView.size() != 0) {
            for (View view : companyListView) {
                removeView(view);
            }
            companyListView.clear();
        }

        if (fontViews.size() != 0) {
            for (View view : fontViews) {
                removeView(view);
            }
            fontViews.clear();
        }
        clearCursor();
    }

    /**
     * True while cursors are being used: labels are collapsed, connector lines are skipped and the
     * cursors get laid out.
     */
    public boolean isEdit = false;


    /**
     * Word and label views are added with addViewInLayout, so their positions come only from the
     * tags read here, not from the layout params.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (View view : fontViews) {
            FontPosition position = (FontPosition) view.getTag();
            view.layout(position.left, position.top, position.right, position.bottom);
        }
        for (View view : companyListView) {
            FontPosition position = (FontPosition) view.getTag();
            // A label shows only when its word is selected and no cursor edit is running;
            // otherwise it is collapsed to a zero-size rectangle.
            if (position.isSelect() && !isEdit) {
                layoutCompany(position, view, left, top, right, bottom);
            } else {
                view.layout(0, 0, 0, 0);
            }
        }

        // Cursor rectangles are set by leftCursorPosition and rightCursorPosition.
        if (isEdit) {
            if (leftCursor != null) {
                FontPosition position1 = (FontPosition) leftCursor.getTag();
                leftCursor.layout(position1.left, position1.top, position1.right, position1.bottom);
            }
            if (rightCursor != null) {
                FontPosition position1 = (FontPosition) rightCursor.getTag();
                rightCursor.layout(position1.left, position1.top, position1.right, position1.bottom);
            }
        }
    }

    /**
     * Picks the label spot and connector dot for one word and stores both in its FontPosition for
     * drawCompanyLine. The side is the first that fits: right when 60dp is free past the word,
     * else left when 60dp is free before it, else below, else above.
     */
    private void layoutCompany(FontPosition fontPosition, View v, int left, int top, int right, int bottom) {
        int companyTop, companyBottom;
        // Label goes 5dp under the word when it fits above the bottom passed in, otherwise 5dp
        // over it; the below and above branches later replace this.
        if (fontPosition.bottom + ScreenUtil.dip2px(5) + v.getMeasuredHeight() < bottom) {
            companyTop = fontPosition.bottom + ScreenUtil.dip2px(5);
            companyBottom = companyTop + v.getMeasuredHeight();
        } else {
            companyBottom = fontPosition.top - ScreenUtil.dip2px(5);
            companyTop = companyBottom - v.getMeasuredHeight();
        }
        int centerY = (fontPosition.top + fontPosition.bottom) / 2;
        int centerX = (fontPosition.left + fontPosition.right) / 2;
        // Right side: a 9dp dot starts 3dp past the word, centred on its middle height.
        if (fontPosition.right + ScreenUtil.dip2px(60) <= right) {
            int cl, cr;
            cl = fontPosition.right + ScreenUtil.dip2px(3);
            cr = cl + ScreenUtil.dip2px(9);
            fontPosition.setCirclePoint(Point.create(cl, centerY - ScreenUtil.dip2px(4.5f), cr, centerY + ScreenUtil.dip2px(4.5f)));
            int l, r;
            // The label's right 38.2% lands past word.right + 50dp; e.g. right 200, width 100, 1px
            // per dp gives l = (int)(250 - 61.8) = 188, r = 288. If that would run past the right
            // edge, the label is pinned 5dp from it.
            if (fontPosition.right + (v.getMeasuredWidth() * 0.382f) + ScreenUtil.dip2px(50) < right) {
                l = (int) (fontPosition.right + ScreenUtil.dip2px(50) - (v.getMeasuredWidth() * 0.618));
                r = l + v.getMeasuredWidth();
                fontPosition.setCompanyPoint(Point.create(l, companyTop, r, companyBottom));
            } else {
                r = right - ScreenUtil.dip2px(5);
                l = r - v.getMeasuredWidth();
                fontPosition.setCompanyPoint(Point.create(l, companyTop, r, companyBottom));
            }
            fontPosition.setCompanyOrientation(RIGHT);
        } else if (fontPosition.left - ScreenUtil.dip2px(60) >= 0) {
            int cl, cr;
            cl = fontPosition.left - ScreenUtil.dip2px(12);
            cr = cl + ScreenUtil.dip2px(9);
            fontPosition.setCirclePoint(Point.create(cl, centerY - ScreenUtil.dip2px(4.5f), cr, centerY + ScreenUtil.dip2px(4.5f)));
            int l, r;
            // The label starts 61.8% of its width before the word's left edge, pinned 5dp from the
            // right edge if it would overflow. If it would come within 50dp of the left edge, it
            // is pinned 5dp from the left instead.
            if (fontPosition.left - (v.getMeasuredWidth() * 0.618f) - ScreenUtil.dip2px(50) >= 0) {
                l = (int) (fontPosition.left - (v.getMeasuredWidth() * 0.618f));
                r = l + v.getMeasuredWidth();
                if (r < right) {
                    fontPosition.setCompanyPoint(Point.create(l, companyTop, r, companyBottom));
                } else {
                    l = right - ScreenUtil.dip2px(5) - v.getMeasuredWidth();
                    r = right - ScreenUtil.dip2px(5);
                    fontPosition.setCompanyPoint(Point.create(l, companyTop, r, companyBottom));
                }
            } else {
                l = ScreenUtil.dip2px(5);
                r = l + v.getMeasuredWidth();
                fontPosition.setCompanyPoint(Point.create(l, companyTop, r, companyBottom));
            }
            fontPosition.setCompanyOrientation(LEFT);
        } else if (fontPosition.bottom + ScreenUtil.dip2px(20) + v.getMeasuredHeight() < bottom) {
            int cl, cr;
            cl = centerX - ScreenUtil.dip2px(4.5f);
            cr = cl + ScreenUtil.dip2px(9);
            fontPosition.setCirclePoint(Point.create(cl, fontPosition.bottom + ScreenUtil.dip2px(5), cr, fontPosition.bottom + ScreenUtil.dip2px(14)));
            int l, r;
            if (centerX - (v.getMeasuredWidth() * 0.5f) > 0) {
                l = (int) (centerX - (v.getMeasuredWidth() * 0.5f));
                r = l + v.getMeasuredWidth();
                companyTop = fontPosition.bottom + ScreenUtil.dip2px(20);
                companyBottom = companyTop + v.getMeasuredHeight();
                fontPosition.setCompanyPoint(Point.create(l, companyTop, r, companyBottom));
            } else {
                companyTop = fontPosition.bottom + ScreenUtil.dip2px(20);
                companyBottom = companyTop + v.getMeasuredHeight();
                fontPosition.setCompanyPoint(Point.create(ScreenUtil.dip2px(5), companyTop, ScreenUtil.dip2px(5) + v.getMeasuredWidth(), companyBottom));
            }
            fontPosition.setCompanyOrientation(BOTTOM);
        } else {
            int cl, cr;
            cl = centerX - ScreenUtil.dip2px(4.5f);
            cr = cl + ScreenUtil.dip2px(9);
            fontPosition.setCirclePoint(Point.create(cl, fontPosition.top - ScreenUtil.dip2px(5), cr, fontPosition.top - ScreenUtil.dip2px(14)));
            int l, r;
            if (centerX - (v.getMeasuredWidth() * 0.5f) > 0) {
                l = (int) (centerX - (v.getMeasuredWidth() * 0.5f));
                r = l + v.getMeasuredWidth();
                companyTop = fontPosition.top - ScreenUtil.dip2px(20) - v.getMeasuredHeight();
                companyBottom = companyTop + v.getMeasuredHeight();
                fontPosition.setCompanyPoint(Point.create(l, companyTop, r, companyBottom));
            } else {
                companyTop = fontPosition.top - ScreenUtil.dip2px(20) - v.getMeasuredHeight();
                companyBottom = companyTop + v.getMeasuredHeight();
                fontPosition.setCompanyPoint(Point.create(ScreenUtil.dip2px(5), companyTop, ScreenUtil.dip2px(5) + v.getMeasuredWidth(), companyBottom));
            }
            fontPosition.setCompanyOrientation(TOP);
        }
        Point point = fontPosition.getCompanyPoint();
        v.layout(point.left, point.top, point.right, point.bottom);

    }


    /**
     * Must run after a crop for cropX/cropY to match. The word rectangles from the model are
     * mapped with scale and the crop offset, e.g. left 10, scale 2, cropX 30 gives view left 50,
     * and right = left + width * scale.
     */
    public void setData(String imagePath, AiSearchModel model) {
        cleanPoint();
        showImage(imagePath);
        // Words are skipped when the image view has no layout params or the model has no word
        // list, but the old views are already cleared.
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        if (model != null && layoutParams != null && model.getWordLocation() != null) {
            List<FontPosition> fontPositions = new ArrayList<>();
            for (AiSearchWordLocation wordLocation : model.getWordLocation()) {
                FontPosition fontPosition = new FontPosition();
                AiPoint rect = wordLocation.getRect();
                fontPosition.left = (int) (rect.getLeft() * scale + cropX);
                fontPosition.top = (int) (rect.getTop() * scale + cropY);
                fontPosition.right = (int) (fontPosition.left + rect.getWidth() * scale);
                fontPosition.bottom = (int) (fontPosition.top + rect.getHeight() * scale);
                fontPosition.setAiPoint(rect);
                fontPosition.setCompany(wordLocation.getEntName());
                fontPosition.setPid(wordLocation.getPid());
                fontPosition.setText(wordLocation.getWord());
                fontPosition.setAppJumpUrl(wordLocation.getAppJumpUrl());
                fontPosition.setIsHkComp(wordLocation.getIsHkComp());
                fontPositions.add(fontPosition);
            }
            showFont(fontPositions);
        }

    }

    /**
     * Every highlight is added before any label, so the labels sit later in child order and draw
     * above the highlights.
     */
    private void showFont(List<FontPosition> list) {
        if (ListUtil.isEmpty(list)) {
            return;
        }
        for (FontPosition font : list) {
            createFont(font);
        }
        for (FontPosition font : list) {
            createCompanyView(font);
        }
    }

    /**
     * Only the bounds are decoded, to get the file's own width and height without loading pixels;
     * the visible picture comes from setImageURI.
     */
    private void showImage(String imagePath) {
        if (hasImg || TextUtils.isEmpty(imagePath)) {
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        float tw = options.outWidth;
        float th = options.outHeight;
        float displayWidth = ScanUtils.getDisplayWidth(getContext());
        // Set before the drawable checks below, so a failed load still blocks later loads.
        hasImg = true;
        imageView.setImageURI(Uri.parse(imagePath));
        Drawable drawable = imageView.getDrawable();
        float width;
        float height;
        if (drawable != null) {
            width = drawable.getMinimumWidth();
            height = drawable.getMinimumHeight();
        } else {
            return;
        }
        if (tw == 0 || width == 0) {
            return;
        }
        // E.g. display width 1080 and a 540x960 drawable give imageHeight 1920; resetCrop reads
        // it, so it must be set first.
        imageHeight = (int) (displayWidth * height / width);
        resetCrop();
        // When the file and the drawable have close aspect ratios, scale comes from the file
        // width, otherwise from the file height. E.g. a 3000x4000 file with a 4000x3000 drawable
        // gives 0.75 against 1.33, so scale = 1080 / 4000.
        if (Math.abs(tw / th - width / height) < 0.2f) {
            scale = displayWidth / tw;
        } else {
            scale = displayWidth / th;
        }
    }

    /**
     * Detaches both cursors but leaves the fields set; only createNewCursor replaces them.
     */
    private void clearCursor() {
        if (leftCursor != null) {
            removeView(leftCursor);
        }
        if (rightCursor != null) {
            removeView(rightCursor);
        }
    }

    /**
     * Words with an empty company name get no label, and updateCompany can later fill only the
     * labels made here.
     */
    private void createCompanyView(FontPosition position) {
        if (TextUtils.isEmpty(position.getCompany())) {
            return;
        }
        TextView c = new TextView(getContext());
        c.setTextColor(getResources().getColor(R.color.white));
        c.setTextSize(10);
        c.setBackgroundResource(com.baidu.xin.aiqicha.R.drawable.bg_ai_result_company);
        c.setPadding(ScreenUtil.dip2px(10), ScreenUtil.dip2px(3.5f), ScreenUtil.dip2px(10), ScreenUtil.dip2px(4));
        c.setText(position.getCompany());
        c.setLineSpacing(ScreenUtil.dip2px(2), 1);
        int needWidth = (int) c.getPaint().measureText(position.getCompany());
        // Names wider than 150dp get a fixed 170dp width so the text wraps, with a 2dp line gap;
        // shorter ones wrap their content.
        needWidth = needWidth > ScreenUtil.dip2px(150) ? ScreenUtil.dip2px(170) : ViewGroup.LayoutParams.WRAP_CONTENT;
        c.setOnClickListener(v -> ToastUtil.showToastCenter(position.getCompany()));
        c.setTag(position);
        addViewInLayout(c, getChildCount(), new FrameLayout.LayoutParams(needWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        companyListView.add(c);
        position.getIsHkComp();
    }

    public Paint circlePaintWhite, circlePaintBlack;

    /**
     * Runs after the children are drawn, so connector lines appear over the picture and
     * highlights.
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (View v : companyListView) {
            FontPosition position = (FontPosition) v.getTag();
            if (position.isSelect()) {
                drawCompanyLine(canvas, position);
            }
        }
    }

    public Paint linePaint;

    /**
     * Draws a dot as a 4.5dp dark disc under a 3dp white one, then a line from the dot's edge to
     * the label edge facing the word. Nothing is drawn while editing or before layoutCompany set
     * the dot.
     */
    private void drawCompanyLine(Canvas canvas, FontPosition fontPosition) {
        if (fontPosition.getCirclePoint() != null && !isEdit) {
            int centerY = (fontPosition.getCirclePoint().top + fontPosition.getCirclePoint().bottom) / 2;
            int centerX = (fontPosition.getCirclePoint().left + fontPosition.getCirclePoint().right) / 2;
            canvas.drawCircle(centerX, centerY, ScreenUtil.dip2px(4.5f), circlePaintBlack);
            canvas.drawCircle(centerX, centerY, ScreenUtil.dip2px(3), circlePaintWhite);
            if (fontPosition.getCompanyOrientation() == LEFT) {
                // Left: the line goes 20dp left, then turns up or down to the label's top if the
                // label is below the dot, else to its bottom.
                int x = centerX - ScreenUtil.dip2px(20);
                canvas.drawLine(centerX - ScreenUtil.dip2px(4.5f), centerY, x, centerY, linePaint);
                int y = fontPosition.getCompanyPoint().top > centerY ? fontPosition.getCompanyPoint().top : fontPosition.getCompanyPoint().bottom;
                canvas.drawLine(x, centerY, x, y, linePaint);
            } else if (fontPosition.getCompanyOrientation() == RIGHT) {
                // Right: the turn is 30dp out, or only 10dp when 30dp would land within 50dp of
                // this view's right edge.
                int x = centerX + ScreenUtil.dip2px(30);
                if (x > getMeasuredWidth() - ScreenUtil.dip2px(50)) {
                    x = centerX + ScreenUtil.dip2px(10);
                }
                canvas.drawLine(centerX + ScreenUtil.dip2px(4.5f), centerY, x, centerY, linePaint);
                int y = fontPosition.getCompanyPoint().top > centerY ? fontPosition.getCompanyPoint().top : fontPosition.getCompanyPoint().bottom;
                canvas.drawLine(x, centerY, x, y, linePaint);
            } else if (fontPosition.getCompanyOrientation() == BOTTOM) {
                canvas.drawLine(centerX, centerY + ScreenUtil.dip2px(4.5f), centerX, fontPosition.getCompanyPoint().top, linePaint);
            } else {
                canvas.drawLine(centerX, centerY - ScreenUtil.dip2px(4.5f), centerX, fontPosition.getCompanyPoint().bottom, linePaint);
            }
        }
    }

    /**
     * Only gestures that hit the overlay's lines reach normal child dispatch; every other gesture
     * is consumed here, so the cursor views get no touches of their own.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false on ACTION_DOWN means this gesture's later events are not sent
                // here.
                if (isHitData(event)) {
                    touchOverly = true;
                    return false;
                }
                donePosition = isHitCompany(event);
                if (donePosition == null) {
                    // With no label hit, a touch on the overlay's lines goes to the overlay; any
                    // other touch starts cursor editing.
                    touchOverly = freeCropOverlay.isTouchLine(event.getX(), event.getY());
                    if (!touchOverly) {
                        onTouchDown(event);
                    }
                } else {
                    touchOverly = false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (donePosition != null || touchOverly) {
                    break;
                }
                onTouchMove(event);
                break;
            case MotionEvent.ACTION_UP:
                if (touchOverly) {
                    break;
                }
                // The hit test is repeated on release, so a label opens only if the finger ends on
                // it; otherwise a changed selection is reported.
                donePosition = isHitCompany(event);
                if (donePosition == null && isChangeSelect) {
                    onSelect();
                } else if (donePosition != null) {
                    WebOpenAppRouter appRouter = new WebOpenAppRouter();
                    appRouter.jump(getContext(), donePosition.getAppJumpUrl());
                }
                break;
        }
        if (touchOverly) {
            return super.dispatchTouchEvent(event);
        }
        return true;
    }

    private boolean isHitData(MotionEvent event) {
        if (dataView == null) {
            return false;
        }
        Rect rect = new Rect();
        dataView.getHitRect(rect);
        return rect.contains((int) event.getX(), (int) event.getY());
    }

    public boolean touchOverly;

    /**
     * Returns the first label in add order whose hit rectangle, in this view's coordinates, holds
     * the touch.
     */
    private FontPosition isHitCompany(MotionEvent event) {
        for (View view : companyListView) {
            Rect rect = new Rect();
            view.getHitRect(rect);
            if (rect.contains((int) event.getX(), (int) event.getY())) {
                return (FontPosition) view.getTag();
            }
        }
        return null;
    }

    /**
     * Copies each highlight's selected state into its FontPosition and hands the selected words,
     * in creation order, to the listener. The relayout then shows or collapses labels to match.
     */
    private void onSelect() {
        isChangeSelect = false;
        List<FontPosition> positions = new ArrayList<>();
        boolean select = true;
        for (View view : fontViews) {
            FontPosition position = (FontPosition) view.getTag();
            position.setSelect(view.isSelected());
            if (view.isSelected()) {
                positions.add(position);
            }
            if (select && position.isSelect()) {

            } else {
                select = false;
            }
        }
        if (onFontSelectListener != null) {
            onFontSelectListener.onSelect(positions);
        }
        requestLayout();
        postInvalidate();
    }


    /**
     * Sets editing mode. A touch on a cursor picks it for dragging, and a touch on a word puts a
     * new pair of cursors around that word alone. A touch on neither leaves curCursor as it was.
     */
    private void onTouchDown(MotionEvent event) {
        isEdit = true;
        if (isContains(leftCursor, event)) {
            curCursor = leftCursor;
        } else if (isContains(rightCursor, event)) {
            curCursor = rightCursor;
        } else {
            for (View item : fontViews) {
                if (isContains(item, event)) {
                    createNewCursor(item);
                    break;
                }
            }
        }
    }

    /**
     * Moves happen only while the finger is inside some word's rectangle. Dragging the left cursor
     * selects from the word under the finger to the right cursor, and dragging the right cursor
     * from the left cursor to the finger. Each highlight is set selected or not, and the cursor
     * moves to the word at the finger.
     */
    private void onTouchMove(MotionEvent event) {
        isEdit = true;
        boolean inFinger = false;
        for (View fontView : fontViews) {
            FontPosition position = (FontPosition) fontView.getTag();
            if (position.left <= event.getX() && position.top <= event.getY()
                    && position.right >= event.getX() && position.bottom >= event.getY()) {
                inFinger = true;
                break;
            }
        }
        if (!inFinger) {
            return;
        }
        if (curCursor == leftCursor && curCursor != null) {
            FontPosition rightPosition = (FontPosition) rightCursor.getTag();
            // The left cursor may not pass the right one: moves within 10dp of the right cursor's
            // bottom, or on its line at or past its left, are ignored.
            if (event.getY() >= rightPosition.bottom - ScreenUtil.dip2px(10)) {
                return;
            } else if (event.getY() >= rightPosition.top) {
                if (event.getX() >= rightPosition.left) {
                    return;
                }
            }
            View view = null;
            int maxRight = -1;
            for (View fontView : fontViews) {
                FontPosition position = (FontPosition) fontView.getTag();
                // Word and right cursor on the finger's line: words whose right edge lies between
                // the finger and the right cursor are selected, and the one with the smallest
                // right edge takes the cursor. E.g. rights 100, 160, 220 with the finger at x 120
                // select 160 and 220, and the cursor goes to 160.
                if (position.bottom >= event.getY() && position.top <= event.getY()
                        && rightPosition.bottom >= event.getY() && rightPosition.top <= event.getY()) {
                    if (position.right >= event.getX() && position.right <= rightPosition.right) {
                        if (maxRight == -1 || maxRight > position.getRight()) {
                            maxRight = position.getRight();
                            view = fontView;
                        }
                        setViewSelect(fontView, true);
                    } else {
                        setViewSelect(fontView, false);
                    }
                } else {
                    // This holds for any word whose top is at or above the finger: a word on the
                    // finger's line is chosen by the same right-edge rule, and a word wholly above
                    // it is dropped.
                    if (position.bottom <= event.getY() || position.top <= event.getY()) {
                        if (position.bottom >= event.getY() && position.top <= event.getY()) {
                            if (position.right >= event.getX()) {
                                if (maxRight == -1 || maxRight > position.getRight()) {
                                    maxRight = position.getRight();
                                    view = fontView;
                                }
                                setViewSelect(fontView, true);
                            } else {
                                setViewSelect(fontView, false);
                            }
                        } else {
                            setViewSelect(fontView, false);
                        }
                    } else {
                        // Words below the finger are selected when they lie on the right cursor's
                        // line and end before its right edge, or sit wholly above it.
                        if (position.top >= rightPosition.top && position.bottom <= rightPosition.bottom
                                && position.right <= rightPosition.right) {
                            setViewSelect(fontView, true);
                        } else if (position.bottom <= rightPosition.top) {
                            setViewSelect(fontView, true);
                        } else {
                            setViewSelect(fontView, false);
                        }
                    }
                }
            }
            if (view != null) {
                leftCursorPosition(view);
            }
        } else if (curCursor == rightCursor && curCursor != null) {
            FontPosition leftPosition = (FontPosition) leftCursor.getTag();
            // Mirror rule: the right cursor may not move within 10dp of the left cursor's top, or
            // on its line at or before its right edge.
            if (event.getY() <= leftPosition.top + ScreenUtil.dip2px(10)) {
                return;
            } else if (event.getY() <= leftPosition.bottom) {
                if (event.getX() <= leftPosition.right) {
                    return;
                }
            }
            View view = null;
            int maxRight = -1;
            for (View fontView : fontViews) {
                FontPosition position = (FontPosition) fontView.getTag();
                if (position.bottom >= event.getY() && position.top <= event.getY()
                        && leftPosition.bottom >= event.getY() && leftPosition.top <= event.getY()) {
                    // On the left cursor's line, words starting at or before the finger and ending
                    // at or past the left cursor are selected, and the largest right edge takes
                    // the cursor.
                    if (position.left <= event.getX() && position.right >= leftPosition.right) {
                        if (maxRight == -1 || maxRight < position.getRight()) {
                            maxRight = position.getRight();
                            view = fontView;
                        }
                        setViewSelect(fontView, true);
                    } else {
                        setViewSelect(fontView, false);
                    }
                } else {
                    // This holds for words not wholly above the finger: those on its line use the
                    // left-edge rule, and those below it are dropped.
                    if (position.bottom >= event.getY() || position.top >= event.getY()) {
                        if (position.bottom >= event.getY() && position.top <= event.getY()) {
                            if (position.left <= event.getX()) {
                                if (maxRight == -1 || maxRight < position.getRight()) {
                                    maxRight = position.getRight();
                                    view = fontView;
                                }
                                setViewSelect(fontView, true);
                            } else {
                                setViewSelect(fontView, false);
                            }
                        } else {
                            setViewSelect(fontView, false);
                        }
                    } else {
                        // Words wholly above the finger stay selected when they sit on the left
                        // cursor's line at or after its left, or start below its bottom.
                        if (position.top >= leftPosition.top && position.bottom <= leftPosition.bottom
                                && position.left >= leftPosition.left) {
                            setViewSelect(fontView, true);
                        } else if (position.top >= leftPosition.bottom) {
                            setViewSelect(fontView, true);
                        } else {
                            setViewSelect(fontView, false);
                        }
                    }
                }
            }
            if (view != null) {
                rightCursorPosition(view);
            }
        }
        requestLayout();

    }

    /**
     * Uses the view's hit rectangle in this view's coordinates; a null view counts as a miss.
     */
    private boolean isContains(View view, MotionEvent event) {
        if (view != null) {
            Rect rect = new Rect();
            view.getHitRect(rect);
            if (rect.contains((int) event.getX(), (int) event.getY())) {
                return true;
            }
        }
        return false;
    }

    private boolean isHitPoint(MotionEvent event) {
        if (isContains(leftCursor, event)) {
            return true;
        }
        if (isContains(rightCursor, event)) {
            return true;
        }

        boolean contain = false;
        for (View item : fontViews) {
            if (isContains(item, event)) {
                contain = true;
                break;
            }
        }
        return contain;
    }


    /**
     * Highlights start selected, so every word counts as picked until the user edits. Size comes
     * from the word rectangle, and position is set later in onLayout.
     */
    private View createFont(FontPosition fontPosition) {
        View textView = new View(getContext());
        textView.setBackgroundResource(com.baidu.xin.aiqicha.R.drawable.select_ai_search_font_bg_color);
        textView.setSelected(true);

        fontPosition.setSelect(true);
        textView.setTag(fontPosition);

        fontViews.add(textView);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(fontPosition.right - fontPosition.left,
                fontPosition.bottom - fontPosition.top);
        addViewInLayout(textView, getChildCount(), params);
        return textView;
    }

    /**
     * Resets the selection to one word. Old cursors are removed and all words cleared. curCursor
     * stays null, so this gesture's moves do nothing until the next ACTION_DOWN picks a cursor.
     */
    private void createNewCursor(View textView) {
        clearCursor();

        for (View v : fontViews) {
            setViewSelect(v, false);
        }

        curCursor = null;

        FontPosition fontPosition = (FontPosition) textView.getTag();
        // Each cursor is 30dp wide and 10dp taller than the word. The layout params are set before
        // the position methods, which change their height.
        int height = fontPosition.bottom - fontPosition.top + ScreenUtil.dip2px(10);
        int width = ScreenUtil.dip2px(30);
        leftCursor = new CursorView(getContext());
        leftCursor.setIsTopCursor(true);
        leftCursor.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        leftCursorPosition(textView);
        addViewInLayout(leftCursor, getChildCount(), leftCursor.getLayoutParams());

        rightCursor = new CursorView(getContext());
        rightCursor.setIsTopCursor(false);
        rightCursor.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        rightCursorPosition(textView);
        addViewInLayout(rightCursor, getChildCount(), rightCursor.getLayoutParams());
        // The tapped word is reported at once through onSelect instead of waiting for ACTION_UP.
        setViewSelect(textView, true);
        onSelect();
    }

    /**
     * Every selection change goes through here so ACTION_UP knows a report is due.
     */
    private void setViewSelect(View view, boolean select) {
        isChangeSelect = true;
        view.setSelected(select);
    }

    /**
     * The left cursor is centred on the word's left edge and reaches 10dp above its top; e.g. left
     * 100, top 50, bottom 90 at 1px per dp gives 85..115 by 40..90.
     */
    private void leftCursorPosition(View view) {
        FontPosition fontPosition = (FontPosition) view.getTag();
        FontPosition position = FontPosition.create(null, fontPosition.left - ScreenUtil.dip2px(15),
                fontPosition.top - ScreenUtil.dip2px(10), fontPosition.left + ScreenUtil.dip2px(15),
                fontPosition.bottom);
        ViewGroup.LayoutParams layoutParams = leftCursor.getLayoutParams();
        layoutParams.height = fontPosition.bottom - fontPosition.top + ScreenUtil.dip2px(10);
        leftCursor.setTag(position);
    }

    /**
     * The right cursor is centred on the word's right edge and reaches 10dp below its bottom.
     */
    private void rightCursorPosition(View view) {
        FontPosition fontPosition = (FontPosition) view.getTag();
        FontPosition position = FontPosition.create(null, fontPosition.right - ScreenUtil.dip2px(15),
                fontPosition.top,
                fontPosition.right + ScreenUtil.dip2px(15),
                fontPosition.bottom + ScreenUtil.dip2px(10));
        ViewGroup.LayoutParams layoutParams = rightCursor.getLayoutParams();
        layoutParams.height = fontPosition.bottom - fontPosition.top + ScreenUtil.dip2px(10);
        rightCursor.setTag(position);
    }

    /**
     * The crop frame is inset 54dp from each side and starts 40dp down, and its bottom is 40dp
     * above imageHeight but never above its top. E.g. imageHeight 60dp gives bottom max(20dp,
     * 40dp) = 40dp, a frame of zero height.
     */
    public void resetCrop() {
        int height = ScreenUtil.dip2px(40);
        RectF clipRect = new RectF(ScreenUtil.dip2px(54), height,
                ScreenUtil.getDisplayWidth(getContext()) - ScreenUtil.dip2px(54),
                Math.max(imageHeight - ScreenUtil.dip2px(40), height));
        freeCropOverlay.setFrame(clipRect);
        freeCropOverlay.invalidate();
        freeCropOverlay.requestLayout();
    }


    public OnFontSelectListener onFontSelectListener;

    public void setOnFontSelectListener(OnFontSelectListener listener) {
        onFontSelectListener = listener;
    }

    private void initOverLayout() {
        freeCropOverlay = findViewById(com.baidu.xin.aiqicha.R.id.free_content);
        freeCropOverlay.setTargetView(imageView);
        // The bitmap passed by the overlay is ignored; crop() cuts its own from the image view.
        freeCropOverlay.setOnAiCropListener(bitmap -> onCropFinish(bitmap));
    }


    private void onCropFinish(Bitmap bitmap) {
        crop();
    }


    public OnAiCropListener onAiCropListener;

    public void setOnAiCropListener(OnAiCropListener onAiCropListener) {
        this.onAiCropListener = onAiCropListener;
    }

    /**
     * The frame's view coordinates are divided by scale to give bitmap pixels. Left and top are clamped to
     * 0, and width and height are shortened when the frame passes the bitmap's right or bottom.
     * Any exception, including a drawable that is not a BitmapDrawable, is printed, and the
     * listener is not called.
     */
    public final void crop() {
        try {
            RectF rectf = freeCropOverlay.getFreeRectF();
            Drawable drawable = imageView.getDrawable();
            if (drawable == null) {
                return;
            }
            Bitmap oriBmp = ((BitmapDrawable) drawable).getBitmap();
            // E.g. scale 0.5 and a frame at 100,40 sized 200x300 give x 200, y 80, w 400, h 600 in
            // bitmap pixels.
            int x = (int) (rectf.left / scale);
            int y = (int) (rectf.top / scale);

            x = Math.max(x, 0);
            y = Math.max(y, 0);


            int w = (int) (rectf.width() / scale);
            int h = (int) (rectf.height() / scale);
            // Nothing is cut, and cropX/cropY stay as they were, when the frame starts past the
            // bitmap's right or bottom.
            if (rectf.top / scale < oriBmp.getHeight() && rectf.left / scale < oriBmp.getWidth()) {
                Bitmap bmp = Bitmap.createBitmap(oriBmp, x, y, rectf.right / scale > oriBmp.getWidth() ? (int) (oriBmp.getWidth() - rectf.left / scale) : w,
                        rectf.bottom / scale > oriBmp.getHeight() ? (int) (oriBmp.getHeight() - rectf.top / scale) : h);
                // The offset is kept in view coordinates, not divided by scale, since setData adds
                // it after scaling.
                cropX = (int) rectf.left;
                cropY = (int) rectf.top;
                if (onAiCropListener != null) {
                    onAiCropListener.onFinish(bmp);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setDataView(View v) {
        dataView = v;
    }

    /**
     * Leaving edit mode removes the cursors, and the relayout brings the labels back for selected
     * words.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
        if (!isEdit) {
            clearCursor();
        }
        requestLayout();
    }

    /**
     * Clears the company, pid and text of every existing label, then refills those whose stored
     * rectangle matches a returned word with a company name. A word with no label from setData
     * gets none here, and an empty or null model changes nothing.
     */
    public void updateCompany(AiSearchModel model) {
        if (model == null || ListUtil.isEmpty(model.getWordLocation())) {
            return;
        }
        for (View view : companyListView) {
            if (view.getTag() != null) {
                FontPosition fontPosition = (FontPosition) view.getTag();
                fontPosition.setCompany(null);
                fontPosition.setPid(null);
                ((TextView) view).setText(null);
            }
        }
        for (AiSearchWordLocation wordLocation : model.getWordLocation()) {
            if (!TextUtils.isEmpty(wordLocation.getEntName())) {
                for (View view : companyListView) {
                    if (view.getTag() == null) {
                        continue;
                    }
                    FontPosition fontPosition = (FontPosition) view.getTag();
                    AiPoint aiPoint = wordLocation.getRect();
                    if (aiPoint.isEquals(fontPosition.getAiPoint())) {
                        fontPosition.setCompany(wordLocation.getEntName());
                        fontPosition.setPid(wordLocation.getPid());
                        ((TextView) view).setText(wordLocation.getEntName());
                        fontPosition.setAppJumpUrl(wordLocation.getAppJumpUrl());
                        fontPosition.setIsHkComp(wordLocation.getIsHkComp());
                    }
                }
            }
        }
        requestLayout();
    }
}
