/*
 * Holds only a private constant string tag and has no other members.
 */
package com.solleza.vantrue.lib.analysis.map.baidu;

import nc.l_2;

public final class BaiduMapManagerKt {
    @l_2
    private static final String TAG = "BaiduMapManager";
}
