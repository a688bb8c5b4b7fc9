/*
 * A jsoup Element subclass that keeps its own list of appended children. Construction goes through
 * a static helper that asks the Titan interceptor first; if the patch claims the constructor, its
 * arguments replace the caller's in the super call and the patch runs the body. appendChild and
 * equals also defer to the interceptor before their default logic.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import org.jsoup.nodes.Attributes;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ElementWrapper extends Element {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Filled only by appendChild here, which does not call the superclass appendChild, so these
     * nodes are not added to jsoup's own child list.
     */
    public Elements children = new Elements();

    public ElementWrapper(HtmlTag tag, String baseUri, Attributes attributes) {
        // The helper must run before super, which Java allows only inside an argument expression;
        // it returns null when no patch takes over.
        this(interceptInit(tag, baseUri, attributes), tag, baseUri, attributes);
    }

    // A non-null context means a Titan patch supplies the super arguments and the constructor body
    private ElementWrapper(InitContext context, HtmlTag tag, String baseUri, Attributes attributes) {
        super(context != null ? (HtmlTag) context.callArgs[0] : tag,
                context != null ? (String) context.callArgs[1] : baseUri,
                context != null ? (Attributes) context.callArgs[2] : attributes);
        if (context != null) {
            context.thisArg = this;
            $ic.invokeInitBody(65536, context);
        }
    }

    /**
     * Returns the context only when the interceptor sets bit 1 of its flag, meaning the patch
     * replaces construction; otherwise null.
     */
    private static InitContext interceptInit(HtmlTag tag, String baseUri, Attributes attributes) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] os = new Object[3];
            context.initArgs = os;
            os[0] = tag;
            os[1] = baseUri;
            os[2] = attributes;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                return context;
            }
        }
        return null;
    }

    public ElementWrapper appendChild(Element child) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, child);
            if (result != null) {
                return (ElementWrapper) result.objValue;
            }
        }
        // Returns this so calls can be chained; adding the same child twice stores it twice, since
        // Elements is a list.
        children.add(child);
        return this;
    }

    @Override
    public boolean equals(Object to) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048577, this, to);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return super.equals(to);
    }


}
