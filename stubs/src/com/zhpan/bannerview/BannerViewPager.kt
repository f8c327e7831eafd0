/*
 * Stand-in for the BannerViewPager library, which no registry here serves: only the members the app calls. A
 * ViewPager2 shows one page per item and turns to the next every three seconds while started.
 */
package com.zhpan.bannerview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/** Makes and fills a banner's pages. */
abstract class BaseBannerAdapter<T> {
    abstract fun createView(parent: ViewGroup): View

    abstract fun bindData(view: View, data: T, position: Int)
}

class BannerViewPager<T>(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), DefaultLifecycleObserver {
    private val pager = ViewPager2(context)
    private var adapter: BaseBannerAdapter<T>? = null
    private val turn = object : Runnable {
        override fun run() {
            val count = pager.adapter?.itemCount ?: 0
            // Pages here wrap by jumping from the last item back to the first, and no indicator is
            // drawn; the library by default loops over an enlarged page count and shows an
            // indicator.
            if (count > 1) pager.currentItem = (pager.currentItem + 1) % count
            postDelayed(this, 3000)
        }
    }

    init {
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setAdapter(adapter: BaseBannerAdapter<T>): BannerViewPager<T> {
        this.adapter = adapter
        return this
    }

    /** Shows the items, a page each, and starts turning. */
    fun create(items: List<T>) {
        val banner = adapter ?: return
        pager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(banner.createView(parent)) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = banner.bindData(holder.itemView, items[position], position)

            override fun getItemCount() = items.size
        }
        onResume()
    }

    /** Starts turning. */
    fun onResume() {
        removeCallbacks(turn)
        postDelayed(turn, 3000)
    }

    /** Stops turning. */
    fun onPause() {
        removeCallbacks(turn)
    }

    override fun onStart(owner: LifecycleOwner) = onResume()

    override fun onStop(owner: LifecycleOwner) = onPause()
}
