/*
 * Turns a JSON array of objects into a read-only collection of speech items. Each object is
 * wrapped in an Item that reads its text, type and index from the JSON. The companion's toList
 * keeps only items with non-empty text and a text type, then sorts them by index with array
 * position as the tie-break. Content hands every Collection call to that sorted list.
 */
package com.baidu.swan.open.tts.model

import com.baidu.swan.apps.util.typedbox.modelDataDelegate
import org.json.JSONArray
import org.json.JSONObject

/**
 * The delegated list is built once at construction, and a null or empty array gives an empty
 * collection.
 */
data class Content(private val model: JSONArray? = null) :
    Collection<Content.Item> by model.toList() {
    companion object {
        /**
         * Convert JsonArray to List<Item> with order.
         * Items with empty [Item.data] or a [Item.type] other than [Item.TYPE_DEFAULT] are dropped.
         * Default order is defined by [Item.index] and secondary order is defined by [Item.secondaryIndex].
         *
         * 将 JsonArray 转换为有序的List, 默认按照[Item.index]排序，[Item.index]相同情况下，使用[Item.secondaryIndex]排序。
         */
        private fun JSONArray?.toList(): List<Item> {
            return takeIf { it != null && it.isNotEmpty() }
                ?.let { array ->
                    val list = ArrayList<Item>()
                    for (secondaryIndex in 0 until array.length()) {
                        // Entries that are not objects are skipped. The array position becomes
                        // secondaryIndex, so for positions 0 and 2 that both have index 1,
                        // position 0 sorts first.
                        array.optJSONObject(secondaryIndex)
                            ?.let { Item(it, secondaryIndex) }
                            ?.takeIf { it.data.isNotEmpty() }
                            ?.takeIf { it.type.isEmpty() || it.type == Item.TYPE_DEFAULT }
                            ?.let { list.add(it) }
                    }
                    list
                }?.let { list ->
                    list.takeIf { it.isNotEmpty() }
                }?.sortedWith(compareBy({ it.index }, { it.secondaryIndex })) ?: emptyList()
        }

        private fun JSONArray.isNotEmpty() = (length() > 0)
    }

    data class Item(private val model: JSONObject, val secondaryIndex: Int = 0) {
        companion object {
            const val K_DATA = "data"
            const val K_TYPE = "type"
            const val K_INDEX = "index"

            const val TYPE_DEFAULT = "text"
        }

        /**
         * 需要播报的文字
         */
        val data by model.modelDataDelegate<String> {
            optString(K_DATA) ?: ""
        }

        /**
         * 数据类型
         */
        val type by model.modelDataDelegate<String> {
            // A missing or empty type counts as text, so such items pass the filter.
            optString(K_TYPE).takeIf { type -> !type.isNullOrEmpty() } ?: TYPE_DEFAULT
        }

        /**
         * 播报顺序，数字越小越先播报。
         */
        val index by model.modelDataDelegate<Int> {
            (optInt(K_INDEX))
        }
    }
}
