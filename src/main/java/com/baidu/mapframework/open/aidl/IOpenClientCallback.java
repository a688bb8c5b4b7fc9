/*
 * Callback binder that a client implements and can pass to IMapOpenService.registerCallback;
 * notifyCallback receives an IBinder. The stub's constructor attaches itself under the interface
 * descriptor, asBinder returns the stub itself, and onTransact answers the descriptor query and
 * unpacks code 1 into notifyCallback. Interception through $ic comes before each of these steps.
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
 * 本地Binder对象。客户端可实现此对象，并通过IMapOpenService进行注册
 */
public interface IOpenClientCallback extends IInterface {
  public void notifyCallback(IBinder binder) throws RemoteException;

  /**
   * 本地Binder对象。实现此Stub对象，以便于Clinet端直接绑定并调用
   */
  public static abstract class IOpenClientCallbackStub extends Binder implements IOpenClientCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * 构造IOpenClientCallbackStub
     */
    public IOpenClientCallbackStub() {
      Interceptable interceptable = $ic;
      if (interceptable != null) {
        InitContext context = TitanRuntime.newInitContext();
        interceptable.invokeUnInit(65536, context);
        int flag = context.flag;
        // If the interceptor claims construction, attachInterface below is skipped, so
        // queryLocalInterface on this binder finds nothing unless the interceptor's body attaches
        // it.
        if ((flag & 1) != 0) {
          int i = flag & 2;
          context.thisArg = this;
          interceptable.invokeInitBody(65536, context);
          return;
        }
      }
      attachInterface(this, "com.baidu.mapframework.open.aidl.IOpenClientCallback");
    }

    @Override
    public IBinder asBinder() {
      InterceptResult invokeV;
      Interceptable interceptable = $ic;
      // The stub is itself the Binder, so it returns this unless the interceptor supplies another.
      return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? this : (IBinder) invokeV.objValue;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      InterceptResult invokeCommon;
      Interceptable interceptable = $ic;
      if (interceptable != null && (invokeCommon = interceptable.invokeCommon(1048577, this, new Object[]{Integer.valueOf(code), data, reply, Integer.valueOf(flags)})) != null) {
        return invokeCommon.booleanValue;
      }
      if (code != 1) {
        // INTERFACE_TRANSACTION
        if (code != 1598968902) {
          return super.onTransact(code, data, reply, flags);
        }
        // Answers with the descriptor string alone, with no exception header before it.
        reply.writeString("com.baidu.mapframework.open.aidl.IOpenClientCallback");
        return true;
      }
      // enforceInterface checks the token the caller wrote first and throws on a mismatch, so the
      // argument is read only after it.
      data.enforceInterface("com.baidu.mapframework.open.aidl.IOpenClientCallback");
      IBinder _arg0 = data.readStrongBinder();
      notifyCallback(_arg0);
      // The reply holds only the no-exception header, since notifyCallback returns nothing.
      reply.writeNoException();
      return true;
    }
  }
}
