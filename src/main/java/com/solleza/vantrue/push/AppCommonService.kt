/*
 * Subclasses the JPush common service unchanged, adding no overrides or state.
 */
package com.solleza.vantrue.push

import cn.jpush.android.service.JCommonService

class AppCommonService:JCommonService() {


}
