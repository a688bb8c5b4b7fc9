package com.baidu.barouter.interfaces;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 参数实体字段的校验配置，未标注的字段为必传
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface BAParams {
    /**
     * 是否必传
     */
    boolean necessary() default true;
}
