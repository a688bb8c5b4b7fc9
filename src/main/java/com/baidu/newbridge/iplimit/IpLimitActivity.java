/*
 * Shows a rate-limit notice screen with a title, a logo image and three text links: feedback, the
 * user agreement and the privacy policy. Each method first checks the static hotfix interceptor
 * and runs its own body only when no interceptor is set or the interceptor returns null. Views are
 * fetched through a per-instance id-to-view cache that initActivity fills as it wires the links.
 * Pressing back is handed to the held ExitUtils instead of returning to a previous screen.
 */
package com.baidu.newbridge.iplimit;

import android.view.View;
import android.widget.TextView;

import com.baidu.newbridge.PrivacyPolicyClickListener;
import com.baidu.newbridge.FeedbackClickListener;
import com.baidu.newbridge.UserProtocolClickListener;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.main.utils.ExitUtils;
import com.baidu.newbridge.net.BridgeGatewayApi;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.ufosdk.FeedbackIntent;
import com.baidu.ufosdk.FeedbackManager;
import com.baidu.xin.aiqicha.R;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * @describe: 该IP限流页
 */
public final class IpLimitActivity extends LoadingBaseActivity {
    // Hotfix interceptor; when set it may take over the methods of this class.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Id-to-view cache filled lazily by _$_findCachedViewById; it is created only on the
     * constructor path the interceptor does not take over.
     */
    public Map<Integer, View> _$_findViewCache;
    public ExitUtils exitUtils = new ExitUtils();

    /**
     * When the interceptor sets bit 1 of the context flag, it runs the constructor body itself and
     * the constructor returns early, leaving the view cache unassigned.
     */
    public IpLimitActivity() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        _$_findViewCache = new LinkedHashMap<>();
    }

    @Override
    public void initActivity() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048579, this) == null) {
            setTitleText("爱企查");
            setTitleRightImg(R.drawable.title_logo, 59, 19);

            // The three links follow one pattern: fetch the text view through the cache, then
            // attach a listener built around this activity.
            TextView feedBackTv = (TextView) _$_findCachedViewById(R.id.feed_back_tv);
            feedBackTv.setOnClickListener(new FeedbackClickListener(this));

            TextView userProtocolTv = (TextView) _$_findCachedViewById(R.id.user_protocol_tv);
            userProtocolTv.setOnClickListener(new UserProtocolClickListener(this));

            TextView privacyPolicyTv = (TextView) _$_findCachedViewById(R.id.privacy_policy_tv);
            privacyPolicyTv.setOnClickListener(new PrivacyPolicyClickListener(this));
        }
    }

    @Override
    public void initData() {
        // Without an interceptor this method does nothing, so the screen loads no data of its own.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeV(1048580, this);
        }
    }

    @Override
    public void onBackPressed() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048581, this) == null) {
            // The superclass back handling is not called, so a back press never just pops this
            // screen; exitUtils.exitApp decides what happens.
            exitUtils.exitApp(this);
        }
    }

    /**
     * Static so listener objects can call it with the activity and the clicked view; the view is
     * only passed on to the interceptor.
     */
    public static final void openFeedback(IpLimitActivity ipLimitActivity, View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(65538, null, ipLimitActivity, view) == null) {
            FeedbackIntent feedbackIntent = new FeedbackIntent("YOUR_FEEDBACK_PRODUCT_ID");
            FeedbackManager.getInstance(ipLimitActivity).startFeedbackActivity(feedbackIntent);
        }
    }

    public static final void openUserProtocol(IpLimitActivity ipLimitActivity, View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(65539, null, ipLimitActivity, view) == null) {
            // The page address is the gateway host from BridgeGatewayApi followed by the protocol
            // path; the last argument is the page title, meaning "user agreement".
            ClickUtils.openH5(ipLimitActivity, BridgeGatewayApi.getB2BHost() + "/m/protocol?", "用户协议");
        }
    }

    public static final void openPrivacyPolicy(IpLimitActivity ipLimitActivity, View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(65540, null, ipLimitActivity, view) == null) {
            // Works like openUserProtocol, but with the privacy-agreement path and the title "user
            // privacy agreement".
            ClickUtils.openH5(ipLimitActivity, BridgeGatewayApi.getB2BHost() + "/m/privacyProtocol?", "用户隐私协议");
        }
    }

    /**
     * Static forwarders give outside callers one entry point per link and add no logic of their
     * own.
     */
    public static void dispatchPrivacyPolicyClick(IpLimitActivity ipLimitActivity, View view) {
        openPrivacyPolicy(ipLimitActivity, view);
    }

    public static void dispatchFeedbackClick(IpLimitActivity ipLimitActivity, View view) {
        openFeedback(ipLimitActivity, view);
    }

    public static void dispatchUserProtocolClick(IpLimitActivity ipLimitActivity, View view) {
        openUserProtocol(ipLimitActivity, view);
    }

    public void _$_clearFindViewByIdCache() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // After clearing, each later lookup goes back to findViewById, which matters if the
            // content view is replaced.
            _$_findViewCache.clear();
        }
    }

    /**
     * Returns the cached view for id, or finds and caches it. For example, the first call for
     * R.id.feed_back_tv runs findViewById and stores the result, and the second call returns the
     * stored view. Only non-null views are stored, so an id missing from the layout is searched
     * again on every call and yields null.
     */
    public View _$_findCachedViewById(int id) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A non-null interceptor result replaces the whole lookup, cache included.
            InterceptResult result = interceptable.invokeI(1048577, this, id);
            if (result != null) {
                return (View) result.objValue;
            }
        }
        Map<Integer, View> map = _$_findViewCache;
        View view = map.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                map.put(id, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    @Override
    public int getLayoutResId() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048578, this);
            if (result != null) {
                // An interceptor can swap the layout by returning its own resource id here.
                return result.intValue;
            }
        }
        return R.layout.activity_ip_limit;
    }
}
