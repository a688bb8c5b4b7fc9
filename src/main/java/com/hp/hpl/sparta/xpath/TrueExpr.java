/*
 * A shared XPath boolean expression that visitors receive through visit(this) and that renders as
 * an empty string by default. Its static initializer first asks the class-init interceptor storage
 * whether to replace class setup, and it may install $ic along the way. The private constructors
 * use the same pre-init and init-body hooks. accept and toString defer to $ic whenever it returns
 * a result.
 */
package com.hp.hpl.sparta.xpath;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class TrueExpr extends BooleanExpr {
  /**
   * Null if class initialization was intercepted, otherwise the single instance. Only this
   * initializer can create it, since the constructors are private.
   */
  public final static TrueExpr INSTANCE;
  public static Interceptable $ic;
  public transient FieldHolder $fh;

  static {
    ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
    // Set when the interceptor replaces the class initialization.
    boolean intercepted = false;
    if (interceptable != null) {
      // The interceptor lookup is keyed by a class id and the class descriptor.
      InterceptResult result = interceptable.invokeClinit(1388120490, "Lcom/hp/hpl/sparta/xpath/TrueExpr;");
      if (result != null) {
        Interceptable interceptor = result.interceptor;
        if (interceptor != null) {
          $ic = interceptor;
        }
        // Flag bit 1 means class setup was taken over. The post-clinit hook runs and the default
        // instance is not created.
        if ((result.flags & 1) != 0) {
          interceptable.invokePostClinit(1388120490, "Lcom/hp/hpl/sparta/xpath/TrueExpr;");
          intercepted = true;
        }
      }
    }
    INSTANCE = intercepted ? null : new TrueExpr();
  }

  private TrueExpr() {
    this(beginInit());
  }

  private TrueExpr(InitContext context) {
    super();
    if (context != null) {
      context.thisArg = this;
      // Runs after super() so the interceptor receives a fully constructed superclass part.
      $ic.invokeInitBody(65537, context);
    }
  }

  // Runs the interceptor's pre-init hook; returns the context only when the interceptor takes over construction.
  private static InitContext beginInit() {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      interceptable.invokeUnInit(65537, context);
      if ((context.flag & 1) != 0) {
        return context;
      }
    }
    return null;
  }

  @Override
  public void accept(BooleanExprVisitor visitor) {
    Interceptable $ic = TrueExpr.$ic;
    // A non-null result means the visit was handled and the visitor is skipped.
    if ($ic != null && $ic.invokeL(1048576, this, visitor) != null) {
      return;
    }
    visitor.visit(this);
  }

  @Override
  public String toString() {
    Interceptable $ic = TrueExpr.$ic;
    if ($ic != null) {
      InterceptResult invokeV = $ic.invokeV(1048577, this);
      if (invokeV != null) {
        return (String) invokeV.objValue;
      }
    }
    // The empty string is returned unless the interceptor supplied text.
    return "";
  }
}
