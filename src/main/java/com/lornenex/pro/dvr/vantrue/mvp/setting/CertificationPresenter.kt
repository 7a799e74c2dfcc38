package com.lornenex.pro.dvr.vantrue.mvp.setting

import android.content.Context
import com.lornenex.app.lib.device.module.DashcamMenuOptionDataPackage
import com.lornenex.app.lib.device.mvp.BaseUrlPresenter
import com.lornenex.app.lib.novatek.control.impl.cmd.NovatekDeviceAction
import com.solleza.vantrue.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Reads the certifications the dashcam lists under 2221 and shows the mark of each: the drawable
 * named certification_<id>, or the plain certification mark where the app has none.
 */
class CertificationPresenter(context: Context) : BaseUrlPresenter<CertificationView>(context) {

    private val device by lazy { NovatekDeviceAction(mBuilder) }

    fun loadCertifications() {
        device.execute("3031", null, "2221", DashcamMenuOptionDataPackage::class.java)
            .map { pkg ->
                pkg.itemList.orEmpty().filter { it.cmd == "2221" }
                    .flatMap { it.menuList?.option.orEmpty() }
                    .map { option -> drawableOf(option.id ?: "") }
                    .toMutableList()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list -> ifViewAttached { it.showCertifications(list) } },
                { err -> ifViewAttached { it.showError(-1, err.message, err) } })
    }

    private fun drawableOf(id: String): Int {
        val name = "certification_" + id.lowercase().replace(Regex("[^a-z0-9]"), "_")
        val resId = mContext.resources.getIdentifier(name, "drawable", mContext.packageName)
        return if (resId != 0) resId else R.drawable.certification_mark
    }
}
