/*
 * Matches argument types against declared parameter types for reflection. isAssignable decides
 * whether one type can be passed where another is declared, using equality, primitive widening,
 * subclassing and optional boxing; isApplicable applies that check position by position to
 * parameter lists. The distance methods score how far each actual type is from a declared one, and
 * compareByDistance ranks two candidate signatures by those scores. The static initializer builds
 * the widening order and the boxing maps these methods read. Each static method first offers its
 * call to the Titan hook $ic and returns the hook's result when it is non-null.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.dxmpay.apollon.utils.reflect.Utils;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Member;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

public class MethodMatchUtils {
    /**
     * Primitive types in widening order: byte, short, char, int, long, float, double. boolean is
     * not included. primitiveDistance counts steps along this order, so reordering it changes
     * every score.
     */
    public static final Class<?>[] PRIMITIVE_TYPES;
    public static final Map<Class<?>, Class<?>> PRIMITIVE_TO_WRAPPER;
    /**
     * Inverse of PRIMITIVE_TO_WRAPPER, without void, because void maps to itself. Its keys are
     * wrappers only, so looking up a primitive yields null.
     */
    public static final Map<Class<?>, Class<?>> WRAPPER_TO_PRIMITIVE;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    // True when none of the public, protected and private bits is set
    public static boolean isPublicModifier(int i) {
        InterceptResult invokeI;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeI = interceptable.invokeI(65540, null, i)) == null) {
            return (i & 7) == 0;
        }
        return invokeI.booleanValue;
    }

    public static boolean isPublicMember(Member member) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeL = interceptable.invokeL(65544, null, member)) == null) {
            return member != null && Modifier.isPublic(member.getModifiers()) && !member.isSynthetic();
        }
        return invokeL.booleanValue;
    }

    /**
     * toClassArray must be at least as long as classArray, because the loop indexes both by
     * classArray's length. Every position must pass isAssignable with the same autoboxing setting.
     */
    public static boolean isApplicable(Class<?>[] classArray, Class<?>[] toClassArray, boolean autoboxing) {
        InterceptResult invokeLLZ;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeLLZ = interceptable.invokeLLZ(65545, null, classArray, toClassArray, autoboxing)) == null) {
            if (!Utils.b(classArray, toClassArray)) {
                return false;
            }
            if (classArray == null) {
                classArray = Utils.b;
            }
            if (toClassArray == null) {
                toClassArray = Utils.b;
            }
            for (int i = 0; i < classArray.length; i++) {
                if (!isAssignable(classArray[i], toClassArray[i], autoboxing)) {
                    return false;
                }
            }
            return true;
        }
        return invokeLLZ.booleanValue;
    }

    public static boolean isAssignable(Class<?> cls, Class<?> toClass, boolean autoboxing) {
        InterceptResult invokeLLZ;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeLLZ = interceptable.invokeLLZ(65542, null, cls, toClass, autoboxing)) == null) {
            if (toClass == null) {
                return false;
            }
            // A null source stands for a null value, which fits any reference type but no
            // primitive.
            if (cls == null) {
                return !toClass.isPrimitive();
            }
            // Boxing step: a primitive source with a reference target is boxed, and a reference
            // source with a primitive target is unboxed; a reference that is not a wrapper unboxes
            // to null and fails. Example: Integer to long unboxes to int, which then widens to
            // long, giving true. With autoboxing off, the same pair reaches the primitive check
            // below as Integer and fails there.
            if (autoboxing) {
                if (cls.isPrimitive() && !toClass.isPrimitive()) {
                    cls = toWrapperType(cls);
                    if (cls == null) {
                        return false;
                    }
                }
                if (toClass.isPrimitive() && !cls.isPrimitive()) {
                    cls = toPrimitiveType(cls);
                    if (cls == null) {
                        return false;
                    }
                }
            }
            if (cls.equals(toClass)) {
                return true;
            }
            // A type that is still primitive here can only reach another primitive, so int to
            // Object with autoboxing off returns false.
            if (cls.isPrimitive()) {
                if (toClass.isPrimitive()) {
                    // Widening primitive conversions
                    if (Integer.TYPE.equals(cls)) {
                        return Long.TYPE.equals(toClass) || Float.TYPE.equals(toClass) || Double.TYPE.equals(toClass);
                    } else if (Long.TYPE.equals(cls)) {
                        return Float.TYPE.equals(toClass) || Double.TYPE.equals(toClass);
                    } else if (Boolean.TYPE.equals(cls)) {
                        return false;
                    } else {
                        if (Double.TYPE.equals(cls)) {
                            return false;
                        }
                        if (Float.TYPE.equals(cls)) {
                            return Double.TYPE.equals(toClass);
                        } else if (Character.TYPE.equals(cls)) {
                            return Integer.TYPE.equals(toClass) || Long.TYPE.equals(toClass) || Float.TYPE.equals(toClass) || Double.TYPE.equals(toClass);
                        } else if (Short.TYPE.equals(cls)) {
                            return Integer.TYPE.equals(toClass) || Long.TYPE.equals(toClass) || Float.TYPE.equals(toClass) || Double.TYPE.equals(toClass);
                        } else if (Byte.TYPE.equals(cls)) {
                            return Short.TYPE.equals(toClass) || Integer.TYPE.equals(toClass) || Long.TYPE.equals(toClass) || Float.TYPE.equals(toClass) || Double.TYPE.equals(toClass);
                        } else {
                            return false;
                        }
                    }
                }
                return false;
            }
            // Both types are references here, so ordinary subclass and interface assignability
            // decides.
            return toClass.isAssignableFrom(cls);
        }
        return invokeLLZ.booleanValue;
    }

    public static Class<?> toPrimitiveType(Class<?> cls) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeL = interceptable.invokeL(65547, null, cls)) == null) {
            return WRAPPER_TO_PRIMITIVE.get(cls);
        }
        return (Class) invokeL.objValue;
    }

    public static Class<?> toWrapperType(Class<?> cls) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeL = interceptable.invokeL(65539, null, cls)) == null) {
            // Null and reference types come back unchanged. void maps to itself, so boxing void
            // still yields a primitive.
            return (cls == null || !cls.isPrimitive()) ? cls : PRIMITIVE_TO_WRAPPER.get(cls);
        }
        return (Class) invokeL.objValue;
    }

    public static float primitiveDistance(Class<?> srcClass, Class<?> destClass) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeLL = interceptable.invokeLL(65548, null, srcClass, destClass)) == null) {
            Class<?> primitiveType = srcClass.isPrimitive() ? srcClass : toPrimitiveType(srcClass);
            int i = 0;
            // A wrapper source starts at 0.1 to charge for unboxing; srcClass must not be null.
            // Example, short to long: short, char and int match in turn, each adding 0.1, so the
            // result is about 0.3. A target that comes before the source in the order is never
            // reached, so the walk runs off the end of the array. A type not in PRIMITIVE_TYPES,
            // such as boolean, never matches and keeps the starting cost.
            float f = srcClass.isPrimitive() ? 0.0f : 0.1f;
            // Walk up the widening chain, adding a step cost per widening
            while (primitiveType != destClass && i < PRIMITIVE_TYPES.length) {
                if (primitiveType == PRIMITIVE_TYPES[i]) {
                    f += 0.1f;
                    primitiveType = i < PRIMITIVE_TYPES.length - 1 ? PRIMITIVE_TYPES[i + 1] : null;
                }
                i++;
            }
            return f;
        }
        return invokeLL.floatValue;
    }

    public static float inheritanceDistance(Class<?> cls, Class<?> toClass) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeLL = interceptable.invokeLL(65546, null, cls, toClass)) == null) {
            if (toClass.isPrimitive()) {
                return primitiveDistance(cls, toClass);
            }
            float f = 0.0f;
            // Each superclass step costs 1. For an interface target, the walk stops with 0.25
            // added once the current class converts to it, so ArrayList to List scores 0.25.
            // Walking past Object without reaching the target adds 1.5, so String to Integer
            // scores 1 + 1 + 1.5 = 3.5, and a null source scores 1.5.
            while (cls != null && !toClass.equals(cls)) {
                if (toClass.isInterface() && isConvertible(cls, toClass)) {
                    f += 0.25f;
                    break;
                }
                f += 1.0f;
                cls = cls.getSuperclass();
            }
            if (cls == null) {
                f += 1.5f;
            }
            return f;
        }
        return invokeLL.floatValue;
    }

    public static float totalDistance(Class<?>[] srcTypes, Class<?>[] destTypes) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeLL = interceptable.invokeLL(65537, null, srcTypes, destTypes)) == null) {
            float f = 0.0f;
            // destTypes must be at least as long as srcTypes. An empty srcTypes gives 0.
            for (int i = 0; i < srcTypes.length; i++) {
                f += inheritanceDistance(srcTypes[i], destTypes[i]);
            }
            return f;
        }
        return invokeLL.floatValue;
    }

    public static boolean isConvertible(Class<?> cls, Class<?> toClass) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeLL = interceptable.invokeLL(65541, null, cls, toClass)) == null) {
            return isAssignable(cls, toClass, true);
        }
        return invokeLL.booleanValue;
    }

    public static boolean makeAccessible(AccessibleObject accessibleObject) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeL = interceptable.invokeL(65543, null, accessibleObject)) == null) {
            // Returns true only when this call switched accessibility on. A null or already
            // accessible object, a non-public member, a declaring class whose modifiers fail
            // isPublicModifier, or a SecurityException all give false. The cast needs an object
            // that is also a Member, as Field, Method and Constructor are.
            if (accessibleObject != null && !accessibleObject.isAccessible()) {
                Member member = (Member) accessibleObject;
                if (!accessibleObject.isAccessible() && Modifier.isPublic(member.getModifiers()) && isPublicModifier(member.getDeclaringClass().getModifiers())) {
                    try {
                        accessibleObject.setAccessible(true);
                        return true;
                    } catch (SecurityException e) {
                        return false;
                    }
                }
            }
            return false;
        }
        return invokeL.booleanValue;
    }

    public static int compareByDistance(Class<?>[] left, Class<?>[] right, Class<?>[] actual) {
        InterceptResult invokeLLL;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeLLL = interceptable.invokeLLL(65538, null, left, right, actual)) == null) {
            // actual is the source for both sums. The result is -1 when left lies closer to the
            // actual argument types, 1 when right does and 0 on a tie, so it can serve as a sort
            // comparison that puts the closest signature first.
            float totalDistance = totalDistance(actual, left);
            float totalDistance2 = totalDistance(actual, right);
            if (totalDistance < totalDistance2) {
                return -1;
            }
            return totalDistance2 < totalDistance ? 1 : 0;
        }
        return invokeLLL.intValue;
    }

    static {
        Class<?>[] types = null;
        Map<Class<?>, Class<?>> primitiveToWrapper = null;
        Map<Class<?>, Class<?>> wrapperToPrimitive = null;
        // Titan hotfix hook: an installed patch may take over the static initialisation
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        init:
        {
            if (interceptable != null) {
                InterceptResult invokeClinit = interceptable.invokeClinit(-1497665795, "Lcom/baidu/newbridge/ij3;");
                if (invokeClinit != null) {
                    Interceptable interceptor = invokeClinit.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    // When the patch sets bit 1 of the flags, the tables below are not built and
                    // all three constants stay null.
                    if ((invokeClinit.flags & 1) != 0) {
                        interceptable.invokePostClinit(-1497665795, "Lcom/baidu/newbridge/ij3;");
                        break init;
                    }
                }
            }
            types = new Class[7];
            types[0] = Byte.TYPE;
            types[1] = Short.TYPE;
            types[2] = Character.TYPE;
            types[3] = Integer.TYPE;
            types[4] = Long.TYPE;
            types[5] = Float.TYPE;
            types[6] = Double.TYPE;
            primitiveToWrapper = new HashMap<>();
            wrapperToPrimitive = new HashMap<>();
            primitiveToWrapper.put(Boolean.TYPE, Boolean.class);
            primitiveToWrapper.put(Byte.TYPE, Byte.class);
            primitiveToWrapper.put(Character.TYPE, Character.class);
            primitiveToWrapper.put(Short.TYPE, Short.class);
            primitiveToWrapper.put(Integer.TYPE, Integer.class);
            primitiveToWrapper.put(Long.TYPE, Long.class);
            primitiveToWrapper.put(Double.TYPE, Double.class);
            primitiveToWrapper.put(Float.TYPE, Float.class);
            primitiveToWrapper.put(Void.TYPE, Void.TYPE);
            // Builds the reverse map from the forward one, so the two stay in step. The void entry
            // is skipped because it maps to itself.
            for (Class<?> cls : primitiveToWrapper.keySet()) {
                Class<?> wrapper = primitiveToWrapper.get(cls);
                if (!cls.equals(wrapper)) {
                    wrapperToPrimitive.put(wrapper, cls);
                }
            }
        }
        PRIMITIVE_TYPES = types;
        PRIMITIVE_TO_WRAPPER = primitiveToWrapper;
        WRAPPER_TO_PRIMITIVE = wrapperToPrimitive;
    }
}
