/*
 * Holds a region store entry with a resource id, a visibility flag, a name and a uri. Equality
 * compares all four mutable fields.
 */
package com.solleza.vantrue.cloud.bean

data class RegionStoreBean(
    var resId: Int = 0,
    var isShow: Boolean = false,
    var name: String? = null,
    var uri: String? = null
) {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RegionStoreBean) return false

        if (resId != other.resId) return false
        if (isShow != other.isShow) return false
        if (name != other.name) return false
        if (uri != other.uri) return false

        return true
    }

}
