/*
 * Hosts a search screen with one search box, five result tabs (company, person, risk, brand,
 * patent) and a voice input view, and routes every query to the tab currently shown. initActivity
 * builds the box, the tabs, the voice view and an optional opening animation in a fixed order,
 * then posts applySearchKey to run after that. Typed, spoken or tab-supplied text of at least two
 * characters goes to the current tab's ISearchListView via onSendClick or onAutoSearch. Shorter
 * text shows a toast or brings back each tab's middle view. On back, the box's on-screen geometry
 * goes to the main activity for a reverse animation. History is saved on tab change and after
 * starting any other activity.
 */
package com.baidu.newbridge.search.normal.activity;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.barouter.fast.BaseFastFragmentView;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.crm.utils.ViewUtils;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.company.video.CompanyVideoView;
import com.baidu.newbridge.company.view.tab.TabPagerView;
import com.baidu.newbridge.config.manger.CommentConfigManger;
import com.baidu.newbridge.config.model.CommentConfigModel;
import com.baidu.newbridge.fast.MainFastActivity;
import com.baidu.newbridge.main.MainActivity;
import com.baidu.newbridge.main.chat.view.KeyboardStateObserver;
import com.baidu.newbridge.main.search.model.SpeechData;
import com.baidu.newbridge.search.normal.listener.OnListItemClickListener;
import com.baidu.newbridge.search.normal.listener.OnSearchEditListener;
import com.baidu.newbridge.search.normal.model.PositionData;
import com.baidu.newbridge.search.normal.preload.AlphaTranslateAnimation;
import com.baidu.newbridge.search.normal.view.SearchEditText;
import com.baidu.newbridge.search.normal.view.middle.ISearchListView;
import com.baidu.newbridge.search.normal.view.middle.SearchBrandView;
import com.baidu.newbridge.search.normal.view.middle.SearchCompanyView;
import com.baidu.newbridge.search.normal.view.middle.SearchPatentView;
import com.baidu.newbridge.search.normal.view.middle.SearchPersonView;
import com.baidu.newbridge.search.normal.view.middle.SearchRiskView;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.view.speech.OnSpeechListener;
import com.baidu.newbridge.view.speech.SpeechResult;
import com.baidu.newbridge.view.speech.SpeechView;
import com.baidu.xin.aiqicha.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索结果页面
 */
public class SearchResultActivity extends LoadingBaseActivity implements KeyboardStateObserver.KeyboardStateListener {

    /**
     * Overlay copy of the search bar, used only for the opening animation. It is hidden when there
     * is no position data or no animation flag, and again when editAnimation ends.
     */
    public View animView;
    public View whBgView;
    public View bgView2;
    public SearchEditText searchEditText;
    public SpeechView speechView;
    public TabPagerView tabPagerView;
    /**
     * Stays true until the posted applySearchKey runs. checkAnim honours INTENT_ANIM only while
     * this is true, so every checkAnim call after that returns false.
     */
    public boolean isFirstInit = true;
    /**
     * Extra key under which the caller passes a PositionData; createShowSearchEditAnim reads it
     * with getObjParam.
     */
    public static final String INTENT_POSITION = "INTENT_POSITION";
    /**
     * Boolean extra read by checkAnim, defaulting to false when absent.
     */
    public static final String INTENT_ANIM = "INTENT_ANIM";
    /**
     * Same strings as the tab keys registered in initTabView and compared in onTabChange,
     * configSpeechData and getTipMessage.
     */
    public static final String TYPE_RISK = "risk";
    public static final String TYPE_BRAND = "brand";
    public static final String TYPE_PATENT = "patent";
    /**
     * Caller's search bar geometry, the start frame of the opening animation. On its first frame,
     * editAnimation writes minLeft, aiSearchRight1 and aiSearchRight2 into this object.
     */
    public PositionData positionData;
    /**
     * Set only by createShowSearchEditAnim when the animation applies and stays null otherwise. In
     * that case startInAnim just focuses the box and showCloseAnime returns without doing
     * anything.
     */
    public Animation editAnimation;
    public static final int ANIM_TIME = 1;
    /**
     * The "tip" extra. When non-empty, getTipMessage returns it as the hint for every tab instead
     * of the per-tab text.
     */
    public String tipMessage;
    public static final String KEY_TOP_MARGIN = "top_margin";

