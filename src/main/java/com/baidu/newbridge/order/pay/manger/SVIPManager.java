/*
 * Process-wide singleton that decides whether the logged-in user's VIP card covers the level a pay
 * type needs, and opens a PayDialog when it does not. checkUserState answers either from the
 * cached VipModel or from a MineRequest fetch. It uses the cache only when it was filled today for
 * the same uid. requestSVIP stores the fetched model together with cacheDay and currentId, then
 * checkState compares the level the card covers with the level the pay type requires. checkAndPay
 * wraps the caller's callback so that an uncovered result leads to payment, and onDestroy clears
 * the cache.
 */
package com.baidu.newbridge.order.pay.manger;

import android.app.Activity;
import android.text.TextUtils;

import com.baidu.crm.utils.StringUtil;
import com.baidu.crm.utils.date.DateUtil;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.main.mine.model.VipModel;
import com.baidu.newbridge.main.mine.request.MineRequest;
import com.baidu.newbridge.order.pay.dialog.IOnPayListener;
import com.baidu.newbridge.order.pay.dialog.PayDialog;
import com.baidu.newbridge.order.pay.model.CheckConfig;
import com.baidu.newbridge.utils.data.manger.DataManger;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.user.AccountUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 新会员工具类
 *
 */

public class SVIPManager {

  //缓存今日
  public String cacheDay;
  //缓存当前ID
  public String currentId;
  //缓存VIP数据
  public VipModel vipModel;

  /**
   * Volatile so the double-checked locking in getInstance never hands another thread a partly
   * built instance.
   */
  public static volatile SVIPManager instance;

  /**
   * Reported through onSuccess with isSvip false whenever the login is not valid; no request is
   * made.
   */
  public static final int NO_LOGIN = -1;

  public static final int NORMAL = 0;

  /**
   * Card type codes produced by resolveVipType; coveredVipLevel maps each to the product level it
   * covers.
   */
  public static final int SVIP_OLD = 2;

  public static final int SVIP_NEW = 3;

  public static final int SVIP_PRO = 4;

  private SVIPManager() {

  }

  public static SVIPManager getInstance() {
    if (instance == null) {
      synchronized (SVIPManager.class) {
        if (instance == null) {
          instance = new SVIPManager();
        }
      }
    }
    return instance;
  }

  /**
   * 检测账号类型
   *
   * @param payType          开通vip的状态
   * @param iCheckUserState  回调
   */
  public void checkUserState(int payType, final ICheckUserStateCallBack iCheckUserState) {
    // Defaults to showing the loading dialog.
    checkUserState(payType, true, iCheckUserState);
  }

  /**
   * 检测账号类型
   *
   * @param payType          开通vip的状态
   * @param isLoading        是否加载loading
   * @param iCheckUserState  回调
   */
  public void checkUserState(int payType, boolean isLoading, final ICheckUserStateCallBack iCheckUserState) {
    // Cache off, so this overload always fetches from the network.
    checkUserState(payType, isLoading, false, iCheckUserState);
  }

  /**
   * 检测账号类型
   *
   * @param payType          开通vip的状态
   * @param isLoading        是否加载loading
   * @param isUseCache       是否使用缓存
   * @param iCheckUserState  回调
   */
  public void checkUserState(int payType, boolean isLoading, boolean isUseCache, final ICheckUserStateCallBack iCheckUserState) {
    CheckConfig checkConfig = new CheckConfig();
    checkConfig.setPayType(payType);
    checkConfig.setCallBack(iCheckUserState);
    checkConfig.setUseCache(isUseCache);
    checkUserState(checkConfig, isLoading);
  }

