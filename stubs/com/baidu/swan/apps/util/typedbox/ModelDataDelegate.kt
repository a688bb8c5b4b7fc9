/*
 * Stand-in for the mini-program (swan) engine's typed-box property delegate: a property read goes
 * through the getter on the model every time; a write goes to the setter, when there is one.
 */
package com.baidu.swan.apps.util.typedbox

import org.json.JSONObject
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class ModelDataDelegate<Model, Data>(
    private val model: Model,
    private val getter: Model.() -> Data,
    private val setter: (Model.(Data) -> Unit)? = null
) : ReadWriteProperty<Any?, Data> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): Data = model.getter()

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Data) {
        setter?.invoke(model, value)
    }
}

fun <Model, Data> modelDataDelegate(
    model: Model,
    getter: Model.() -> Data
): ModelDataDelegate<Model, Data> = ModelDataDelegate(model, getter)

fun <Model, Data> modelDataDelegate(
    model: Model,
    getter: Model.() -> Data,
    setter: Model.(Data) -> Unit
): ModelDataDelegate<Model, Data> = ModelDataDelegate(model, getter, setter)

fun <Data> JSONObject.modelDataDelegate(getter: JSONObject.() -> Data): ModelDataDelegate<JSONObject, Data> =
    ModelDataDelegate(this, getter)
