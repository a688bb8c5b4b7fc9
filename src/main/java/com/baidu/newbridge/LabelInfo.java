/*
 * Data holder for three strings, title, subtitle and summary, each with a getter and a setter.
 * Every accessor first offers the call to the Interceptable in $ic and touches the field only when
 * that is absent or returns null.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class LabelInfo {
    public static Interceptable $ic = null;
    public transient FieldHolder $fh;
    public String subtitle;
    public String summary;
    public String title;

    /**
     * The constructor sets no fields, so all three strings start null and the getters return null
     * until a setter runs.
     */
    public LabelInfo() {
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
     * Getters return the interceptor's object value when it gives a non-null result, otherwise the
     * stored field, which may be null.
     */
    public String getSummary() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? this.summary : (String) invokeV.objValue;
    }

    public String getSubtitle() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048577, this)) == null) ? this.subtitle : (String) invokeV.objValue;
    }

    public String getTitle() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048578, this)) == null) ? this.title : (String) invokeV.objValue;
    }

    /**
     * Setters store the value as given, including null or empty strings; a non-null interceptor
     * result skips the store and keeps the previous value.
     */
    public void setSummary(String str) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048579, this, str) == null) {
            this.summary = str;
        }
    }

    public void setSubtitle(String str) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048580, this, str) == null) {
            this.subtitle = str;
        }
    }

    public void setTitle(String str) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048581, this, str) == null) {
            this.title = str;
        }
    }
}
