/*
 * Represents one segment of tagged text: node holds the tag name, text holds the inner or plain
 * text, and attribute maps attribute names to values. HTMLParser.parser fills these segments, and
 * HTMLParser.getHTMLText reads node and attribute to choose how to style text. Every method first
 * calls the static Titan interceptor $ic and returns its result when that result is non-null.
 * Otherwise the method falls through to plain field access.
 */
package com.baidu.newbridge.utils.html;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.Map;

public class HTMLData {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Stays null for plain-text segments and for tags without attributes, because
     * HTMLParser.parser only calls setAttribute when the tag has at least one attribute.
     */
    public Map<String, String> attribute;
    /**
     * Null for plain-text runs between tags, which makes getHTMLText append them unstyled.
     */
    public String node;
    public String text;

    public HTMLData() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }

    /**
     * Returns null when the map was never set, so callers can look up an attribute on a plain-text
     * segment without a null check; for example, get("href") on an untagged run gives null.
     */
    public String get(String str) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, str)) != null) {
            return (String) invokeL.objValue;
        }
        Map<String, String> map = this.attribute;
        if (map == null) {
            return null;
        }
        return map.get(str);
    }

    public Map<String, String> getAttribute() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // A non-null interceptor result replaces the field value; otherwise the stored map is
        // returned as set, with no copy.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048577, this)) == null) ? this.attribute : (Map) invokeV.objValue;
    }

    public String getNode() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048578, this)) == null) ? this.node : (String) invokeV.objValue;
    }

    public String getText() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048579, this)) == null) ? this.text : (String) invokeV.objValue;
    }

    public void setAttribute(Map<String, String> map) {
        Interceptable interceptable = $ic;
        // The assignment is skipped whenever the interceptor returns non-null, so an active
        // interceptor takes over the write.
        if (interceptable == null || interceptable.invokeL(1048580, this, map) == null) {
            this.attribute = map;
        }
    }

    public void setNode(String node) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048581, this, node) == null) {
            this.node = node;
        }
    }

    public void setText(String text) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048582, this, text) == null) {
            this.text = text;
        }
    }

    @Override
    public String toString() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048583, this)) != null) {
            return (String) invokeV.objValue;
        }
        // Builds a debug form such as HTMLData{text='b', node='em', attribute=null}.
        return "HTMLData{text='" + this.text + "', node='" + this.node + "', attribute=" + this.attribute + '}';
    }
}
