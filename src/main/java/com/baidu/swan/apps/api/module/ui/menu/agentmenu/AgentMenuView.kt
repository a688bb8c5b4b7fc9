/*
 * Builds a menu panel that overlays a parent view, with a header row (avatar, nickname, message
 * entry and close button), a five-column grid of menu item ids and an optional grid of recommended
 * agents. Everything is set up in init: it reads the params JSON to decide whether one extra id
 * goes into the list, inflates the layout, wires the header, lets the runtime filter the id list,
 * builds both adapters, then applies font scaling and night or light styling. The font and colour
 * steps must run last because they act on view fields that the header and recommendation setup
 * assign, and they skip any field left null. showMenu attaches and slides the panel in and
 * registers a back-key callback. Every click path ends in closeMenu.
 */
package com.baidu.swan.apps.api.module.ui.menu.agentmenu

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.baidu.searchbox.unitedscheme.SchemeRouter
import com.baidu.swan.apps.R
import com.baidu.swan.apps.framework.DefaultActivityCallback
import com.baidu.swan.apps.ioc.SwanAppRuntime
import com.baidu.swan.apps.menu.fontsize.FontSizeSettingHelper
import com.baidu.swan.apps.SwanAppLibConfig.DEBUG
import com.baidu.swan.apps.runtime.Swan
import com.baidu.swan.apps.runtime.SwanApp
import com.baidu.swan.apps.statistic.SwanAppUBCStatistic
import com.baidu.swan.apps.statistic.event.SwanAppUBCBaseEvent
import com.baidu.swan.apps.util.SwanAppJSONUtils
import com.baidu.swan.apps.util.SwanAppUIUtils
import com.baidu.swan.apps.util.SwanAppUtils
import com.baidu.swan.menu.SwanAppMenuItem
import com.baidu.swan.utils.SwanAppNumberUtils
import com.baidu.swan.utils.fontsize.setScaledSizeRes
import com.facebook.drawee.view.SimpleDraweeView

/**
 * The constructor takes params before Context, so the standard (Context, AttributeSet) inflation
 * signature is missing and the view can only be created from code.
 */
