/*
 * Chooses one reflection factory when the companion is initialized, then routes every static
 * helper through that single instance. Which factory is chosen depends on whether the
 * implementation class can be loaded and cast. The @JvmStatic and @JvmField members let Java
 * callers use these helpers as plain static methods and fields.
 */
package com.baidu.newbridge

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.MutablePropertyReference1
import kotlin.jvm.internal.MutablePropertyReference2
import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.PropertyReference2

/**
 * Delegates to `kotlin.reflect.jvm.internal.ReflectionFactoryImpl` when it can be loaded,
 * and to a plain [ReflectionFactory] otherwise.
 */
open class ReflectionBridge {
    companion object {
        @JvmField
        val factory = try {
            Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance() as ReflectionFactory
        } catch (e: ClassNotFoundException) {
            ReflectionFactory()
        } catch (e: IllegalAccessException) {
            ReflectionFactory()
        } catch (e: InstantiationException) {
            ReflectionFactory()
        } catch (e: ClassCastException) {
            ReflectionFactory()
        }

        @JvmStatic
        fun function(f: FunctionReference): FunctionDescriptor = factory.function(f)

        @JvmStatic
        fun getOrCreateKotlinClass(javaClass: Class<*>): Labeled = factory.getOrCreateKotlinClass(javaClass)

        @JvmStatic
        fun getOrCreateKotlinPackage(javaClass: Class<*>): EmptyMarker {
            // Only the class is supplied by the caller, and the module-name argument is always the
            // empty string.
            return factory.getOrCreateKotlinPackage(javaClass, "")
        }

        @JvmStatic
        fun mutableProperty0(p: MutablePropertyReference0): ValueProperty = factory.mutableProperty0(p)
        @JvmStatic
        fun mutableProperty1(p: MutablePropertyReference1): MutableValueProperty1 = factory.mutableProperty1(p)
        @JvmStatic
        fun mutableProperty2(p: MutablePropertyReference2): MutableValueProperty2 = factory.mutableProperty2(p)

        @JvmStatic
        fun property0(p: PropertyReference0): PropertyValue0 = factory.property0(p)
        @JvmStatic
        fun property1(p: PropertyReference1): DelegatedProperty = factory.property1(p)
        @JvmStatic
        fun property2(p: PropertyReference2): PropertyValue2 = factory.property2(p)

        @JvmStatic
        fun renderType(type: ArityFunction): String = factory.renderType(type)

        @JvmStatic
        fun renderLambdaToString(lambda: Lambda): String = factory.renderLambdaToString(lambda)

        /**
         * One shared empty array, so callers needing a zero-length Labeled array need not allocate
         * one.
         */
        @JvmField
        val emptyKClassArray: Array<Labeled> = emptyArray()
    }
}
