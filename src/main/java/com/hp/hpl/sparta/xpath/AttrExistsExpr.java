/*
 * An attribute-based XPath boolean expression that visitors receive through visit(this) and that
 * prints as its parent's text in square brackets. The constructor, accept and toString each
 * consult the static interceptor $ic first. If $ic supplies a result, the default behaviour is
 * skipped.
 */
package com.hp.hpl.sparta.xpath;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class AttrExistsExpr extends AttrExpr {
  public static Interceptable $ic;
  public transient FieldHolder $fh;

  public AttrExistsExpr(String qualifiedAttrName) {
    // beginInit has to run before the superclass constructor, so it is evaluated as an argument of
    // this(...). It yields null unless the interceptor claims construction.
    this(qualifiedAttrName, beginInit(qualifiedAttrName));
  }

  private AttrExistsExpr(String qualifiedAttrName, InitContext context) {
    // When construction is intercepted, the attribute name comes from the context's callArgs
    // rather than the caller's argument.
    super(context != null ? (String) context.callArgs[0] : qualifiedAttrName);
    if (context != null) {
      context.thisArg = this;
      // With the superclass initialized, the new object is handed to the interceptor, which runs
      // the replacement constructor body.
      $ic.invokeInitBody(65536, context);
    }
  }

  // Runs the interceptor's pre-init hook; returns the context only when the interceptor takes over construction.
  private static InitContext beginInit(String qualifiedAttrName) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      (context.initArgs = new Object[1])[0] = qualifiedAttrName;
      interceptable.invokeUnInit(65536, context);
      if ((context.flag & 1) != 0) {
        return context;
      }
    }
    return null;
  }

  @Override
  public void accept(BooleanExprVisitor visitor) throws XPathException {
    Interceptable $ic = AttrExistsExpr.$ic;
    // A non-null result means the interceptor handled the visit, so the visitor is not called.
    if ($ic != null && $ic.invokeL(1048576, this, visitor) != null) {
      return;
    }
    visitor.visit(this);
  }

  @Override
  public String toString() {
    Interceptable $ic = AttrExistsExpr.$ic;
    if ($ic != null) {
      InterceptResult invokeV = $ic.invokeV(1048577, this);
      if (invokeV != null) {
        return (String) invokeV.objValue;
      }
    }
    // For a parent text X this yields "[X]".
    return new StringBuffer()
        .append("[").append(super.toString()).append("]").toString();
  }
}
