/*
 * Base player configuration that stores only a tag. getContent returns null and both updateContent
 * variants do nothing unless $ic handles the call, so subclasses such as JsonPlayerConfig supply
 * the real behaviour.
 */
package com.baidu.cyberplayer.sdk.playconfig;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.LinkedHashMap;

public abstract class PlayerConfig implements IPlayerConfig {
    /**
     * When set, each method passes its call and a numeric id to $ic, and returns the non-null
     * result instead of running its body.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public String mTag;

    public PlayerConfig(String tag) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{tag};
            interceptable.invokeUnInit(65536, context);
            if ((context.flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        // Reached only when $ic is absent or flag bit 1 is clear; otherwise the early return skips
        // this line and mTag is left for the intercepting init body to set.
        mTag = tag;
    }

    @Override
    public String getTag() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if ((interceptable != null) && (invokeV = interceptable.invokeV(1048577, this)) != null) {
            return (String) invokeV.objValue;
        }
        return mTag;
    }

    @Override
    public String getContent() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if ((interceptable != null) && (invokeV = interceptable.invokeV(1048576, this)) != null) {
            return (String) invokeV.objValue;
        }
        return null;
    }

    @Override
    public void updateContent(String content) {
        Interceptable interceptable = $ic;
        if ((interceptable != null) && interceptable.invokeL(1048578, this, content) != null) {
            return;
        }
    }

    @Override
    public void updateContent(String key, String value, LinkedHashMap<String, String> cond) {
        Interceptable interceptable = $ic;
        if ((interceptable != null) && interceptable.invokeLLL(1048579, this, key, value, cond) != null) {
            return;
        }
    }
}
