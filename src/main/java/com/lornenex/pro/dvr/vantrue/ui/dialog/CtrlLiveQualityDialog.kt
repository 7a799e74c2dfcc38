/*
 * Shows a bottom-style dialog that lists live-view quality options, highlights the default one,
 * and reports the tapped option to a listener. The create method packs the list and the default
 * item into the arguments, and onCreate reads them back. onCreateView inflates the layout,
 * onViewCreated connects the adapter to the RecyclerView, and onStart sizes the window. The inner
 * adapter and view holder read the dialog's own defaultItem, and clicks come back through
 * onItemClick. The listener lives only in a field set by its setter, not in the arguments, so a
 * fragment that is recreated starts without one.
 */
package com.lornenex.pro.dvr.vantrue.ui.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat
import com.solleza.vantrue.R
import com.lornenex.app.lib.device.module.DashcamMenuOptionInfo
import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.databinding.DialogCtrlLiveQualityBinding
import com.lornenex.pro.dvr.vantrue.databinding.ItemCtrlResolutionRationContentBinding
import com.lornenex.pro.dvr.vantrue.widget.DividerItemDecorationLocation
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import com.lordenor.lib.recyclerview.adapter.listener.OnItemClickListener
import kotlin.math.min

class CtrlLiveQualityDialog : AppCompatDialogFragment(), OnItemClickListener {
    companion object {
        /** 日志标签 */
        const val TAG = "CtrlResolutionRatioDial"
        const val argList = "list"
        const val argItem = "item"

        /**
         * 画质选择弹窗创建方法
         *
         * @param qualityList 画质列表数据
         * @param defItem 默认选中的画质配置
         * @return 新创建的CtrlLiveQualityDialog实例
         */
        @JvmStatic
        fun create(
            qualityList: ArrayList<DashcamMenuOptionInfo>? = null,
            defItem: DashcamMenuOptionInfo? = null,
        ): CtrlLiveQualityDialog {
            val dialog = CtrlLiveQualityDialog()
            val args = Bundle()
            // Either value may be null. The same keys are used by onCreate to read the values
            // back.
            args.putParcelableArrayList(argList, qualityList)
            args.putParcelable(argItem, defItem)
            dialog.arguments = args
            return dialog
        }
    }

    private lateinit var mCtrlLiveQualityBinding: DialogCtrlLiveQualityBinding
    private var adapter: ResolutionRatioListAdapter? = null

    interface OnQualitySelectedListener {
        fun onQualitySelected(item: DashcamMenuOptionInfo)
    }

    /**
     * When no listener is set, a tap on an item only dismisses the dialog.
     */
    private var listener: OnQualitySelectedListener? = null
    private var qualityList: List<DashcamMenuOptionInfo>? = null
    private var defaultItem: DashcamMenuOptionInfo? = null

    fun setOnQualitySelectedListener(callback: OnQualitySelectedListener) {
        listener = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_Design_Light_BottomDialog)
        // The framework restores the arguments when the fragment is recreated, so reading them
        // here gives a restored dialog the same list and default item.
        qualityList = arguments?.getParcelableArrayList(argList)
        defaultItem = arguments?.getParcelable(argItem)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mCtrlLiveQualityBinding = DialogCtrlLiveQualityBinding.inflate(inflater, container, false)
        return mCtrlLiveQualityBinding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setStatusBarColor(Color.TRANSPARENT)
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // FLAG_TRANSLUCENT_STATUS is added only on API levels below 23.
        if (Build.VERSION.SDK_INT < 23) {
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        // 修改窗口大小适配
        val displayMetrics = resources.displayMetrics
        // The width is the shorter side of the screen. On a 2400x1080 landscape display the dialog
        // is 1080 pixels wide rather than full width. The height fills the parent.
        val width = min(displayMetrics.widthPixels, displayMetrics.heightPixels)
        dialog?.window?.setLayout(width, WindowManager.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A tap on the root container cancels the dialog, so it behaves like touching outside the
        // content.
        mCtrlLiveQualityBinding.container.setOnClickListener { dialog?.cancel() }
        val divider = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.ctrl_resolution_ratio_divider
        )
        val dividerItemDecoration = DividerItemDecorationLocation(2, divider)
        adapter = ResolutionRatioListAdapter().apply {
            setOnItemClickListener(this@CtrlLiveQualityDialog)
        }
        // The data is handed to the adapter before the adapter is attached to the RecyclerView
        // below.
        adapter?.setDataList(qualityList)
        mCtrlLiveQualityBinding.recyclerResolutionRatioList.apply {
            addItemDecoration(dividerItemDecoration)
            setHasFixedSize(true)
            adapter = this@CtrlLiveQualityDialog.adapter
        }
    }

    private inner class ResolutionRatioListAdapter :
        BaseRecyclerAdapter<DashcamMenuOptionInfo, ContentViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
            val holder = ContentViewHolder(
                ItemCtrlResolutionRationContentBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            // Registering the holder here routes its clicks to the listener set in onViewCreated.
            // That listener is this dialog's onItemClick, which receives the clicked position.
            bindViewClickListener(holder, viewType)
            return holder
        }

        override fun onBindViewHolder(holder: ContentViewHolder, position: Int) {
            val requestItem = getDataList()[position]
            holder.bind(requestItem)
        }
    }

    private inner class ContentViewHolder(private val binding: ItemCtrlResolutionRationContentBinding) :
        BaseViewHolder<DashcamMenuOptionInfo>(binding.root) {
        @SuppressLint("SetTextI18n")
        override fun bind(item: DashcamMenuOptionInfo) {
            binding.contentText.text = item.id
            // The selected state is decided by comparing index values, not object identity. A
            // default item parcelled separately from the list still matches the list entry that
            // has the same index.
            binding.contentText.isSelected = defaultItem?.index == item.index
        }
    }

    override fun onItemClick(adapter: BaseRecyclerAdapter<*, *>, view: View, position: Int) {
        dismiss()
        // The adapter field still holds the list after dismiss, so the tapped item can be read by
        // position once the dialog is closing.
        val item = this.adapter?.getDataList()?.get(position)!!
        listener?.onQualitySelected(item)
    }
}
