/*
 * Draws speech-recognition text itself as centered lines: the view shows at most mMaxLineCount
 * lines and, for longer text, keeps only its tail with a leading "...". setContentText cuts the
 * text with the view's own paint into SingleLine entries stored in mTotalLine and sets mLineCount.
 * onDraw then computes the line height once and paints each stored line. Cutting uses
 * mTextLineWidth, which starts at defaultMaxWidth and is replaced by onMeasure, so the width
 * applies to the next setContentText call rather than to text already cut.
 */
package com.baidu.swan.open.asr.voice2text;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.MainThread;
import androidx.appcompat.widget.AppCompatTextView;

import com.baidu.swan.apps.SwanAppLibConfig;
import com.baidu.swan.apps.ioc.SwanAppRuntime;
import com.baidu.swan.apps.util.SwanAppUIUtils;
import com.baidu.swan.open.asr.R;

import java.util.AbstractList;
import java.util.Vector;

/**
 * 语音流识别文本内容。
 * 处理内容长度，断句.
 */
public final class VoiceResultTextView extends AppCompatTextView {
    public String TAG = "VoiceResultTextView";

    public String dots = "...";
    /**
     * Fallback estimate of characters per line, used when a sample glyph cannot be measured.
     */
    public int textCountSingleLine = 13;
    /**
     * Line width before the first onMeasure, and also for UNSPECIFIED width specs.
     */
    public int defaultMaxWidth = SwanAppUIUtils.dp2px(296);

    /**
     * The TextView's own paint; the same object both draws and measures the text, so its width
     * figures match what is drawn.
     */
    public TextPaint mPaint;

    public String mContent = "";

    /**
     * Number of cut lines; drawing is capped at the smaller of this and mMaxLineCount.
     */
    public int mLineCount;
    public int mMaxLineCount = 2;

    /**
     * Zero until the first onDraw; then the glyph height plus mLineSpace, which is the distance
     * between baselines.
     */
    public int mFontHeight;
    public int mTextLineWidth;
    public int mLineSpace;
    public int mPaddingLeft;
    public int mPaddingRight;

    /**
     * Replaced with a new vector by setContentText, not filled in place.
     */
    public Vector<SingleLine> mTotalLine = new Vector<SingleLine>();

    public VoiceResultTextView(Context context) {
        // Both short constructors chain here, so initPaint runs for every instance.
        this(context, null, 0);
    }

    public VoiceResultTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceResultTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    /**
     * In one voice panel we preset two lines to display the result from voice recognition.
     * What we do is cut the whole string to several lines, each of which is drawn separately.
     */
    public final class SingleLine {
        public String content;
        /**
         * Pixel width of content, truncated to int; drawLine uses it to center the line.
         */
        public int contentWidth;

        public SingleLine(String content, int contentWidth) {
            this.content = content;
            this.contentWidth = contentWidth;
        }

        public final String getContent() {
            return content;
        }

        public final int getContentWidth() {
            return contentWidth;
        }

        public final void setContent(String content) {
            this.content = content;
        }

        public final void setContentWidth(int contentWidth) {
            this.contentWidth = contentWidth;
        }
    }

    /**
     * Do initialization. Basic variables measuring is done here.
     */
    private void initPaint() {
        // 10dp
        int paddingLeft = SwanAppUIUtils.dp2px(10);
        // 10dp
        int paddingRight = SwanAppUIUtils.dp2px(10);
        // 4dip
        int lineSpace = SwanAppUIUtils.dp2px(4);

        mLineSpace = lineSpace;
        mPaddingLeft = paddingLeft;
        mPaddingRight = paddingRight;

        mTextLineWidth = defaultMaxWidth;

        // Must follow super construction, because getPaint returns the TextView's paint.
        mPaint = getPaint();
        mPaint.setAntiAlias(true);

        Context context = getContext();
        Resources resources;
        // Night mode is read only here, so the colour is fixed when the view is built.
        if (SwanAppRuntime.getNightModeRuntime().getNightModeSwitcherState()) {
            mPaint.setColor(context != null && (resources = context.getResources()) != null
                    ? resources.getColor(R.color.voice_panel_main_text_color_night) : Color.WHITE);
        } else {
            mPaint.setColor(context != null && (resources = context.getResources()) != null
                    ? resources.getColor(R.color.voice_panel_main_text_color) : Color.BLACK);
        }
        mPaint.setTextSize(SwanAppUIUtils.dp2pxf(18f));
        mPaint.setTypeface(Typeface.DEFAULT);

        setLineSpacing(mLineSpace, 1.0f);
        // Vertical padding is zero; only the horizontal padding is subtracted in
        // getSingleLineWidth.
        setPadding(paddingLeft, 0, paddingRight, 0);
    }

