package com.lornenex.pro.dvr.vantrue.bean

import com.lornenex.pro.dvr.vantrue.bean.DictInfoBean.Array01Bean.DictBean.Array02Bean.Array03Bean.Dict02Bean.ArrayBean.Dict03Bean

/**
 * One row of the region list: a region (itemType 0) with its shops, or a letter header
 * (itemType 1). itemKey is the region's key in area.data and the language files, itemName the
 * text shown. Equal by name and type, so a header is found by its letter.
 */
data class RegionInfoItemInfo(
    var itemName: String? = null,
    var itemType: Int = 0,
    var itemKey: String? = null,
    var childList: ArrayList<Dict03Bean>? = null
) {
    @Transient
    var isSelected: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RegionInfoItemInfo) return false
        return itemName == other.itemName && itemType == other.itemType
    }

    override fun hashCode(): Int = (itemName?.hashCode() ?: 0) * 31 + itemType
}
