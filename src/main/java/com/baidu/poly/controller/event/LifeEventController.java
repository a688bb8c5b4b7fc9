/*
 * Tracks the host screen's lifecycle in a process-wide singleton and keeps a pool of pending
 * LifeEvent objects that are replayed against a ChannelListView when the screen returns to the
 * foreground. onResume counts resumes and posts a ResumeCheckTask on the main thread 500 ms later.
 * That task calls dispatchPendingEvents only if the screen is still resumed, has resumed at least
 * twice and has been stopped. Handling a CHECK_PAY_ORDER_RESULT event shows loading, reports a
 * statistics event and starts an order query that OrderQueryCallback settles. The rest derives the
 * pay panel type from CashierConfig and decides, per channel and API scheme, whether a cancel or
 * failure is intercepted. Most methods first ask the static interceptor $ic and return its result
 * when it gives one.
 */
package com.baidu.poly.controller.event;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.poly.core.channel.PayChannelHolder;
import com.baidu.poly.core.config.CashierConfig;
import com.baidu.poly.core.statistics.StatisticsEvent;
import com.baidu.poly.core.util.PayEnvironment;
import com.baidu.poly.core.util.StatisticKeyConstants;
import com.baidu.poly.statistics.StatisticsUtil;
import com.baidu.poly.util.Logger;
import com.baidu.poly.util.param.PolyParam;
import com.baidu.poly.wallet.check.CheckOrderStatus;
import com.baidu.poly.widget.ChannelListView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.ArrayList;
import java.util.List;

public class LifeEventController implements ILifeEvent {
    // Titan 热修复拦截器
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Null until the first getEventPool call creates it, so always read it through that method;
     * dispatchEvents and clearEvent empty it.
     */
    public volatile List<LifeEvent> eventPool;
    public Handler mainHandler;
    /**
     * Name of the last lifecycle callback, stored by setCurrentEvent; ResumeCheckTask reads it
     * directly and compares it with "ON_RESUME".
     */
    public String currentEvent;
    /**
     * Reset to 0 by onCreate and raised by each onResume, so the first display after creation
     * gives 1 and only a later return to the screen reaches 2.
     */
    public int resumeCount;
    /**
     * Set by onStop and cleared only by onCreate or the constructor, so it stays true across every
     * later resume of the same screen.
     */
    public boolean stopped;
    /**
     * Panel types returned by getPayPanelType; HALF is also the fallback for any unrecognized
     * full-screen type.
     */
    public static final int PAY_PANEL_HALF = 1;
    public static final int PAY_PANEL_INNER = 2;
    public static final int PAY_PANEL_DIRECT = 3;

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * controller.
     */
    public static volatile LifeEventController instance;

