/*
 * A ListAdapter of racers that diffs by uid. Each row is bound into the platform's two-line list
 * item, with the title holding position and name and the second line holding the velocity.
 */
package com.dranolix.racemanager.raceinfoUI.belneLin

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dranolix.racemanager.datamodel.RacerModel

/** Rows of the legacy points list: "position. name" over the velocity. */
class ResultBelneLinAdapter : ListAdapter<RacerModel, ResultBelneLinAdapter.Holder>(Diff) {
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * android.R.layout.simple_list_item_2 contains both text1 and text2, so these lookups find
         * their views.
         */
        val title: TextView = view.findViewById<TextView>(android.R.id.text1)!!
        val detail: TextView = view.findViewById<TextView>(android.R.id.text2)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val racer = getItem(position)
        holder.title.text = "${racer.position}. ${racer.username}"
        // Uses the default locale with three decimals, so 12.5 shows as "12.500", with a comma as
        // the separator in locales that use one.
        holder.detail.text = String.format("%.3f", racer.velocity)
    }

    /** The list as BelneLinViewModel's untyped live data holds it. */
    fun submitList(items: Any?) = submitList((items as? List<*>)?.filterIsInstance<RacerModel>())

    object Diff : DiffUtil.ItemCallback<RacerModel>() {
        // Rows are matched by uid, so a racer whose other fields change is redrawn in place
        // instead of being removed and inserted.
        override fun areItemsTheSame(oldItem: RacerModel, newItem: RacerModel) = oldItem.uid == newItem.uid
        override fun areContentsTheSame(oldItem: RacerModel, newItem: RacerModel) = oldItem == newItem
    }
}