  private void checkUserState(CheckConfig checkConfig, boolean isLoading) {
    if (checkConfig == null) {
      return;
    }
    //没登录
    if (!AccountUtils.getInstance().isLoginVaild()) {
      notifySuccess(checkConfig.getCallBack(), NO_LOGIN, false);
      return;
    }
    final String loginId = AccountUtils.getInstance().getUid();
    String currentDay = DateUtil.getCurrDate("yyyy-MM-dd");
    // A cache hit needs all four: the caller opted in, a model is loaded, cacheDay equals today's
    // yyyy-MM-dd, and the uid is unchanged. For example, a cache filled yesterday, or under
    // another account, falls through to a request.
    if (checkConfig.isUseCache() && vipModel != null && StringUtil.isEquals(cacheDay, currentDay)
        && StringUtil.isEquals(loginId, currentId)) {
      //使用本地缓存不需要loading
      checkState(checkConfig);
    } else {
      //请求接口
      requestSVIP(checkConfig, isLoading);
    }
  }

  public void checkAndPay(int payType, int enter, final ICheckUserStateCallBack iCheckUserState) {
    CheckConfig checkConfig = new CheckConfig();
    checkConfig.setPayType(payType);
    checkConfig.setEnter(enter);
    checkConfig.setCallBack(iCheckUserState);
    // Page id and event key default to empty strings for this overload.
    checkConfig.setPageId("");
    checkConfig.setEventKey("");
    checkAndPay(checkConfig);
  }

  /**
   * 检测账号类型
   *
   * @param payType          开通vip的状态
   * @param iCheckUserState  回调
   */
  public void checkAndPay(int payType, int enter, String pageId,
                          String eventKey, final ICheckUserStateCallBack iCheckUserState) {
    CheckConfig checkConfig = new CheckConfig();
    checkConfig.setPayType(payType);
    checkConfig.setEnter(enter);
    checkConfig.setCallBack(iCheckUserState);
    checkConfig.setPageId(pageId);
    checkConfig.setEventKey(eventKey);
    checkAndPay(checkConfig);
  }

  /**
   * 检测并且支付
   */
  public void checkAndPay(CheckConfig checkConfig) {
    if (checkConfig == null) {
      return;
    }
    final BaseFragActivity topFragActivity = getTopFragActivity();
    // Loading is tied to isShowToast here, and checkUserState below runs with isLoading false, so
    // requestSVIP does not show a second dialog.
    if (checkConfig.isShowToast() && topFragActivity != null) {
      topFragActivity.showDialog(null);
    }

    final ICheckUserStateCallBack callBack = checkConfig.getCallBack();
    // Wraps the caller's callback. Both branches restore the original before notifying, so a later
    // checkState from onPaySuccess reports to the caller instead of re-entering this wrapper and
    // opening another dialog.
    checkConfig.setCallBack(new ICheckUserStateCallBack() {
      @Override
      public void onFail(String msg) {
        // Dismissal and the toast follow the same condition as the show at the top.
        if (checkConfig.isShowToast() && topFragActivity != null) {
          topFragActivity.dismissDialog();
          ToastUtil.showToastShortCenter(msg);
        }
        checkConfig.setCallBack(callBack);
        notifyFail(callBack, msg);
      }

      @Override
      public void onSuccess(int svipType, boolean isSvip) {
        checkConfig.setCallBack(callBack);
        if (isSvip) {
          dismissLoading(topFragActivity, checkConfig.isShowToast());
          notifySuccess(checkConfig.getCallBack(), svipType, isSvip);
        } else {
          // An uncovered result, including NO_LOGIN, opens the pay dialog. SVIP is hidden when the
          // PayType found has level 2 or more, or when only PVIP V2 is accepted.
          PayType payType = PayType.getPayType(svipType);
          PayDialog payDialog = new PayDialog(BaseFragActivity.getTopActivity());
          if (payType != null && payType.getVipLevel() >= 2) {
            payDialog.setShowSvip(false);
          } else {
            if (checkConfig.isOnlyPvipV2()) {
              payDialog.setShowSvip(false);
            }
          }
          payDialog.setEnter(checkConfig.getEnter());
          // The dialog's own loading is off because the manager's dialog, shown above, is
          // dismissed from onDataSuccess and onDataError.
          payDialog.setShowLoading(false);
          payDialog.setShowToast(checkConfig.isShowToast());
          // The DEBT pay type always uses "rec_debt", ahead of any configured ubc dialog type.
          if (checkConfig.getPayType() == PayType.DEBT.getType()) {
            payDialog.setUbcDialogType("rec_debt");
          } else if (!TextUtils.isEmpty(checkConfig.getUbcDialogType())) {
            payDialog.setUbcDialogType(checkConfig.getUbcDialogType());
          }
          payDialog.setOnPayListener(new IOnPayListener() {
            @Override
            public void onDataSuccess() {
              dismissLoading(topFragActivity, checkConfig.isShowToast());
            }

            @Override
            public void onDataError() {
              dismissLoading(topFragActivity, checkConfig.isShowToast());
            }

            @Override
            public void onPaySuccess(long oid) {
              // Rechecks against the cached vipModel without refetching, and reports to the
              // restored caller callback.
              checkState(checkConfig);
            }

            @Override
            public void onPayFail(long oid) {
              notifyFail(checkConfig.getCallBack(), "支付失败");
            }
          });
          payDialog.show(checkConfig.getPayType());
        }
      }
    });
    // isLoading is false because any loading dialog was already shown above.
    checkUserState(checkConfig, false);
  }

