/*
 * Adapter for a strip of video-frame thumbnails, each item a Bitmap that may be null. Every item
 * view gets the fixed thumbnailWidth by thumbnailHeight when it is created. Each bind runs a
 * shared Glide request that crops the frame to fill that size.
 */
package com.lornenex.pro.dvr.vantrue.ui.preview.playback

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import com.solleza.vantrue.R
import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.databinding.ItemVideoTrimThumbnailBinding
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder

class ThumbnailListAdapter(
    act: AppCompatActivity,
    val thumbnailWidth: Int,
    val thumbnailHeight: Int
) : BaseRecyclerAdapter<Bitmap?, ThumbnailListAdapter.ThumbnailViewHolder>() {

    /**
     * Built once from the activity and reused for every bind, so all thumbnails share the same
     * placeholder, error drawable and center crop.
     */
    private val glideRequest: RequestBuilder<Bitmap> =
        Glide.with(act)
            .asBitmap()
            .placeholder(R.drawable.shape_place_holder)
            .error(R.drawable.shape_place_holder)
            .centerCrop()

    override fun onBindViewHolder(holder: ThumbnailViewHolder, position: Int) {
        holder.bind(getDataList()[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThumbnailViewHolder {
        val holder: ThumbnailViewHolder = ThumbnailViewHolder(
            ItemVideoTrimThumbnailBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
        // Sizing happens at creation rather than at bind, since recycled holders keep these layout
        // params.
        val layoutParams = holder.binding.clParentView.layoutParams
        layoutParams.width = thumbnailWidth
        layoutParams.height = thumbnailHeight
        holder.binding.clParentView.layoutParams = layoutParams
        return holder
    }

    /**
     * Declared inner so that bind can reach the outer glideRequest.
     */
    inner class ThumbnailViewHolder(val binding: ItemVideoTrimThumbnailBinding) :
        BaseViewHolder<Bitmap?>(binding.root) {

        /** A frame the retriever could not read (null) shows the placeholder. */
        override fun bind(data: Bitmap?) {
            glideRequest.load(data).into(binding.thumbnail)
        }
    }

    /**
     * Empties the data list in place; the adapter itself is not notified here.
     */
    fun clear() {
        getDataList().clear()
    }
}
