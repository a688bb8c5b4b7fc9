/*
 * Abstract view around an AiBotEditText that turns typed words into at most five image tags. Each
 * tag is stored in the text as its content wrapped in SPLIT markers and drawn by a drawable that
 * the subclass supplies. Every text change goes through one watcher, which splits the whole text
 * again, rebuilds the spans, limits the untagged tail to ten characters, updates the counter and
 * asks for suggestions for the tail. Programmatic edits write plain strings and rely on that
 * watcher to recreate the spans. A picked suggestion, shown in an external list or in a popup,
 * replaces the tail with a tag. A separate list of chosen models is kept by name alongside the
 * tags.
 */
package com.baidu.newbridge.company.aibot.view.input;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.customui.pop.BAListPopAdapter;
import com.baidu.crm.customui.pop.BAListPopItemModel;
import com.baidu.crm.customui.pop.BAListPopWindow;
import com.baidu.crm.customui.pop.OnBAPopItemSelect;
import com.baidu.crm.splash.R;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.company.aibot.model.AiBotSugItemModel;
import com.baidu.newbridge.company.aibot.model.AiBotSugModel;
import com.baidu.newbridge.company.aibot.model.AiBotTypesItemModel;
import com.baidu.newbridge.company.aibot.request.AIBotRequest;
import com.baidu.newbridge.company.aibot.view.edit.AiBotEditText;
import com.baidu.newbridge.company.aibot.view.list.AiBotListView;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.span.ImageSpanAlignCenter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 可添加标签的输入框
 */
public abstract class BaseTagInputEdit extends BaseView {

    /**
     * Two-character marker placed on both sides of every tag's content; offsets of index + 2 step
     * past it, and replaceAll/split treat it as a regex that matches only because both characters
     * are plain literals.
     */
    public static final String SPLIT = "【】";

    public AiBotEditText edit;
    // 是否响应输入变化，程序内部重设文本时关闭
    public boolean callInput = true;
    public BAListPopAdapter sugAdapter;
    public BAListPopWindow popWindow;
    public TextView countTv;
    public BridgeRequest request;
    /**
     * Passed unchanged with every suggestion query.
     */
    public String key;
    /**
     * When false, requestSug returns at once; cancelSug still runs, so old suggestions are hidden.
     */
    public boolean hasSug = true;
    public OnSugListShowListener onSugListShowListener;
    public View.OnFocusChangeListener onCusFocusChangeListener;

    /**
     * When set, suggestions go into this list instead of the popup window.
     */
    public AiBotListView sugListView;

    /**
     * Kept apart from the text; removing a tag by tapping it also drops entries with the same
     * name.
     */
    public List<AiBotTypesItemModel.ChooseModel> chooseModelList = new ArrayList<>();

    /**
     * Replaces the default toast when the untagged tail exceeds ten characters; null or empty
     * keeps the default.
     */
    public String overLengthMsgTip;

    public BaseTagInputEdit(@NonNull Context context) {
        super(context);
    }

