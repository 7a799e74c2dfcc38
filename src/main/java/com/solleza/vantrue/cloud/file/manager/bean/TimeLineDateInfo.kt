package com.solleza.vantrue.cloud.file.manager.bean

/**
 * @describe ：描述 时间轴 单个Item bean
 */
data class TimeLineDateInfo(
    val date: String,
    val originData: String,
    val sort: Long,// 排序
    var position:Int,//在 列表中的位置
    var isSelected: Boolean,//该item 是否选中
    val clickEnable:Boolean,//是否可点击
) {
    // 只按 date 判断相等
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimeLineDateInfo) return false
        return date == other.date
    }

    /**
     * Hashes only date to match equals, so changing position or isSelected keeps hash-set
     * membership valid.
     */
    override fun hashCode(): Int {
        return date.hashCode()
    }
}
