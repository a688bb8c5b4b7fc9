/*
 * Binder contract for sending a string request and dispatching an action/module command with an
 * optional Bundle across processes. The serving side extends IComOpenClientStub, whose onTransact
 * unpacks codes 1 and 2 and calls the abstract methods. Callers get an IComOpenClient from
 * asInterface, which returns the local object in the same process or wraps the remote IBinder in
 * IComOpenClientProxy. The proxy marshals arguments in exactly the order onTransact reads them and
 * turns to the static defaultImpl when transact returns false.
 */
package com.baidu.mapframework.open.aidl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public interface IComOpenClient extends IInterface {

  public String sendRequest(String json) throws RemoteException;

  /**
   * params may be null; the proxy writes a 1/0 presence marker before it so the stub can rebuild a
   * null Bundle.
   */
  boolean dispatchCommand(String action, String module, Bundle params) throws RemoteException;

  /**
   * 本地Binder对象需要继承并实现此Stub对象，以便于Clinet端直接绑定并调用
   */
  public static abstract class IComOpenClientStub extends Binder implements IComOpenClient {
    public static Interceptable $ic;

    public transient FieldHolder $fh;

    public IComOpenClientStub() {
      // Lets queryLocalInterface, and so asInterface, return this object itself in the same process.
      attachInterface(this, "com.baidu.mapframework.open.aidl.IComOpenClient");
    }

    /**
     * Returns the interceptor's object if it yields one, else the proxy's static defaultImpl,
     * which is null unless assigned.
     */
    public static IComOpenClient getDefaultImpl() {
      InterceptResult invokeV;
      Interceptable interceptable = $ic;
      return (interceptable == null || (invokeV = interceptable.invokeV(65536, null)) == null) ? IComOpenClientProxy.defaultImpl : (IComOpenClient) invokeV.objValue;
    }

    public static IComOpenClient asInterface(IBinder obj) {
      InterceptResult invokeL;
      Interceptable interceptable = $ic;
      if (interceptable != null && (invokeL = interceptable.invokeL(65537, null, obj)) != null) {
        return (IComOpenClient) invokeL.objValue;
      }
      if (obj == null) {
        return null;
      }
      // Same-process callers get the stub itself, registered by attachInterface in the
      // constructor, so calls skip Parcel marshalling; the instanceof check rejects an object of
      // another type registered under this descriptor.
      IInterface iin = obj.queryLocalInterface("com.baidu.mapframework.open.aidl.IComOpenClient");
      if (iin != null && (iin instanceof IComOpenClient)) {
        return (IComOpenClient) iin;
      }
      return new IComOpenClientProxy(obj);
    }

    /**
     * Code 1 is sendRequest and code 2 is dispatchCommand. Arguments are read in the order the proxy
     * writes them, and the reply is written as the proxy reads it. Other codes fall through to Binder.
     */
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      switch (code) {
        case 1: {
          data.enforceInterface("com.baidu.mapframework.open.aidl.IComOpenClient");
          String _result = sendRequest(data.readString());
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        case 2: {
          data.enforceInterface("com.baidu.mapframework.open.aidl.IComOpenClient");
          String _arg0 = data.readString();
          String _arg1 = data.readString();
          // Reads the presence marker the proxy writes: nonzero means Bundle contents follow, zero
          // means null.
          Bundle _arg2 = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
          boolean _result = dispatchCommand(_arg0, _arg1, _arg2);
          reply.writeNoException();
          reply.writeInt(_result ? 1 : 0);
          return true;
        }
        default:
          return super.onTransact(code, data, reply, flags);
      }
    }

    /**
     * Client-side implementation that forwards each call as a transaction on the binder held in
     * remote.
     */
    public static class IComOpenClientProxy implements IComOpenClient {
      public static Interceptable $ic;
      /**
       * Used only when transact returns false; the proxy reads it through getDefaultImpl, so an
       * interceptor can supply a different one.
       */
      public static IComOpenClient defaultImpl;
      public transient FieldHolder $fh;
      public IBinder remote;

      public IComOpenClientProxy(IBinder remote2) {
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
        return (interceptable == null || (invokeV = interceptable.invokeV(1048578, this)) == null) ? this.remote : (IBinder) invokeV.objValue;
      }

      @Override
      public String sendRequest(String json) throws RemoteException {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, json)) != null) {
          return (String) invokeL.objValue;
        }
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken("com.baidu.mapframework.open.aidl.IComOpenClient");
          _data.writeString(json);
          // When transact returns false and a default implementation exists, the call is replayed
          // on it with the same json; otherwise the reply is read normally.
          if (!this.remote.transact(1, _data, _reply, 0) && IComOpenClientStub.getDefaultImpl() != null) {
            return IComOpenClientStub.getDefaultImpl().sendRequest(json);
          }
          // readException rethrows any exception recorded on the serving side before the result,
          // so it must come before readString, matching writeNoException in onTransact.
          _reply.readException();
          return _reply.readString();
        } finally {
          // Both parcels come from Parcel.obtain's pool and go back on every path, including the
          // early delegation return and thrown exceptions.
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public boolean dispatchCommand(String action, String module, Bundle params) throws RemoteException {
        InterceptResult invokeLLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLLL = interceptable.invokeLLL(1048577, this, action, module, params)) != null) {
          return invokeLLL.booleanValue;
        }
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          boolean z = true;
          _data.writeInterfaceToken("com.baidu.mapframework.open.aidl.IComOpenClient");
          _data.writeString(action);
          _data.writeString(module);
          // Presence marker: 1 followed by the Bundle contents, or 0 alone for null, mirroring the
          // readInt check in onTransact.
          if (params != null) {
            _data.writeInt(1);
            params.writeToParcel(_data, 0);
          } else {
            _data.writeInt(0);
          }
          // Inverse of the sendRequest test: the reply is read when transact succeeded or no
          // default exists. For example, a false transact with a default present skips to the
          // delegation below.
          if (this.remote.transact(2, _data, _reply, 0) || IComOpenClientStub.getDefaultImpl() == null) {
            _reply.readException();
            int _result = _reply.readInt();
            // Any nonzero int counts as true; only 0 yields false.
            if (_result == 0) {
              z = false;
            }
            return z;
          }
          return IComOpenClientStub.getDefaultImpl().dispatchCommand(action, module, params);
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }
  }
}
