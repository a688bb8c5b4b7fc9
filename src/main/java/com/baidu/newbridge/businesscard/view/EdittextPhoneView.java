/*
 * A form row that collects up to five phone numbers when editable, or shows them as tappable
 * numbers to dial when not. Each number is an inflated child holding an EditText, a delete icon
 * and a divider, stacked in contentLayout. Attributes read in getAttributeSet configure labels,
 * hint, length and rule limits, text colour and editability, and init then builds the first entry
 * through setData(null). Focus and text listeners set each icon's selected state, and
 * setDeleteViewVisibility recomputes icon visibility across all entries after every change.
 * getPhoneList reads the non-empty texts back in display order.
 */
package com.baidu.newbridge.businesscard.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.baidu.crm.customui.baseview.BaseLinearView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.function.CallUtils;
import com.baidu.crm.utils.function.InputUtils;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Overrides the BaseLinearView hooks getLayoutId, getAttributeSet and init; init reads fields that
 * getAttributeSet fills, so without that call they keep their Java defaults.
 */
public class EdittextPhoneView extends BaseLinearView {


    public EdittextPhoneView(@NonNull Context context) {
        super(context);
    }


    public ImageView mustIv;
    public TextView leftTv;
    public TextView addTv;
    public LinearLayout contentLayout;
    public boolean mustInput;
    /**
     * When false, entries are neither focusable nor show a cursor, the add button is hidden,
     * tapping a non-empty entry dials it, and delete icons are left untouched.
     */
    public boolean mEnableInput;
    public boolean showLastLine;
    /**
     * Read from the attributes but not applied to the entries anywhere below.
     */
    public int inputType;
    /**
     * Defaults to -1 when the attribute is absent and is passed unchanged to
     * InputUtils.setMaxLength for every entry.
     */
    public int maxLimit;
    /**
     * Also decides which tracking event names are sent: only the exact label "添加电话" counts as
     * mobile, and any other label is logged as landline.
     */
    public String addContent;
    public String hint;
    public String leftContent;
    public String limitTip;
    public String rule;
    public String ruleTip;
    public String toast;
    /**
     * A value of 0 leaves each EditText's layout colour in place.
     */
    public int textColor;

    public EdittextPhoneView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EdittextPhoneView(@NonNull Context context, AttributeSet attrs,
                             int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_edit_phone_view;
    }

    @Override
    public void getAttributeSet(Context context, AttributeSet attrs) {
        super.getAttributeSet(context, attrs);
        // The numeric indices are positions in the edittextPhoneView styleable array, so they must
        // follow its declared attribute order.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.edittextPhoneView);
        mEnableInput = a.getBoolean(3, true);
        showLastLine = a.getBoolean(11, true);
        inputType = a.getInt(5, InputType.TYPE_CLASS_TEXT);
        hint = a.getString(4);
        limitTip = a.getString(12);
        maxLimit = a.getInt(7, -1);
        mustInput = a.getBoolean(8, false);
        addContent = a.getString(0);
        leftContent = a.getString(6);
        ruleTip = a.getString(9);
        rule = a.getString(10);
        toast = a.getString(13);
        textColor = a.getColor(2, context.getResources().getColor(R.color._FF1F1F1F));
        a.recycle();
    }

    @Override
    public void init(Context context) {
        mustIv = (ImageView) findViewById(R.id.must_iv);
        leftTv = (TextView) findViewById(R.id.title_tv);
        addTv = (TextView) findViewById(R.id.add_content);
        contentLayout = (LinearLayout) findViewById(R.id.content_layout);
        addTv.setText(addContent);
        // INVISIBLE rather than GONE keeps the marker's space, so titles stay aligned whether the
        // field is required or not.
        mustIv.setVisibility(mustInput ? VISIBLE : INVISIBLE);
        leftTv.setText(leftContent);
        if (!mEnableInput) {
            addTv.setVisibility(GONE);
        } else {
            addTv.setVisibility(VISIBLE);
        }
        // With no entries yet and a null list, both merge branches are skipped and a single empty,
        // unfocused entry is created.
        setData(null);
        initListener();
    }

    private void initListener() {
        addTv.setOnClickListener(v -> onAddClick(v));
    }

