/*
 * Builds a labelled invoice input row: a title, an EditText, a required-field marker and a divider
 * line. XML attributes supply the title and the hint. A single internal TextWatcher, added in
 * init, resets the hint and then forwards each callback to whatever watcher setTextWatcher last
 * stored. checkAndGetData turns an empty field into a red prompt and a null result; afterwards,
 * any text change restores the gray original hint. Child views other than the title and the field
 * are looked up through an id-keyed cache.
 */
package com.baidu.newbridge.main.mine.invoice.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.newbridge.main.mine.invoice.model.InvoiceParamData;
import com.baidu.xin.aiqicha.R;

import java.util.LinkedHashMap;
import java.util.Map;

public final class InvoiceEditView extends BaseView {

    public TextView titleTv;
    public EditText editEd;
    /**
     * Field key copied into each InvoiceParamData so callers can tell rows apart.
     */
    public String key;
    public TextWatcher textWatcher;
    /**
     * Hint read from XML, kept so afterTextChanged can put it back after a validation prompt
     * replaced it.
     */
    public String oriHint;

    /**
     * @param context 上下文
     * @param attrs xml属性
     */
    public InvoiceEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        _$_findViewCache = new LinkedHashMap<>();
        // Only the attribute-taking constructors read XML, so the Context-only constructor starts
        // with no title or hint from attributes.
        setXmlTitle(attrs);
    }

    public InvoiceEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        _$_findViewCache = new LinkedHashMap<>();
        setXmlTitle(attrs);
    }

    public final void setKey(String key) {
        this.key = key;
    }

    public final void setInputDigits(String input) {
        // Restricts accepted characters to those in the given string; for example, "0123456789"
        // allows digits only.
        getEditEd().setKeyListener(DigitsKeyListener.getInstance(input));
    }

    public final void setEditType(int type) {
        getEditEd().setInputType(type);
    }

    /**
     * Can be swapped at any time without re-registering, because init installs one forwarding
     * watcher that reads this field on every callback.
     */
    public final void setTextWatcher(TextWatcher textWatcher) {
        this.textWatcher = textWatcher;
    }

    public final TextWatcher getTextWatcher() {
        return this.textWatcher;
    }

    private final void setXmlTitle(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.invoiceEditView);
            try {
                // Attribute index 1 is the title and index 0 the hint. Each read has its own try,
                // so a failure reading the title does not skip the hint.
                String title = typedArray.getString(1);
                if (!TextUtils.isEmpty(title)) {
                    titleTv.setText(title);
                }
            } catch (Exception e) {

            }
            try {
                String hint = typedArray.getString(0);
                // Stored even when empty, so a later restore puts back whatever XML gave,
                // including nothing.
                this.oriHint = hint;
                if (!TextUtils.isEmpty(hint)) {
                    getEditEd().setHint(hint);
                }
            } catch (Exception e) {

            }
            // Recycled once both reads are done, after both try blocks.
            typedArray.recycle();
        }
    }

    public final void setEditHint(String hint) {
        getEditEd().setHint(hint);
    }

    public final void setRawInputType(int type) {
        getEditEd().setRawInputType(type);
    }

    public final void showLine(boolean isShow) {
        if (isShow) {
            _$_findCachedViewById(R.id.line).setVisibility(View.VISIBLE);
        } else {
            _$_findCachedViewById(R.id.line).setVisibility(View.GONE);
        }
    }

    public final void hideMustIv() {
        ((ImageView) _$_findCachedViewById(R.id.must_iv)).setVisibility(View.INVISIBLE);
    }

    public final InvoiceParamData getData() {
        InvoiceParamData invoiceParamData = new InvoiceParamData();
        invoiceParamData.key = key;
        // Raw, untrimmed text; this may be empty, unlike the checked path.
        invoiceParamData.value = getEditEd().getText().toString();
        return invoiceParamData;
    }

    public final void setEditEd(EditText editText) {
        this.editEd = editText;
    }

    public final EditText getEditEd() {
        return this.editEd;
    }

    public final InvoiceParamData checkAndGetData() {
        InvoiceParamData invoiceParamData = null;
        // TextUtils.isEmpty checks only for null or zero length, so whitespace-only input passes
        // as filled.
        if (TextUtils.isEmpty(getEditEd().getText().toString())) {
            getEditEd().setHintTextColor(Color.parseColor("#FFEF1F1F"));
            // Builds the prompt from the title; a title "税号" gives the hint "请输入税号". The method
            // then returns null, which callers must treat as a failed check.
            getEditEd().setHint("请输入" + titleTv.getText());
        } else {
            invoiceParamData = getData();
        }
        return invoiceParamData;
    }

    public void _$_clearFindViewByIdCache() {
        _$_findViewCache.clear();
    }

    public Map<Integer, View> _$_findViewCache;

    public View _$_findCachedViewById(int i) {
        Map<Integer, View> map = _$_findViewCache;
        View view = map.get(i);
        // A missing view is not cached, so each later call for that id searches the hierarchy
        // again and returns null.
        if (view == null) {
            View findViewById = findViewById(i);
            if (findViewById == null) {
                return null;
            }
            map.put(i, findViewById);
            return findViewById;
        }
        return view;
    }

    public final EditText getEdit() {
        return getEditEd();
    }

    /**
     * @param context 上下文
     */
    public InvoiceEditView(Context context) {
        super(context);
        _$_findViewCache = new LinkedHashMap<>();
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_invoice_edit;
    }

    @Override
    public void init(Context context) {
        titleTv = (TextView) findViewById(R.id.title);
        setEditEd((EditText) findViewById(R.id.edit));
        // Registered once per instance; the outer watcher stays optional and may be null.
        getEditEd().addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                TextWatcher textWatcher = InvoiceEditView.this.getTextWatcher();
                if (textWatcher == null) {
                    return;
                }
                textWatcher.beforeTextChanged(charSequence, i, i2, i3);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                TextWatcher textWatcher = InvoiceEditView.this.getTextWatcher();
                if (textWatcher == null) {
                    return;
                }
                textWatcher.onTextChanged(charSequence, i, i2, i3);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit resets the hint to gray and to oriHint, undoing the red prompt from
                // checkAndGetData before the outer watcher runs.
                InvoiceEditView.this.getEditEd().setHintTextColor(Color.parseColor("#FFCCCCCC"));
                InvoiceEditView.this.getEditEd().setHint(InvoiceEditView.this.oriHint);
                TextWatcher textWatcher = InvoiceEditView.this.getTextWatcher();
                if (textWatcher == null) {
                    return;
                }
                textWatcher.afterTextChanged(editable);
            }
        });
    }
}
