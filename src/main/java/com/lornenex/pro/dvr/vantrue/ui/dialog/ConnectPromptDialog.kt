/*
 * Shows a full-screen prompt with the theme colour as its background, listing the lines of a
 * string array, and a button that dismisses it and then calls onConfirm. The callback comes from
 * the constructor or, when that is null, from the parent fragment. onStart sizes and colours the
 * window and then sets the status bar font from the night-mode setting.
 */
package com.lornenex.pro.dvr.vantrue.ui.dialog

import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.solleza.vantrue.R
import com.lornenex.pro.dvr.vantrue.databinding.DialogConnectPromptBinding
import com.gyf.immersionbar.ImmersionBar

class ConnectPromptDialog(private val callback: ConnectCallback? = null) : DialogFragment() {

    /**
     * Set in onCreateView and read in onViewCreated, which the fragment lifecycle calls after it.
     */
    private lateinit var connectPromptBinding: DialogConnectPromptBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME with R.style.DialogStyle drops the default dialog frame; onStart then
        // makes the window fill the screen.
        setStyle(STYLE_NO_FRAME, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        connectPromptBinding =
            DialogConnectPromptBinding.inflate(inflater, container, false)
        return connectPromptBinding.root
    }

    override fun onStart() {
        super.onStart()
        // Sized in onStart because the dialog's window exists by then; MATCH_PARENT on both axes
        // makes the prompt full screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // 对话框背景设为主题色
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.theme_color
                )
            )
        )
        // 按当前日夜模式设置状态栏
        applyThemeStatusBar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val contents = requireActivity().resources.getStringArray(R.array.connect_prompt_content)
        val builder = StringBuilder()
        // Each entry is followed by a newline, so ["A", "B"] gives "A\nB\n" with a trailing line
        // break.
        contents.forEach {
            builder.append(it)
            builder.append("\n")
        }
        connectPromptBinding.tvConnectTip.text = builder
        connectPromptBinding.btnGetStart.setOnClickListener {
            dismiss()
            // A prompt restored after a recreation has no callback: the fragment showing it takes it.
            (callback ?: parentFragment as ConnectCallback?)?.onConfirm()
        }
    }

    fun setStatusBarStyle(isDarkMode: Boolean) {
        // Uses R.id.status_bar as ImmersionBar's status bar view for this fragment; init() applies
        // the settings.
        ImmersionBar.with(this).statusBarDarkFont(isDarkMode)
            .statusBarView(R.id.status_bar).init()
    }

    fun applyThemeStatusBar() {
        // isDarkMode is true when night mode is off, so statusBarDarkFont(true) gives dark status
        // bar icons in the light theme.
        val isDarkMode = resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_NO
        setStatusBarStyle(isDarkMode)
    }
}