    private void onPhoneFocusChange(EditText v, ImageView iv, View line, boolean hasFocus) {
        String content = v.getText().toString();
        boolean isEmpty = TextUtils.isEmpty(content);
        // A selected icon means "clear text" in onDeleteClick, so it is selected only while the
        // field is editable, focused and non-empty.
        if (hasFocus && mEnableInput && !isEmpty) {
            //获得焦点添加删除按钮
            iv.setSelected(true);
        } else {
            iv.setSelected(false);
        }
        setDeleteViewVisibility();
    }

    /**
     * 添加电话的点击事件
     */
    private void onAddClick(View v) {
        // The limit is checked only here; setData can still build more than five entries.
        if (contentLayout.getChildCount() < 5) {
            // The new entry takes focus so the user can type at once.
            ViewGroup addChildView = createView(true, "", true);
            contentLayout.addView(addChildView);
            setDeleteViewVisibility();
        } else {
            ToastUtil.showToastCenter(toast);
        }
        if ("添加电话".equals(addContent)) {
            UBCTrackUtils.traceClick(getContext(), "add_phone");
        } else {
            UBCTrackUtils.traceClick(getContext(), "add_landline");
        }
    }


    /**
     * 拨打电话事件
     */
    private void onPhoneClick(EditText v, View iv) {
        String content = v.getText().toString();
        // Only in read-only mode: an editable field uses taps for text editing instead.
        if (!mEnableInput && !TextUtils.isEmpty(content)) {
            CallUtils.call(getContext(), content);
            UBCTrackUtils.traceClick(getContext(), "phone");
        }
    }

    /**
     * childView布局
     */
    private ViewGroup createView(boolean isLast, final String content, boolean needFocus) {
        ViewGroup childView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.view_phone_content, null);
        final ImageView iv = (ImageView) childView.findViewById(R.id.delete);
        final EditText content_et = (EditText) childView.findViewById(R.id.edit_phone);
        View line = childView.findViewById(R.id.line);
        // replace removes every "+86" in the string, not just the prefix; e.g. "+8613800000000" is
        // shown as "13800000000".
        String s = !TextUtils.isEmpty(content) && content.startsWith("+86") ? content.replace("+86", "") : content;
        content_et.setText(s);
        // The entry remains clickable even when not focusable, which is what lets onPhoneClick
        // dial in read-only mode.
        content_et.setCursorVisible(mEnableInput);
        content_et.setFocusable(mEnableInput);
        if (textColor != 0) {
            content_et.setTextColor(textColor);
        }
        content_et.setHint(hint);
        if (needFocus) {
            content_et.requestFocus();
        }
        InputUtils.setMaxLength(maxLimit, limitTip, content_et);
        if (!TextUtils.isEmpty(rule)) {
            InputUtils.setInputRule(rule, ruleTip, content_et);
        }
        // Only the divider of an entry created as last can be hidden; the other entries keep
        // theirs.
        if (isLast && !showLastLine) {
            line.setVisibility(GONE);
        }

