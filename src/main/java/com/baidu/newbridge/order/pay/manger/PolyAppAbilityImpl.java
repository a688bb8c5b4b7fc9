/*
 * Supplies the poly payment runtime with the signed-in account's bduss and the device CUID, each
 * fetched on demand from shared helpers.
 */
package com.baidu.newbridge.order.pay.manger;

import com.baidu.android.common.util.DeviceId;
import com.baidu.crm.utils.app.SystemManager;
import com.baidu.newbridge.utils.user.AccountUtils;
import com.baidu.poly.runtime.i.BdtlsAbility;
import com.baidu.poly.runtime.i.IPolyAppAbility;
import com.baidu.poly.runtime.i.IPolyExternalAbility;

/**
 * poly支付能力回调的具体实现类
 */
public class PolyAppAbilityImpl implements IPolyAppAbility {

  @Override
  public BdtlsAbility getBdtlsAbility() {
    return null;
  }

  @Override
  public String getBduss() {
    return AccountUtils.getInstance().getBduss();
  }

  @Override
  public String getCuid() {
    // Starts empty so that an exception from DeviceId.getCUID still yields a non-null result; the
    // exception is printed and swallowed.
    String cuid = "";
    try {
      cuid = DeviceId.getCUID(SystemManager.getContext());
    } catch (Exception e) {
      e.printStackTrace();
    }
    return cuid;
  }

  @Override
  public IPolyExternalAbility getPolyExternalAbility() {
    return null;
  }

  @Override
  public String getSofireZid(int method) {
    return null;
  }
}
