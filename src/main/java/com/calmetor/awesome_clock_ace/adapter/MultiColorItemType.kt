package com.calmetor.awesome_clock_ace.adapter

/**
 * Kind of a MultiColorBean: one plain colour, a gradient, a picture, or the user's own colour.
 */
enum class MultiColorItemType {
    PURE_COLOR, GRADIENT_COLOR, PICTURE, CUSTOM_COLOR
}