  /**
   * 是否是新svip
   */
  public boolean isSvip() {
    // True for any of the three card kinds; false when nothing is cached.
    return vipModel != null && (vipModel.checkSVIP() || vipModel.checkSVIPNEW() || vipModel.checkSVIPRO());
  }

  /**
   * 是否是PVIP
   */
  public boolean isPvip() {
    // Only the PRO card counts here.
    return vipModel != null && vipModel.checkSVIPRO();
  }

  /**
   * 获取状态数据
   */
  public VipModel getVipModel() {
    return vipModel;
  }

  /**
   * 顶部页面
   */
  public static BaseFragActivity getTopFragActivity() {
    Activity activity = BaseFragActivity.getTopActivity();
    // Returns null when the top activity is not a BaseFragActivity; callers then skip their
    // loading dialogs.
    if (activity instanceof BaseFragActivity) {
      return (BaseFragActivity) activity;
    }
    return null;
  }

  /**
   * 成功状态
   */
  public static void notifySuccess(ICheckUserStateCallBack callBack, int svipType, boolean isSvip) {
    // A null callback is silently ignored, as in notifyFail.
    if (callBack != null) {
      callBack.onSuccess(svipType, isSvip);
    }
  }

  /**
   * 失败状态
   */
  public static void notifyFail(ICheckUserStateCallBack callBack, String msg) {
    if (callBack != null) {
      callBack.onFail(msg);
    }
  }

  /**
   * 检测状态
   */
  private void checkState(CheckConfig checkConfig) {
    if (checkConfig == null) {
      return;
    }
    ICheckUserStateCallBack userStateCallBack = checkConfig.getCallBack();
    // Example: a cached SVIP_NEW card gives vipType 3 and covered level 1; a pay type needing
    // level 2 gives isPay false, reported with vipType 3. With no model, the result is a failure
    // with an empty message.
    if (null != vipModel) {
      int vipType = resolveVipType(vipModel);
      int level = coveredVipLevel(vipType);
      int leverRequire = resolveRequiredLevel(checkConfig);
      boolean isPay = level >= leverRequire;
      notifySuccess(userStateCallBack, vipType, isPay);
    } else {
      notifyFail(userStateCallBack, "");
    }
  }


  /**
   * 当前支付类型需要的等级
   */
  public static int resolveRequiredLevel(CheckConfig checkConfig) {
    if (checkConfig.isOnlyPvipV2()) {
      // Level 3 is covered only by SVIP_PRO.
      return 3;
    }
    PayType payType = PayType.getPayType(checkConfig.getPayType());
    // An unknown pay type requires level 1, which every card type except NORMAL meets.
    return payType != null ? payType.getVipLevel() : 1;
  }


