/*
 * Builds a search bar from an inflated layout: a back button, an edit field with a clear button, a
 * sort button with a drop-down panel, and a suggestion list under the field. Text changes, field
 * taps, sort taps, the keyboard search action and the back button are reported to the
 * CompanyListView listener. Sort and suggestion picks go to the ListItemClickListener. Opening
 * either the suggestion list or the sort panel hides the other. showSearchTv has to run before the
 * sort panel has rows, because it fills the models the sort adapter shows.
 */
package com.baidu.newbridge.search.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.newbridge.search.adapter.SortAdapter;
import com.baidu.newbridge.search.adapter.SuggestAdapter;
import com.baidu.newbridge.search.listener.CompanyListView;
import com.baidu.newbridge.search.listener.ListItemClickListener;
import com.baidu.newbridge.search.model.SearchSpannerModel;
import com.baidu.newbridge.search.normal.model.SearchSuggestModel;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.function.KeyboardUtils;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

public class SearchEditText extends FrameLayout implements SuggestAdapter.SuggestClickListener {

    private ImageView backButton;
    private EditText searchEdit;
    private ImageView clearButton;
    private ListView sortListView;
    private ListView suggestListView;
    private FrameLayout sortListLayout;
    private TextView searchTextView;

    private CompanyListView searchListener;
    private ListItemClickListener listItemClickListener;

    private SortAdapter sortAdapter;
    private SuggestAdapter suggestAdapter;
    /**
     * Handed to SortAdapter in initView while still empty; initSortItems adds to it when
     * showSearchTv runs.
     */
    private List<SearchSpannerModel> spannerModels = new ArrayList<>();
    /**
     * Default sort labels. setSortArray replaces them, but this only affects models built by a
     * later showSearchTv call.
     */
    private String[] sortItems = new String[]{"默认排序", "注册资本升序", "注册资本降序", "成立日期升序", "成立日期降序"};

    public SearchEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SearchEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setOnSearchListener(CompanyListView onSearchListener) {
        this.searchListener = onSearchListener;
    }

    public void setListItemClickListener(ListItemClickListener listItemClickListener) {
        this.listItemClickListener = listItemClickListener;
    }

    public void setSortArray(String[] sortItems) {
        this.sortItems = sortItems;
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_search_edit, this, true);
        searchEdit = findViewById(R.id.search);
        clearButton = findViewById(R.id.delete);
        backButton = findViewById(R.id.back);
        searchTextView = findViewById(R.id.search_tv);
        suggestListView = findViewById(R.id.search_list_view);
        sortListView = findViewById(R.id.sort_list_view);
        sortListLayout = findViewById(R.id.sort_list_layout);
        // Focus is requested at inflation; from then on the focus listener decides whether the
        // clear button shows.
        searchEdit.requestFocus();