    private int measureWidth(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int width = MeasureSpec.getSize(measureSpec);

        // A bounded or exact spec gives the parent's size; any other mode uses defaultMaxWidth.
        if (mode == MeasureSpec.AT_MOST || mode == MeasureSpec.EXACTLY) {
            return width;
        }
        return defaultMaxWidth;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Font metrics are read once. Ascent is negative, so with ascent -17 and descent 4.2 the
        // glyph height is ceil(21.2) = 22, plus the line spacing.
        if (mFontHeight == 0) {
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            if (fm != null) {
                mFontHeight = (int) Math.ceil(fm.descent - fm.ascent);
                mFontHeight += mLineSpace;
            }
        }

        drawAllLines(mTotalLine, canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs after super.onMeasure, so only the cut width changes, not the measured size.
        mTextLineWidth = measureWidth(widthMeasureSpec);
    }

    private void drawAllLines(AbstractList<SingleLine> list, Canvas canvas) {
        final int allLines = Math.min(mLineCount, mMaxLineCount);
        for (int i = 0; i < allLines; i++) {
            if (list != null && !list.isEmpty() && i < list.size()) {
                SingleLine singleLine = list.get(i);
                if (singleLine != null) {
                    // x is half the spare width of the whole view, so the line is centered without
                    // regard to padding: a width of 800 and a line of 500 give x = 150.
                    drawLine(i, canvas, singleLine.getContent(), (mTextLineWidth - singleLine.getContentWidth()) / 2);
                }
            }
        }
    }

    private void drawLine(int lineNo, Canvas canvas, String content, int paddingLeft) {
        // Empty entries are skipped but still take up their line slot.
        if (TextUtils.isEmpty(content)) {
            return;
        }

        if (canvas != null) {
            float x = paddingLeft;
            float y = mFontHeight - mLineSpace + (mFontHeight * lineNo);
            canvas.drawText(content, x, y, mPaint);
        }
    }

    private float getWidthOfText(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        // measureText returns a float; callers truncate it to int for widths.
        return mPaint.measureText(text);
    }

    @MainThread
    public final void clearStatus() {
        // Resets the same state as the empty case of setContentText.
        mTotalLine.clear();
        mContent = "";
        setText(mContent);
        mLineCount = 0;
    }

    @MainThread
    public final void setContentText(String content) {
        // Any exception is swallowed and printed only in debug builds, so the view keeps whatever
        // state it had reached.
        try {
            if (TextUtils.isEmpty(content)) {
                mTotalLine.clear();
                mContent = "";
                setText(mContent);
                mLineCount = 0;
                return;
            }

            mContent = content;
            // Forward cut; it is used as is when it fits within mMaxLineCount.
            mTotalLine = cutStringIntoLines(mContent);
            mLineCount = mTotalLine.size();
            int lines = mLineCount;
            // Too many lines: cutting the reversed text fills lines from the end, so the last
            // lines are full and any partial line comes first, where the dots go.
            if (lines > mMaxLineCount && !mTotalLine.isEmpty()) {
                // 先倒置字符串，再切割，再将每行的顺序倒置，在第一行加上省略号
                String invertedContent = reverseString(mContent);
                mTotalLine.clear();
                mTotalLine = cutStringIntoLines(invertedContent);
                if (!mTotalLine.isEmpty()) {
                    // Keeps only the first mMaxLineCount reversed lines, which hold the tail of
                    // the text, in reading order.
                    mTotalLine = reverseLines(mTotalLine);
                    addDotsOnLine(mTotalLine.get(0));
                    mLineCount = mTotalLine.size();
                }
            }

            // Sets the view height to the number of stored lines.
            setLines(mLineCount);

        } catch (Exception e) {
            if (SwanAppLibConfig.DEBUG) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 取前 mMaxLineCount 行，倒置行的顺序，并将每行内容再倒置回正序.
     */
    private Vector<SingleLine> reverseLines(Vector<SingleLine> content) {
        if (content.isEmpty()) {
            return content;
        }
        Vector<SingleLine> singleLines = new Vector<SingleLine>(mMaxLineCount);
        // Walks from index mMaxLineCount-1 down to 0, so reversed lines [r0, r1, r2] with a max of
        // 2 become [rev(r1), rev(r0)].
        for (int i = mMaxLineCount - 1; -1 < i; i--) {
            String reversedStr = reverseString(content.get(i).getContent());
            // Keeps the width measured on the reversed text rather than measuring again.
            int lineWidth = content.get(i).getContentWidth();
            singleLines.add(new SingleLine(reversedStr, lineWidth));
        }
        return singleLines;
    }

    private String reverseString(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }

        char[] chars = content.toCharArray();
        String result = "";
        for (int i = chars.length - 1; i >= 0; i--) {
            // Appends characters from last to first, so "abc" gives "cba".
            result += chars[i];
        }
        return result;
    }

    private void addDotsOnLine(SingleLine line) {
        // Usable width excludes horizontal padding.
        int targetMaxWidth = getSingleLineWidth();
        String sourceString = line.getContent();
        float[] widthArray = new float[1];
        mPaint.getTextWidths(".", widthArray);
        // The width of one dot, rounded up, times three, is the estimated width of the ellipsis.
        int dotsWidth = (int) Math.ceil(widthArray[0]) * 3;
        int lineContentWidth = line.getContentWidth();
        String result;

        // 如果要加省略号后，当前行的文字长度超过一行容纳的文字总数，则要先删除一部分多余的文字
        if ((lineContentWidth + dotsWidth) > targetMaxWidth) {
            StringBuilder stringBuilder = new StringBuilder(sourceString);
            int addedDotsWidth;
            while (stringBuilder.length() > 0) {
                // Removes leading characters one at a time, keeping the end of the text, until
                // text plus dots fits; the text can shrink to empty.
                stringBuilder.deleteCharAt(0);
                String resultLine = stringBuilder.toString();
                addedDotsWidth = (int) getWidthOfText(resultLine) + dotsWidth;
                if (addedDotsWidth <= targetMaxWidth) {
                    break;
                }
            }

            result = dots + stringBuilder;
        } else {
            result = dots + line.getContent();
        }

        // Width is measured again on the final string, dots included, so centering uses the real
        // width.
        lineContentWidth = (int) getWidthOfText(result);
        line.setContent(result);
        line.setContentWidth(lineContentWidth);
    }

    /**
     * cut string into lines judging by the TextPaint#measureText(String)'s result.
     *
     * @return Vector of lines
     */
    private Vector<SingleLine> cutStringIntoLines(String content) {

        float maxLineWidth = getSingleLineWidth();
        Vector<SingleLine> lines = new Vector<SingleLine>();
        // Empty text, or a usable width of zero or less (padding wider than the view), gives an
        // empty vector.
        if (!TextUtils.isEmpty(content) && (int) maxLineWidth > 0) {
            int startIndex = 0;
            int endIndex;
            int length = content.length();
            String singleLine;
            float realLineWidth;
            int defaultTextCountsOfSingleLine = getDefaultTextCountOfSingleLine(content, maxLineWidth);
            if (SwanAppLibConfig.DEBUG) {
                new StringBuilder().append("defaultTextCountsOfSingleLine: ").append(defaultTextCountsOfSingleLine);
            }
            // 预计需要的行数：全部文字宽度/一行可容纳文字宽度
            int defaultLineCounts = (int) (getWidthOfText(content) / maxLineWidth) + 1;
            if (SwanAppLibConfig.DEBUG) {
                new StringBuilder().append("defaultLineCounts: ").append(defaultLineCounts);
            }
            lineProduce:
            for (int lines2show = 0; lines2show < defaultLineCounts; lines2show++) {
                // last line of the whole string, must check
                if (lines2show == (defaultLineCounts - 1)) {
                    singleLine = content.substring(startIndex, length);
                    if (getWidthOfText(singleLine) > maxLineWidth) {
                        endIndex = length;
                        while (endIndex > startIndex) {
                            singleLine = content.substring(startIndex, endIndex);
                            realLineWidth = getWidthOfText(singleLine);
                            if (realLineWidth < maxLineWidth) {
                                lines.addElement(new SingleLine(singleLine, (int) realLineWidth));
                                startIndex = endIndex;
                                break;
                            } else {
                                endIndex--;
                            }
                        }
                    }
                    if (startIndex < length) {
                        singleLine = content.substring(startIndex, length);
                        realLineWidth = getWidthOfText(singleLine);
                        lines.addElement(new SingleLine(singleLine, (int) realLineWidth));
                    } else {
                        // Nothing is left after the trim, so the lines are returned at once.
                        return lines;
                    }
                    // not the last line of the string
                } else {
                    // Starts from the estimated character count, clamped to the text length.
                    endIndex = startIndex + defaultTextCountsOfSingleLine;
                    endIndex = endIndex > length ? length : endIndex;
                    singleLine = content.substring(startIndex, endIndex);
                    realLineWidth = getWidthOfText(singleLine);
                    // 如果不足一行，则追加文字
                    if (realLineWidth < maxLineWidth) {
                        // Adds one character at a time until the width strictly exceeds the limit,
                        // then steps back one; a segment exactly as wide as the limit is kept.
                        while (endIndex <= length) {
                            singleLine = content.substring(startIndex, endIndex);
                            realLineWidth = getWidthOfText(singleLine);
                            if (realLineWidth > maxLineWidth) {
                                singleLine = content.substring(startIndex, --endIndex);
                                realLineWidth = getWidthOfText(singleLine);
                                lines.addElement(new SingleLine(singleLine, (int) realLineWidth));
                                startIndex = endIndex;
                                break;
                            }
                            endIndex++;
                        }
                    // 宽度超出一行，则删减文字
                    } else if (realLineWidth > maxLineWidth) {
                        // Removes characters from the end until the width is strictly below the
                        // limit, then moves on to the next line.
                        while (endIndex > 0) {
                            singleLine = content.substring(startIndex, endIndex);
                            realLineWidth = getWidthOfText(singleLine);
                            if (realLineWidth < maxLineWidth) {
                                lines.addElement(new SingleLine(singleLine, (int) realLineWidth));
                                startIndex = endIndex;
                                continue lineProduce;
                            } else {
                                endIndex--;
                            }
                        }
                    // 剛好一行，直接添加
                    } else {
                        // The estimate fits exactly, so the segment is taken as is.
                        singleLine = content.substring(startIndex, endIndex);
                        realLineWidth = getWidthOfText(singleLine);
                        lines.addElement(new SingleLine(singleLine, (int) realLineWidth));
                        startIndex = endIndex;
                    }
                }
            }
        }
        return lines;
    }

    /**
     * 一行可容纳文字的宽度.
     */
    private int getSingleLineWidth() {
        // mTextLineWidth minus both horizontal paddings.
        return mTextLineWidth - mPaddingLeft - mPaddingRight;
    }

    /**
     * 根据一行的宽度预计一行能显示的文字数量.
     */
    private int getDefaultTextCountOfSingleLine(String content, float maxLineWidth) {
        if (TextUtils.isEmpty(content)) {
            return textCountSingleLine;
        }

        int defaultHanziCount = textCountSingleLine;
        // One sample ideograph's width is used as the per-character width; with a line width of
        // 276 and a glyph width of 18 the estimate is 15 characters.
        float textLineWidth = getWidthOfText("国");
        if (textLineWidth > 0) {
            defaultHanziCount = (int) (maxLineWidth / textLineWidth);
        }

        // A zero result, for example when the line is narrower than one glyph, falls back to
        // textCountSingleLine.
        if (defaultHanziCount <= 0) {
            defaultHanziCount = textCountSingleLine;
        }
        return defaultHanziCount;
    }
}
