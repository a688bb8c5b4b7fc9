/*
 * Search bar widget that combines an edit field, a clear button, an AI search icon, a sort label
 * with its dialog, and a suggestion list. Construction inflates one of two layouts depending on
 * whether the host is SearchResultActivity, then wires every listener. It also registers a
 * global-layout listener on the window's decor view, which clears edit focus once the visible
 * height grows by more than softHeight. Text edits toggle between the clear button and the AI icon
 * and are forwarded to OnSearchEditListener. Submission through the button or the IME search
 * action goes through clickSearch. Suggestions from setSearchData appear only for two or more
 * typed characters, and cleanSearchView hides them again.
 */
package com.baidu.newbridge.search.normal.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationSet;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.NumberUtils;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.crm.utils.ViewUtils;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.main.MainActivity;
import com.baidu.newbridge.search.normal.activity.SearchResultActivity;
import com.baidu.newbridge.search.normal.adapter.SearchSuggestAdapter;
import com.baidu.newbridge.search.normal.dialog.OnSortSelectListener;
import com.baidu.newbridge.search.normal.dialog.SearchSortDialog;
import com.baidu.newbridge.search.normal.dialog.SortModel;
import com.baidu.newbridge.search.normal.listener.OnAiImageClickListener;
import com.baidu.newbridge.search.normal.listener.OnListItemClickListener;
import com.baidu.newbridge.search.normal.listener.OnSearchEditListener;
import com.baidu.newbridge.search.normal.model.SearchSpannerModel;
import com.baidu.newbridge.search.normal.model.SearchSuggestModel;
import com.baidu.newbridge.search.normal.preload.AlphaTranslateAnimation;
import com.baidu.newbridge.view.edit.TouchEditText;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The hosting context must be an Activity, because initRootView casts it to reach the window. The
 * widget registers itself as the suggestion adapter's click listener, so suggestion taps arrive in
 * onItemClickListener.
 */
