/*
 * Holds one colour choice: a colour array, its type, an optional picture path and a selection
 * flag. Equality compares array contents, so beans built from different arrays with equal colours
 * match.
 */
package com.calmetor.awesome_clock_ace.adapter

import androidx.annotation.Keep

@Keep
data class MultiColorBean @JvmOverloads constructor(
    var isSelected: Boolean = false, var colors: IntArray, var type: MultiColorItemType, var picturePath: String = "",

    ) {
    // isSelected is left out of equality and hashing
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MultiColorBean) return false

        if (!colors.contentEquals(other.colors)) return false
        if (type != other.type) return false
        if (picturePath != other.picturePath) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same three fields as equals, so equal beans always hash alike.
        var result = colors.contentHashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + picturePath.hashCode()
        return result
    }

    override fun toString(): String {
        return "MultiColorBean(isSelected=$isSelected, colors=${colors.contentToString()}, type=$type, picturePath=$picturePath)"
    }
}