    private LifeEventController() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        resumeCount = 0;
        stopped = false;
        currentEvent = "";
        // Bound to the main looper, so resume checks run on the UI thread whichever thread first
        // calls getInstance.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static LifeEventController getInstance() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65544, null);
            if (result != null) {
                return (LifeEventController) result.objValue;
            }
        }
        if (instance == null) {
            synchronized (LifeEventController.class) {
                // Second check inside the lock keeps two threads that both saw null from each
                // creating an instance.
                if (instance == null) {
                    instance = new LifeEventController();
                }
            }
        }
        return instance;
    }

    /**
     * 支付结束后处理
     *
     * @param event 事件
     * @param view  view
     */
    public static void handleLifeEvent(LifeEvent event, ChannelListView view) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLL(65545, null, event, view) != null) {
            return;
        }
        // A null event, an event with an empty action or a null view is ignored; any action other
        // than CHECK_PAY_ORDER_RESULT also does nothing.
        if (null == event || TextUtils.isEmpty(event.getAction()) || null == view) {
            return;
        }
        String action = event.getAction();
        // Only CHECK_PAY_ORDER_RESULT starts a query, so only it shows loading; that query's
        // callback hides it.
        if ("CHECK_PAY_ORDER_RESULT".equals(action)) {
            view.showLoading("支付结果查询中");
            // Reports fail type 3 with the current channel and panel; REDIRECTION is 0 for a
            // half-screen panel and 1 for inner or direct, e.g. fullScreenType "NONE" gives 1.
            StatisticsUtil.report(new StatisticsEvent("13")
                    .put("payChannel", PayChannelHolder.getInstance().getPayChannel())
                    .put(StatisticKeyConstants.FAIL_TYPE, 3)
                    .put(StatisticKeyConstants.CH, LifeEventController.getInstance().getCh())
                    .put(StatisticKeyConstants.REDIRECTION, LifeEventController.getInstance().isHalfPay() ? 0 : 1));
            // The callback keeps the view so it can hide the loading shown above once the query
            // answers.
            CheckOrderStatus.queryOrder(new OrderQueryCallback(view));
        }
    }

    @Override
    public void onCreate() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048588, this) != null) {
            return;
        }
        // The controller is a singleton, so a new screen must reset the counters or the previous
        // screen's resume count and stop flag would carry over.
        resumeCount = 0;
        stopped = false;
        setCurrentEvent("ON_CREATE");
    }

    @Override
    public void onResume(ChannelListView view) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048591, this, view) != null) {
            return;
        }
        setCurrentEvent("ON_RESUME");
        // Example: create, resume (count 1), stop, resume (count 2); the task posted by the second
        // resume can dispatch because stopped is true.
        resumeCount++;
        if (null != mainHandler) {
            // The task re-reads the state when it runs 500 ms later, so pausing again in that
            // window skips dispatch; with no handler nothing is scheduled.
            mainHandler.postDelayed(new ResumeCheckTask(this, view), 500);
        }
    }

    @Override
    public void onStart() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048592, this) != null) {
            return;
        }
        setCurrentEvent("ON_START");
    }

    @Override
    public void onPause() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048590, this) != null) {
            return;
        }
        setCurrentEvent("ON_PAUSE");
    }

    @Override
    public void onStop() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048593, this) != null) {
            return;
        }
        // Set before the event name; it is what lets a later resume be seen as a return from the
        // background.
        stopped = true;
        setCurrentEvent("ON_STOP");
    }

    @Override
    public void onDestroy() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048589, this) != null) {
            return;
        }
        setCurrentEvent("ON_DESTROY");
    }

    @Override
    public void addEvent(LifeEvent event) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048576, this, event) != null) {
            return;
        }
        List<LifeEvent> eventPool = getEventPool();
        // No duplicate check: the same event added twice is handled twice on the next dispatch.
        eventPool.add(event);
    }

    @Override
    public List<LifeEvent> getEventPool() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048582, this);
            if (result != null) {
                return (List<LifeEvent>) result.objValue;
            }
        }
        // Lazy creation on first access; all pool operations go through here so none sees null.
        if (null == eventPool) {
            eventPool = new ArrayList<LifeEvent>();
        }
        return eventPool;
    }

    private void setCurrentEvent(String event) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(65540, this, event) != null) {
            return;
        }
        Logger.info("LifeEventController#setCurrentActivityEvent:" + event);
        this.currentEvent = event;
    }

    private void dispatchEvents(ChannelListView view) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(65539, this, view) != null) {
            return;
        }
        List<LifeEvent> eventPool = getEventPool();
        // handleLifeEvent must not add to the pool while this runs, since changing the ArrayList
        // during iteration makes its iterator throw ConcurrentModificationException.
        for (LifeEvent event : eventPool) {
            handleLifeEvent(event, view);
        }
        // Cleared after the loop so each pending event is handled at most once; events whose
        // action does nothing are dropped as well.
        eventPool.clear();
    }

    /**
     * Static bridge that lets ResumeCheckTask reach the private dispatchEvents; the interceptor
     * check happens inside dispatchEvents.
     */
    public static void dispatchPendingEvents(LifeEventController controller, ChannelListView view) {
        controller.dispatchEvents(view);
    }

    @Override
    public void clearEvent() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048579, this) != null) {
            return;
        }
        List<LifeEvent> eventPool = getEventPool();
        eventPool.clear();
    }

    @Override
    public void removeEvent(String event) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048594, this, event) != null) {
            return;
        }
        List<LifeEvent> eventPool = getEventPool();
        // List.remove drops only the first element equal to a new LifeEvent built from the name,
        // so which entries match depends on LifeEvent.equals.
        eventPool.remove(new LifeEvent(event));
    }

    public boolean isHalfPay() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048586, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // True also when the config holds an unrecognized or null full-screen type, because
        // getPayPanelType falls back to HALF.
        return getPayPanelType() == PAY_PANEL_HALF;
    }

    public int getPayPanelType() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048583, this);
            if (result != null) {
                return result.intValue;
            }
        }
        // Reads CashierConfig on every call, so the answer follows the current config rather than
        // the one at creation.
        return getPayPanelType(CashierConfig.getInstance().getFullScreenType(), CashierConfig.getInstance().getWayType());
    }

    /**
     * 判断支付面板类型
     *
     * @param fullScreenType 面板样式
     * @param wayType        支付方式
     * @return type 半屏 PAY_PANEL_HALF;inner内壳 PAY_PANEL_INNER;direct直接支付PAY_PANEL_DIRECT
     */
    public int getPayPanelType(String fullScreenType, String wayType) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048584, this, fullScreenType, wayType);
            if (result != null) {
                return result.intValue;
            }
        }
        // Examples: ("HALF", any) gives 1; ("NONE", "DIRECTPAY") gives 3; ("NONE", null or any
        // other) gives 2; null or any other fullScreenType gives 1; equals on the literal keeps
        // null from throwing.
        if ("HALF".equals(fullScreenType)) {
            // 半屏
            return PAY_PANEL_HALF;
        } else if ("NONE".equals(fullScreenType)) {
            // 内壳
            if ("DIRECTPAY".equals(wayType)) {
                // 直接支付
                return PAY_PANEL_DIRECT;
            } else {
                return PAY_PANEL_INNER;
            }
        }
        return PAY_PANEL_HALF;
    }

    /**
     * 判断渠道是否支持错误关闭
     *
     * @param channel  支付渠道
     * @param apiScheme apiScheme
     */
    public boolean isCanSupportErrorClose(String channel, String apiScheme) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048585, this, channel, apiScheme);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // List rebuilt on every call; the answer is an exact, case-sensitive match of the channel
        // against it.
        List<String> channelList = new ArrayList<>();
        channelList.add("BAIDU-SUPER-WECHAT-WISE");
        channelList.add("BAIDU-CHINAPAY-WECHAT");
        channelList.add("BAIDU-ECOMMERCE-WECHAT");
        channelList.add("BAIDU-QUICKPAY");
        channelList.add("BAIDU-CHINAPAY-B2C");
        channelList.add("BAIDU-BOC-DRMB-WISE");
        // ZHIMA channels count for the scheme-based API schemes in any environment, but for the
        // SDK schemes only when embedded pay is unsupported.
        if ("SIGN_AND_PAY_SCHEME".equals(apiScheme) || "AGREEMENT_PAY_PRE_ORDER_CHECK_SCHEME".equals(apiScheme)) {
            channelList.add("BAIDU-ALIPAY-ZHIMA-WISE");
            channelList.add("BAIDU-ALIPAY-ZHIMA-DB-WISE");
        }
        // Without embedded pay the Alipay, Baifubao and bankcard channels also qualify, e.g.
        // "BAIDU-BANKCARD-PAY" is listed only in this case.
        if (!PayEnvironment.isEmbeddedPaySupported()) {
            channelList.add("BAIDU-ALIPAY-WISE");
            channelList.add("BAIDU-ALIPAY-WISE-HUABEI-PAY");
            channelList.add("BAIDU-ALIPAY-WISE-HUABEI-INSTALLMENT");
            if ("SIGN_AND_PAY_SDK".equals(apiScheme) || "AGREEMENT_PAY_PRE_ORDER_CHECK_SDK".equals(apiScheme)) {
                channelList.add("BAIDU-ALIPAY-ZHIMA-WISE");
                channelList.add("BAIDU-ALIPAY-ZHIMA-DB-WISE");
            }
            channelList.add("BAIDU-BAIFUBAO-WISE");
            channelList.add("BAIDU-BANKCARD-PAY");
        }
        // Added in every case, so this channel qualifies whatever the scheme or environment.
        channelList.add("BAIDU-BANKCARD-AGREEMENT-PAY");
        return channelList.contains(channel);
    }

    /**
     * 是否拦截取消回调
     *
     * @param errorCode   错误码
     * @param channel     支付渠道
     * @param apiScheme   API类型scheme
     * @return true标识这个错误码需要被屏蔽不透出默认错误面板
     */
    public boolean isInterceptCancelBack(int errorCode, String channel, String apiScheme) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeILL(1048587, this, errorCode, channel, apiScheme);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // Checks run left to right and stop at the first false. Example: error 2,
        // "BAIDU-QUICKPAY", half panel: listed in isCanSupportErrorClose and absent from
        // isInterceptAllowed's list, so it is intercepted. Error 3 on "BAIDU-BANKCARD-PAY" can
        // pass only without embedded pay, the only case where that channel is supported.
        return (2 == errorCode || bindCardSucButPayFail(errorCode, channel))
                && isCanSupportErrorClose(channel, apiScheme)
                && isHalfPay()
                && isInterceptAllowed(channel, apiScheme);
    }

    /**
     * 判断是否绑卡了支付失败
     *
     * @param errorCode 错误码
     * @param channel   支付渠道
     * @return true 如果绑卡成功并且支付失败，false 否则
     */
    public boolean bindCardSucButPayFail(int errorCode, String channel) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeIL(1048577, this, errorCode, channel);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // Only error 3 on "BAIDU-BANKCARD-PAY" counts; the same code on any other channel is
        // false.
        return (3 == errorCode) && ("BAIDU-BANKCARD-PAY".equals(channel));
    }

    /**
     * 渠道在当前环境下是否允许拦截
     *
     * @param channel  支付渠道
     * @param apiScheme apiScheme
     */
    private boolean isInterceptAllowed(String channel, String apiScheme) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65541, this, channel, apiScheme);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // Returns false only when embedded pay is supported and the channel is listed, so the
        // WeChat channels pass isCanSupportErrorClose yet are not intercepted there.
        List<String> channelList = new ArrayList<>();
        channelList.add("BAIDU-SUPER-WECHAT-WISE");
        channelList.add("BAIDU-CHINAPAY-WECHAT");
        channelList.add("BAIDU-ECOMMERCE-WECHAT");
        channelList.add("BAIDU-BOC-DRMB-WISE");
        if ("SIGN_AND_PAY_SCHEME".equals(apiScheme) || "AGREEMENT_PAY_PRE_ORDER_CHECK_SCHEME".equals(apiScheme)) {
            channelList.add("BAIDU-ALIPAY-ZHIMA-WISE");
            channelList.add("BAIDU-ALIPAY-ZHIMA-DB-WISE");
        }
        return !(PayEnvironment.isEmbeddedPaySupported() && channelList.contains(channel));
    }

    /**
     * 捕捉渠道支付结果，执行统一外部状态确认
     *
     * @param channel  支付渠道
     * @param payType  实际支付结果
     */
    public void checkPayStatus(String channel, int payType) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLI(1048578, this, channel, payType) != null) {
            return;
        }
        // Only the DRMB channel with payType 0 starts a check; its callback acts only on failure.
        if ("BAIDU-BOC-DRMB-WISE".equals(channel) && payType == 0) {
            CheckOrderStatus.queryDrmbOrder(new OrderCheckFallbackCallback(this));
        }
    }

    public String getCh() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048581, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // Maps the singleton's panel type, not necessarily this instance's; any type other than
        // the three constants stays "unknown".
        String ch = "unknown";
        int payPanelType = LifeEventController.getInstance().getPayPanelType();
        if (LifeEventController.PAY_PANEL_HALF == payPanelType) {
            // 半屏
            ch = "cashiersdk";
        } else if (LifeEventController.PAY_PANEL_INNER == payPanelType) {
            // inner内壳
            ch = "innercashiersdk";
        } else if (LifeEventController.PAY_PANEL_DIRECT == payPanelType) {
            // 内壳，直接支付
            ch = "directcashiersdk";
        }
        return ch;
    }

    public int getAutoSignPanelType(PolyParam param) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048580, this, param);
            if (result != null) {
                return result.intValue;
            }
        }
        // A null param or null user params skips to 1; missing keys read as "", which never equals
        // "NONE".
        if (param != null && param.getUserParams() != null) {
            String panelType = param.getUserParams().getString("panelType", "");
            String chosenChannel = param.getUserParams().getString("chosenChannel", "");
            // panelType 为 NONE 且已指定渠道时返回 0
            if (TextUtils.equals(panelType, "NONE") && !TextUtils.isEmpty(chosenChannel)) {
                return 0;
            }
        }
        return 1;
    }
}