    /**
     * Runs posted from initActivity. startInAnim must run before isFirstInit is cleared, because
     * it calls checkAnim, which reads INTENT_ANIM only while isFirstInit is still true.
     */
    private void applySearchKey(String keyword) {
        this.searchEditText.setText(keyword);
        startInAnim();
        this.isFirstInit = false;
        // A non-empty starting keyword hides the voice view; an empty one leaves it as initSpeech
        // set it.
        if (!TextUtils.isEmpty(keyword)) {
            SpeechView frameLayout = this.speechView;
            if (frameLayout != null) {
                frameLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Bound to the search box's AI image click in initSearchEdit; it only records a "camera"
     * click.
     */
    private void traceCameraClick() {
        UBCTrackUtils.traceClick(this, "camera");
    }

    /**
     * Search callback given to all five tab views. Text of two or more characters ("ab" passes,
     * "a" fails) is written to the box, sent to the current tab, and the voice view and search
     * button are hidden. Empty or one-character text keeps the search button visible and shows a
     * toast.
     */
    private void applySpeechText(String text) {
        if (!TextUtils.isEmpty(text) && text.length() >= 2) {
            this.searchEditText.setText(text, false);
            // The cast relies on every tab added in initTabView implementing ISearchListView.
            ISearchListView currentView = (ISearchListView) this.tabPagerView.getCurrentFragment();
            if (currentView != null) {
                currentView.onSendClick(text);
            }
            this.speechView.setVisibility(View.GONE);
            this.searchEditText.setSearchBtnLayoutVisibility(View.GONE);
            return;
        }
        this.searchEditText.setSearchBtnLayoutVisibility(FrameLayout.VISIBLE);
        ToastUtil.showToastCenter("请输入至少2个字符");
    }

    /**
     * Only while MainActivity.isNewYearAction is set does the animated search button get the
     * alternate background; otherwise the layout's own background stays.
     */
    private void initSkin() {
        if (MainActivity.isNewYearAction) {
            TextView animSearchBtn = findViewById(R.id.animSearchBtn);
            animSearchBtn.setBackground(getResources().getDrawable(R.drawable.bg_home_new_search_btn1));
        }
    }


    /**
     * Tab-change listener. onTabChange first refreshes the hint, voice prompts and query for the
     * new type; then the current tab saves its history and bgView2 is made visible.
     */
    private void afterTabSelected(String type) {
        onTabChange(type);
        saveHistory();
        bgView2.setVisibility(View.VISIBLE);
    }

    /**
     * Tab-show listener; the type argument is not used. Before setAdapter has run there is no
     * adapter and nothing happens. After that, the adapter's current fragment gets onShowView.
     */
    private void showCurrentFragment(String type) {
        if (this.tabPagerView.getAdapter() == null) {
            return;
        }
        ISearchListView currentView = (ISearchListView) this.tabPagerView.getAdapter().getCurrentFragment();
        if (currentView != null) {
            currentView.onShowView();
        }
    }

    /**
     * On a touch-down in the tab area while the box has focus, focus is dropped and the keyboard
     * hidden. The method always returns false.
     */
    private boolean onTabTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && this.searchEditText != null && this.searchEditText.hasFocus()) {
            this.searchEditText.clearFocus();
            ViewUtils.hideSoftInput(this.searchEditText);
        }
        return false;
    }


    /**
     * Raw text of the box, not trimmed here; onTabChange compares it with the current tab's own
     * search word.
     */
    public String getSearchWord() {
        return this.searchEditText.getText();
    }

    /**
     * Must run after initSearchEdit, because the company and person views are bound to
     * searchEditText here, which would still be null otherwise.
     */
    private void initTabView() {
        this.tabPagerView = (TabPagerView) findViewById(R.id.tab_pager);
        this.tabPagerView.setActivated(false);
        this.tabPagerView.setUserInputEnabled(false);

        // All five views get applySpeechText as their search callback, but only company and person
        // are bound to the shared search box.
        SearchCompanyView searchCompanyView = new SearchCompanyView();
        searchCompanyView.setOnSearchListener(this::applySpeechText);
        searchCompanyView.bindSearchEditText(searchEditText);
        // The keys passed here ("company", "person", …) are the type strings later delivered to
        // afterTabSelected and onTabChange.
        this.tabPagerView.addTabView("company", "查企业", searchCompanyView);

        SearchPersonView searchPersonView = new SearchPersonView();
        searchPersonView.setOnSearchListener(this::applySpeechText);
        searchPersonView.bindSearchEditText(searchEditText);
        this.tabPagerView.addTabView("person", "查老板", searchPersonView);

        SearchRiskView searchRiskView = new SearchRiskView();
        searchRiskView.setOnSearchListener(this::applySpeechText);
        this.tabPagerView.addTabView("risk", "查风险", searchRiskView);

        SearchBrandView searchBrandView = new SearchBrandView();
        searchBrandView.setOnSearchListener(this::applySpeechText);
        this.tabPagerView.addTabView("brand", "查商标", searchBrandView);

        SearchPatentView searchPatentView = new SearchPatentView();
        searchPatentView.setOnSearchListener(this::applySpeechText);
        this.tabPagerView.addTabView("patent", "查专利", searchPatentView);

        // Tab unit size scales with the app text scale; for example, a baseTextScale of 1.2 gives
        // (int) 32.4 = 32.
        int unitSize = (int) (27 * BaseFragActivity.baseTextScale);
        this.tabPagerView.setSize(14, 14, 17, 2, unitSize);

        this.tabPagerView.getTabView().selectBold(true);
        this.tabPagerView.getTabView().unSelectBold(false);
        this.tabPagerView.setOnTabChangeListener(this::afterTabSelected);
        this.tabPagerView.addTabShowListener(this::showCurrentFragment);
        this.tabPagerView.setOnCustomerTouchListener(this::onTabTouch);

        // The starting tab follows the page name this activity was opened under. "companyListAnim"
        // uses the tab from getBATab, and any unlisted name falls back to company.
        String dMTabKey = "company";
        String info = getBAPageName();
        if (StringUtil.isEquals(info, "personList") || StringUtil.isEquals(info, "person")) {
            dMTabKey = "person";
        } else if (StringUtil.isEquals(info, "riskList")) {
            dMTabKey = "risk";
        } else if (StringUtil.isEquals(info, "brandList")) {
            dMTabKey = "brand";
        } else if (StringUtil.isEquals(info, "patentList")) {
            dMTabKey = "patent";
        } else if (StringUtil.isEquals(info, "companyListAnim")) {
            dMTabKey = getBATab();
        }
        this.tabPagerView.setAdapter(this, dMTabKey, true);
        if (MainActivity.isNewYearAction) {
            this.tabPagerView.getTabView().setStyle(R.color.color_select_tab_new2, R.drawable.bg_select_tab_line_new1);
        } else {
            this.tabPagerView.getTabView().setStyle(R.color.color_select_tab_new1, R.drawable.bg_select_tab_line_new);
        }
        // During the opening animation the tab strip starts fully transparent; startInAnim later
        // runs an AlphaTranslateAnimation on it.
        if (checkAnim()) {
            this.tabPagerView.getTabView().setAlpha(0);
        }
    }

    /**
     * Registers this activity for keyboard height changes, so onKeyBoardHeightChanged can toggle
     * the voice view.
     */
    private void initSpeech() {
        new KeyboardStateObserver(this).init().setHeightListener(this);
        this.speechView = (SpeechView) findViewById(R.id.speech_view);
        this.speechView.setVisibility(View.VISIBLE);
        this.speechView.setOnSpeechListener(new OnSpeechListener() {
            @Override
            public void onSpeechStart() {
                UBCTrackUtils.traceClick(SearchResultActivity.this, "voice");
            }

            @Override
            public void onSpeechStop(SpeechResult result) {
                // A finished recognition follows the same path as a typed send: null is ignored
                // and under two characters shows a toast. Otherwise the text is written, sent to
                // the current tab, the voice view is hidden and the keyboard closed.
                if (result == null) {
                    return;
                }
                String text;
                text = result.getResult();
                if (TextUtils.isEmpty(text) || text.length() < 2) {
                    ToastUtil.showToastCenter("请输入至少2个字符");
                    return;
                }
                searchEditText.setText(text, false);
                ISearchListView currentFragment = (ISearchListView) tabPagerView.getCurrentFragment();
                if (currentFragment != null) {
                    currentFragment.onSendClick(text);
                }
                if (speechView != null) {
                    speechView.setVisibility(View.GONE);
                }
                ViewUtils.hideSoftInput(searchEditText);
            }

            // Partial results and errors are not handled on this screen.
            @Override
            public void onSpeech(String result, String tip, String hotword, int word_index, int all_count) {

            }

            @Override
            public void onSpeechError(String tip, SpeechResult speechResult) {

            }
        });
    }

    /**
     * Builds the listening prompt and the long-press hint for a tab type. "company" and any
     * unrecognised type both get the company texts.
     */
    private SpeechData configSpeechData(String type) {
        SpeechData data = new SpeechData();
        if ("person".equals(type)) {
            data.setTip("请说，我在倾听，您可以试试这样说：王建国/马云/马化腾");
            data.setTouchTipMsg("长按说出老板姓名");
        } else if ("risk".equals(type)) {
            data.setTip("请说，我在倾听，");
            data.setTouchTipMsg("长按说出公司/人员名称");
        } else if ("brand".equals(type)) {
            data.setTip("请说，我在倾听，");
            data.setTouchTipMsg("长按说出商标名称");
        } else if ("patent".equals(type)) {
            data.setTip("请说，我在倾听，");
            data.setTouchTipMsg("长按说出专利名称");
        } else {
            data.setTip("请说，我在倾听，您可以试试这样说：星海/小米/万达/华为/阿里巴巴");
            data.setTouchTipMsg("长按说出公司名称");
        }
        return data;
    }

    /**
     * Called from onTabChange, so the voice view's type and prompts always match the selected tab.
     */
    private void setSpeechData(String type) {
        this.speechView.setType(type);
        SpeechData data = configSpeechData(type);
        String tip = data.getTip();
        this.speechView.setTip(tip);
        this.speechView.setTouchTipMsg(data.getTouchTipMsg());
    }

    /**
     * Sizes the placeholder view to the system status bar height; translucentStateBar returns true
     * for this screen.
     */
    private void initStatusBar() {
        View statusBarView = findViewById(R.id.status_bar_view);
        statusBarView.getLayoutParams().height = ScreenUtil.getStatusBarHeight(this);
    }

    /**
     * A height of 100 or more counts as the keyboard being open and always shows the voice view.
     * Otherwise the voice view shows only when the current tab reports isShowMiddle, or when tabs
     * do not exist yet. For example, height 0 with a tab whose isShowMiddle is false hides it.
     */
    @Override
    public void onKeyBoardHeightChanged(int height) {
        if (this.speechView == null) {
            return;
        }
        if (height >= 100) {
            this.speechView.setVisibility(View.VISIBLE);
            return;
        }
        if (this.tabPagerView != null) {
            ISearchListView currentFragment = (ISearchListView) this.tabPagerView.getCurrentFragment();
            if (currentFragment == null || !currentFragment.isShowMiddle()) {
                this.speechView.setVisibility(View.GONE);
            } else {
                this.speechView.setVisibility(View.VISIBLE);
            }
        } else {
            this.speechView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Refreshes the voice prompts, the hint and the AI search option, which is allowed only on the
     * company tab, for the newly selected type.
     */
    private void onTabChange(String type) {
        if (this.speechView != null) {
            setSpeechData(type);
        }
        String hint = getTipMessage(this.tipMessage, type);
        this.searchEditText.setHint(hint);
        this.searchEditText.setCanShowAiSearch("company".equals(type));
        this.searchEditText.showAiSearch("company".equals(type));
        // With two or more characters, the same query is re-sent to the new tab only if that tab's
        // own search word differs. Switching tabs therefore reruns the query once and does not
        // repeat it for a tab that already holds it.
        String keyWord = getSearchWord();
        if (TextUtils.isEmpty(keyWord) || keyWord.length() < 2) {
            this.searchEditText.setSearchBtnLayoutVisibility(View.VISIBLE);
        } else {
            ISearchListView currentFragment = (ISearchListView) this.tabPagerView.getCurrentFragment();
            if (currentFragment != null && !StringUtil.isEquals(currentFragment.getSearchWord(), keyWord)) {
                currentFragment.onSendClick(keyWord);
                if (this.speechView != null) {
                    this.speechView.setVisibility(View.GONE);
                }
            }
            this.searchEditText.setSearchBtnLayoutVisibility(View.GONE);
        }
        // The tab's display name is sent with the "page_tab" click. A type outside the five sends
        // an empty map.
        Map<String, Object> values = new HashMap<>();
        if ("company".equals(type)) {
            values.put("name", "查企业");
        } else if ("person".equals(type)) {
            values.put("name", "查老板");
        } else if ("risk".equals(type)) {
            values.put("name", "查风险");
        } else if ("brand".equals(type)) {
            values.put("name", "查商标");
        } else if ("patent".equals(type)) {
            values.put("name", "查专利");
        }
        UBCTrackUtils.traceClick(this, "page_tab", values);
    }

    /**
     * An explicit tip wins for every tab. Otherwise the hint is chosen by type, with the company
     * hint as the fallback.
     */
    private String getTipMessage(String tipMessage, String type) {
        if (!TextUtils.isEmpty(tipMessage)) {
            return tipMessage;
        }
        if ("person".equals(type)) {
            return "输入老板信息，如\"王建国\"";
        }
        if ("risk".equals(type)) {
            return "输入公司/人员名称";
        }
        if ("brand".equals(type)) {
            return "输入商标名称、申请人名称、申请/注册号";
        }
        if ("patent".equals(type)) {
            return "输入专利名称、申请人名称、专利申请号";
        }
        return "输入公司名称、品牌名称等";
    }

    /**
     * Delegates to the current tab. Called after each tab switch and after this activity starts
     * any other activity.
     */
    private void saveHistory() {
        if (this.tabPagerView == null) {
            return;
        }
        ISearchListView currentFragment = (ISearchListView) this.tabPagerView.getCurrentFragment();
        if (currentFragment != null) {
            currentFragment.onSaveHistory();
        }
    }

    /**
     * First step of initActivity; it caches the background views and the search box that later
     * steps use. With the animation, the backgrounds start transparent and AI search stays off
     * until editAnimation ends.
     */
    private void initSearchEdit() {
        this.whBgView = findViewById(R.id.wh_bg_view);
        this.bgView2 = findViewById(R.id.bg_view_2);
        this.bgView2.setVisibility(View.VISIBLE);
        this.searchEditText = (SearchEditText) findViewById(R.id.search_edt);
        if (checkAnim()) {
            this.whBgView.setAlpha(0);
            this.bgView2.setAlpha(0);
            this.searchEditText.setCanShowAiSearch(false);
            this.searchEditText.showAiSearch(false);
        } else {
            this.searchEditText.setCanShowAiSearch(true);
        }
        this.searchEditText.setSearchHintOnEmpty(true);
        this.searchEditText.setOnSearchListener(new OnSearchEditListener() {
            @Override
            public void backImageClick() {
                onBackPressed();
            }

            // The two-character minimum is checked before trimming. Unlike the voice path, this
            // send does not hide the keyboard.
            @Override
            public void onSendClick(String text) {
                if (TextUtils.isEmpty(text) || text.length() < 2) {
                    ToastUtil.showToastCenter("请输入至少2个字符");
                    return;
                }
                if (!TextUtils.isEmpty(text)) {
                    text = text.trim();
                }
                ISearchListView currentFragment = (ISearchListView) tabPagerView.getCurrentFragment();
                if (currentFragment != null) {
                    currentFragment.onSendClick(text);
                }
                if (speechView != null) {
                    speechView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTextChanged(String text) {
                if (!TextUtils.isEmpty(text)) {
                    text = text.trim();
                }
                if (!TextUtils.isEmpty(text) && text.length() != 1) {
                    if (text.length() >= 2) {
                        searchEditText.setSearchBtnLayoutVisibility(View.GONE);
                        ISearchListView currentFragment = (ISearchListView) tabPagerView.getCurrentFragment();
                        if (currentFragment == null) {
                            return;
                        }
                        CommentConfigModel configModel = CommentConfigManger.getInstance().getConfigModel();
                        if (configModel == null || configModel.getSearchCompany() == null) {
                            currentFragment.onAutoSearch(text);
                        } else if (configModel.getSearchCompany().getTimesControl() == 1) {
                            currentFragment.onAutoSearch(text);
                        }
                    }
                    return;
                }
                // Empty or one-character text brings back every tab's middle view. The search
                // button then stays visible only for empty text: "" shows it, "a" hides it.
                List<BaseFastFragmentView> fragmentViews = tabPagerView.getFragmentViews();
                for (BaseFastFragmentView fragmentView : fragmentViews) {
                    // The cast relies on every fragment view of the pager implementing
                    // ISearchListView.
                    ISearchListView searchListView = (ISearchListView) fragmentView;
                    searchListView.showMiddle(true);
                }
                if (TextUtils.isEmpty(text)) {
                    searchEditText.setSearchBtnLayoutVisibility(View.VISIBLE);
                } else {
                    searchEditText.setSearchBtnLayoutVisibility(View.GONE);
                }
            }

        });
        // Sort selections made from the search box are forwarded by id to whichever tab is
        // current.
        this.searchEditText.setListItemClickListener(new OnListItemClickListener() {
            @Override
            public void sortItemListener(int id) {
                ISearchListView currentFragment = (ISearchListView) tabPagerView.getCurrentFragment();
                if (currentFragment != null) {
                    currentFragment.sortItemListener(id);
                }
            }
        });
        this.searchEditText.setOnAiImageClickListener(this::traceCameraClick);
    }

    /**
     * Without the animation flag or a built editAnimation, the box is only focused. Otherwise the
     * tab strip, the current tab, the overlay bar, the backgrounds, the main activity and the
     * button image all animate together. The overlay's end handler calls showEditFocus.
     */
    private void startInAnim() {
        if (!checkAnim() || this.editAnimation == null) {
            showEditFocus();
            return;
        }
        AnimationSet animationSet = new AnimationSet(false);
        AlphaTranslateAnimation animation = new AlphaTranslateAnimation(0, 0, ScreenUtil.dip2px(21), 0);
        // Timing worked through: the tab strip runs from 200 ms to 400 ms, while the overlay bar
        // and the background fade both run from 0 to 300 ms.
        animation.setDuration(200);
        animation.setView(this.tabPagerView.getTabView());
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setStartOffset(200);
        animationSet.addAnimation(animation);
        this.tabPagerView.getTabView().startAnimation(animationSet);
        Object object = this.tabPagerView.getCurrentFragment();
        if (object instanceof ISearchListView) {
            ISearchListView listView = (ISearchListView) object;
            listView.showInAnim();
        }
        this.animView.setAnimation(this.editAnimation);
        this.animView.startAnimation(this.editAnimation);
        // One Animation instance is started on two views; each frame sets both views' alpha
        // directly, from 0 to 1.
        Animation animation2 = new Animation() {

            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                whBgView.setAlpha(interpolatedTime);
                bgView2.setAlpha(interpolatedTime);
            }
        };
        animation2.setDuration(300);
        animation2.setInterpolator(new DecelerateInterpolator());
        this.whBgView.startAnimation(animation2);
        this.bgView2.startAnimation(animation2);
        // The main screen is found by simple class name. If it or its main activity is absent, no
        // matching animation is shown there.
        MainFastActivity rootActivity = (MainFastActivity) BaseFragActivity.getActivityByClassName(MainFastActivity.class.getSimpleName());
        if (rootActivity != null && rootActivity.getMainActivity() != null) {
            rootActivity.getMainActivity().showAnim();
        }
        startBtnAnim();
    }

    /**
     * Slides the button image left by its leftMargin plus width over 300 ms. For example, a margin
     * of 20 and a width of 60 gives an offset of -80 px.
     */
    private void startBtnAnim() {
        final ImageView searchBtnImage = findViewById(R.id.animImage);
        ConstraintLayout.LayoutParams btnParam = (ConstraintLayout.LayoutParams) searchBtnImage.getLayoutParams();
        int searchWidth = btnParam.leftMargin + btnParam.width;
        AlphaTranslateAnimation animation = new AlphaTranslateAnimation(0, searchWidth * -1, 0, 0);
        animation.setDuration(300);
        animation.setView(searchBtnImage);
        animation.setAlphaOri(true);
        animation.setInterpolator(new AccelerateInterpolator());
        searchBtnImage.startAnimation(animation);
    }

    /**
     * An empty box gets focus and the keyboard. A box that already holds text loses focus, so the
     * results show without the keyboard.
     */
    private void showEditFocus() {
        if (TextUtils.isEmpty(this.searchEditText.getText())) {
            this.searchEditText.focusAndShowSoft();
        } else {
            this.searchEditText.clearFocus();
        }
    }

    /**
     * Reads the caller's geometry. If it is missing or the animation is off, the overlay is hidden
     * and editAnimation stays null. Otherwise the overlay is placed at the caller's bar, and the
     * start and end values for every animated property are captured as finals.
     */
    private void createShowSearchEditAnim() {
        View searchBtnView;
        this.animView = findViewById(R.id.animView);
        this.positionData = (PositionData) getObjParam(INTENT_POSITION, PositionData.class);
        if (this.positionData == null || !checkAnim()) {
            this.animView.setVisibility(View.GONE);
            return;
        }
        View animAiSearchView = findViewById(R.id.animAiSearch);
        searchBtnView = findViewById(R.id.animSearchBtn);
        searchBtnView.getLayoutParams().height = this.positionData.searchBtnHeight;
        searchBtnView.setVisibility(View.VISIBLE);
        ConstraintLayout.LayoutParams animAiParam = (ConstraintLayout.LayoutParams) animAiSearchView.getLayoutParams();
        animAiParam.rightMargin = this.positionData.aiImageRight;
        final EditText editText = (EditText) this.animView.findViewById(R.id.animSearch);
        editText.setHint(this.positionData.hintText);
        int bgId = R.drawable.bg_home_new_search_layout;
        if (MainActivity.isNewYearAction) {
            bgId = R.drawable.bg_home_new_search_layout1;
        }
        // mutate() gives this drawable its own state, so changing the stroke during the animation
        // does not affect other users of the same drawable resource.
        final GradientDrawable gd = (GradientDrawable) getResources().getDrawable(bgId).mutate();
        this.animView.setBackground(gd);
        final GradientDrawable btnDrawable = (GradientDrawable) searchBtnView.getBackground().mutate();

        searchBtnView.setBackground(btnDrawable);
        final ConstraintLayout.LayoutParams editParam = (ConstraintLayout.LayoutParams) this.animView.getLayoutParams();
        // End top is the layout margin plus the status bar height; start top is the caller's top.
        // The animation therefore moves from maxTop at t=0 to minTop at t=1.
        final int minTop = editParam.topMargin + ScreenUtil.getStatusBarHeight(context);
        final int maxTop = this.positionData.top;

        // End values come from the real box's left padding and fixed dp sizes for the button.
        // Start values come from the button's current right margin, the caller's button height and
        // a 13.92 dp padding.
        final int minPadLeft = searchEditText.getSearchEdit().getPaddingLeft();
        final int btnMinRight = ScreenUtil.dip2px(4.35f);
        final int btnMaxRight = ((ViewGroup.MarginLayoutParams) searchBtnView.getLayoutParams()).rightMargin;
        final int btnMinHeight = ScreenUtil.dip2px(26.1f);
        final int btnMaxHeight = positionData.searchBtnHeight;
        final int btnMinPadding = ScreenUtil.dip2px(10.44f);
        final int btnMaxPadding = ScreenUtil.dip2px(13.92f);
        // The start frame is applied right away, so the overlay appears at the caller's position
        // before the first animation frame.
        editParam.topMargin = maxTop;
        editParam.leftMargin = this.positionData.left;
        editParam.width = this.positionData.width;
        editParam.height = this.positionData.height;
        this.animView.setVisibility(View.VISIBLE);
        editText.setPadding(this.positionData.textLeft, 0, 0, 0);
        int colorId = MainActivity.isNewYearAction ? R.color._FF3043 : R.color._1C5BFF;
        final int color = getResources().getColor(colorId);
        final int screenWidth = ScreenUtil.getDisplayWidth(context);
        this.editAnimation = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                // On the first frame, the real box and the AI icons are measured on screen, and
                // minLeft of 0 is taken to mean not measured yet. Each right gap is the screen
                // width minus x minus width; for example, 1080 - 960 - 72 = 48.
                if (positionData.minLeft == 0) {
                    int[] location = new int[2];
                    //输入框位置
                    searchEditText.getSearchEdit().getLocationOnScreen(location);
                    positionData.minLeft = location[0];
                    //启动AI相机的位置
                    int[] ai1 = new int[2];
                    animAiSearchView.getLocationOnScreen(ai1);
                    positionData.aiSearchRight1 = screenWidth - ai1[0] - animAiSearchView.getMeasuredWidth();
                    //结尾AI相机位置
                    int[] ai2 = new int[2];
                    searchEditText.getAiSearch().getLocationOnScreen(ai2);
                    positionData.aiSearchRight2 = screenWidth - ai2[0] - searchEditText.getAiSearch().getMeasuredWidth();
                }
                // The border thins in thirds: 4 px, then 3, then 2.
                if (interpolatedTime < 0.33f) {
                    gd.setStroke(4, color);
                } else if (interpolatedTime < 0.66) {
                    gd.setStroke(3, color);
                } else {
                    gd.setStroke(2, color);
                }
                int w = searchEditText.getSearchEdit().getMeasuredWidth();
                // Each value is linear: start + (end - start) * t. For example, with maxTop 600,
                // minTop 150 and t = 0.5, the result is (150 - 600) * 0.5 + 600 = 375.
                editParam.topMargin = (int) ((minTop - maxTop) * interpolatedTime + maxTop);
                editParam.leftMargin = (int) ((positionData.minLeft - positionData.left) * interpolatedTime + positionData.left);
                // The width always reaches to 14.79 dp from the right screen edge, whatever the
                // current left margin.
                editParam.width = screenWidth - editParam.leftMargin - ScreenUtil.dip2px(14.79f);
                editParam.height = (int) ((searchEditText.getSearchEdit().getMeasuredHeight() - positionData.height) * interpolatedTime + positionData.height);
                int left = (int) ((minPadLeft - positionData.textLeft) * interpolatedTime + positionData.textLeft);
                editText.setPadding(left, 0, 0, 0);
                //AI相机位置
                int minRight = (int) ((positionData.aiSearchRight2 - positionData.aiSearchRight1) * interpolatedTime + positionData.aiSearchRight1);
                minRight = minRight - (screenWidth - editParam.width - editParam.leftMargin);
                minRight = Math.max(minRight, 0);
                ((ConstraintLayout.LayoutParams) animAiSearchView.getLayoutParams()).rightMargin = minRight;
                //按钮大小
                ConstraintLayout.LayoutParams btnParam = (ConstraintLayout.LayoutParams) searchBtnView.getLayoutParams();
                btnParam.rightMargin = (int) ((btnMinRight - btnMaxRight) * interpolatedTime + btnMaxRight);
                btnParam.height = (int) ((btnMinHeight - btnMaxHeight) * interpolatedTime + btnMaxHeight);
                int btnPadding = (int) ((btnMinPadding - btnMaxPadding) * interpolatedTime + btnMaxPadding);
                searchBtnView.setPadding(btnPadding, 0, btnPadding, 0);
                searchBtnView.setBackground(btnDrawable);
                // The LayoutParams objects are changed in place, so a new layout pass must be
                // requested for the new sizes to take effect.
                animView.requestLayout();
                animView.invalidate();
            }
        };
        this.editAnimation.setDuration(300);
        this.editAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        this.editAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Swaps the overlay for the real box and search layout, enables AI search, then
                // focuses according to the text.
                animView.setVisibility(View.GONE);
                searchEditText.getSearchEdit().setVisibility(View.VISIBLE);
                searchEditText.setCanShowAiSearch(true);
                searchEditText.showAiSearch(true);
                if (searchEditText.getLayoutSearch() != null) {
                    searchEditText.getLayoutSearch().setVisibility(View.VISIBLE);
                }
                showEditFocus();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // The real box and layout stay invisible while the overlay stands in; onAnimationEnd
        // reveals them.
        this.searchEditText.getSearchEdit().setVisibility(View.INVISIBLE);
        if (searchEditText.getLayoutSearch() != null) {
            searchEditText.getLayoutSearch().setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Returns the INTENT_ANIM extra only before applySearchKey clears isFirstInit, and false after
     * that.
     */
    private boolean checkAnim() {
        if (isFirstInit()) {
            return ((SearchResultActivity) context).getBooleanParam(INTENT_ANIM, false);
        }
        return false;
    }

    @Override
    public boolean translucentStateBar() {
        return true;
    }

    /**
     * Returns the company tab's video view. Any exception, including a failed cast, yields null.
     */
    public CompanyVideoView getCompanyVideoView() {
        try {
            SearchCompanyView searchCompanyView = (SearchCompanyView) tabPagerView.getFragment("company");
            return searchCompanyView.getCompanyVideoView();
        } catch (Exception e) {
        }
        return null;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_search_result_list;
    }

    @Override
    public void initActivity() {
        this.tipMessage = getStringParam("tip", null);
        setContentLayoutBg(com.baidu.crm.te.scan.R.color.transparent);
        setLightStatusBar(true);
        setTitleBarGone();
        initSearchEdit();
        initTabView();
        initSpeech();
        initStatusBar();
        initSkin();
        createShowSearchEditAnim();
        String searchKey = getStringParam("searchKey");
        this.tabPagerView.post(() -> applySearchKey(searchKey));
    }

    public boolean isFirstInit() {
        return this.isFirstInit;
    }

    @Override
    public void onBackPressed() {
        // Disables the window transition; the main activity shows a reverse animation from
        // showCloseAnime instead.
        overridePendingTransition(0, 0);
        super.onBackPressed();
        showCloseAnime();
        UBCTrackUtils.traceClick(this, "back");
    }

    /**
     * Runs only when the opening animation was built. It snapshots the current box's position,
     * size, padding, hint, text and button size into a new PositionData and passes it to the main
     * activity's showRestartAnim.
     */
    private void showCloseAnime() {
        if (this.editAnimation == null) {
            return;
        }
        int[] location = new int[2];
        searchEditText.getSearchEdit().getLocationOnScreen(location);
        PositionData positionData = new PositionData();
        positionData.left = location[0];
        positionData.top = location[1];
        // Size comes from the search layout when present, otherwise from the edit field itself.
        if (searchEditText.getLayoutSearch() != null) {
            positionData.width = searchEditText.getLayoutSearch().getMeasuredWidth();
            positionData.height = searchEditText.getLayoutSearch().getMeasuredHeight();
        } else {
            positionData.width = searchEditText.getSearchEdit().getMeasuredWidth();
            positionData.height = searchEditText.getSearchEdit().getMeasuredHeight();
        }
        positionData.textLeft = searchEditText.getSearchEdit().getPaddingLeft();
        positionData.hintText = searchEditText.getHintText();
        positionData.text = searchEditText.getText();
        positionData.searchBtnWidth = searchEditText.getSearchTv().getMeasuredWidth();
        positionData.searchBtnHeight = searchEditText.getSearchTv().getMeasuredHeight();
        positionData.isShiYan = true;
        int[] ai = new int[2];
        searchEditText.getAiSearch().getLocationOnScreen(ai);
        // Same right-gap formula as the opening animation: screen width minus icon x minus icon
        // width.
        positionData.aiImageRight = ScreenUtil.getDisplayWidth(context) - ai[0] - searchEditText.getAiSearch().getMeasuredWidth();
        MainFastActivity rootActivity = (MainFastActivity) BaseFragActivity.getActivityByClassName(MainFastActivity.class.getSimpleName());
        if (rootActivity != null && rootActivity.getMainActivity() != null) {
            rootActivity.getMainActivity().showRestartAnim(positionData);
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public String getUBCPageName() {
        return "search";
    }


    /**
     * Every activity launched from this screen first lets the current tab save its history.
     */
    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        saveHistory();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        saveHistory();
    }
}