        iv.setOnClickListener(v -> onDeleteClick(iv, content_et, childView, v));
        content_et.setOnClickListener(v -> onPhoneClick(content_et, v));
        /**
         * 创建edittext获取焦点监听事件
         */
        content_et.setOnFocusChangeListener((v, hasFocus) -> onPhoneFocusChange(content_et, iv, v, hasFocus));
        content_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Uses the same rule as onPhoneFocusChange, so emptying a focused field deselects
                // its icon and the next tap removes the entry instead of clearing it.
                boolean isEmpty = TextUtils.isEmpty(content_et.getText().toString());
                if (mEnableInput && !isEmpty && content_et.hasFocus()) {
                    //获得焦点添加删除按钮
                    iv.setSelected(true);
                } else {
                    iv.setSelected(false);
                }
                setDeleteViewVisibility();
            }
        });
        return childView;
    }

    private void onDeleteClick(ImageView iv, EditText et, ViewGroup childView, View line) {
        // Example with two entries: the first is focused and holds "123", so its icon is selected
        // and a tap clears it; the watcher then deselects the icon, and a second tap removes the
        // entry.
        if (iv.isSelected()) {
            et.setText("");
        } else {
            //删除这个子View,并更新删除按钮的显示
            contentLayout.removeView(childView);
            setDeleteViewVisibility();
            if ("添加电话".equals(addContent)) {
                UBCTrackUtils.traceClick(getContext(), "del_phone");
            } else {
                UBCTrackUtils.traceClick(getContext(), "del_landline");
            }
        }
    }

    /**
     * 如果只有1个childView就不显示删除按钮,多于一个全显示
     */
    private void setDeleteViewVisibility() {
        // With a single entry, INVISIBLE means "hide unless focused and non-empty", so the last
        // remaining entry can be cleared but never removed; with zero entries the loop does
        // nothing.
        if (contentLayout.getChildCount() == 1) {
            ViewGroup childView = (ViewGroup) contentLayout.getChildAt(0);
            setDeleteViewVisibility(childView, View.INVISIBLE);
        } else {
            for (int i = 0; i < contentLayout.getChildCount(); i++) {
                ViewGroup childView = (ViewGroup) contentLayout.getChildAt(i);
                setDeleteViewVisibility(childView, View.VISIBLE);
            }
        }
    }

    /**
     * 不可输入时不做处理
     */
    private void setDeleteViewVisibility(ViewGroup childView, int targetVisibility) {
        // In read-only mode the icons keep whatever visibility the inflated layout gave them.
        if (childView == null || !mEnableInput) {
            return;
        }
        ImageView imageView = null;
        EditText editText = null;
        // Only direct children are scanned, and if several match, the last ImageView and last
        // EditText win, so the child layout must keep both at top level.
        for (int i = 0; i < childView.getChildCount(); i++) {
            View view = childView.getChildAt(i);
            if (view instanceof ImageView) {
                imageView = (ImageView) view;
            }
            if (view instanceof EditText) {
                editText = (EditText) view;
            }
        }
        if (editText == null || imageView == null) {
            //没找到对应的view不用显示删除按钮
            return;
        }
        if (targetVisibility == View.INVISIBLE) {
            // Selecting here makes the only entry's icon act as "clear" rather than "remove".
            if (editText.hasFocus() && !TextUtils.isEmpty(editText.getText().toString())) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setSelected(true);
            } else {
                imageView.setVisibility(View.INVISIBLE);
            }
        } else {
            imageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Leaves no entries at all until setData rebuilds at least one.
     */
    public void removeChildView() {
        contentLayout.removeAllViews();
    }

    /**
     * Merges then rebuilds: current non-empty texts come first, then new numbers with "+86"
     * stripped and skipping any already present. Example: current ["123"], data ["+86123","456"]
     * gives ["123","456"]. When there are no current texts, dataList is copied as is, so
     * duplicates survive and stripping happens later in createView.
     */
    public void setData(List<String> dataList) {
        try {
            List<String> phoneList = getPhoneList();
            if (!ListUtil.isEmpty(phoneList) && !ListUtil.isEmpty(dataList)) {
                for (String phone : dataList) {
                    String shown = !TextUtils.isEmpty(phone) && phone.startsWith("+86") ? phone.replace("+86", "") : phone;
                    if (!phoneList.contains(shown)) {
                        phoneList.add(shown);
                    }
                }
            } else if (ListUtil.isEmpty(phoneList) && !ListUtil.isEmpty(dataList)) {
                phoneList = new ArrayList<>();
                phoneList.addAll(dataList);
            }
            // Every view is recreated, so empty entries and focus are discarded; any exception is
            // only printed and can leave the layout half built.
            contentLayout.removeAllViews();
            if (ListUtil.isEmpty(phoneList)) {
                ViewGroup childView = createView(true, "", false);
                contentLayout.addView(childView);
            } else {
                for (int i = 0; i < phoneList.size(); i++) {
                    String content = phoneList.get(i);
                    ViewGroup childView = createView(i == phoneList.size() - 1, content, false);
                    contentLayout.addView(childView);
                }
                // The empty branch above creates one entry but does not call this refresh.
                setDeleteViewVisibility();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a new list on each call; blank fields are skipped, so its size can be smaller than
     * the number of entries, and texts are returned as typed without adding "+86".
     */
    public List<String> getPhoneList() {
        List<String> phoneList = new ArrayList<>();
        for (int i = 0; i < contentLayout.getChildCount(); i++) {
            ViewGroup childView = (ViewGroup) contentLayout.getChildAt(i);
            if (childView != null) {
                for (int j = 0; j < childView.getChildCount(); j++) {
                    View v = childView.getChildAt(j);
                    if (v instanceof EditText) {
                        EditText editText = (EditText) v;
                        if (!TextUtils.isEmpty(editText.getText().toString())) {
                            phoneList.add(editText.getText().toString());
                        }
                    }
                }
            }
        }
        return phoneList;
    }

}
