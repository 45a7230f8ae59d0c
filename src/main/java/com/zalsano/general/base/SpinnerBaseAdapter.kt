/*
 * Backs a spinner with a list. setNewData swaps the list and refreshes the spinner. getView reuses
 * a recycled row or inflates layoutId, keeps a ViewHolder in the row's tag, and passes the holder
 * and the item to convert. ViewHolder finds each child view by id once and caches it in a
 * SparseArray.
 */
package com.zalsano.general.base

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

/**
 * Spinner 适配器: each row is inflated from layoutId and filled by convert(); a subclass may
 * instead build its rows itself in getView().
 */
abstract class SpinnerBaseAdapter<T>(private val context: Context, private val layoutId: Int = 0) : BaseAdapter() {
    var mData: List<T> = ArrayList()
        private set

    fun setNewData(data: List<T>?) {
        // A null list becomes an empty one, so getCount returns 0 instead of failing.
        mData = data ?: ArrayList()
        notifyDataSetChanged()
    }

    override fun getCount() = mData.size

    override fun getItem(position: Int): T = mData[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(layoutId, parent, false)
        // A recycled row already carries its holder in the tag, so findViewById runs only the
        // first time each id is asked for on that row.
        val holder = view.tag as? ViewHolder ?: ViewHolder(view).also { view.tag = it }
        convert(holder, getItem(position))
        return view
    }

    open fun convert(viewHolder: ViewHolder, item: T) {}

    class ViewHolder(val itemView: View) {
        private val views = SparseArray<View>()

        @Suppress("UNCHECKED_CAST")
        fun <V : View> getView(viewId: Int): V {
            return (views.get(viewId) ?: itemView.findViewById<View>(viewId).also { views.put(viewId, it) }) as V
        }

        fun setText(viewId: Int, text: CharSequence?) {
            getView<TextView>(viewId).text = text
        }
    }
}
