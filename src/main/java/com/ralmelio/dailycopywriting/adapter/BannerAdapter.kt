/*
 * Supplies the banner pager's pages: each page is a full-size ImageView that Glide fills from a
 * Banner and that offers the Banner's link when tapped.
 */
package com.ralmelio.dailycopywriting.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.ralmelio.dailycopywriting.data.Banner
import com.ralmelio.dailycopywriting.utils.Utils
import com.zhpan.bannerview.BaseBannerAdapter

/** A banner page: the Banner's image; a tap offers its link. */
class BannerAdapter : BaseBannerAdapter<Banner>() {
    override fun createView(parent: ViewGroup): View {
        val imageView = ImageView(parent.context)
        imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Fills the page and crops the image's overflow instead of letterboxing it.
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return imageView
    }

    override fun bindData(view: View, data: Banner, position: Int) {
        // The cast holds because createView builds every page as an ImageView.
        Glide.with(view).load(data.img).into(view as ImageView)
        // Set on every bind, so a reused view offers the link of the Banner it now shows.
        view.setOnClickListener { Utils.startWeb(view.context, data.url) }
    }
}
