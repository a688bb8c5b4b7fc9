/*
 * Stand-in for the Titan hot-fix runtime (com.baidu.titan.sdk.runtime), which no registry serves.
 * No patch is ever loaded here: every $ic field stays null, so each guarded body runs as written.
 */
package com.baidu.titan.sdk.runtime;

/** A patch's hook for one class; the called shapes only: L object, I int, Z boolean, J long, F float, B byte. */
public interface Interceptable {
    void invokeUnInit(int methodId, InitContext context);

    void invokeInitBody(int methodId, InitContext context);

    InterceptResult invokeCommon(int methodId, Object thisArg, Object[] args);

    InterceptResult invokeV(int methodId, Object thisArg);

    InterceptResult invokeL(int methodId, Object thisArg, Object arg0);

    InterceptResult invokeLL(int methodId, Object thisArg, Object arg0, Object arg1);

    InterceptResult invokeI(int methodId, Object thisArg, int arg0);

    InterceptResult invokeLLL(int methodId, Object thisArg, Object arg0, Object arg1, Object arg2);

    InterceptResult invokeZ(int methodId, Object thisArg, boolean arg0);

    InterceptResult invokeIL(int methodId, Object thisArg, int arg0, Object arg1);

    InterceptResult invokeLI(int methodId, Object thisArg, Object arg0, int arg1);

    InterceptResult invokeJ(int methodId, Object thisArg, long arg0);

    InterceptResult invokeLLLL(int methodId, Object thisArg, Object arg0, Object arg1, Object arg2, Object arg3);

    InterceptResult invokeII(int methodId, Object thisArg, int arg0, int arg1);

    InterceptResult invokeLLI(int methodId, Object thisArg, Object arg0, Object arg1, int arg2);

    InterceptResult invokeLZ(int methodId, Object thisArg, Object arg0, boolean arg1);

    InterceptResult invokeLIII(int methodId, Object thisArg, Object arg0, int arg1, int arg2, int arg3);

    InterceptResult invokeLIL(int methodId, Object thisArg, Object arg0, int arg1, Object arg2);

    InterceptResult invokeIIL(int methodId, Object thisArg, int arg0, int arg1, Object arg2);

    InterceptResult invokeF(int methodId, Object thisArg, float arg0);

    InterceptResult invokeLF(int methodId, Object thisArg, Object arg0, float arg1);

    InterceptResult invokeLLZ(int methodId, Object thisArg, Object arg0, Object arg1, boolean arg2);

    InterceptResult invokeLII(int methodId, Object thisArg, Object arg0, int arg1, int arg2);

    InterceptResult invokeILL(int methodId, Object thisArg, int arg0, Object arg1, Object arg2);

    InterceptResult invokeLLLLL(int methodId, Object thisArg, Object arg0, Object arg1, Object arg2, Object arg3, Object arg4);

    InterceptResult invokeLJ(int methodId, Object thisArg, Object arg0, long arg1);

    InterceptResult invokeLLIL(int methodId, Object thisArg, Object arg0, Object arg1, int arg2, Object arg3);

    InterceptResult invokeZL(int methodId, Object thisArg, boolean arg0, Object arg1);

    InterceptResult invokeIIII(int methodId, Object thisArg, int arg0, int arg1, int arg2, int arg3);

    InterceptResult invokeLLLI(int methodId, Object thisArg, Object arg0, Object arg1, Object arg2, int arg3);

    InterceptResult invokeLLII(int methodId, Object thisArg, Object arg0, Object arg1, int arg2, int arg3);

    InterceptResult invokeLILL(int methodId, Object thisArg, Object arg0, int arg1, Object arg2, Object arg3);

    InterceptResult invokeIII(int methodId, Object thisArg, int arg0, int arg1, int arg2);

    InterceptResult invokeB(int methodId, Object thisArg, byte arg0);

    InterceptResult invokeJL(int methodId, Object thisArg, long arg0, Object arg1);
}
