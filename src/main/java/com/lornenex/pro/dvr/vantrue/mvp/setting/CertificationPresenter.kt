package com.lornenex.pro.dvr.vantrue.mvp.setting

import android.content.Context
import com.lornenex.app.lib.device.module.DashcamMenuOptionDataPackage
import com.solleza.vantrue.R

/**
 * Reads the certifications the dashcam lists under 2221 and shows the mark of each: the drawable
 * named certification_<id>, or the plain certification mark where the app has none.
 */
class CertificationPresenter(context: Context) : SettingPresenter<CertificationView>(context) {

    fun loadCertifications() {
        observe(device.execute("3031", null, "2221", DashcamMenuOptionDataPackage::class.java).map { pkg ->
            pkg.itemList.orEmpty().filter { it.cmd == "2221" }
                .flatMap { it.menuList?.option.orEmpty() }
                .map { option -> drawableOf(option.id ?: "") }
                .toMutableList()
        }) { list -> ifViewAttached { it.showCertifications(list) } }
    }

    private fun drawableOf(id: String): Int {
        val name = "certification_" + id.lowercase().replace(Regex("[^a-z0-9]"), "_")
        val resId = mContext.resources.getIdentifier(name, "drawable", mContext.packageName)
        return if (resId != 0) resId else R.drawable.certification_mark
    }
}
