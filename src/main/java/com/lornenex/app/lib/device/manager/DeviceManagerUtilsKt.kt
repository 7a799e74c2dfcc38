package com.lornenex.app.lib.device.manager

//控制器缓存键
const val TARGET_MANGER = "target_manager"
