/*
 * A cache rule holding a normalized URL string and an enabled flag. The constructor passes its
 * input through UrlNormalizer.normalize before storing it, so getUrl, equals, hashCode and
 * toString all work on the normalized form. Equality and hashing use only the URL, so two rules
 * that differ only in enabled compare equal. matchesUri is a one-way substring test. Each method
 * and the two-argument constructor first offer the call to interceptor $ic.
 */
package com.baidu.newbridge;

import android.net.Uri;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class UrlRule implements CacheRule {
  public static Interceptable $ic;
  /**
   * Holds the string returned by UrlNormalizer.normalize, not the raw constructor argument.
   */
  public String url;
  public boolean enabled;
  public transient FieldHolder $fh;

  /**
   * Rules built this way start disabled.
   */
  public UrlRule(String str) {
    this(str, false);
  }

  public UrlRule(String url, boolean enabled) {
    Interceptable ic = $ic;
    if (ic != null) {
      InitContext context = TitanRuntime.newInitContext();
      Object[] initArgs = new Object[2];
      context.initArgs = initArgs;
      initArgs[0] = url;
      initArgs[1] = Boolean.valueOf(enabled);
      ic.invokeUnInit(65537, context);
      int flag = context.flag;
      if ((flag & 1) != 0) {
        int i = flag & 2;
        context.thisArg = this;
        ic.invokeInitBody(65537, context);
        return;
      }
    }
    // Normalizing here makes rules created from differently written forms of a URL compare and
    // hash alike, as far as UrlNormalizer maps them to the same string.
    this.url = UrlNormalizer.normalize(url);
    this.enabled = enabled;
  }

  @Override
  public String getUrl() {
    InterceptResult invokeV;
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      invokeV = interceptable.invokeV(1048576, this);
      if (invokeV != null) {
        return (String) invokeV.objValue;
      }
    }
    return url;
  }

  @Override
  public boolean matchesUri(Uri uri) {
    InterceptResult invokeL;
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      invokeL = interceptable.invokeL(1048577, this, uri);
      if (invokeL != null) {
        return invokeL.booleanValue;
      }
    }
    return this.url.contains(uri.toString());
  }

  @Override
  public boolean isEnabled() {
    InterceptResult invokeV;
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      invokeV = interceptable.invokeV(1048578, this);
      if (invokeV != null) {
        return invokeV.booleanValue;
      }
    }
    return this.enabled;
  }

  @Override
  public boolean equals(Object object) {
    InterceptResult invokeL;
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      invokeL = interceptable.invokeL(1048579, this, object);
      if (invokeL != null) {
        return invokeL.booleanValue;
      }
    }
    if (object == this) {
      return true;
    }
    // instanceof is false for null, so equals(null) returns false; enabled is not compared, in
    // line with hashCode, which also uses url alone.
    if (object instanceof UrlRule) {
      return this.url.equals(((UrlRule) object).url);
    }
    return false;
  }

  @Override
  public int hashCode() {
    InterceptResult invokeV;
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      invokeV = interceptable.invokeV(1048580, this);
      if (invokeV != null) {
        return invokeV.intValue;
      }
    }
    return this.url.hashCode();
  }

  @Override
  public String toString() {
    InterceptResult invokeV;
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      invokeV = interceptable.invokeV(1048581, this);
      if (invokeV != null) {
        return (String) invokeV.objValue;
      }
    }
    return this.url;
  }
}
