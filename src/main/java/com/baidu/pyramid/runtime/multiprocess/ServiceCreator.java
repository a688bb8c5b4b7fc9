/*
 * Keeps a per-process registry of named IBinder services in two tables. Built-in entries are
 * produced on demand by ServiceCreator subclasses installed through init or install. Runtime
 * entries are added with addService as holders that carry an exported flag. getService checks the
 * built-in table first and falls back to the runtime one, and adding or removing runtime entries
 * is refused unless the binder caller runs under this process's own uid.
 */
package com.baidu.pyramid.runtime.multiprocess;

import android.os.Binder;
import android.os.IBinder;
import android.os.Process;

import com.baidu.pyramid.runtime.multiprocess.ioc.ServiceCreatorInjector;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ServiceCreator {

  public static class ServiceHolder {
    public IBinder binder;
    public boolean exported = false;

    private ServiceHolder() {
    }
  }

  /**
   * Written only by install, and without locking, unlike the concurrent runtime table.
   */
  public static final HashMap<String, ServiceCreator> sBuildInServiceMap = new HashMap<>();

  public static final ConcurrentHashMap<String, ServiceHolder> sServicesMap = new ConcurrentHashMap<>();

  public String mServiceName;

  public ServiceCreator(String serviceName) {
    mServiceName = serviceName;
  }

  public static void addService(String name, IBinder binder, boolean exported) {
    if (Binder.getCallingUid() != Process.myUid()) {
      throw new SecurityException();
    }
    // A name already taken by a built-in creator is rejected, because getService would resolve it
    // to the creator and never reach this holder.
    if (sBuildInServiceMap.get(name) != null) {
      throw new IllegalArgumentException();
    }
    ServiceHolder serviceHolder = new ServiceHolder();
    serviceHolder.binder = binder;
    serviceHolder.exported = exported;
    sServicesMap.put(name, serviceHolder);
  }

  public static IBinder getService(String name) {
    ServiceCreator serviceCreator = sBuildInServiceMap.get(name);
    if (serviceCreator != null) {
      serviceCreator.ensurePermission();
      return serviceCreator.getService();
    } else {
      ServiceHolder serviceHolder = sServicesMap.get(name);
      if (serviceHolder != null) {
        // A non-exported holder is returned only to callers with this process's uid; an exported
        // one is returned to any caller.
        if (!serviceHolder.exported) {
          if (Binder.getCallingUid() != Process.myUid()) {
            throw new SecurityException();
          }
        }
        return serviceHolder.binder;
      }
    }
    // An unknown name yields null rather than an exception.
    return null;
  }

  public void ensurePermission() {
    if (Binder.getCallingUid() != Process.myUid()) {
      throw new SecurityException();
    }
  }

  public String getName() {
    return mServiceName;
  }

  public abstract IBinder getService();

  public static void init() {
    List<ServiceCreator> buildInServiceCreator = ServiceCreatorInjector.getBuildInServiceCreator();
    if (buildInServiceCreator != null) {
      for (ServiceCreator creator : buildInServiceCreator) {
        install(creator);
      }
    }
  }

  public static void install(ServiceCreator creator) {
    // put returns the previous creator, so a second creator with the same name throws, although
    // the map then already holds the newer one.
    if (sBuildInServiceMap.put(creator.getName(), creator) != null) {
      throw new IllegalStateException("dup of" + creator.getName());
    }
  }

  public static boolean removeService(String name) {
    if (Binder.getCallingUid() != Process.myUid()) {
      throw new SecurityException();
    }
    // True only when an entry existed; built-in creators are never removed here.
    return sServicesMap.remove(name) != null;
  }
}
