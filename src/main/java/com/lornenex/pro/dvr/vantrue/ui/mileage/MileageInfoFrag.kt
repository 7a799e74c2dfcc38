/*
 * Drives the mileage screen as the view of MileageInfoPresenter. Its list holds two time points,
 * the start at position 0 and the end at position 1, which the user edits with a time picker and
 * which bound the export. A picker result flows through onFragmentResult and handleSelectResult
 * into presenter.selectTime. The export button opens ExportSelectorDialog, whose choice goes to
 * exportMileage; the presenter then reports the new file through onExportFileCreated, and the next
 * onSuccess opens MileageExportPreviewAct. Errors pass through showError and then onFailed, which
 * share pendingError.
 */
package com.lornenex.pro.dvr.vantrue.ui.mileage

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.solleza.vantrue.R
import com.lornenex.app.lib.device.control.SpCacheManager
import com.lornenex.app.lib.device.module.DeviceFileInfo
import com.lornenex.pro.dvr.vantrue.base.BaseMVPFragment
import com.lornenex.pro.dvr.vantrue.crash.TimeSelectException
import com.lornenex.app.lib.device.exception.EmptyListException
import com.lornenex.pro.dvr.vantrue.databinding.FragMileageManagerBinding
import com.lornenex.pro.dvr.vantrue.ui.album.FileManagerAct
import com.lornenex.pro.dvr.vantrue.ui.mileage.adapter.MileageInfoAdapter
import com.lornenex.pro.dvr.vantrue.ui.setting.san.SanSetTimePickerPickerFrag
import com.lornenex.pro.dvr.vantrue.widget.notify.MessageNotifySnack
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import com.lordenor.lib.recyclerview.adapter.listener.OnItemClickListener
import com.lornenex.pro.dvr.vantrue.bean.MileagePointInfo
import com.lornenex.pro.dvr.vantrue.mvp.mileage.MileageInfoPresenter
import com.lornenex.pro.dvr.vantrue.mvp.mileage.MileageInfoView