  /**
   * 当前账号支持的product等级
   */
  public static int coveredVipLevel(int vipType)
  {
    // Levels do not follow code order: SVIP_NEW (3) covers 1, SVIP_OLD (2) covers 2, and SVIP_PRO
    // (4) covers 3. NORMAL, NO_LOGIN and any other code cover 0.
    switch (vipType)
    {
      case SVIP_OLD:
        return 2;
      case SVIP_NEW:
        return 1;
      case SVIP_PRO:
        return 3;
      default:
        return 0;
    }
  }


  /**
   * 请求svip接口
   */
  private void requestSVIP(final CheckConfig checkConfig, final boolean isLoading) {
    if (checkConfig == null) {
      return;
    }
    final BaseFragActivity topFragActivity = getTopFragActivity();
    // The loading dialog appears only when it was requested and a BaseFragActivity is on top;
    // dismissLoading uses the same test.
    if (isLoading && topFragActivity != null) {
      topFragActivity.showDialog(null);
    }
    final MineRequest mineRequest = new MineRequest(null);
    mineRequest.requestVip(isLoading, new NetworkRequestCallBack<VipModel>() {
      @Override
      public void onFail(String errorInfo) {
        dismissLoading(topFragActivity, isLoading);
        notifyFail(checkConfig.getCallBack(), errorInfo);
      }

      @Override
      public void onSuccess(VipModel vipModel) {
        dismissLoading(topFragActivity, isLoading);
        // A null model leaves the previous cache untouched and is shown to the user as well as
        // reported.
        if (vipModel == null) {
          ToastUtil.showToastShortCenter("服务异常");
          notifyFail(checkConfig.getCallBack(), "服务异常");
        } else {
          //缓存vip卡数据
          cacheDay = DateUtil.getCurrDate("yyyy-MM-dd");
          // The cache is written before checkState so the check reads the new model; cacheDay and
          // currentId together key later cache hits.
          currentId = AccountUtils.getInstance().getUid();
          SVIPManager.this.vipModel = vipModel;
          checkState(checkConfig);
          DataManger.getInstance().save(vipModel);
          int vipType = resolveVipType(vipModel);
          // The account is flagged SVIP only when the card type is not NORMAL and checkComSVIP
          // also holds.
          boolean isSVip = vipType != NORMAL && vipModel.checkComSVIP();
          AccountUtils.getInstance().setSVip(vipType, isSVip);
          // The event is posted after the caller's callback has already run.
          EventBus.getDefault().post(new SVIPSuccessEvent());
        }
      }
    });
  }

  public static void dismissLoading(BaseFragActivity topFragActivity, boolean isLoading) {
    if (isLoading && topFragActivity != null) {
      topFragActivity.dismissDialog();
    }
  }


  /**
   * 当前vip卡 产品类型
   */
  public static int resolveVipType(VipModel vipModel) {
    // Checks run in order PRO, then OLD, then NEW, so a model passing several checks gets the
    // first type that matches.
    if (vipModel == null) {
      return NORMAL;
    }

    if (vipModel.checkSVIPRO()) {
      return SVIP_PRO;
    }

    if (vipModel.checkSVIP()) {
      return SVIP_OLD;
    }

    if (vipModel.checkSVIPNEW()) {
      return SVIP_NEW;
    }

    return NORMAL;
  }

  /**
   * 重置账号vip状态
   */
  public void refresh() {
    // Background refresh: pay type 0 and no callback.
    refresh(0, null);
  }


  public void refresh(int payType, final ICheckUserStateCallBack callBack) {
    // Without a valid login, nothing is fetched and the callback gets NO_LOGIN.
    if (!AccountUtils.getInstance().isLoginVaild()) {
      SVIPManager.notifySuccess(callBack, NO_LOGIN, false);
      return;
    }
    CheckConfig checkConfig = new CheckConfig();
    checkConfig.setPayType(payType);
    checkConfig.setCallBack(callBack);
    // Always fetches without loading and bypasses the cache check, but still rewrites the cache on
    // success.
    requestSVIP(checkConfig, false);
  }

  /**
   * 清空数据
   */
  public void onDestroy() {
    // With vipModel null, the next checkUserState must request again, because a cache hit needs a
    // loaded model.
    vipModel = null;
    cacheDay = null;
    currentId = null;
  }
}
