/*
 * Dismiss listener that holds a coupon dialog and a list. On dismissal it passes both, together
 * with the dismissed dialog interface, to CouponDialog's static handler. A non-null result from
 * the interceptor in $ic replaces that call.
 */
package com.baidu.newbridge;

import android.content.DialogInterface;

import com.baidu.newbridge.order.pay.coupon.CouponDialog;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.List;

public final class CouponDialogDismissListener implements DialogInterface.OnDismissListener {
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   /**
    * Raw list supplied by the creator; the listener passes it on without touching its contents.
    */
   public final List coupons;
   public final CouponDialog dialog;

   public CouponDialogDismissListener(CouponDialog couponDialog, List list) {
      this.dialog = couponDialog;
      this.coupons = list;
   }

   @Override
   public final void onDismiss(DialogInterface it) {
      Interceptable interceptable = $ic;
      if (interceptable == null || interceptable.invokeL(1048576, this, it) == null) {
         CouponDialog.onDialogDismiss(this.dialog, this.coupons, it);
      }
   }
}
