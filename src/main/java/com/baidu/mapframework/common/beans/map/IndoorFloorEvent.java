/*
 * Event pairing indoor floor info with a flag for showing UI. Both constructors route through
 * init, which alone writes the two fields. The one-argument form passes null info unless the
 * interceptor in $ic claims it and supplies both arguments through callArgs, which init then
 * receives before invokeInitBody runs.
 */
package com.baidu.mapframework.common.beans.map;

import com.baidu.platform.comapi.map.IndoorMapInfo;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class IndoorFloorEvent {
  public static Interceptable $ic;
  public transient FieldHolder $fh;

  public IndoorMapInfo indoorMapInfo;

  public boolean isShowUi;

  public IndoorFloorEvent(IndoorMapInfo indoorMapInfo, boolean isShowUi){
    init(indoorMapInfo, isShowUi);
  }

  public IndoorFloorEvent(boolean isShowUi){
    initShowUi(isShowUi);
  }

  private void init(IndoorMapInfo indoorMapInfo, boolean isShowUi) {
    // 热修复拦截入口
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      context.initArgs = new Object[]{indoorMapInfo, isShowUi};
      interceptable.invokeUnInit(65536, context);
      int flag = context.flag;
      // When bit 1 is set, the interceptor's init body takes the place of the assignments below,
      // so neither field is written here.
      if ((flag & 1) != 0) {
        int i = flag & 2;
        context.thisArg = this;
        interceptable.invokeInitBody(65536, context);
        return;
      }
    }
    this.indoorMapInfo = indoorMapInfo;
    this.isShowUi = isShowUi;
  }

  private void initShowUi(boolean isShowUi) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      context.initArgs = new Object[]{isShowUi};
      interceptable.invokeUnInit(65537, context);
      int flag = context.flag;
      if ((flag & 1) != 0) {
        int i = flag & 2;
        // 使用拦截器提供的参数调用双参数初始化
        Object[] callArgs = context.callArgs;
        // callArgs must hold an IndoorMapInfo or null at index 0 and a Boolean at index 1, or the
        // casts and indexing throw; init then runs its own interception check as well.
        init((IndoorMapInfo) callArgs[0], ((Boolean) callArgs[1]).booleanValue());
        context.thisArg = this;
        interceptable.invokeInitBody(65537, context);
        return;
      }
    }
    // Default path leaves indoorMapInfo null, so only isShowUi carries information.
    init(null, isShowUi);
  }
}
