/*
 * A collapsible description view: it shows text cut to a set number of lines with an "open"
 * control, and tapping it either expands the text in place with a "收起" link or opens a
 * bottom-sheet detail dialog, depending on the current style. Callers configure it first
 * (setShowLine, setShowOpenBtn, setOpenBtnImage, setCheckLengthWithOnMeasure, setLongPressCopy)
 * and then call a content setter (setCompanyText, setCommentText, either setBossInfo, or
 * setCompanyInfo). Each content setter fixes the style and routes to one of the setHtmlText
 * overloads. These set the full text, and a one-shot global layout listener then reads the
 * laid-out line count; on overflow it shows the control and swaps in a truncated version ending in
 * "...". Taps go through handleOpenClick to showAllText, and hideText returns to the collapsed
 * state. The steps share startText, contentText, htmlText, style, color and curOpen.
 */
package com.baidu.newbridge.company.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.customui.dialog.DialogConfig;
import com.baidu.crm.customui.dialog.DialogUtils;
import com.baidu.crm.customui.scrollview.MaxHeightScrollView;
import com.baidu.crm.customui.textview.copy.CopyTextView;
import com.baidu.crm.customui.textview.copy.ICopyView;
import com.baidu.crm.customui.textview.copy.LongPressCopyMovementMethod;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.ViewUtils;
import com.baidu.newbridge.ImageScaleTypes;
import com.baidu.newbridge.boss.dialog.ImageDialog;
import com.baidu.newbridge.boss.model.BossInfoModel;
import com.baidu.newbridge.company.model.CompanyInfoModel;
import com.baidu.newbridge.company.n.ui.NewCompanyDetailActivity;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.search.normal.view.tag.CompanyTagView;
import com.baidu.newbridge.utils.html.HTMLParserUtils;
import com.baidu.newbridge.utils.span.SpanStringUtils;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.xin.aiqicha.R;

import java.util.List;

/**
 * Also acts as the ICopyView source for its inner CopyTextView and for
 * LongPressCopyMovementMethod, which ask getCopyText for the text to copy.
 */
public class DescTextView extends BaseView implements ICopyView {

    /**
     * The inner text view; it holds either the full text or the truncated "..." version written by
     * the layout listeners.
     */
    public CopyTextView showText;
    public ImageView allShowIv;
    public TextView allShow;
    public CustomAlertDialog dialog;
    public Dialog dialogNew;
    /**
     * When false, the truncation paths never show the open control, and getWidthSubString reserves
     * no width for it; the text can still be truncated.
     */
    public boolean isShowOpenBtn = true;
    /**
     * A prefix drawn before the content (for example "简介："); the string path skips its length when
     * slicing laid-out text.
     */
    public String startText = "";
    /**
     * Raw HTML description for the boss styles; getIntroductionSpan and hideText render it again
     * from here.
     */
    public String htmlText;
    public String name;
    /**
     * Content with "\r\n" removed and no prefix; getCopyText returns it and the inline expand
     * redraws it in full.
     */
    public String contentText;
    /**
     * Collapsed line count. The layout code reads getLineEnd(maxLines - 1), and the multi-line
     * path also reads getLineEnd(maxLines - 2), so values below 1 fail there.
     */
    public int maxLines = 1;
    /**
     * When true, setHtmlText sets plain text with no layout-based truncation, and setCommentText
     * truncates by measured width instead.
     */
    public boolean checkLengthWithOnMeasure;
    public boolean checkWidth;
    public boolean openCopy;
    public String pidOrPersonId;
    /**
     * Hex colour passed to the span helpers for the content part; the boss and company setters
     * switch it between a dark and a grey value.
     */
    public String color = "#000000";
    /**
     * Set to true on expand and back to false by showAllTv(true); a tap with no visible control
     * collapses the text only while it is true.
     */
    public boolean curOpen = false;
    public CompanyInfoModel companyInfo;
    public static final int STYLE_COMPANY_NAME = 1;
    public static final int STYLE_COMPANY_DESC = 2;
    public static final int STYLE_BOSS_DESC_1 = 3;
    public static final int STYLE_BOSS_DESC_2 = 4;
    /**
     * Stays 0 until a content setter runs; with 0, showAllText only sets curOpen and neither
     * expands nor collapses.
     */
    public int style = 0;
    /**
     * Picks which control (image or text) showAllTv toggles and getWidthSubString measures; only
     * one of them is used at a time.
     */
    public boolean isOpenBtnImage;
    public BossInfoModel.PersonHeadModel personHeadModel;
    /**
     * Called after showAllText on every tap of the text or a control, whether or not anything
     * expanded.
     */
    public View.OnClickListener onOpenClickListener;

