/*
 * Ends a user's session in two ways. One is a voluntary logout that first asks the server to
 * remove the push id. The other is a forced kick-out that logs out, clears the BDUSS cookie and
 * shows a dialog offering to log in again. Both paths reach doLogout4, which sets
 * LoginActivity.isLoginChange, wipes account state through cleanUserInfo and posts a LoginEvent on
 * the default EventBus. The kick-out dialog is kept in the activity's mKickOutDialog field, which
 * is how repeat kick-outs are suppressed and how hideKickOutDialog finds it. Each method except
 * logout2 first offers its call to the static $ic hook and runs its own body only when the hook is
 * null or returns null.
 */
package com.baidu.newbridge.utils.user;

import android.app.Dialog;
import android.content.DialogInterface;

import com.baidu.barouter.BARouter;
import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.utils.app.ResourcesManager;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.activity.SplashActivity;
import com.baidu.newbridge.baidupush.request.BaiduPushRequest;
import com.baidu.newbridge.config.manger.CommentConfigManger;
import com.baidu.newbridge.fast.MainFastActivity;
import com.baidu.newbridge.login.activity.LoginActivity;
import com.baidu.newbridge.login.event.LoginEvent;
import com.baidu.newbridge.order.pay.manger.SVIPManager;
import com.baidu.newbridge.utils.net.CookieUtils;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.sapi2.SapiAccountManager;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.xin.aiqicha.R;

import org.greenrobot.eventbus.EventBus;

public class LogoutUtils {
    /**
     * Starts as null, so every guarded body runs; once set, a non-null result from its invoke call
     * replaces that method's body.
     */
    public static Interceptable $ic = null;
    public transient FieldHolder $fh;

