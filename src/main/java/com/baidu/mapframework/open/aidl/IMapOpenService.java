/*
 * Binder contract with one call, registerCallback, which hands an IOpenClientCallback binder to
 * the service. asInterface returns a local IMapOpenService attached to the binder under this
 * descriptor, or wraps a remote binder in IMapOpenServiceProxy. The proxy writes the callback's
 * binder under transaction code 1 and, if transact returns false, repeats the call on the static
 * defaultImpl. The interceptor in $ic is consulted first, and a non-null result replaces the
 * normal path.
 */
package com.baidu.mapframework.open.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * 地图接口
 */
public interface IMapOpenService extends IInterface {
  public void registerCallback(IOpenClientCallback callback) throws RemoteException;

  /**
   * 本地Binder对象。实现此Stub对象，以便于Clinet端直接绑定并调用
   */
  public static abstract class IMapOpenServiceStub extends Binder implements IMapOpenService {
    public static Interceptable $ic;

    public transient FieldHolder $fh;

    /**
     * Interceptor result first, then the proxy's static defaultImpl, which is null unless
     * assigned.
     */
    public static IMapOpenService getDefaultImpl() {
      InterceptResult invokeV;
      Interceptable interceptable = $ic;
      return (interceptable == null || (invokeV = interceptable.invokeV(65536, null)) == null) ? IMapOpenServiceProxy.defaultImpl : (IMapOpenService) invokeV.objValue;
    }

    public static IMapOpenService asInterface(IBinder obj) {
      InterceptResult invokeL;
      Interceptable interceptable = $ic;
      if (interceptable != null && (invokeL = interceptable.invokeL(65537, null, obj)) != null) {
        return (IMapOpenService) invokeL.objValue;
      }
      if (obj == null) {
        return null;
      }
      // Returns the local object only when one was attached under this descriptor and implements
      // IMapOpenService; otherwise every call crosses the binder through the proxy.
      IInterface iin = obj.queryLocalInterface("com.baidu.mapframework.open.aidl.IMapOpenService");
      if (iin != null && (iin instanceof IMapOpenService)) {
        return (IMapOpenService) iin;
      }
      return new IMapOpenServiceProxy(obj);
    }

    public static class IMapOpenServiceProxy implements IMapOpenService {
      public static Interceptable $ic;
      public static IMapOpenService defaultImpl;
      public transient FieldHolder $fh;
      public IBinder remote;

      public IMapOpenServiceProxy(IBinder remote2) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
          InitContext newInitContext = TitanRuntime.newInitContext();
          newInitContext.initArgs = new Object[]{remote2};
          interceptable.invokeUnInit(65536, newInitContext);
          int i = newInitContext.flag;
          if ((i & 1) != 0) {
            int i2 = i & 2;
            newInitContext.thisArg = this;
            interceptable.invokeInitBody(65536, newInitContext);
            return;
          }
        }
        this.remote = remote2;
      }

      @Override
      public IBinder asBinder() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048577, this)) == null) ? this.remote : (IBinder) invokeV.objValue;
      }

      @Override
      public void registerCallback(IOpenClientCallback callback) throws RemoteException {
        Interceptable interceptable = $ic;
        // Unlike the value-returning methods, any non-null interceptor result simply ends the
        // call, since there is nothing to return.
        if (interceptable == null || interceptable.invokeL(1048576, this, callback) == null) {
          Parcel _data = Parcel.obtain();
          Parcel _reply = Parcel.obtain();
          try {
            _data.writeInterfaceToken("com.baidu.mapframework.open.aidl.IMapOpenService");
            // Only the callback's binder crosses the process boundary; a null callback is sent as
            // a null binder.
            _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
            // The reply carries no value, but readException still rethrows a remote exception; a
            // false transact with a default present re-runs registerCallback on it instead.
            if (this.remote.transact(1, _data, _reply, 0) || IMapOpenServiceStub.getDefaultImpl() == null) {
              _reply.readException();
            } else {
              IMapOpenServiceStub.getDefaultImpl().registerCallback(callback);
            }
          } finally {
            // Parcels go back to the pool on every path.
            _reply.recycle();
            _data.recycle();
          }
        }
      }
    }
  }
}
