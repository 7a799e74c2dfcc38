/*
 * Sets up the plate field with two independent calls: setupInput replaces any filters the field
 * had, and setupCounter adds a watcher that keeps the counter text up to date.
 */
package com.lornenex.pro.dvr.vantrue.utils

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView

/**
 * The plate-number field: at most MAX_LENGTH characters, letters in capitals (the plate's
 * language 0 types Latin letters and digits only), and a counter "n/MAX_LENGTH" beside it.
 */
class PlateInputHelper(
    private val context: Context,
    private val editText: EditText,
    private val counter: TextView,
    private val language: Int
) {

    fun setupInput() {
        // Filters run in array order: the length limit first, then capitals, then the character
        // filter.
        val filters = mutableListOf<InputFilter>(InputFilter.LengthFilter(MAX_LENGTH), InputFilter.AllCaps())
        if (language == 0) {
            filters.add(InputFilter { source, start, end, _, _, _ ->
                val kept = source.subSequence(start, end).filter { it.isLetterOrDigit() && it.code < 128 || it == ' ' || it == '-' }
                // Returning null keeps the typed text; otherwise only the kept characters go in,
                // so "ab#1" becomes "AB1" after the capitals filter.
                if (kept.length == end - start) null else kept
            })
        }
        editText.filters = filters.toTypedArray()
    }

    fun setupCounter() {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Updated only on edits, so text already in the field before this call is not
                // counted until it changes; for example "3/9".
                counter.text = "${s?.length ?: 0}/$MAX_LENGTH"
            }
        })
    }

    companion object {
        const val MAX_LENGTH = 9
    }
}
