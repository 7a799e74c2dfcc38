package com.lornenex.pro.dvr.vantrue.widget.keyboard

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import com.solleza.vantrue.R

/**
 * The plate-number keyboard of dashcams whose plates take a Japanese keyword: on a Japanese
 * model the keys are the digits and the plate's kana.
 */
class JpKeywordHelper(
    activity: Activity,
    plateView: EditText,
    countView: TextView,
    dvrCode: Int,
    jp: Boolean
) : KeywordHelper(activity, plateView, countView, dvrCode, jp) {

    override val keyboardRes: Int = if (jp) R.xml.keyboard_plate_jp else R.xml.keyboard_plate
}
