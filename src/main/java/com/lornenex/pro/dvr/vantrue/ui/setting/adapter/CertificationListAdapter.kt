/*
 * Shows a list of drawable resource ids as images, one per row. onCreateViewHolder inflates the
 * certification row layout. onBindViewHolder passes the Int at the given position straight to the
 * holder's loadImage, so bind is not on that path.
 */
package com.lornenex.pro.dvr.vantrue.ui.setting.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingCertificationBinding
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter

class CertificationListAdapter : BaseRecyclerAdapter<Int, CertificationListAdapter.ContentViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        val binding =
            ItemSettingCertificationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ContentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ContentViewHolder, position: Int) {
        holder.loadImage(getDataList()[position])
    }

    inner class ContentViewHolder(val itemBinding: ItemSettingCertificationBinding) :
        BaseViewHolder<Any>(itemBinding.root) {
        override fun bind(data: Any) {
            // Throws ClassCastException if data is not an Int.
            loadImage(data as Int)
        }

        /**
         * Glide treats an Int passed to load as a drawable resource id, and fitCenter scales the
         * image to fit inside certificationLogo without cropping.
         */
        fun loadImage(resId: Int) {
            itemBinding.certificationLogo.let {
                Glide.with(it)
                    .asDrawable()
                    .load(resId)
                    .fitCenter()
                    .into(it)
            }
        }
    }
}