    /**
     * When the hook is set and reports bit 1 in the init context's flag, construction is handed to
     * invokeInitBody and returns; otherwise nothing happens, since all methods here are static.
     */
    public LogoutUtils() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }

    /**
     * Runs four teardown steps in order: account SDK logout, local login info, SVIP state, then a
     * config refresh. All four share one try block, so an exception from one skips the steps after
     * it and is discarded without logging.
     */
    public static void cleanUserInfo() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65538, null) == null) {
            try {
                SapiAccountManager.getInstance().logout();
                AccountUtils.getInstance().clearLoginInfo();
                SVIPManager.getInstance().onDestroy();
                CommentConfigManger.getInstance().refresh();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Convenience form that always shows the activity's progress dialog while the push id is
     * removed, so the activity must be non-null.
     */
    public static void doLogout3(BaseFragActivity baseFragActivity, OnUnBindListener onUnBindListener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(65539, null, baseFragActivity, onUnBindListener) == null) {
            doLogout3(baseFragActivity, true, onUnBindListener);
        }
    }

    /**
     * Local logout with no network call: the flag is set before cleanup, and the LoginEvent with
     * login 2 is posted last, after account state is already cleared.
     */
    public static void doLogout4() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65541, null) == null) {
            LoginActivity.isLoginChange = true;
            cleanUserInfo();
            LoginEvent loginEvent = new LoginEvent();
            loginEvent.setLogin(2);
            EventBus.getDefault().post(loginEvent);
        }
    }

    /**
     * Returns quietly for a null activity, and does nothing when there is no kick-out dialog or it
     * is not showing.
     */
    public static void hideKickOutDialog(BaseFragActivity baseFragActivity, Object obj) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(65542, null, baseFragActivity, obj) == null) {
            if (baseFragActivity == null) {
                return;
            }
            Dialog dialog = baseFragActivity.mKickOutDialog;
            if (dialog != null && dialog.isShowing()) {
                baseFragActivity.mKickOutDialog.hide();
            }
        }
    }

    /**
     * Marks the account as having an authorization error, then targets the current top activity.
     * That activity must be a BaseFragActivity or null for the cast to succeed; null makes
     * showKickOutDialog return without doing anything.
     */
    public static void showKickOut() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65543, null) == null) {
            AccountUtils.getInstance().setAuthorizeError();
            showKickOutDialog((BaseFragActivity) BaseFragActivity.getTopActivity());
        }
    }

    /**
     * Does nothing for a null activity, for the MainFastActivity case tested below, or while a
     * kick-out dialog is already showing. As a result, repeated kick-outs produce one logout and
     * one dialog.
     */
    public static void showKickOutDialog(final BaseFragActivity baseFragActivity) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65544, null, baseFragActivity) == null) {
            if (baseFragActivity == null) {
                return;
            }
            if ((baseFragActivity instanceof MainFastActivity) && (((MainFastActivity) baseFragActivity).getCurrentActivityModel().getCls() instanceof SplashActivity)) {
                return;
            }
            Dialog dialog = baseFragActivity.mKickOutDialog;
            if (dialog == null || !dialog.isShowing()) {
                // Teardown starts at once with z false and a null listener, so no progress dialog
                // is shown. The push-id removal and logout2 finish asynchronously while the prompt
                // is up.
                doLogout3(baseFragActivity, false, null);
                // The BDUSS cookie is cleared here on top of cleanUserInfo's account logout.
                CookieUtils.cleanBDUSSCookie();
                String string = ResourcesManager.getString(R.string.logout_msg);
                CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(baseFragActivity);
                // The message comes from a string resource, and the positive button routes to the
                // "login" page through BARouter from the same activity.
                builder.setMessage(string).setTitle("\u63d0\u793a").setPositiveButton("\u91cd\u65b0\u767b\u5f55", new DialogInterface.OnClickListener() {
                    public static Interceptable $ic;
                    public transient FieldHolder $fh;

                    {
                        // Hook initialization is handed the captured activity as initArgs.
                        Interceptable interceptable2 = $ic;
                        if (interceptable2 != null) {
                            InitContext newInitContext = TitanRuntime.newInitContext();
                            Object[] objArr = {baseFragActivity};
                            newInitContext.initArgs = objArr;
                            interceptable2.invokeUnInit(65536, newInitContext);
                            int i = newInitContext.flag;
                            if ((i & 1) != 0) {
                                int i2 = i & 2;
                                newInitContext.thisArg = this;
                                interceptable2.invokeInitBody(65536, newInitContext);
                            }
                        }
                    }

                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Interceptable interceptable2 = $ic;
                        if (interceptable2 == null || interceptable2.invokeLI(1048576, this, dialogInterface, i) == null) {
                            BARouter.start(baseFragActivity, "login");
                        }
                    }
                });
                builder.setNegativeButton("\u53d6\u6d88", null);
                builder.setCancelable(false);
                Dialog create = builder.create();
                create.getWindow().setBackgroundDrawableResource(com.baidu.crm.te.scan.R.color.transparent);
                // Stored before show() so the guard above and hideKickOutDialog see this dialog
                // even if show() throws.
                baseFragActivity.mKickOutDialog = create;
                try {
                    // An exception from show() is printed and does not stop the event below.
                    create.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Posted whether or not the dialog appeared, with login set to 3, unlike the 2
                // that doLogout4 posts.
                LoginEvent loginEvent = new LoginEvent();
                loginEvent.setLogin(3);
                EventBus.getDefault().post(loginEvent);
            }
        }
    }

    /**
     * Calls doLogout4 directly; it does not consult $ic itself, though doLogout4 does.
     */
    public static void logout2() {
        doLogout4();
    }

    /**
     * Asks the server to remove the push id and performs the local logout only once that request
     * answers, on failure as well as success. When z is true, the activity's progress dialog is
     * shown first and dismissed in either callback. The listener, if any, gets true only when the
     * request succeeds with a non-null result: onSuccess(null) and onFail both yield
     * onUnBind(false).
     */
    public static void doLogout3(final BaseFragActivity baseFragActivity, boolean z, final OnUnBindListener onUnBindListener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65540, null, new Object[]{baseFragActivity, Boolean.valueOf(z), onUnBindListener}) == null) {
            if (z) {
                baseFragActivity.showDialog(null);
            }
            // The activity is dereferenced in both callbacks, so it must be non-null even when z
            // is false.
            new BaiduPushRequest(baseFragActivity).removePushId(new NetworkRequestCallBack<Object>() {
                public static Interceptable $ic;
                public transient FieldHolder $fh;

                {
                    Interceptable interceptable2 = $ic;
                    if (interceptable2 != null) {
                        InitContext newInitContext = TitanRuntime.newInitContext();
                        // Hook initialization receives the captured activity and listener as
                        // initArgs.
                        Object[] objArr = {baseFragActivity, onUnBindListener};
                        newInitContext.initArgs = objArr;
                        interceptable2.invokeUnInit(65536, newInitContext);
                        int i = newInitContext.flag;
                        if ((i & 1) != 0) {
                            int i2 = i & 2;
                            newInitContext.thisArg = this;
                            interceptable2.invokeInitBody(65536, newInitContext);
                        }
                    }
                }

                @Override
                public void onFail(int i, String str) {
                    Interceptable interceptable2 = $ic;
                    if (interceptable2 == null || interceptable2.invokeIL(1048576, this, i, str) == null) {
                        // Local logout runs before the dialog is dismissed and the listener is
                        // told, so the listener sees account state already cleared.
                        logout2();
                        baseFragActivity.dismissDialog();
                        OnUnBindListener onUnBindListener2 = onUnBindListener;
                        if (onUnBindListener2 != null) {
                            onUnBindListener2.onUnBind(false);
                        }
                    }
                }

                @Override
                public void onSuccess(Object obj) {
                    Interceptable interceptable2 = $ic;
                    if (interceptable2 == null || interceptable2.invokeL(1048577, this, obj) == null) {
                        logout2();
                        baseFragActivity.dismissDialog();
                        // A null result still logs out, but the listener receives false, the same
                        // as on failure.
                        if (obj == null) {
                            OnUnBindListener onUnBindListener2 = onUnBindListener;
                            if (onUnBindListener2 != null) {
                                onUnBindListener2.onUnBind(false);
                                return;
                            }
                            return;
                        }
                        OnUnBindListener onUnBindListener3 = onUnBindListener;
                        if (onUnBindListener3 != null) {
                            onUnBindListener3.onUnBind(true);
                        }
                    }
                }
            });
        }
    }
}
