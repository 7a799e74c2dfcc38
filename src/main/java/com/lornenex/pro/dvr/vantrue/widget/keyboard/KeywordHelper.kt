/*
 * Drives a plate-number EditText from an on-screen KeyboardView in place of the system keyboard.
 * init sets everything up: it suppresses the soft input, caps the text at 9 characters, keeps the
 * counter in step with each edit, opens the keyboard on click, and loads keyboardRes into the view
 * with this helper as listener. Only after that does onKey receive keys, editing the text at the
 * cursor. show and hide only toggle the keyboard's visibility.
 */
package com.lornenex.pro.dvr.vantrue.widget.keyboard

import android.app.Activity
import android.inputmethodservice.Keyboard
import android.inputmethodservice.KeyboardView
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.solleza.vantrue.R

/**
 * The plate-number keyboard: the screen's KeyboardView (keyboard_view) types the plate's
 * characters into plateView, which takes at most 9, and countView shows "length/9".
 * dvrCode is the dashcam's plate code; jp tells a Japanese model.
 */
open class KeywordHelper(
    private val activity: Activity,
    private val plateView: EditText,
    private val countView: TextView,
    protected val dvrCode: Int,
    protected val jp: Boolean
) : KeyboardView.OnKeyboardActionListener {

    /**
     * This is null when the activity has no keyboard_view; each use goes through ?., so the helper
     * then only manages the field and its counter.
     */
    private val keyboardView: KeyboardView? = activity.findViewById(R.id.keyboard_view)

    protected open val keyboardRes: Int = R.xml.keyboard_plate

    fun init() {
        plateView.showSoftInputOnFocus = false
        // The length filter applies to every change of the text, and onKey checks the same limit
        // before it inserts.
        plateView.filters = arrayOf(InputFilter.LengthFilter(MAX_LENGTH))
        plateView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // After three characters, for example, the counter shows "3/9".
                countView.text = "${s?.length ?: 0}/$MAX_LENGTH"
            }
        })
        plateView.setOnClickListener { show() }
        keyboardView?.run {
            // keyboardRes is read here, not at construction, so an overriding subclass's value is
            // already initialised when it is used.
            keyboard = Keyboard(activity, keyboardRes)
            isPreviewEnabled = false
            setOnKeyboardActionListener(this@KeywordHelper)
        }
    }

    fun show() {
        plateView.requestFocus()
        keyboardView?.visibility = View.VISIBLE
    }

    fun hide() {
        keyboardView?.visibility = View.GONE
    }

    override fun onKey(primaryCode: Int, keyCodes: IntArray?) {
        val text = plateView.text
        // selectionStart is -1 when the field has no selection; clamping it to 0 makes such a key
        // insert at the start.
        val start = plateView.selectionStart.coerceAtLeast(0)
        // Any code other than delete or done is taken as a Unicode code point, turned into one or
        // two chars by Character.toChars, and inserted at the cursor unless the field already
        // holds 9 characters.
        when (primaryCode) {
            // Removes the character before the cursor; at position 0 nothing happens.
            Keyboard.KEYCODE_DELETE -> if (start > 0) text.delete(start - 1, start)
            Keyboard.KEYCODE_DONE -> hide()
            else -> if (text.length < MAX_LENGTH) text.insert(start, String(Character.toChars(primaryCode)))
        }
    }

    /**
     * The remaining listener callbacks do nothing here.
     */
    override fun onPress(primaryCode: Int) = Unit

    override fun onRelease(primaryCode: Int) = Unit

    override fun onText(text: CharSequence?) = Unit

    override fun swipeLeft() = Unit

    override fun swipeRight() = Unit

    override fun swipeDown() = Unit

    override fun swipeUp() = Unit

    companion object {
        const val MAX_LENGTH = 9
    }
}
