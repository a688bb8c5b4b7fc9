/*
 * Holds a free-text keyword condition in an EditText. Each edit writes the text into the bound
 * model and reports it with the model key. The isReset flag makes the clearing done by resetView
 * go unreported. getSelectModel turns the current text into a single sub-item whose text, value
 * and key come from the keyword and the model.
 */
package com.baidu.newbridge.search.senior.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.newbridge.search.normal.condition.item.ConditionItemView;
import com.baidu.newbridge.search.normal.condition.key.ConditionKey;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

public class KeyWordView extends ConditionItemView {

    public EditText searchEdit;
    /**
     * Set only by resetView, just before it clears the field, so the watcher can skip that one
     * change.
     */
    public boolean isReset = false;
    public ConditionItemModel data;
    public TextChangeListener textChangeListener;

    public KeyWordView(@NonNull Context context) {
        super(context);
    }

    public KeyWordView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyWordView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public String getText() {
        return searchEdit.getText().toString();
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_senior_keyword;
    }

    @Override
    public void init(Context context) {
        searchEdit = findViewById(R.id.searchEdit);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // text changes caused by resetView are not reported
                if (textChangeListener != null && data != null && !isReset) {
                    // The model keeps the latest text, so setData on the same model later restores
                    // it.
                    data.setKeyword(s.toString());
                    textChangeListener.onTextChange(s.toString(), data.getKey());
                }
                // Cleared after every change, so only the first change following a reset is
                // ignored.
                isReset = false;
            }
        });
    }

    @Override
    public List<ConditionItemModel.ConditionSubItemModel> getSelectModel() {
        String keyword = searchEdit.getText().toString();
        List<ConditionItemModel.ConditionSubItemModel> list = new ArrayList<>();
        // Whitespace-only text yields an empty list. Any other text is used untrimmed, so "  abc "
        // is stored with its spaces.
        if (data != null && keyword.trim().length() > 0) {
            ConditionItemModel.ConditionSubItemModel model = new ConditionItemModel.ConditionSubItemModel();
            model.setText(keyword);
            model.setValue(keyword);
            model.setKey(new ConditionKey(data.getKey()));
            list.add(model);
        }
        return list;
    }

    @Override
    public void hindLine() {

    }

    @Override
    public void resetView() {
        // The flag must be set before setText, because setText fires the watcher.
        isReset = true;
        searchEdit.setText("");
        searchEdit.requestFocus();
    }

    public void setTextChangeListener(TextChangeListener textChangeListener) {
        this.textChangeListener = textChangeListener;
    }

    public void setData(ConditionItemModel data) {
        if (data == null) {
            return;
        }
        this.data = data;
        // This setText is not flagged, so the watcher reports the restored keyword to the
        // listener.
        searchEdit.setText(data.getKeyword());
        try {
            // Puts the cursor after the restored text.
            searchEdit.setSelection(searchEdit.getText().length());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface TextChangeListener {
        void onTextChange(String text, String key);
    }

}
