/*
 * Models one row of an about screen: a type code, optional title and content, an icon resource id
 * and a selection flag. Its equality covers every field.
 */
package com.solleza.vantrue.cloud.bean

internal data class AboutItemBean(
    var type: Int = -1,
    var title: String? = null,
    var content: String? = null,
    var iconId: Int = 0,
    var isSelect: Boolean = false
) {

    /**
     * The sixteen type codes run without gaps from 0 to 15, so the default type of -1 falls
     * outside all of them.
     */
    companion object {
        const val TYPE_ABOUT_ACCOUNT = 0x0

        const val TYPE_ABOUT_VERSION = 0x1

        const val TYPE_ABOUT_PRIVACY = 0x2

        const val TYPE_ABOUT_QA = 0x3

        const val TYPE_About_Email = 0x4

        const val TYPE_ABOUT_FACEBOOK = 0x5

        const val TYPE_ABOUT_TIWWTER = 0x6

        const val TYPE_ABOUT_INSTAGRAM = 0x7

        const val TYPE_ABOUT_REDDIIT = 0x8

        const val TYPE_ABOUT_VERSION_RECORD = 0x9

        const val TYPE_ABOUT_VERSION_BOX = 0xA

        const val TYPE_ABOUT_USERNAME = 0xB

        const val TYPE_ABOUT_LINE = 0xC

        const val TYPE_ABOUT_ACTIVATION_AI = 0xD

        const val TYPE_ABOUT_ACTIVATION_VOICE = 0xE

        const val TYPE_ABOUT_DEBUG_SWITCH = 0xF
    }

    /**
     * Compares all five properties, including isSelect. Because every property is a var, changing
     * one after the bean is placed in a hash-based collection changes its equality and generated
     * hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AboutItemBean) return false

        if (type != other.type) return false
        if (title != other.title) return false
        if (content != other.content) return false
        if (iconId != other.iconId) return false
        if (isSelect != other.isSelect) return false

        return true
    }


}