        sortAdapter = new SortAdapter(getContext(), spannerModels);
        clearButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSearch(true);
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            // Empty text hides the clear button and uses 15dp of right padding. Non-empty text
            // shows it with 33dp, but only while the field is focused. The listener hears every
            // change, including the one made by clearSearch(true).
            @Override
            public void afterTextChanged(final Editable editable) {
                if (TextUtils.isEmpty(searchEdit.getText().toString())) {
                    clearButton.setVisibility(View.GONE);
                    searchEdit.setPadding(ScreenUtil.dip2px(33), 0, ScreenUtil.dip2px(15), 0);
                } else {
                    if (searchEdit.hasFocus()) {
                        clearButton.setVisibility(View.VISIBLE);
                        searchEdit.setPadding(ScreenUtil.dip2px(33), 0, ScreenUtil.dip2px(33), 0);
                    }
                }
                if (searchListener != null) {
                    searchListener.onSearchTextChanged(searchEdit.getText().toString());
                }
            }
        });

        searchEdit.setOnFocusChangeListener((v, hasFocus) -> onFocusChanged(v, hasFocus));

        searchEdit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the field closes the sort panel before the listener is told.
                sortListLayout.setVisibility(GONE);
                if (searchListener != null) {
                    searchListener.onSearchEditClick();
                }
            }
        });

        searchEdit.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
        searchTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter is attached each time the panel opens. Opening also hides the
                // suggestion list, so the two never overlap. The listener is called on both open
                // and close.
                if (sortListLayout.getVisibility() == GONE) {
                    sortListView.setAdapter(sortAdapter);
                    sortListLayout.setVisibility(VISIBLE);
                    suggestListView.setVisibility(GONE);
                } else {
                    sortListLayout.setVisibility(GONE);
                }
                if (searchListener != null) {
                    searchListener.onSortClick();
                }
            }
        });
        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The check mark update and panel close happen only when a ListItemClickListener
                // is set; without one, tapping a sort row does nothing.
                if (listItemClickListener != null) {
                    listItemClickListener.onSortItemClick(position);
                    updateCheckedSort(position);
                    sortListLayout.setVisibility(GONE);
                }
            }
        });
        // Taps on the panel's own background close it.
        sortListLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                sortListLayout.setVisibility(GONE);
            }
        });

        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (searchListener != null) {
                    searchListener.onBackClick();
                }
            }
        });
    }

    /**
     * Losing focus always hides the clear button. Gaining focus shows it only when there is text,
     * matching the rule in afterTextChanged.
     */
    private void onFocusChanged(View v, boolean hasFocus) {
        if (!hasFocus) {
            clearButton.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(searchEdit.getText().toString())) {
                clearButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * For the search action, the current text is reported first. Suggestions are then dropped but
     * the text is kept (clearSearch(false)). The keyboard is hidden only for non-empty text, and
     * focus is cleared, which hides the clear button through the focus listener. Returning true
     * consumes every editor action, not only search.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (searchListener != null) {
                searchListener.onSearch(getText());
            }
            //点击搜索的时候隐藏软键盘
            clearSearch(false);
            if (!TextUtils.isEmpty(getText()))
                KeyboardUtils.hideInputMethod(searchEdit);
            searchEdit.clearFocus();
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A down touch that reaches this container closes the sort panel, the suggestions and the
        // keyboard, and keeps the typed text.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            sortListLayout.setVisibility(GONE);
            clearSearch(false);
            KeyboardUtils.hideInputMethod(searchEdit);
        }
        return super.onTouchEvent(event);
    }


    /**
     * Marks exactly one model checked and all others unchecked, then redraws. Example: with five
     * items and position 2, only the third is checked. A position outside 0..size-1 leaves every
     * model unchecked.
     */
    public void updateCheckedSort(int position) {
        List<SearchSpannerModel> spannerModels = sortAdapter.getData();
        for (int i = 0; i < spannerModels.size(); i++) {
            SearchSpannerModel spannerModel = spannerModels.get(i);
            if (i == position) {
                spannerModel.setCheck(true);
            } else {
                spannerModel.setCheck(false);
            }
        }
        sortAdapter.notifyDataSetChanged();
    }

    /**
     * Builds one model per label, with the first marked checked as the default sort.
     */
    private void initSortItems() {
        for (int i = 0; i < sortItems.length; i++) {
            SearchSpannerModel spannerModel = new SearchSpannerModel();
            if (i == 0) {
                spannerModel.setCheck(true);
            } else {
                spannerModel.setCheck(false);
            }
            spannerModel.setContent(sortItems[i]);
            spannerModels.add(spannerModel);
        }
    }


    /**
     * 清除搜索事件
     */
    public void clearSearch(boolean isClear) {
        // When isClear is true the field is also emptied, which fires afterTextChanged. When it is
        // false the text stays and only the suggestions are emptied and hidden. The adapter is
        // null until suggestions have been shown once, hence the check.
        if (isClear) {
            searchEdit.setText("");
        }
        if (suggestAdapter != null) {
            suggestAdapter.setData(null);
        }
        suggestListView.setVisibility(GONE);
    }

    public void setHint(String hint) {
        searchEdit.setHint(hint);
    }

    public void setText(String text) {
        // Moves the cursor to the end of the new text; a failure in setSelection is caught and
        // printed rather than thrown.
        searchEdit.setText(text);
        try {
            if (!TextUtils.isEmpty(text)) {
                searchEdit.setSelection(text.length());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showSearchTv() {
        // Shows the sort button and builds its models, which the sort panel needs before it has
        // rows.
        searchTextView.setVisibility(View.VISIBLE);
        initSortItems();
    }

    public TextView getSearchTv() {
        return searchTextView;
    }

    public String getText() {
        return searchEdit.getText().toString();
    }

    public EditText getSearchEdit() {
        return searchEdit;
    }

    public void setTextSize(int textSize) {
        searchEdit.setTextSize(textSize);
    }

    public void setBackImageVisibility(int visibility) {
        backButton.setVisibility(visibility);
    }

    /**
     * Suggestions show only when the list is non-empty and the field holds at least two
     * characters; otherwise they are cleared. Example: typing "a" with results clears them, while
     * "ab" shows them and closes the sort panel. The adapter is created and wired to this view on
     * the first shown result, then reused with new data.
     */
    public void setSearchData(List<SearchSuggestModel> searchModels) {
        Editable editable = searchEdit.getText();
        if (ListUtil.isEmpty(searchModels) || editable == null
                || TextUtils.isEmpty(editable.toString()) || editable.toString().length() < 2) {
            clearSearch(false);
        } else {
            suggestListView.setVisibility(VISIBLE);
            sortListLayout.setVisibility(GONE);
            if (suggestAdapter == null) {
                suggestAdapter = new SuggestAdapter(getContext(), searchModels);
                suggestListView.setAdapter(suggestAdapter);
                suggestAdapter.setOnSuggestClickListener(this);
            } else {
                suggestAdapter.setData(searchModels);
                suggestAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onSuggestClick(SearchSuggestModel item) {
        if (listItemClickListener != null && item != null) {
            KeyboardUtils.hideInputMethod(searchEdit);
            listItemClickListener.onSuggestItemClick(item);
        }
    }
}