    public DescTextView(@NonNull Context context) {
        super(context);
    }

    public DescTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DescTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 获取布局id
     */
    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_more_text_show;
    }

    @Override
    public String getCopyText() {
        // Copying is off until setLongPressCopy runs, so copy requests get null.
        if (!openCopy) {
            return null;
        }
        return contentText;
    }

    @Override
    public void init(Context context) {
        showText = findViewById(R.id.text_show);
        // Copy starts off, so plain taps reach the click listener below; setLongPressCopy turns it
        // on.
        showText.setOpenCopy(false);
        allShowIv = findViewById(R.id.open_all_iv);
        allShow = findViewById(R.id.open_all);
        OnClickListener onClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                handleOpenClick(v);
            }
        };
        // The same listener sits on the text and on both controls, so a tap anywhere in the view
        // expands or collapses it.
        showText.setOnClickListener(onClickListener);
        allShow.setOnClickListener(onClickListener);
        allShowIv.setOnClickListener(onClickListener);
    }

    /**
     * 展开点击事件
     * @param v
     */
    private void handleOpenClick(View v) {
        showAllText();
        if (onOpenClickListener != null) {
            onOpenClickListener.onClick(v);
        }
    }

    public void setOnOpenClickListener(OnClickListener onOpenClickListener) {
        this.onOpenClickListener = onOpenClickListener;
    }

    /**
     * 设置展开收起文案
     * @param text
     */
    public void setAllShowText(String text) {
        allShow.setText(text);
    }

    public void setCheckLengthWithOnMeasure(boolean checkLengthWithOnMeasure) {
        this.checkLengthWithOnMeasure = checkLengthWithOnMeasure;
    }

    public void setShowMoreClick(View.OnClickListener listener) {
        // Replaces the listener set in init on the text control only, so that control no longer
        // calls handleOpenClick; the image control and the text body still do.
        allShow.setOnClickListener(listener);
    }

    public void setShowOpenBtn(boolean isShowOpenBtn) {
        this.isShowOpenBtn = isShowOpenBtn;
    }

    private void showAllText() {
        // A visible control means the text is truncated, so this branch expands it. The
        // company-desc and boss-desc-2 styles open dialogs, while company-name and boss-desc-1
        // expand inline.
        if (allShowIv.getVisibility() == VISIBLE || allShow.getVisibility() == VISIBLE) {
            curOpen = true;
            if (style == STYLE_COMPANY_DESC) {
                showNewAllDialog();
            } else if (style == STYLE_COMPANY_NAME) {
                // Inline expand: hide the control, lift the line limit, and redraw the full
                // contentText followed by a clickable "收起" span that calls hideText.
                showAllTv(false);
                showText.setMaxLines(Integer.MAX_VALUE);
                // Passes null as the prefix, so no prefix is drawn, and keeps the current text
                // size; the leading spaces in "    收起" set it apart from the content.
                SpannableStringBuilder spannableStringBuilder = SpanStringUtils.appendString(null, contentText, "#1F1F1F", (int) showText.getTextSize(), 1);
                CharSequence offClick = SpanStringUtils.getClickSpan("    收起", "#2972FA", ScreenUtil.dip2px(getContext(), 14), widget -> hideText());
                spannableStringBuilder.append(offClick);
                // LinkMovementMethod is what lets the click span react to taps; without it, "收起"
                // would be inert text.
                showText.setMovementMethod(LinkMovementMethod.getInstance());
                showText.setText(spannableStringBuilder);
            } else if (style == STYLE_BOSS_DESC_1) {
                showAllTv(false);
                showText.setMaxLines(Integer.MAX_VALUE);
                SpannableStringBuilder spannableStringBuilder = SpanStringUtils.appendString(startText, contentText, color);
                CharSequence offClick = SpanStringUtils.getClickSpan("收起", "#2972FA", widget -> hideText());
                spannableStringBuilder.append(offClick);
                showText.setMovementMethod(LinkMovementMethod.getInstance());
                showText.setText(spannableStringBuilder);
            } else if (style == STYLE_BOSS_DESC_2) {
                showBossNewAllDialog();
            }
        } else {
            // No control is visible here. A tap collapses only text that was expanded inline; the
            // dialog styles have no inline state to undo.
            if (curOpen) {
                if (style == STYLE_COMPANY_NAME || style == STYLE_BOSS_DESC_1) {
                    hideText();
                }
            }
        }
    }

    private void showAllTv(boolean isShow) {
        if (isShow) {
            if (isOpenBtnImage) {
                allShowIv.setVisibility(VISIBLE);
            } else {
                allShow.setVisibility(VISIBLE);
            }
            // Showing the control means the text is collapsed again, so the expanded flag is
            // cleared.
            curOpen = false;
        } else {
            if (isOpenBtnImage) {
                allShowIv.setVisibility(GONE);
            } else {
                allShow.setVisibility(GONE);
            }
        }
    }

    private void setHtmlText(String startText, String text) {
        // Empty or null text returns early and leaves the previous content and control state as
        // they were.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        this.startText = startText;
        contentText = text.replaceAll("\r\n", "");

        String finalText = this.startText + contentText;
        // In measure mode, the caller (setCommentText) has already cut the text, so it is shown as
        // given without the layout pass.
        if (checkLengthWithOnMeasure) {
            showText.setText(finalText);
        } else {
            // The listener is added before setText so it runs after the new text is laid out. It
            // removes itself at once, so it runs only once per call.
            showText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout() {
                    showText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    Layout layout = showText.getLayout();
                    // Truncates whenever the laid-out text exceeds maxLines; isShowOpenBtn only
                    // decides whether the control appears.
                    if (showText.getLineCount() > maxLines && layout != null) {
                        if (isShowOpenBtn) {
                            showAllTv(true);
                        }
                        // This local String shadows the field of the same name, which is why the
                        // view is reached through DescTextView.this below.
                        String showText;
                        if (maxLines == 1) {
                            showText = getWidthSubString(DescTextView.this.startText, layout.getLineEnd(maxLines - 1), finalText, 1, getWidth() - getPaddingLeft() - getPaddingRight());
                        } else {
                            String showTextHead = finalText.substring(DescTextView.this.startText.length(), layout.getLineEnd(maxLines - 2));
                            String showTextLast = finalText.substring(layout.getLineEnd(maxLines - 2), layout.getLineEnd(maxLines - 1));
                            // The last line is trimmed alone against one line's width;
                            // getWidthSubString cuts at End - 1, so it drops at least its final
                            // character.
                            showText = showTextHead + getWidthSubString("", showTextLast.length(), showTextLast, 1, getWidth() - getPaddingLeft() - getPaddingRight());
                        }
                        // getTextBuild puts the prefix and its styling back in front of the cut
                        // text.
                        DescTextView.this.showText.setText(getTextBuild(showText));
                    } else {
                        showAllTv(false);
                        // No overflow: hide the control and draw the whole content with the prefix
                        // styling.
                        DescTextView.this.showText.setText(getTextBuild(contentText));
                    }
                }
            });
            showText.setText(finalText);
        }
    }


    /**
     * 根据最大行数来收起文字
     */
    private void hideText() {
        // Restores the line limit lifted on expand, then reruns the matching setter so the layout
        // pass truncates the text again and shows the control.
        showText.setMaxLines(maxLines);
        if (style == STYLE_BOSS_DESC_2) {
            // The boss path passes isHide=false, so the text is truncated again and no "收起" span
            // is added.
            setHtmlText(startText, name, htmlText, false);
        } else {
            setHtmlText(startText, contentText);
        }
    }

    /**
     * 设置内容
     * @param textStr
     */
    public void setCompanyText(String textStr, boolean isBold) {
        // Company-name style, which expands inline; only the text size changes with isBold.
        style = STYLE_COMPANY_NAME;
        if (isBold) {
            showText.setTextSize(17);
        } else {
            showText.setTextSize(16);
        }
        allShow.setText("展开");
        setHtmlText("", textStr);
    }

    /**
     * 设置长按监听
     * @param isOpen
     */
    public void setCopyLongClick(boolean isOpen) {
        // Only disables long-press; passing true leaves the current long-press behaviour as it is.
        if (!isOpen) {
            showText.setOnLongClickListener(null);
            showText.setLongClickable(false);
        }
    }

    private SpannableStringBuilder getTextBuild(String text) {
        // Company-name text also passes the current text size and a 1 to appendString; the other
        // styles use the shorter overload.
        if (style == STYLE_COMPANY_NAME) {
            return SpanStringUtils.appendString(startText, text, color, (int) showText.getTextSize(), 1);
        } else {
            return SpanStringUtils.appendString(startText, text, color);
        }
    }

    public void setShowLine(int maxLines) {
        // Only the truncation code and hideText read this value, and only hideText applies it to
        // the TextView, so call it before the content setter.
        this.maxLines = maxLines;
    }

    /**
     * 设置是否开启复制
     */
    public void setLongPressCopy() {
        openCopy = true;
        // Registers this view as the copy source, so a long press copies contentText (see
        // getCopyText).
        showText.setCopyView(this);
        showText.setOpenCopy(true);
    }

    /**
     * 设置文本框提示文字
     * @param hint
     * @param color
     */
    public void setTextHint(String hint, String color) {
        showText.setHint(hint);
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
        showText.setHintTextColor(Color.parseColor(color));
    }

    /**
     * 设置文本内容
     * @param text
     */
    public void setCommentText(String text) {
        showText.setTextSize(12);
        allShow.setText("更多");
        // Clears any control left from earlier content before deciding whether this text
        // overflows.
        showAllTv(false);

        if (checkLengthWithOnMeasure && isShowOpenBtn) {
            try {
                // Uses the display width minus paddings and 45dp rather than this view's width, so
                // the estimate works before the view is measured.
                int maxLineWidth = ScreenUtil.getDisplayWidth(getContext()) - getPaddingLeft() - getPaddingRight() - ScreenUtil.dip2px(45);
                float textWidth = showText.getPaint().measureText(text);
                // Skipped when maxLines is 0. Example: maxLines 2, a line width of 300px and a
                // text width of 700px give 700 > 600, so the text is cut to fit 2 × 300px minus
                // the control width, and "..." is added.
                if (maxLines != 0 && maxLines * maxLineWidth < textWidth) {
                    String showText = getWidthSubString("", text.length(), text, maxLines, maxLineWidth);
                    showAllTv(true);
                    text = showText;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        showText.setTextColor(getResources().getColor(R.color.text_color_black));
        if (TextUtils.isEmpty(text)) {
            showText.setText(null);
        } else {
            // With checkLengthWithOnMeasure off, this goes through the layout-based truncation
            // instead of the estimate above.
            setHtmlText("", text);
        }
    }

    public void setCheckWidth(boolean checkWidth) {
        this.checkWidth = checkWidth;
    }

    /**
     * 设置id
     */
    public void setId(String pid) {
        // An overload of View.setId taking a String, not the int id; the value goes to the tag
        // view in the company dialog.
        this.pidOrPersonId = pid;
    }

    /**
     * 设置带前缀的简介内容
     * @param startStr
     * @param text
     */
    public void setBossInfo(String startStr, String text) {
        // Boss-desc-1 style: prefixed plain text that expands inline with a "收起" link.
        style = STYLE_BOSS_DESC_1;
        showText.setTextSize(12);
        allShow.setTextSize(12);
        setHtmlText(startStr, text);
    }

    public void setOpenBtnImage(boolean openBtnImage) {
        isOpenBtnImage = openBtnImage;
    }

    /**
     * 设置头像和描述
     *
     */
    public void setBossInfo(BossInfoModel.PersonHeadModel personHeadModel) {
        // Boss-desc-2 style: forced to one collapsed line with the image control, and expansion
        // opens showBossNewAllDialog.
        style = STYLE_BOSS_DESC_2;
        this.personHeadModel = personHeadModel;
        showText.setTextSize(12);
        allShow.setTextSize(12);
        setShowLine(1);
        setOpenBtnImage(true);
        color = "#272933";
        // An empty or "-" description shows the grey placeholder "暂无" + "简介" through the string
        // path instead of the HTML path.
        if (TextUtils.isEmpty(personHeadModel.getDescribe()) || personHeadModel.getDescribe().equals("-")) {
            color = "#848691";
            showText.setTextColor(Color.parseColor("#848691"));
            setHtmlText("暂无", "简介");
        } else {
            showText.setTextColor(Color.parseColor(color));
            setHtmlText("简介：", personHeadModel);
        }
    }

    /**
     * 设置公司详情页的数据
     */
    public void setCompanyInfo(CompanyInfoModel companyInfoModel) {
        // 设置公司的简介样式
        style = STYLE_COMPANY_DESC;
        // Kept for showNewAllDialog, which builds the expanded sheet from it; the style makes taps
        // open that sheet.
        this.companyInfo = companyInfoModel;
        color = "#272933";
        showText.setTextSize(12);
        allShow.setTextSize(12);
        // Same placeholder rule as the boss setter: an empty or "-" description gives grey "暂无简介".
        if (TextUtils.isEmpty(companyInfoModel.getDescribe()) || companyInfoModel.getDescribe().equals("-")) {
            color = "#848691";
            showText.setTextColor(Color.parseColor("#848691"));
            setHtmlText("暂无", "简介");
        } else {
            showText.setTextColor(Color.parseColor(color));
            setHtmlText("简介：", companyInfoModel.getDescribe());
        }
    }

    private void setHtmlText(String startText, BossInfoModel.PersonHeadModel personHeadModel) {
        // With no description the view goes INVISIBLE, which keeps its space in the layout, and
        // the text is left unchanged.
        if (personHeadModel == null || TextUtils.isEmpty(personHeadModel.getDescribe())) {
            setVisibility(INVISIBLE);
            return;
        }
        htmlText = personHeadModel.getDescribe();
        this.startText = startText;
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            // The description is rendered as HTML; the prefix is stored but not drawn by this
            // path.
            spannableStringBuilder.append(HTMLParserUtils.getHTMLText(htmlText));
            showText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    showText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    Layout layout = showText.getLayout();
                    // Truncates only when the control may be shown; otherwise the full text stays
                    // and the control is hidden.
                    if (showText.getLineCount() > maxLines && layout != null && isShowOpenBtn) {
                        showAllTv(true);
                        // Keeps the text up to the last visible line end minus four characters,
                        // then appends "...". Example: line end 30 keeps 26 characters. The length
                        // check keeps subSequence in range.
                        if (spannableStringBuilder.length() >= layout.getLineEnd(maxLines - 1) - 4) {
                            CharSequence sub = spannableStringBuilder.subSequence(0, layout.getLineEnd(maxLines - 1) - 4);
                            SpannableStringBuilder newBuild = new SpannableStringBuilder();
                            newBuild.append(sub).append("...");
                            showText.setText(newBuild);
                        }
                    } else {
                        showAllTv(false);
                    }
                }
            });
            showText.setText(spannableStringBuilder);
            // Long-press copying with this view as the ICopyView source; it also replaces any
            // earlier movement method.
            showText.setMovementMethod(new LongPressCopyMovementMethod(this));
    }

    private SpannableStringBuilder getIntroductionSpan() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // The prefix is drawn in grey ahead of the HTML-rendered description.
        spannableStringBuilder.append(SpanStringUtils.getString(startText, "#999999"));
        spannableStringBuilder.append(HTMLParserUtils.getHTMLText(htmlText));
        return spannableStringBuilder;
    }

    private SpannableStringBuilder getSpan(List<BossInfoModel.PersonIntroductionItem> personList, String entName) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // Joins clickable company names with "、"; each name opens that company's detail page by
        // pid. An empty list yields only "等公司" followed by entName.
        for (int i = 0; i < personList.size(); i++) {
            BossInfoModel.PersonIntroductionItem personIntroductionItem = personList.get(i);
            spannableStringBuilder.append(SpanStringUtils.getClickSpan(personIntroductionItem.getName(), "#2972FA",
                    v -> ModuleHandler.openCompanyDetail(getContext(), personIntroductionItem.getPid())));
            if (i != personList.size() - 1) {
                spannableStringBuilder.append("、");
            }
        }
        spannableStringBuilder.append("等公司");
        spannableStringBuilder.append(entName);
        return spannableStringBuilder;
    }

    /**
     * 设置简介，内容为空时隐藏
     */
    private void setHtmlText(String startText, String name, String text, boolean isHide) {
        // Empty text hides the view (INVISIBLE) and keeps the previous fields unchanged.
        if (TextUtils.isEmpty(text)) {
            setVisibility(INVISIBLE);
            return;
        }
        this.name = name;
        this.htmlText = text;
        this.startText = startText;
        showText.setTextColor(getResources().getColor(R.color.text_color_black));

        SpannableStringBuilder spannableStringBuilder = getIntroductionSpan();

        ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                showText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                Layout layout = showText.getLayout();
                // isHide=true is the expanded state: no truncation, and the control is hidden.
                // Otherwise the text is cut as in the single-model overload, keeping the line end
                // minus four characters and adding "...".
                if (!isHide && showText.getLineCount() > maxLines && layout != null && isShowOpenBtn) {
                    showAllTv(true);
                    if (spannableStringBuilder.length() >= layout.getLineEnd(maxLines - 1) - 4) {
                        CharSequence sub = spannableStringBuilder.subSequence(0, layout.getLineEnd(maxLines - 1) - 4);
                        SpannableStringBuilder newBuild = new SpannableStringBuilder();
                        newBuild.append(sub).append("...");
                        showText.setText(newBuild);
                    }
                } else {
                    showAllTv(false);
                }
            }
        };
        showText.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);

        // Only the expanded state gets the "收起" span, which collapses the text through hideText.
        if (isHide) {
            spannableStringBuilder.append(SpanStringUtils.getClickSpan("收起", "#2972FA", widget -> hideText()));
        }

        showText.setText(spannableStringBuilder);
        showText.setMovementMethod(new LongPressCopyMovementMethod(this));
    }

    private String getWidthSubString(String start, int End, String text, int line, int firstLineWidth) {
        int maxWidth;
        // A width of 0 means the view's own width per line minus the control, multiplied by the
        // line count. Otherwise the given width times the line count, with the control subtracted
        // once.
        if (firstLineWidth == 0) {
            if (!isShowOpenBtn) {
                maxWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            } else {
                if (isOpenBtnImage) {
                    maxWidth = getWidth() - ViewUtils.measureWidth(allShowIv) - getPaddingLeft() - getPaddingRight();
                } else {
                    maxWidth = getWidth() - ViewUtils.measureWidth(allShow) - getPaddingLeft() - getPaddingRight();
                }
            }
            maxWidth *= line;
        } else {
            maxWidth = firstLineWidth * line;
            if (isShowOpenBtn) {
                if (isOpenBtnImage) {
                    maxWidth -= ViewUtils.measureWidth(allShowIv);
                } else {
                    maxWidth -= ViewUtils.measureWidth(allShow);
                }
            }
        }
        String subString = text;
        try {
            TextPaint paint = showText.getPaint();

            // End ≤ 0 takes everything after the prefix; otherwise the cut stops one character
            // before End.
            if (End <= 0) {
                subString = text.substring(start.length());
            } else {
                subString = text.substring(start.length(), End - 1);
            }
            // Drops one trailing character at a time until prefix + text + "..." fits maxWidth.
            // Example: at 320px against 300px it keeps trimming. The loop stops on empty text, or
            // at once when maxWidth is 0 or less.
            while (!TextUtils.isEmpty(subString) && maxWidth > 0 && maxWidth < paint.measureText(start + subString + "...")) {
                subString = subString.substring(0, subString.length() - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return subString + "...";
    }

    /**
     * 展开简介时弹出的弹框
     */
    public void showNewAllDialog() {
        // Needs setCompanyInfo first. The sheet is built once and cached in dialogNew, so later
        // calls show the content captured on the first build.
        if (companyInfo == null) {
            return;
        }
        // A sheet already showing is left alone; a dismissed one is shown again without being
        // rebuilt.
        if (dialogNew != null && dialogNew.isShowing()) {
            return;
        }
        if (dialogNew != null) {
            dialogNew.show();
            return;
        }
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_new_company_desc, null);
        View cancel = dialogView.findViewById(R.id.close_iv);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogNew != null) {
                    dialogNew.dismiss();
                }
                UBCTrackUtils.traceClick(getContext(), "introduction_close");
            }
        });
        int height = ScreenUtil.getDisplayHeight(getContext());
        MaxHeightScrollView scrollView = dialogView.findViewById(R.id.scroll);
        // The scroll area is held between 35% and 75% of display height, minus 81dp for the
        // header. Example: a 2000px display gives max 1500 − dp(81) and min 700 − dp(81).
        scrollView.setMaxHeight((int) (0.75 * height - ScreenUtil.dip2px(81)));
        scrollView.setMinHeight((int) (0.35 * height - ScreenUtil.dip2px(81)));
        TextHeadImage imageView = dialogView.findViewById(R.id.logo);
        imageView.setDefaultAvatar(R.drawable.company_default_logo);
        imageView.setCorner(ScreenUtil.dip2px(6.96f));
        imageView.showHeadImg(companyInfo.getEntLogo(), companyInfo.getEntLogoWord());
        // The video entry is added only when hosted in NewCompanyDetailActivity; its callback
        // dismisses the sheet.
        if (getContext() instanceof NewCompanyDetailActivity) {
            imageView.setCompanyDetailVideoUrl(13, true, ((NewCompanyDetailActivity) getContext()).getCompanyVideoView(), companyInfo.getVideopath(), companyInfo.getEntName(), v -> {
                if (dialogNew != null) {
                    dialogNew.dismiss();
                }
            });
        }
        final CopyTextView copyTextView = dialogView.findViewById(R.id.name);
        copyTextView.setText(companyInfo.getEntName());

        TextView desc = dialogView.findViewById(R.id.desc);
        // An empty or "-" description hides the text block entirely rather than showing a
        // placeholder.
        if (!TextUtils.isEmpty(companyInfo.getDescribe()) && !companyInfo.getDescribe().equals("-")) {
            desc.setText(companyInfo.getDescribe());
        } else {
            desc.setVisibility(GONE);
        }
        CompanyTagView companyTagView = dialogView.findViewById(R.id.tag);
        // A very large line limit so every tag is shown in the sheet.
        companyTagView.setMaxLines(10000);
        companyTagView.setPid(pidOrPersonId);
        companyTagView.setData(companyInfo.getNewLabels());
        companyTagView.setComStyle();
        DialogConfig dialogConfig = new DialogConfig();
        dialogConfig.setContentView(dialogView);
        dialogConfig.setTransBg(true);
        dialogConfig.setFullScreen(true);
        // Keeping the returned dialog is what makes the reuse checks above work.
        dialogNew = DialogUtils.showBottomDialog(getContext(), dialogConfig);
        UBCTrackUtils.traceClick(getContext(), "info_dialog");
    }

    /**
     * 展开简介
     */
    public void showAllDialog() {
        // Same caching rule, but for the CustomAlertDialog in the dialog field, separate from
        // dialogNew.
        if (companyInfo == null) {
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        if (dialog != null) {
            dialog.show();
            return;
        }
        dialog = new CustomAlertDialog(getContext());
        dialog.setHintTitle();
        dialog.setView(createDialogView());
        dialog.setFullScreen();
        dialog.setBackground(R.color.transparent);
        dialog.getWindow().setBackgroundDrawableResource(R.color.company_dialog_bg);
        // Any click on the dialog dismisses it; createDialogView's own listeners do the same for
        // the content.
        dialog.setDialogClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * 股东页展开详情
     */
    public void showBossNewAllDialog() {
        // Needs setBossInfo(PersonHeadModel) first. It shares dialogNew with the company sheet, so
        // whichever sheet is built first is the one reused.
        if (personHeadModel == null) {
            return;
        }
        if (dialogNew != null && dialogNew.isShowing()) {
            return;
        }
        if (dialogNew != null) {
            dialogNew.show();
            return;
        }
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_new_boss_desc, null);
        View cancel = dialogView.findViewById(R.id.close_iv);
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogNew != null) {
                    dialogNew.dismiss();
                }
                UBCTrackUtils.traceClick(getContext(), "Introduction_close");
            }
        });
        int height = ScreenUtil.getDisplayHeight(getContext());
        MaxHeightScrollView scrollView = dialogView.findViewById(R.id.scroll);
        scrollView.setMaxHeight((int) (0.75 * height - ScreenUtil.dip2px(81)));
        scrollView.setMinHeight((int) (0.35 * height - ScreenUtil.dip2px(81)));
        TextHeadImage imageView = dialogView.findViewById(R.id.logo);
        imageView.setDefaultAvatar(R.drawable.img_boss_default);
        imageView.setCorner(ScreenUtil.dip2px(6.96f));
        imageView.showHeadImgOrFirstText(personHeadModel.getLogo(), personHeadModel.getPersonName());
        imageView.setImageScaleType(ImageScaleTypes.ScaleType.AVATAR);
        // The avatar opens a full image only when a logo URL exists; with a name fallback there is
        // nothing to enlarge.
        if (!TextUtils.isEmpty(personHeadModel.getLogo())) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new ImageDialog().show(getContext(), personHeadModel.getLogo());
                }
            });
        }
        final CopyTextView copyTextView = dialogView.findViewById(R.id.name);
        copyTextView.setText(personHeadModel.getPersonName());

        TextView desc = dialogView.findViewById(R.id.desc);
        if (!TextUtils.isEmpty(personHeadModel.getDescribe()) && !personHeadModel.getDescribe().equals("-")) {
            // The description is rendered as HTML and copied on long press; an empty or "-"
            // description hides the block.
            desc.setText(HTMLParserUtils.getHTMLText(personHeadModel.getDescribe()));
            desc.setMovementMethod(new LongPressCopyMovementMethod(this));
        } else {
            desc.setVisibility(GONE);
        }
        CompanyTagView companyTagView = dialogView.findViewById(R.id.tag);
        companyTagView.setMaxLines(10000);
        companyTagView.setCompany(false);
        companyTagView.setData(personHeadModel.getLabels());
        DialogConfig dialogConfig = new DialogConfig();
        dialogConfig.setContentView(dialogView);
        dialogConfig.setTransBg(true);
        dialogConfig.setFullScreen(true);
        dialogNew = DialogUtils.showBottomDialog(getContext(), dialogConfig);
        // Logs both a click and a show event, where the company sheet logs one click.
        UBCTrackUtils.traceClick(getContext(), "Introduction");
        UBCTrackUtils.traceShow(getContext(), "info_dialog");
    }

    /**
     * 公司信息的弹框
     */
    public View createDialogView() {
        // Builds the content in code: logo, name, and scrollable description on a vertical layout.
        // The taps below call dismiss on the dialog field, so it must be assigned before a tap, as
        // showAllDialog does.
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        linearLayout.setPadding(ScreenUtil.dip2px(getContext(), 17), ScreenUtil.dip2px(getContext(), 70), ScreenUtil.dip2px(getContext(), 17), ScreenUtil.dip2px(getContext(), 70));
        linearLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextHeadImage imageView = new TextHeadImage(getContext());
        imageView.setDefaultAvatar(R.drawable.company_default_logo);

        LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(ScreenUtil.dip2px(getContext(), 60), ScreenUtil.dip2px(getContext(), 60));
        imageView.setLayoutParams(imageLayoutParams);
        imageView.showHeadImg(companyInfo.getEntLogo(), companyInfo.getEntLogoWord());
        linearLayout.addView(imageView);


        final CopyTextView copyTextView = new CopyTextView(getContext());
        copyTextView.setTextSize(19);
        copyTextView.setTextColor(getResources().getColor(R.color.white));
        copyTextView.setPadding(0, ScreenUtil.dip2px(getContext(), 14), 0, 0);
        copyTextView.setText(companyInfo.getEntName());
        copyTextView.setGravity(Gravity.CENTER);
        copyTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        linearLayout.addView(copyTextView);

        LinearLayout scrollLayout = new LinearLayout(getContext());
        scrollLayout.setOrientation(LinearLayout.VERTICAL);
        ScrollView scrollView = new ScrollView(getContext());
        scrollView.setPadding(0, ScreenUtil.dip2px(getContext(), 14), 0, 0);
        scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        scrollView.setVerticalScrollBarEnabled(false);
        scrollView.addView(scrollLayout);

        final CopyTextView desc = new CopyTextView(getContext());
        desc.setTextSize(14);
        desc.setLineSpacing(ScreenUtil.dip2px(getContext(), 6), 1);
        desc.setTextColor(getResources().getColor(R.color.white));
        desc.setText(companyInfo.getDescribe());
        // Zero height with weight 1 lets the description take the leftover space inside the scroll
        // container.
        LinearLayout.LayoutParams descLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        descLayout.weight = 1;
        desc.setLayoutParams(descLayout);
        desc.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        scrollLayout.addView(desc);
        linearLayout.addView(scrollView);

        return linearLayout;
    }

    public void setTextMinimumHeight(int minHeight) {
        showText.setMinHeight(minHeight);
    }
}
