package com.baidu.barouter.interfaces;

/**
 * 页面声明自己需要的参数实体，BACheckParamsIntercept 按 T 的字段校验跳转参数
 *
 * @param <T> 参数实体，需要无参构造
 */
public interface IModuleParams<T> {
}