    public BaseTagInputEdit(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseTagInputEdit(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context) {
        // Both views must exist in the layout, since edit is used at once and countTv on every
        // change.
        edit = (AiBotEditText) findViewById(R.id.edit);
        countTv = (TextView) findViewById(com.baidu.xin.aiqicha.R.id.count);
        LinkArrowKeyMovementMethod linkArrowKeyMovementMethod = new LinkArrowKeyMovementMethod();
        linkArrowKeyMovementMethod.setPaddingTop(edit.getPaddingTop());
        linkArrowKeyMovementMethod.setPaddingLeft(edit.getPaddingLeft());
        edit.setMovementMethod(linkArrowKeyMovementMethod);
        // The edit starts unfocusable, and losing focus sets it back to unfocusable.
        edit.setFocusable(false);
        edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    edit.setFocusable(false);
                    String text = edit.getText().toString();
                    // Appending a space makes the watcher see a finished tail, so a half-typed
                    // word becomes a tag, e.g. "【】a【】bc" turns into "【】a【】 【】bc【】".
                    if (!text.endsWith(SPLIT) && !text.endsWith(" ")) {
                        edit.setText(text + " ");
                    }
                }
                if (onCusFocusChangeListener != null) {
                    onCusFocusChangeListener.onFocusChange(v, hasFocus);
                }
            }
        });
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!callInput) {
                    return;
                }
                String inputText = s.toString();
                // 判断的是整个字符串的尾字符
                boolean isTailEmpty = false;
                // The tail counts as finished when the last character is whitespace.
                if (inputText.length() >= 1) {
                    String tailChar = inputText.substring(inputText.length() - 1);
                    if (!TextUtils.isEmpty(tailChar)) {
                        if (TextUtils.isEmpty(tailChar.trim())) {
                            isTailEmpty = true;
                        }
                    }
                }
                String trimString = inputText.trim();
                // A text ending in a tag also counts as finished, so every item becomes a tag.
                if (trimString.endsWith(SPLIT)) {
                    isTailEmpty = true;
                }
                // Markers become spaces so tags and typed words split alike, e.g. "【】abc【】 de"
                // gives ["", "abc", "", "de"]; empty items are skipped, leaving [abc, de].
                String[] split = trimString.replaceAll(SPLIT, " ").split(" ");
                List<String> list = new ArrayList<>();
                for (int i = 0; i < split.length; i++) {
                    String item = split[i];

                    // 跳过空串
                    if (TextUtils.isEmpty(item)) {
                        continue;
                    }
                    // 如果当前的字符串与已有的相同，则移除集合中的
                    if (isTailEmpty && list.contains(item)) {
                        list.remove(item);
                    }
                    list.add(item);
                }
                SpannableStringBuilder builder = new SpannableStringBuilder();
                String endStr = "";
                int count = 0;
                for (int i = 0; i < list.size(); i++) {
                    String text = list.get(i);
                    // After five tags, every remaining item, including the typed tail, is dropped
                    // with a toast each.
                    if (count >= 5) {
                        ToastUtil.showToastCenter("最多可提交5项内容");
                        continue;
                    }
                    // In the example above, "de" stays plain text as endStr while "abc" becomes a
                    // tag.
                    if (i == list.size() - 1 && !isTailEmpty) {
                        // 最后一个且如果尾字符不是空，则不自动创建标签。
                        endStr += text;
                        continue;
                    }
                    // Items made only of other whitespace, such as a newline, are skipped.
                    if (TextUtils.isEmpty(text.trim())) {
                        continue;
                    }
                    createTag(builder, text.trim());
                    count++;
                }
                if (!TextUtils.isEmpty(endStr)) {
                    // Only the first ten characters of the tail are kept.
                    if (endStr.length() > 10) {
                        builder.append(endStr.substring(0, 10));
                        if (TextUtils.isEmpty(overLengthMsgTip)) {
                            ToastUtil.showToastCenter("最多可填写10个字符");
                        } else {
                            ToastUtil.showToastCenter(overLengthMsgTip);
                        }
                    } else {
                        builder.append(endStr);
                    }
                }
                // setText here would re-enter this watcher; turning callInput off stops that loop,
                // and it is turned back on after the counter updates.
                callInput = false;
                edit.setText(builder);
                // Places the caret at the end of the rebuilt text.
                setEditSelect(builder.length());
                countTv.setText(count + "/5项");
                callInput = true;
                // Suggestions are requested only for an unfinished tail of two or more characters,
                // such as "de"; otherwise any pending request and shown list are cleared.
                if (!isTailEmpty && !TextUtils.isEmpty(endStr) && endStr.length() >= 2) {
                    requestSug(endStr);
                } else {
                    cancelSug();
                }
                // The hook gets the raw text as typed, not the rebuilt one.
                onEditAfterChanged(inputText);
            }
        });
    }

    /**
     * Empty hook for subclasses, called at the end of every change the watcher handles.
     */
    public void onEditAfterChanged(String inputText) {

    }

    /**
     * 创建标签展示用的Drawable
     *
     * @param text 标签文本
     * @return Drawable
     */
    public abstract Drawable createNawTagDrawable(Context context, String text);

    /**
     * 创建内容标签
     *
     * @param builder     创建的富文本
     * @param contentText 标签内容
     */
    private void createTag(SpannableStringBuilder builder, String contentText) {
        // Tags are joined by one space, with none before the first.
        if (builder.length() > 0) {
            builder.append(" ");
        }
        builder.append(createNewTag(contentText));
    }


    /**
     * 创建新标签
     *
     * @param content 标签内容
     * @return SpannableString
     */
    private SpannableString createNewTag(String content) {
        // The image span covers the markers and the content, so the whole marked string draws as
        // one drawable; a click span over the same range removes the tag on tap.
        String tagText = SPLIT + content + SPLIT;
        SpannableString spanString = new SpannableString(tagText);
        Drawable drawable = createNawTagDrawable(getContext(), content);
        // The drawable's minimum width and height set the size of the span.
        ImageSpanAlignCenter span = new ImageSpanAlignCenter(drawable, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        span.setLeft(0);
        spanString.setSpan(span, 0, tagText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setSpanClick(spanString, content, tagText, tagText.length());
        return spanString;
    }

    private void setSpanClick(SpannableString spanString, String content, String tagText, int length) {
        // The lambda keeps the plain content so that removal can rebuild the marked string from
        // it.
        AiBotClickSpan clickSpan = new AiBotClickSpan(view -> removeTagText(content, view));
        spanString.setSpan(clickSpan, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Removes every occurrence of the marked tag; setText then runs the watcher, which recreates
     * spans for the remaining tags and recounts them.
     */
    private void removeTagText(String contentText, View bgView) {
        String text = edit.getText().toString();
        text = text.replace(SPLIT + contentText + SPLIT, "");
        edit.setText(text);
        setEditSelect(text.length());
        removeChooseModelInList(contentText);
    }

    /**
     * Matches by name, so a later model with an existing name is ignored and the first one stays.
     */
    public void addChooseModelInList(AiBotTypesItemModel.ChooseModel model) {
        boolean isHasSame = false;
        for (AiBotTypesItemModel.ChooseModel chooseModel : chooseModelList) {
            if (TextUtils.equals(chooseModel.getName(), model.getName())) {
                isHasSame = true;
                break;
            }
        }
        if (!isHasSame) {
            chooseModelList.add(model);
        }
    }

    /**
     * Adds without the name check of addChooseModelInList, so duplicates can enter.
     */
    public void addChooseModelInListAll(List<AiBotTypesItemModel.ChooseModel> chooseModelList) {
        this.chooseModelList.addAll(chooseModelList);
    }

    /**
     * Removes every model with that name, not only the first.
     */
    public void removeChooseModelInList(String name) {
        Iterator<AiBotTypesItemModel.ChooseModel> iterator = chooseModelList.iterator();
        while (iterator.hasNext()) {
            AiBotTypesItemModel.ChooseModel next = iterator.next();
            if (next.getName().equals(name)) {
                iterator.remove();
            }
        }
    }

    public boolean containChoseModelInList(String name) {
        for (AiBotTypesItemModel.ChooseModel chooseModel : chooseModelList) {
            if (TextUtils.equals(chooseModel.getName(), name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the live list, so callers' changes affect this view.
     */
    public List<AiBotTypesItemModel.ChooseModel> getChooseModelList() {
        return chooseModelList;
    }

    public void chooseModelListClear() {
        chooseModelList.clear();
    }

    /**
     * 添加标签文本
     *
     * @param text 文本
     */
    public void addText(String text) {
        addText(text, false);
    }

    /**
     * 添加标签文本
     *
     * @param text     文本
     * @param isDouble 是否校验重复，重复时提示并不添加
     */
    public void addText(String text, boolean isDouble) {
        String beforeText = edit.getText().toString();
        if (isDouble) {
            // Only finished tags are compared (hasEnd is false), so a typed tail equal to text
            // does not block the add.
            List<String> list = getInputText(false);
            if (list.contains(text)) {
                ToastUtil.showToastShortCenter("已填写该意向");
                return;
            }
        }
        if (beforeText.endsWith(SPLIT)) {
            beforeText += (SPLIT + text + SPLIT + " ");
        } else {
            // The new tag goes after the last marker and before the typed tail, e.g. "【】a【】xy"
            // plus t gives "【】a【】【】t【】xy", which the watcher turns into tags a and t with tail xy.
            int index = beforeText.lastIndexOf(SPLIT);
            if (index > 0) {
                beforeText = beforeText.substring(0, index + 2) + SPLIT + text + SPLIT + beforeText.substring(index + 2);
            } else {
                beforeText = SPLIT + text + SPLIT + beforeText;
            }
        }
        edit.setText(beforeText);
        setEditSelect(beforeText.length());
    }

    /**
     * Goes through the watcher, so any marked text is rebuilt into tags and counted.
     */
    public void setText(String text) {
        edit.setText(text);
        setEditSelect(text.length());
    }

    public void showCountTv() {
        countTv.setVisibility(VISIBLE);
    }

    // 联想
    private void requestSug(String queryStr) {
        if (!hasSug) {
            return;
        }
        // Cancels the previous request first, so only the latest query can fill the list.
        cancelSug();
        request = new AIBotRequest(getContext()).requestSug(queryStr, key, new NetworkRequestCallBack<AiBotSugModel>() {
            @Override
            public void onSuccess(AiBotSugModel aiBotSugModel) {
                // An empty result shows nothing; the earlier list was already hidden by cancelSug.
                if (!ListUtil.isEmpty(aiBotSugModel.getResultList())) {
                    setPopData(new ArrayList<BAListPopItemModel>(aiBotSugModel.getResultList()));
                }
            }
        });
    }

    /**
     * 取消联想请求并隐藏联想列表
     */
    public void cancelSug() {
        if (request != null) {
            request.cancelRequest();
        }
        if (popWindow != null && popWindow.isShowing()) {
            popWindow.dismiss();
        }
        if (sugListView != null) {
            sugListView.setVisibility(GONE);
        }
    }

    public void setHasSug(boolean hasSug) {
        this.hasSug = hasSug;
    }

    public void setHitText(String text) {
        edit.setHint(text);
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Puts the caret at the larger of end and the current text length; exceptions from
     * setSelection are printed and ignored.
     */
    private void setEditSelect(int end) {
        try {
            int length = edit.getText().length();
            if (length > end) {
                edit.setSelection(length);
            } else {
                edit.setSelection(end);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setOnSugListShowListener(OnSugListShowListener onSugListShowListener) {
        this.onSugListShowListener = onSugListShowListener;
    }

    public void setOnCusFocusChangeListener(View.OnFocusChangeListener onCusFocusChangeListener) {
        this.onCusFocusChangeListener = onCusFocusChangeListener;
    }

    public void setPopData(List<BAListPopItemModel> data) {
        if (sugListView != null) {
            // The adapter is built once; later calls only swap its data and count.
            if (sugAdapter == null) {
                sugAdapter = new BAListPopAdapter(getContext(), data);
                sugAdapter.setOnBAPopItemSelect(new OnBAPopItemSelect() {
                    @Override
                    public void onSelect(BAListPopItemModel item) {
                        AiBotSugItemModel sugItemModel = (AiBotSugItemModel) item;
                        replaceLastText(sugItemModel.getMajor());
                        sugListView.setVisibility(GONE);
                    }

                    @Override
                    public void onDismiss() {

                    }
                });
                sugListView.setCount(sugAdapter.getCount());
                sugListView.setAdapter(sugAdapter);
                sugListView.setVisibility(VISIBLE);
            } else {
                sugListView.setCount(data.size());
                sugAdapter.setData(data);
                sugListView.setVisibility(VISIBLE);
            }
            // The show listener is called only in list mode, not for the popup.
            if (onSugListShowListener != null) {
                onSugListShowListener.onShow();
            }
            return;
        }
        // The popup is built once and reused; each call shows it below this view with small
        // negative dip offsets.
        if (popWindow == null) {
            popWindow = new BAListPopWindow(getContext());
            popWindow.setData(data);
            popWindow.setOnBAPopItemSelect(new OnBAPopItemSelect() {
                @Override
                public void onSelect(BAListPopItemModel item) {
                    popWindow.dismiss();
                    AiBotSugItemModel sugItemModel = (AiBotSugItemModel) item;
                    replaceLastText(sugItemModel.getMajor());
                }

                @Override
                public void onDismiss() {

                }
            });
        } else {
            popWindow.setData(data);
        }
        popWindow.show(this, Gravity.BOTTOM, ScreenUtil.dip2px(-10), ScreenUtil.dip2px(-7));
    }

    public void setSugListView(AiBotListView sugListView) {
        this.sugListView = sugListView;
    }

    /**
     * 使用选择的联想替换尾部文本
     *
     * @param replaceText 选择的文本
     */
    private void replaceLastText(String replaceText) {
        // Unlike addText, any text after the last marker is discarded, e.g. "【】a【】de" with a pick
        // of "dell" gives "【】a【】【】dell【】", which ends in a marker, so the watcher makes two tags.
        String text = edit.getText().toString();
        if (text.endsWith(SPLIT)) {
            text += (SPLIT + replaceText + SPLIT + " ");
        } else {
            int index = text.lastIndexOf(SPLIT);
            if (index > 0) {
                text = text.substring(0, index + 2) + SPLIT + replaceText + SPLIT;
            } else {
                text = SPLIT + replaceText + SPLIT;
            }
        }
        edit.setText(text);
        setEditSelect(text.length());
    }

    public List<String> getInputText() {
        return getInputText(true);
    }

    /**
     * 获取输入框中输入的文本
     *
     * @param hasEnd 是否需要尾部文本
     * @return 文本输入的文本
     */
    public List<String> getInputText(boolean hasEnd) {
        List<String> list = new ArrayList<>();
        String text = edit.getText().toString();
        String endText = null;
        // Text after the last marker is the unfinished tail, e.g. "【】a【】 【】b【】xy" gives endText
        // "xy" and leaves "【】a【】 【】b【】" for splitting.
        if (!text.endsWith(SPLIT)) {
            int index = text.lastIndexOf(SPLIT);
            // When the only marker sits at position 0, the whole text is treated as the tail.
            if (index > 0) {
                endText = text.substring(index + 2);
                text = text.substring(0, index + 2);
            } else {
                endText = text;
                text = "";
            }
        }
        // Splitting on markers leaves content and separator chunks; blank chunks are dropped and
        // content is added untrimmed, giving [a, b] in the example.
        String[] split = text.split(SPLIT);
        for (String s : split) {
            if (!TextUtils.isEmpty(s.trim())) {
                list.add(s);
            }
        }
        if (!TextUtils.isEmpty(endText)) {
            // With hasEnd the tail is appended last, giving [a, b, xy].
            if (hasEnd) {
                list.add(endText);
            }
        }
        return list;
    }

    /**
     * 清除焦点
     */
    @Override
    public void clearFocus() {
        // Clears focus on the edit, which triggers the focus-loss handling set up in init.
        edit.clearFocus();
    }

    public void setOverLengthMsgTip(String overLengthMsgTip) {
        this.overLengthMsgTip = overLengthMsgTip;
    }
}