class MileageInfoFrag : BaseMVPFragment<MileageInfoView, MileageInfoPresenter>(), MileageInfoView,
    OnItemClickListener, ExportSelectorDialog.ExportListener {

    private lateinit var mMileageManagerBinding: FragMileageManagerBinding
    /**
     * This is null until onViewCreated, and setData and updateItem are skipped while it is null.
     */
    private var adapter: MileageInfoAdapter? = null
    /**
     * Holds the file from onExportFileCreated until the next onSuccess, which opens the preview
     * once and then clears it. A success with nothing pending opens nothing.
     */
    private var pendingFileInfo: DeviceFileInfo? = null
    /**
     * Set in showError and read in onFailed. Only the errors shown there as a snack are cleared.
     */
    private var pendingError: Throwable? = null

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun onSuccess() {
        super.onSuccess()
        pendingFileInfo?.let {
            val intent = Intent(requireActivity(), MileageExportPreviewAct::class.java)
            // The preview receives the file under the media_info extra key.
            intent.putExtra("media_info", it)
            startActivity(intent)
        }
        pendingFileInfo = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mMileageManagerBinding = FragMileageManagerBinding.inflate(inflater, container, false)
        return mMileageManagerBinding.root
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // Starts the first load of the mileage points through the presenter.
        presenter.loadMileageInfo()
    }

    override fun createPresenter(): MileageInfoPresenter {
        return MileageInfoPresenter(requireContext())
    }

    /**
     * The file is only kept here; the preview opens in the following onSuccess.
     */
    override fun onExportFileCreated(it: DeviceFileInfo) {
        pendingFileInfo = it
    }

    override fun onFailed() {
        super.onFailed()
        // A time selection error, or no GPS data to query, shows a snack once. Any other error
        // stays here until the next showError replaces it.
        pendingError?.let {
            if(it is TimeSelectException || it is EmptyListException) {
                val snack = MessageNotifySnack.makeToast(
                    mMileageManagerBinding.root,
                    R.string.mileage_query_error,
                    Snackbar.LENGTH_SHORT
                )
                snack.show()
                pendingError = null
            }
        }
    }

    override fun showMileageInfo(result: List<MileagePointInfo>) {
        adapter?.setData(result)
        // Only the first point's flag is checked, and the result must not be empty because index 0
        // is read.
        if(result[0].hasAnalysisError()) {
            val snack = MessageNotifySnack.makeToast(
                mMileageManagerBinding.root,
                R.string.data_analysis_error,
                Snackbar.LENGTH_SHORT
            )
            snack.show()
        }
    }

    override fun updateMileageInfo(pointInfo: MileagePointInfo) {
        adapter?.updateItem(pointInfo)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = MileageInfoAdapter().apply {
            setOnItemClickListener(this@MileageInfoFrag)
        }
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        val divider = DividerItemDecoration(
            requireContext(),
            RecyclerView.VERTICAL
        )
            val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.region_divider)
        divider.setDrawable(drawable!!)
        mMileageManagerBinding.run {
            recyclerMileageManager.apply {
                setLayoutManager(layoutManager)
                setAdapter(this@MileageInfoFrag.adapter)
                setHasFixedSize(true)
                addItemDecoration(divider)
            }

            btnMileageManager.setOnClickListener {
                openFileManager(it)
            }
            btnMileageExport.setOnClickListener {
                openExportDialog(it)
            }
        }

    }

    private fun openFileManager(v: View) {
        // Calls reset on the shared SpCacheManager, then opens the file browser. The intent marks
        // the browse as remote and mileage-specific and passes on this activity's reset_data flag,
        // which is false when absent.
        SpCacheManager.getInstance().reset()
        val intent = Intent(requireActivity(), FileManagerAct::class.java).apply {
            putExtra("is_remote", true)
            putExtra("mileage_tag", true)
            putExtra("reset_data", _mActivity.intent.getBooleanExtra("reset_data", false))
        }
        startActivity(intent)
    }

    private fun openExportDialog(v: View) {
        val dialog = ExportSelectorDialog()
        dialog.listener = this
        // The dialog calls back onExport with true for tvJpg and false for tvPdf.
        dialog.show(childFragmentManager, ExportSelectorDialog::class.java.name)
    }

    override fun onExport(export: Boolean) {
        // Start and end come from positions 0 and 1. Both items and their times must be non-null,
        // because the casts and !! throw otherwise.
        val start = adapter?.getItem(0) as MileagePointInfo
        val end = adapter?.getItem(1) as MileagePointInfo
        presenter.exportMileage(export, start.getTime()!!, end.getTime()!!)
    }

    override fun showError(code: Int, msg: String?, throwable: Throwable?) {
        throwable?.printStackTrace()
        // Time selection errors and an empty query are shown as a snack in onFailed instead
        pendingError = throwable
        if(throwable !is TimeSelectException && throwable !is EmptyListException) {
            super.showError(code, msg, throwable)
        }
    }

    override fun showLoading(loadingStr: Int, isOverlay: Boolean, showDelay: Int) {
        super.showLoading(loadingStr, isOverlay, showDelay)
    }

    override fun hideLoading(showDelayMillis: Int, isOverlay: Boolean) {
        super.hideLoading(showDelayMillis, isOverlay)
    }

    private fun handleSelectResult(bundle: Bundle?, position: Int) {
        // The picker's value arrives under select_val. Nothing happens if the value or the item is
        // missing.
        val value = bundle?.getString("select_val")
        val pointInfo = adapter?.getItem(position) as MileagePointInfo?
        if(pointInfo != null && value != null) {
            // The boolean tells the presenter which point changed (true for the start at position
            // 0), and the other point is passed alongside it.
            when(position) {
                0 -> {
                    val anotherPointInfo = adapter?.getItem(1) as MileagePointInfo
                    presenter.selectTime(true, value, pointInfo, anotherPointInfo)
                }
                1 -> {
                    val anotherPointInfo = adapter?.getItem(0) as MileagePointInfo
                    presenter.selectTime(false, value, pointInfo, anotherPointInfo)
                }
            }
        }
    }

    override fun onItemClick(adapter: BaseRecyclerAdapter<*, *>, view: View, position: Int) {
        val pointInfo = this.adapter?.getItem(position) as MileagePointInfo?
        if(pointInfo != null && position <= 1) {
            val callback = SanSetTimePickerPickerFrag.newInstanceWithDate(pointInfo.getTitle(), pointInfo.getTime())
            startForResult(
                callback,
                position
            )
        }
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        // A cancelled picker changes nothing.
        if(resultCode == Activity.RESULT_OK) {
            // The result is handled 200 ms later on the main thread through the root view, not
            // inside this callback.
            mMileageManagerBinding.root.postDelayed({
                handleSelectResult(data, requestCode)
            }, 200)
        }
    }
}