public class SearchEditText extends FrameLayout implements SearchSuggestAdapter.OnItemClickListener {
    public ImageView aiSearch;
    public ImageView back;
    public TextView cancelTv;
    public ImageView clean;
    public SearchSortDialog dialogView;
    /**
     * When true, tapping the sort label only notifies onSearchListener.sortBtnClick and does not
     * open the sort dialog.
     */
    public boolean isOtherHandler;
    public View layoutSearch;
    public OnListItemClickListener listItemClickListener;
    public OnAiImageClickListener onAiImageClickListener;
    public ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener;
    public OnSearchEditListener onSearchListener;
    public String pageId;
    public View rootView;
    /**
     * Last visible window-frame height in pixels; 0 means the first layout pass has not been
     * measured yet.
     */
    public int rootViewVisibleHeight;
    public TextView sbtnTv;
    public TouchEditText search;
    public LinearLayout searchBtnLayout;
    public boolean searchHintOnEmpty;
    public ImageView searchIcon;
    public ListView searchListView;
    public SearchSuggestAdapter searchSuggestAdapter;
    public TextView searchTv;
    public List<SearchSpannerModel> modelList = new ArrayList();
    /**
     * Pixel growth of the visible frame that counts as the keyboard closing; it is compared
     * against raw Rect heights, so it is not scaled by density.
     */
    public int softHeight = 200;
    /**
     * Gates whether the AI icon may become visible when the field is empty or loses focus.
     */
    public boolean canShowAiSearch = false;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A press on this view outside its children closes the sort dialog, hides suggestions and
        // the keyboard, and keeps the typed text.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.dialogView.dismiss();
            cleanSearchView(false);
            ViewUtils.hideSoftInput(this.search);
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first keeps a single registration, since init already added the listener and
        // the listener may later have removed itself after detecting a closed keyboard.
        this.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this.onGlobalLayoutListener);
        this.rootView.getViewTreeObserver().addOnGlobalLayoutListener(this.onGlobalLayoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The decor view's observer outlives this widget, so the listener is dropped before
        // detaching.
        this.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this.onGlobalLayoutListener);
        super.onDetachedFromWindow();
    }

    public SearchEditText(@NonNull Context context) {
        super(context);
        init(context);
    }

    public SearchEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SearchEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * findViewById results depend on the inflated layout; cancelTv and searchBtnLayout are
     * null-checked wherever they are used, while the other views are assumed to exist in both
     * layouts.
     */
    private void init(Context context) {
        if (context instanceof SearchResultActivity) {
            LayoutInflater.from(context).inflate(R.layout.layout_search_result_edit_new, this, true);
        } else {
            LayoutInflater.from(context).inflate(R.layout.layout_search_edit, this, true);
        }
        this.search = (TouchEditText) findViewById(R.id.search);
        this.clean = (ImageView) findViewById(R.id.delete);
        this.back = (ImageView) findViewById(com.baidu.payment.R.id.back);
        this.searchIcon = (ImageView) findViewById(R.id.search_icon);
        this.aiSearch = (ImageView) findViewById(R.id.ai_search);
        this.searchTv = (TextView) findViewById(R.id.search_tv);
        this.cancelTv = (TextView) findViewById(R.id.cancel_tv);
        this.sbtnTv = (TextView) findViewById(R.id.sbtn_tv);
        this.layoutSearch = findViewById(R.id.layout_search);
        this.searchListView = (ListView) findViewById(R.id.search_list_view);
        this.searchBtnLayout = (LinearLayout) findViewById(R.id.search_tv_layout);
        this.dialogView = new SearchSortDialog(getContext());
        // Focus is requested at construction, so the field starts focused and onFocusChange runs
        // before any listener may have been set.
        this.search.requestFocus();
        // Must run before the addOnGlobalLayoutListener call below, because it creates both
        // rootView and the listener.
        initRootView(context);
        this.sbtnTv.setOnClickListener(view -> onSearchClick(view));
        TextView textView = this.cancelTv;
        if (textView != null) {
            textView.setOnClickListener(view -> finishActivityOnClick(view));
        }
        this.clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchEditText.this.cleanSearchView(true);
            }
        });
        this.aiSearch.setOnClickListener(view -> onAiSearchClick(view));
        this.search.addTextChangedListener(new TextWatcher() {
            // Snapshot of the text before each change, so afterTextChanged can ignore callbacks
            // where the string content is unchanged, for example setText with the same value.
            String beforeText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
                this.beforeText = String.valueOf(s);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtil.isEquals(this.beforeText, s.toString())) {
                    return;
                }
                // Empty text hides the clear button and restores the AI icon only when allowed.
                // Non-empty text shows the clear button only while focused, and uses INVISIBLE for
                // the AI icon so its space is kept. Non-empty text without focus leaves both views
                // unchanged.
                if (TextUtils.isEmpty(SearchEditText.this.search.getText().toString())) {
                    SearchEditText.this.clean.setVisibility(View.GONE);
                    if (SearchEditText.this.canShowAiSearch) {
                        SearchEditText.this.aiSearch.setVisibility(View.VISIBLE);
                    }
                } else if (SearchEditText.this.search.hasFocus()) {
                    SearchEditText.this.clean.setVisibility(View.VISIBLE);
                    SearchEditText.this.aiSearch.setVisibility(View.INVISIBLE);
                }
                if (SearchEditText.this.onSearchListener != null) {
                    SearchEditText.this.onSearchListener.onTextChanged(SearchEditText.this.search.getText().toString());
                }
            }
        });
        this.rootView.getViewTreeObserver().addOnGlobalLayoutListener(this.onGlobalLayoutListener);
        this.search.setOnCustomTouchListener((view, event) -> onSearchTouch(view, event));
        this.search.setOnFocusChangeListener((view, hasFocus) -> onFocusChange(view, hasFocus));
        this.search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchEditText.this.dialogView.dismiss();
                if (SearchEditText.this.onSearchListener != null) {
                    SearchEditText.this.onSearchListener.hasFocusListener();
                }
            }
        });
        this.search.setOnEditorActionListener((view, actionId, event) -> onEditorAction(view, actionId, event));
        this.searchTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The suggestion list is hidden before the sort dialog opens so the two never
                // overlap.
                if (!SearchEditText.this.isOtherHandler) {
                    SearchEditText.this.searchListView.setVisibility(View.GONE);
                    SearchEditText.this.dialogView.show(SearchEditText.this);
                }
                if (SearchEditText.this.onSearchListener != null) {
                    SearchEditText.this.onSearchListener.sortBtnClick();
                }
            }
        });
        this.dialogView.setOnSortSelectListener(new OnSortSelectListener() {
            @Override
            public void onSelect(SortModel model) {
                if (SearchEditText.this.listItemClickListener != null) {
                    // The sort id string is parsed to an int for the listener; the selected state
                    // below compares the raw id string instead.
                    int parserInt = NumberUtils.parserInt(model.getId());
                    SearchEditText.this.listItemClickListener.sortItemListener(parserInt);
                }
                // Id "0" is treated as the default sort, so the label is shown unselected; any
                // other id marks it selected.
                if ("0".equals(model.id)) {
                    SearchEditText.this.searchTv.setSelected(false);
                } else {
                    SearchEditText.this.searchTv.setSelected(true);
                }
            }
        });
        this.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SearchEditText.this.onSearchListener != null) {
                    SearchEditText.this.onSearchListener.backImageClick();
                }
            }
        });
        // The entry animation slides the back icon from -21dp to its place over 300 ms. It is only
        // stored on the view's tag here, and the icon's image alpha is set to 0 until showInAnim
        // starts the stored animation.
        if (checkAnim()) {
            AnimationSet animationSet = new AnimationSet(false);
            AlphaTranslateAnimation alphaTranslateAnimation = new AlphaTranslateAnimation(ScreenUtil.dip2px(-21.0f), 0.0f, 0.0f, 0.0f);
            alphaTranslateAnimation.setDuration(300L);
            alphaTranslateAnimation.setView(this.back);
            alphaTranslateAnimation.setInterpolator(new AccelerateInterpolator());
            animationSet.addAnimation(alphaTranslateAnimation);
            this.back.setTag(R.id.tag_anim, animationSet);
            this.back.setImageAlpha(0);
        }
        initSkin();
    }

    // Only the first init of a search result page may run the entry animation.
    private boolean checkAnim() {
        Context context = getContext();
        if (context instanceof SearchResultActivity) {
            SearchResultActivity searchResultActivity = (SearchResultActivity) context;
            if (searchResultActivity.isFirstInit()) {
                // The INTENT_ANIM launch parameter decides the animation, defaulting to false when
                // it is absent.
                return searchResultActivity.getBooleanParam("INTENT_ANIM", false);
            }
            return false;
        }
        return false;
    }

    private void initRootView(Context context) {
        // The cast throws if the context is not an Activity, for example when the view is built
        // with a wrapped context.
        this.rootView = ((Activity) context).getWindow().getDecorView();
        this.onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                SearchEditText.this.rootView.getWindowVisibleDisplayFrame(rect);
                int height = rect.height();
                // Worked case: the first pass stores 1800. The keyboard opening gives 1100, and
                // the negative difference just updates the stored height. The keyboard closing
                // gives 1800, and 1800 - 1100 = 700 > 200 triggers the focus clear.
                if (SearchEditText.this.rootViewVisibleHeight == 0) {
                    SearchEditText.this.rootViewVisibleHeight = height;
                } else if (SearchEditText.this.rootViewVisibleHeight == height) {
                } else {
                    // Visible height grew by more than softHeight: the soft keyboard was hidden.
                    if (height - SearchEditText.this.rootViewVisibleHeight > SearchEditText.this.softHeight) {
                        // After self-removal no further keyboard changes are tracked until
                        // onSearchTouch or onAttachedToWindow registers the listener again.
                        SearchEditText.this.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(SearchEditText.this.onGlobalLayoutListener);
                        SearchEditText.this.search.setCursorVisible(false);
                        SearchEditText.this.search.clearFocus();
                    }
                    SearchEditText.this.rootViewVisibleHeight = height;
                }
            }
        };
    }

    private void initSkin() {
        // The alternative backgrounds apply only on the result page and only while
        // MainActivity.isNewYearAction is set.
        if ((getContext() instanceof SearchResultActivity) && MainActivity.isNewYearAction) {
            this.layoutSearch.setBackgroundResource(R.drawable.bg_search_edit_blue_circle3);
            this.sbtnTv.setBackgroundResource(R.drawable.bg_home_new_search_btn1_6);
        }
    }

    /**
     * With clean true, emptying the text fires the text watcher (hide clear button, onTextChanged)
     * before clearEdit is called. In every case the suggestion data is dropped and the list is
     * hidden, while the sort dialog is left alone.
     */
    public void cleanSearchView(boolean clean) {
        if (clean) {
            this.search.setText("");
            OnSearchEditListener onSearchEditListener = this.onSearchListener;
            if (onSearchEditListener != null) {
                onSearchEditListener.clearEdit();
            }
        }
        SearchSuggestAdapter searchSuggestAdapter = this.searchSuggestAdapter;
        if (searchSuggestAdapter != null) {
            searchSuggestAdapter.setData(null);
        }
        this.searchListView.setVisibility(View.GONE);
    }

    public void setTextSize(int sp) {
        this.search.setTextSize(sp);
    }

    /**
     * Swaps the editable field for the static searchTv label, so the bar can no longer take typed
     * input.
     */
    public void setEditEnableFalse() {
        this.search.setEnabled(false);
        this.search.setFocusable(false);
        this.search.setVisibility(View.GONE);
        this.searchTv.setVisibility(View.VISIBLE);
    }

    public String getText() {
        return String.valueOf(this.search.getText());
    }

    private void onSearchClick(View v) {
        clickSearch();
    }

    /**
     * Empty text with searchHintOnEmpty submits the hint instead. For example, with hint "abc" the
     * field shows "abc" and onSendClick receives "abc". setText(text, false) keeps this fill from
     * reaching onTextChanged. The keyboard is hidden only for non-empty text, but focus is always
     * cleared.
     */
    private void clickSearch() {
        String text = getText();
        if (TextUtils.isEmpty(text) && this.searchHintOnEmpty) {
            text = this.search.getHint().toString();
            setText(text, false);
        }
        OnSearchEditListener onSearchEditListener = this.onSearchListener;
        if (onSearchEditListener != null) {
            onSearchEditListener.onSendClick(text);
        }
        cleanSearchView(false);
        if (!TextUtils.isEmpty(text)) {
            ViewUtils.hideSoftInput(this.search);
        }
        this.search.clearFocus();
    }

    private void finishActivityOnClick(View v) {
        ((Activity) getContext()).finish();
    }

    /**
     * Opens the "aiSearch" page of the "scan" route first, then notifies the optional listener.
     */
    private void onAiSearchClick(View v) {
        BARouterModel bARouterModel = new BARouterModel("scan");
        bARouterModel.setPage("aiSearch");
        BARouter.start(getContext(), bARouterModel);
        OnAiImageClickListener onAiImageClickListener = this.onAiImageClickListener;
        if (onAiImageClickListener != null) {
            onAiImageClickListener.onClick();
        }
    }

    /**
     * Re-registers the layout listener, which may have removed itself after the last keyboard
     * close, so the next close is detected again. Returning false lets the touch continue to the
     * EditText's normal handling.
     */
    private boolean onSearchTouch(View v, MotionEvent event) {
        this.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this.onGlobalLayoutListener);
        this.rootView.getViewTreeObserver().addOnGlobalLayoutListener(this.onGlobalLayoutListener);
        try {
            this.search.setCursorVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus shows the cursor and, only when text exists, the clear button. Losing
        // focus always hides the cursor and the clear button, and restores the AI icon when
        // allowed.
        if (hasFocus) {
            this.search.setCursorVisible(true);
            if (!TextUtils.isEmpty(this.search.getText().toString())) {
                this.clean.setVisibility(View.VISIBLE);
                this.aiSearch.setVisibility(View.INVISIBLE);
            }
            OnSearchEditListener onSearchEditListener = this.onSearchListener;
            if (onSearchEditListener != null) {
                onSearchEditListener.hasFocusListener();
                return;
            }
            return;
        }
        this.search.setCursorVisible(false);
        this.clean.setVisibility(View.GONE);
        if (this.canShowAiSearch) {
            this.aiSearch.setVisibility(View.VISIBLE);
        }
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Every editor action returns true, so none falls through to default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            clickSearch();
            return true;
        }
        return true;
    }

    /**
     * Plays the AnimationSet stored under tag_anim; if checkAnim was false no tag exists and
     * nothing happens.
     */
    private void showViewAnim(View view) {
        AnimationSet animationSet;
        if (view != null) {
            Object tag = view.getTag(R.id.tag_anim);
            if ((tag instanceof AnimationSet) && (animationSet = (AnimationSet) tag) != null) {
                view.startAnimation(animationSet);
            }
        }
    }

    public void setSortArray(LinkedHashMap<String, String> sortArray) {
        this.dialogView.setData(sortArray);
    }

    /**
     * Position 0 hides the sort label entirely; any other position shows it.
     */
    public void changeSelectedStates(int position) {
        this.dialogView.selectItem(position);
        if (position == 0) {
            showOrder(false);
        } else {
            showOrder(true);
        }
    }

    public void setOnAiImageClickListener(OnAiImageClickListener onAiImageClickListener) {
        this.onAiImageClickListener = onAiImageClickListener;
    }

    public void setSearchTvVisibility(int visibility) {
        this.searchTv.setVisibility(visibility);
    }

    public void setBackImageVisibility(int visibility) {
        this.back.setVisibility(visibility);
    }

    public void setSearchBtnLayoutVisibility(int visibility) {
        LinearLayout linearLayout = this.searchBtnLayout;
        if (linearLayout != null) {
            linearLayout.setVisibility(visibility);
        }
    }

    public ImageView getAiSearch() {
        return this.aiSearch;
    }

    public ImageView getBackImageView() {
        return this.back;
    }

    public View getLayoutSearch() {
        return this.layoutSearch;
    }

    public LinearLayout getSearchBtnLayout() {
        return this.searchBtnLayout;
    }

    public void setOnSearchListener(OnSearchEditListener onSearchListener) {
        this.onSearchListener = onSearchListener;
    }

    /**
     * Only the edit field's focus is cleared; the FrameLayout's own clearFocus is not called.
     */
    @Override
    public void clearFocus() {
        this.search.clearFocus();
    }

    public void showInAnim() {
        showViewAnim(this.back);
    }

    public void setHint(String hint) {
        this.search.setHint(hint);
    }

    public EditText getSearchEdit() {
        return this.search;
    }

    public TextView getSearchTv() {
        return this.sbtnTv;
    }

    public String getHintText() {
        return String.valueOf(this.search.getHint());
    }

    /**
     * Marks the AI icon as allowed and shows it right away unless the clear button is showing.
     */
    public void showAiSearch() {
        this.canShowAiSearch = true;
        if (this.clean.getVisibility() == View.GONE) {
            this.aiSearch.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Filters are appended rather than replaced, so each setMaxLength call stacks another length
     * filter on top of the earlier ones.
     */
    private void addFilter(InputFilter filter) {
        InputFilter[] filterArr;
        InputFilter[] filters = this.search.getFilters();
        if (filters == null) {
            filterArr = new InputFilter[]{filter};
        } else {
            filterArr = new InputFilter[filters.length + 1];
            System.arraycopy(filters, 0, filterArr, 0, filters.length);
            filterArr[filterArr.length - 1] = filter;
        }
        this.search.setFilters(filterArr);
    }

    /**
     * Showing requires canShowAiSearch to be set already and the clear button not visible. Passing
     * false hides the icon as INVISIBLE but leaves canShowAiSearch unchanged, so later text edits
     * can bring it back.
     */
    public void showAiSearch(boolean canShowSearch) {
        if (canShowSearch) {
            if (this.clean.getVisibility() != View.VISIBLE && this.canShowAiSearch) {
                this.aiSearch.setVisibility(View.VISIBLE);
                return;
            }
            return;
        }
        this.aiSearch.setVisibility(View.INVISIBLE);
    }

    /**
     * Focus is requested at once, and the keyboard is shown 100 ms later through a Handler on the
     * calling thread's Looper.
     */
    public void focusAndShowSoft() {
        this.search.requestFocus();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewUtils.showSoftInfput(SearchEditText.this.search);
            }
        }, 100L);
    }

    /**
     * textColor is a color resource id; 0 keeps the label's current color.
     */
    public void setSearchOtherHandler(String text, int textColor) {
        this.isOtherHandler = true;
        this.searchTv.setText(text);
        if (textColor != 0) {
            this.searchTv.setTextColor(getResources().getColor(textColor));
        }
    }

    /**
     * Suggestions show only when data is non-empty and the text has at least two characters; "a"
     * with results still hides the list. The adapter is created lazily on the first non-empty
     * batch and later batches reuse it. Any failed check falls back to cleanSearchView(false),
     * which keeps the typed text.
     */
    public void setSearchData(List<SearchSuggestModel> data) {
        Editable text = this.search.getText();
        if (!ListUtil.isEmpty(data) && text != null && !TextUtils.isEmpty(text.toString()) && text.toString().length() >= 2) {
            this.searchListView.setVisibility(View.VISIBLE);
            this.dialogView.dismiss();
            SearchSuggestAdapter searchSuggestAdapter = this.searchSuggestAdapter;
            if (searchSuggestAdapter == null) {
                SearchSuggestAdapter searchSuggestAdapter2 = new SearchSuggestAdapter(getContext(), data);
                this.searchSuggestAdapter = searchSuggestAdapter2;
                this.searchListView.setAdapter(searchSuggestAdapter2);
                this.searchSuggestAdapter.setOnItemClickListener(this);
                return;
            }
            searchSuggestAdapter.setData(data);
            this.searchSuggestAdapter.notifyDataSetChanged();
            return;
        }
        cleanSearchView(false);
    }

    public void setCanShowAiSearch(boolean canShowAiSearch) {
        this.canShowAiSearch = canShowAiSearch;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setSearchHintOnEmpty(boolean searchHintOnEmpty) {
        this.searchHintOnEmpty = searchHintOnEmpty;
    }

    @Override
    public void onItemClickListener(SearchSuggestModel item) {
        // Taps are ignored when no list listener is set or the item is null.
        if (this.listItemClickListener != null && item != null) {
            ViewUtils.hideSoftInput(this.search);
            this.listItemClickListener.suggestListItemListener(item);
        }
    }

    public void setText(String text) {
        setText(text, true);
    }

    /**
     * With search false, onSearchListener is detached for the duration of setText, so the
     * synchronous text watcher does not forward onTextChanged; the listener is restored right
     * after. Non-empty text moves the cursor to the end.
     */
    public void setText(String text, boolean search) {
        OnSearchEditListener onSearchEditListener = this.onSearchListener;
        if (!search) {
            this.onSearchListener = null;
        }
        this.search.setText(text);
        if (!search) {
            this.onSearchListener = onSearchEditListener;
        }
        try {
            if (!TextUtils.isEmpty(text)) {
                this.search.setSelection(text.length());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setListItemClickListener(OnListItemClickListener listItemClickListener) {
        this.listItemClickListener = listItemClickListener;
    }

    public void setCursorVisible(boolean cursorVisible) {
        try {
            this.search.setCursorVisible(cursorVisible);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the cursor on resume; onFocusChange or onSearchTouch shows it again when the field is
     * used.
     */
    public void onResume() {
        this.search.setCursorVisible(false);
    }

    /**
     * All size arguments except the text size are in dp and are converted to pixels. The cast
     * assumes the edit field's parent is a RelativeLayout. The optional ai_search_icon_line view
     * is reset to wrap its content.
     */
    public void setEditSize(int sizeSP, int paddingTop, int paddingBottom, int marginTop, int marginBottom) {
        this.search.setTextSize(sizeSP);
        EditText editText = this.search;
        editText.setPadding(editText.getPaddingLeft(), ScreenUtil.dip2px(paddingTop), this.search.getPaddingRight(), ScreenUtil.dip2px(paddingBottom));
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.search.getLayoutParams();
        layoutParams.topMargin = ScreenUtil.dip2px(marginTop);
        layoutParams.bottomMargin = ScreenUtil.dip2px(marginBottom);
        View findViewById = findViewById(R.id.ai_search_icon_line);
        if (findViewById != null) {
            ((ConstraintLayout.LayoutParams) findViewById.getLayoutParams()).height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            findViewById.requestLayout();
        }
    }

    /**
     * The toast condition groups as (an insertion with dstart equal to dend that would exceed
     * maxLength, with a non-empty toast) or (a source longer than maxLength). For example, with
     * max 10, 9 existing characters and 2 inserted gives 11 > 10, so the toast shows and
     * LengthFilter keeps just 1 character.
     */
    public void setMaxLength(final int maxLength, final String toast) {
        addFilter(new InputFilter.LengthFilter(maxLength) {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (dest.length() + (end - start) > maxLength && dstart == dend && !TextUtils.isEmpty(toast) || source.length() > maxLength) {
                    ToastUtil.showToastCenter(toast);
                }
                return super.filter(source, start, end, dest, dstart, dend);
            }
        });
    }

    /**
     * Shows or removes the sort label; GONE also frees its layout space.
     */
    public void showOrder(boolean isVisible) {
        if (isVisible) {
            this.searchTv.setVisibility(View.VISIBLE);
        } else {
            this.searchTv.setVisibility(View.GONE);
        }
    }

    /**
     * No-op when the inflated layout has no cancel view.
     */
    public void showCancel(boolean agree) {
        TextView textView = this.cancelTv;
        if (textView != null) {
            if (agree) {
                textView.setVisibility(View.VISIBLE);
            } else {
                textView.setVisibility(View.GONE);
            }
        }
    }
}