@SuppressLint("ViewConstructor")
class AgentMenuView @JvmOverloads constructor(private var params: String?, context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Ordered item ids handed to the grid adapter; init may insert one id at index 6, and the
     * runtime may remove entries before the adapter is built.
     */
    private var menuData = mutableListOf(4, 35, 55, 49, 50, 56, 61, 57, 58)
    private var maskView: View? = null
    private var menuContainer: LinearLayout? = null
    private var messageEntrance: ImageView? = null
    private var messageRemindDot: View? = null
    private var messageContainer: RelativeLayout? = null
    private var closeBtn: ImageView? = null
    private var recommendContainer: LinearLayout? = null
    private var recommendListContainer: RecyclerView? = null
    private var menuRv: RecyclerView? = null
    private var recommendHeader: LinearLayout? = null
    private var recommendHeaderArrow: ImageView? = null
    private var recommendHeaderTitle: TextView? = null
    /**
     * Public so callers can reach the grid adapter after construction; it is non-null once init
     * finishes.
     */
    var agentMenuAdapter: AgentMenuViewAdapter? = null
    private var recommendAgentAdapter: AgentMenuRecommendAreaAdapter? = null
    private var userAvatar: SimpleDraweeView? = null
    private var userAvatarMask: View? = null
    private var userNickName: TextView? = null

    init {
        // optJSONArray yields null when "menu" is absent or is not an array, which skips the
        // insertion below.
        val json = SwanAppJSONUtils.parseString(params)
        val mMenuArray = json.optJSONArray("menu")
        // The first menu entry of type 1 inserts its open (59) or closed (60) button at position 6
        if (mMenuArray != null && 6 <= menuData.size) {
            for (i in 0 until mMenuArray.length()) {
                val menuBtnObject = mMenuArray.optJSONObject(i)
                if (menuBtnObject != null && menuBtnObject.optInt("type") == 1) {
                    // optBoolean gives false when "switch" is missing, so an entry without it
                    // inserts 60.
                    val switch = menuBtnObject.optBoolean("switch")
                    menuData.add(6, if (switch) 59 else 60)
                    break
                }
            }
        }
        // Inflating into this view must come first, because every findViewById below searches the
        // inflated children.
        LayoutInflater.from(context).inflate(R.layout.agent_menu_view, this)
        // A tap on the mask outside the panel closes the menu.
        maskView = findViewById<View?>(R.id.v_mask)?.apply {
            setOnClickListener {
                closeMenu()
            }
        }

        // The header is wired before the grids so that its fields exist when adjustFontChange and
        // changeUIToLightOrNightMode run at the end of init.
        setHeaderView()

        menuContainer = findViewById(R.id.ll_menu_container)
        // Ids are removed before the adapter is created, so the grid only ever receives the
        // remaining ids.
        SwanAppRuntime.getAgentMenuDataRuntime().removeAgentMenu(menuData)
        if (DEBUG) {
            "menu data: $menuData"
        }
        // A tap on any grid item closes the menu after the adapter's own handling.
        agentMenuAdapter = AgentMenuViewAdapter(menuData).apply {
            setOnItemClickListener {
                closeMenu()
            }
        }
        menuRv = findViewById<RecyclerView?>(R.id.rv_menu_list)?.apply {
            // The grid uses five columns, and the layout manager turns off scrolling in both
            // directions.
            layoutManager = NoScrollGridLayoutManager(context, 5)
            adapter = agentMenuAdapter
        }
        // This call may return early, which leaves every recommendation field null and the section
        // unconfigured.
        setRecommendedView()

        adjustFontChange()
        changeUIToLightOrNightMode()
    }

    /**
     * Scales each header and recommendation view by the user's font-size ratio. Square icons pass
     * the same dimension twice, while text views pass a single text-size dimension. Views that
     * were never found or assigned are skipped through the null-safe calls.
     */
    private fun adjustFontChange() {
        val fontSizeRadio = FontSizeSettingHelper.getFontSizeRadio()
        userAvatar?.setScaledSizeRes(R.dimen.agent_menu_user_avatar_height,
                R.dimen.agent_menu_user_avatar_height, fontSizeRadio)
        userAvatarMask?.setScaledSizeRes(R.dimen.agent_menu_user_avatar_height,
                R.dimen.agent_menu_user_avatar_height, fontSizeRadio)
        userNickName?.setScaledSizeRes(R.dimen.agent_menu_nick_name_text_size, fontSizeRadio)
        messageEntrance?.setScaledSizeRes(R.dimen.agent_menu_message_icon,
                R.dimen.agent_menu_message_icon, fontSizeRadio)
        messageRemindDot?.setScaledSizeRes(R.dimen.agent_menu_message_red_dot,
                R.dimen.agent_menu_message_red_dot, fontSizeRadio)
        closeBtn?.setScaledSizeRes(R.dimen.agent_menu_close_btn_height,
                R.dimen.agent_menu_close_btn_height, fontSizeRadio)
        recommendHeaderTitle?.setScaledSizeRes(
                R.dimen.agent_menu_recommend_header_title_size, fontSizeRadio)
        recommendHeaderArrow?.setScaledSizeRes(
                R.dimen.agent_menu_recommend_header_arrow_height,
                R.dimen.agent_menu_recommend_header_arrow_height, fontSizeRadio)
    }

    private fun changeUIToLightOrNightMode() {
        val nightModeSwitcherState = SwanAppRuntime.getNightModeRuntime().getNightModeSwitcherState()
        // The same colour string serves the nickname and the recommendation title. If parsing
        // fails, parseColor falls back to the agent_menu_text_color resource.
        val textColorHexVal = if (nightModeSwitcherState) "#666666" else "#1E1F24"

        menuContainer?.apply {
            if(nightModeSwitcherState) {
                setBackgroundResource(com.baidu.swan.apps.ui.R.drawable.aiapps_action_sheet_bg_night)
            }else{
                setBackgroundResource(com.baidu.swan.apps.ui.R.drawable.agent_menu_bg)
            }
        }

        userAvatarMask?.apply {
            visibility = if (nightModeSwitcherState) View.VISIBLE else View.GONE
        }
        userNickName?.apply{
            setTextColor(SwanAppNumberUtils.parseColor(textColorHexVal, R.color.agent_menu_text_color))
        }
        messageEntrance?.apply{
            if (nightModeSwitcherState) {
                setImageResource(R.drawable.agent_menu_message_night)
            } else {
                setImageResource(R.drawable.agent_menu_message)
            }
        }
        closeBtn?.apply{
            if (nightModeSwitcherState) {
                setImageResource(R.drawable.agent_menu_close_night)
            } else {
                setImageResource(R.drawable.agent_menu_close)
            }
        }
        menuRv?.run {
            if (nightModeSwitcherState) {
                setBackgroundResource(R.drawable.agent_menu_oval_background_night)
            } else {
                setBackgroundResource(R.drawable.agent_menu_oval_background)
            }
        }
        recommendContainer?.run {
            if (nightModeSwitcherState) {
                setBackgroundResource(R.drawable.agent_menu_oval_background_night)
            } else {
                setBackgroundResource(R.drawable.agent_menu_oval_background)
            }
            // recommendContainer is only non-null when setRecommendedView passed its data checks,
            // so this cannot reveal an empty section.
            visibility = View.VISIBLE
        }
        recommendHeaderTitle?.apply{
            setTextColor(SwanAppNumberUtils.parseColor(textColorHexVal, R.color.agent_menu_text_color))
        }
        recommendHeaderArrow?.apply{
            if (nightModeSwitcherState) {
                setImageResource(R.drawable.agent_menu_tri_arrow_night)
            } else {
                setImageResource(R.drawable.agent_menu_tri_arrow)
            }
        }
    }

    /**
     * Hides the mask right away, then slides the whole view out, whereas showMenu slides only
     * menuContainer in. Removing the view from its parent is not done here.
     */
    private fun closeMenu() {
        maskView?.visibility = View.GONE
        AgentMenuUtils.animateSlide(this, false)
    }

    /**
     * addView throws when this view already has a parent, so call it only while the view is
     * detached. Each call registers a further back-key callback.
     */
    fun showMenu(parentView: ViewGroup) {
        parentView.addView(this)
        maskView?.visibility = View.VISIBLE
        menuContainer?.let {
            AgentMenuUtils.animateSlide(it, true)
        }
        registerBackPressCallback()
    }

    /**
     * A logged-in user is routed by scheme and a logged-out user gets the login flow. The
     * statistics event is sent in both cases.
     */
    private fun handleAvatarAndNickNameClickEvent(isLogined: Boolean, activity: Activity, swanApp: SwanApp) {
        if (isLogined) {
            SchemeRouter.invoke(activity, "baiduboxapp://ucenter/entry?params=%7B%22source%22%3A%22agent_client%22%2C%22independentTask%22%3Atrue%7D")
        } else {
            swanApp.getAccount().login(activity, null, null)
        }
        SwanAppUBCStatistic.onEvent("7498", AgentMenuUtils.createUBC7498MenuEvent("click", "panel_profile"))
    }

    /**
     * Looks up the view, adds a pressed-state effect and installs a listener that runs onClick
     * first and closeMenu second, so every view wired here closes the menu. It returns null when
     * the id is not found in the layout.
     */
    private inline fun <T : View> initViewWithClickListener(id: Int, crossinline onClick: () -> Unit): T? {
        val view: View? = findViewById<View?>(id)
        view?.let {
            SwanAppUIUtils.addPressedState(view.findViewById(id), 0.4f, 1.0f)
            view.setOnClickListener {
                onClick()
                closeMenu()
            }
        }

        return view as? T
    }

    /**
     * The callback unregisters itself on its first back key-down. It consumes the event only while the
     * menu is still attached.
     */
    private fun registerBackPressCallback() {
        // Any key other than back is passed on untouched and does not unregister the callback.
        val callback = object : DefaultActivityCallback() {
            override fun onKeyDown(keyCode: Int, event: KeyEvent):Boolean {
                if (keyCode != KeyEvent.KEYCODE_BACK) {
                    return false
                }
                val swanAppFragmentManager =
                    Swan.get().app.swanFrameContainer
                // Unregistering before the check means the callback acts at most once, even when
                // the menu was already detached.
                swanAppFragmentManager?.unregisterCallback(this)
                val needIntercept = parent != null
                if (needIntercept) {
                    // Clears the callback reference that registerBackPressCallback stored in tag.
                    tag = null
                    closeMenu()
                }
                return needIntercept
            }
        }
        // The callback is kept in tag so it stays reachable while it is registered.
        tag = callback
        Swan.get().app.swanFrameContainer?.apply {
            registerCallback(callback)
        }
    }

    fun setRecommendedView() {
        // Without a current activity no recommendation is set up and all of its fields stay null.
        val activity = Swan.get().activity ?: return
        if (DEBUG) {
            "recommend data: ${AgentMenuUtils.recommendAgentPanelData}"
        }
        val recommendAgentPanelData = AgentMenuUtils.recommendAgentPanelData ?: return

        // All four fields must be non-empty. If any one is missing, the method returns before the
        // container is made visible.
        if (recommendAgentPanelData.title.isNullOrEmpty() || recommendAgentPanelData.buttonUrl.isNullOrEmpty()
                || recommendAgentPanelData.type.isNullOrEmpty() || recommendAgentPanelData.agentList.isNullOrEmpty()) {
            return
        }
        recommendContainer = findViewById<LinearLayout?>(R.id.ll_recommended_container)?.apply{
            visibility = View.VISIBLE
        }
        recommendHeader = findViewById(R.id.ll_recommended_title)
        recommendHeaderTitle = findViewById<TextView?>(R.id.tv_recommended_title)?.apply{
            text = recommendAgentPanelData.title
        }
        recommendHeaderArrow = findViewById<ImageView?>(R.id.iv_arrow)?.apply {
            val type = recommendAgentPanelData.type
            val agentList = recommendAgentPanelData.agentList
            // The arrow is hidden only for "recentlyUsed" with fewer than five agents; four agents
            // hides it, five shows it. "hotAgent" always shows it.
            val isHide = type == "recentlyUsed" && agentList.size < 5
            if (isHide) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
            }
            SwanAppUIUtils.addPressedState(findViewById(R.id.iv_arrow), 0.4f, 1.0f)
            setOnClickListener {
                SchemeRouter.invoke(activity, recommendAgentPanelData.buttonUrl)
                // The statistics label depends on the type, and any value other than the two known
                // types is reported as "wrong_server_data".
                val label = when (recommendAgentPanelData.type) {
                    "recentlyUsed" -> "panel_recent_more"
                    "hotAgent" -> "panel_hot_more"
                    else -> "wrong_server_data"
                }
                SwanAppUBCStatistic.onEvent("7498", AgentMenuUtils.createUBC7498MenuEvent("click", label))
                closeMenu()
            }
        }

        val type2 = recommendAgentPanelData.type
        val agentList2 = recommendAgentPanelData.agentList
        // Tapping a recommended agent closes the menu after the adapter's own handling.
        recommendAgentAdapter = AgentMenuRecommendAreaAdapter(type2, agentList2).apply {
            setOnItemClickListener {
                closeMenu()
            }
        }
        recommendListContainer = findViewById<RecyclerView?>(R.id.rv_recommended_list)?.apply {
            // Same non-scrolling five-column layout as the main grid.
            layoutManager = NoScrollGridLayoutManager(context, 5)
            adapter = recommendAgentAdapter
        }

    }

    /**
     * If the activity or the app is missing, the early returns leave every header field null, so
     * no header click is wired and styling skips those views.
     */
    private fun setHeaderView() {
        val activity = Swan.get().activity ?: return
        val swanApp = Swan.get().app ?: return
        val accountRuntime = swanApp.account
        // Login state is read once, here. The click handlers and the enabled flags use this
        // snapshot, not the state at the time of the click.
        val isLogin = accountRuntime.isLogin(activity)
        val isBaiduBoxApp = SwanAppUtils.isBaiduBoxApp()

        userAvatar = initViewWithClickListener<SimpleDraweeView>(R.id.iv_avatar) {
            handleAvatarAndNickNameClickEvent(isLogin, activity, swanApp)
        }
        userAvatarMask = findViewById(R.id.user_avatar_mask)
        userNickName = initViewWithClickListener<TextView>(R.id.tv_user_name) {
            handleAvatarAndNickNameClickEvent(isLogin, activity, swanApp)
        }
        // Avatar and nickname are clickable only inside the Baidu box app or while logged out. For
        // example, a logged-in user outside the box app gets both disabled.
        userAvatar?.isEnabled = (isBaiduBoxApp || !isLogin)
        userNickName?.isEnabled = (isBaiduBoxApp || !isLogin)

        messageEntrance = initViewWithClickListener<ImageView>(R.id.iv_message) {
            val menuExtensionRuntime = SwanAppRuntime.getMenuExtensionRuntime()
            // Both message views open the menu item stored under key 48 in AgentMenuUtils.dataMap.
            val agentMenuItem = (AgentMenuUtils.dataMap[48] as SwanAppMenuItem)
            menuExtensionRuntime.handleAgentMenuItemClick(agentMenuItem)
        }

        val isBaiduBoxApp2 = SwanAppUtils.isBaiduBoxApp()
        // The red dot is wired only in the box app for a logged-in user; otherwise it stays null
        // and is left out of font scaling. An unread count of 3 shows it and 0 hides it.
        if (isBaiduBoxApp2 && isLogin) {
            val unReadCount = Swan.get().app.getGlobalVar()
                .getInteger("key_unread_counts_message", 0)
            messageRemindDot = initViewWithClickListener<View>(R.id.v_message_remind_dot) {
                val menuExtensionRuntime = SwanAppRuntime.getMenuExtensionRuntime()
                val agentMenuItem = (AgentMenuUtils.dataMap[48] as SwanAppMenuItem)
                menuExtensionRuntime.handleAgentMenuItemClick(agentMenuItem)
            }
            messageRemindDot?.visibility = if (unReadCount > 0) View.VISIBLE else View.GONE
        }
        // The container is shown only in the box app. Its own listener only sends a statistics
        // event and does not close the menu.
        messageContainer = findViewById<RelativeLayout?>(R.id.rl_message_container)?.apply {
            visibility = if (isBaiduBoxApp) View.VISIBLE else View.GONE
            setOnClickListener {
                val event: SwanAppUBCBaseEvent = AgentMenuUtils.createUBC7498MenuEvent("click", "function_panel")
                event.addExt("function_name", AgentMenuUtils.getMenuUBCFunctionName(48))
                SwanAppUBCStatistic.onEvent("7498", event)
            }
        }
        // Closing is done by the shared click handler, so no extra action is needed here
        closeBtn = initViewWithClickListener<ImageView>(R.id.iv_close) {
        }

        // first fills the nickname and second is parsed as the avatar URI. The pair is dropped
        // when the user is logged out or either part is empty, and then the layout's default
        // header content stays.
        var userInfo = SwanAppRuntime.getSwanAppAccountRuntime()
                .getUserInfo()
        userInfo = if (!isLogin) null else userInfo
        if (userInfo != null) {
            if (userInfo.first.isNullOrEmpty() || userInfo.second.isNullOrEmpty()) {
                userInfo = null
            }
        }
        userInfo?.let {
            val uri = Uri.parse(it.second) ?: return
            userNickName?.text = it.first
            userAvatar?.setImageURI(uri)
        }

    }

    /**
     * Turns off scrolling in both directions for the grids built with it.
     */
    class NoScrollGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {
        override fun canScrollVertically(): Boolean {
            return false
        }

        override fun canScrollHorizontally(): Boolean {
            return false
        }
    }
}
