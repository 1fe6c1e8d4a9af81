/*
 * Shows pending race results as rows, binding each ResultModel to a CategoryColorViewHolder over
 * the item_trap_pending_request layout. Each bind fills the profile, result image, bird count, tag
 * and category views. It then attaches ResultActionListener and ResultActionClickListener
 * instances that carry the item and the FendaVelFragmentHolder to the host fragment. Category
 * chips appear only for races with more than one category, and the inner tag input only when
 * showTagInput is true. Items are stored as Any and cast to ResultModel on bind, so the list must
 * hold only ResultModel values.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import app.config.ActionCallback
import app.databinding.ProfileBindingBase
import com.bumptech.glide.Glide
import com.google.android.material.chip.Chip
import com.dranolix.racemanager.R
import com.dranolix.racemanager.datamodel.RaceModelNew
import com.dranolix.racemanager.datamodel.ResultModel
import race.approval.FendaVelFragmentHolder

/**
 * raceModel is fixed at construction and supplies the category map for every row; context is used
 * for drawable lookups.
 */
class ResultListAdapter(val clickListener: FendaVelFragmentHolder,
                        val context: Context, val raceModel: RaceModelNew,
                        val showTagInput: Boolean
) : ListAdapter<Any, RecyclerView.ViewHolder>(
    ItemDiffCallback(
        5
    )
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ProfileBindingBase>(
            LayoutInflater.from(parent.context),
            R.layout.item_trap_pending_request,
            parent,
            false
        )

        return CategoryColorViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as CategoryColorViewHolder

        val item = getItem(position) as ResultModel

        val itemBinding = viewHolder.binding

        // An empty profileimage shows the add-profile placeholder instead of loading through
        // Glide.
        if (item.user.profileimage.isNotEmpty()) {
            Glide.with(itemBinding.loftImage).load(item.user.profileimage)
                .into(itemBinding.profileImage)
        } else {
            itemBinding.profileImage.setImageResource(R.drawable.ic_add_profile_image)
        }

        itemBinding.profileName.text = item.user.username

        itemBinding.phno.text = item.user.phno

        // Only an image string starting with "https:" (case-sensitive) is loaded; anything else
        // shows the broken image and the upload error, and loftImage is made INVISIBLE so it keeps
        // its layout space.
        if (item.result.image.startsWith("https:", false)) {
            Glide.with(itemBinding.loftImage).load(item.result.image)
                .into(itemBinding.loftImage)

            itemBinding.uploadError.visibility = View.GONE

            itemBinding.loftImage.visibility = View.VISIBLE
        } else {
            itemBinding.loftImage.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.broken_image
                )
            )

            itemBinding.uploadError.visibility = View.VISIBLE

            itemBinding.loftImage.visibility = View.INVISIBLE
        }

        // Bird count and delay are read back from the view hints, defaulting to 1
        val bindings = itemBinding.phno.hint.toString().toIntOrNull() ?: 1

        val interval =
            itemBinding.birdDetail.hint.toString().toIntOrNull()
                ?: 1

        // With no numeric hints both values default, giving Nos Bird-1,Delay-1.
        itemBinding.birdDetail.text = "Nos Bird-$bindings,Delay-$interval"

        // Tag details are shown when either the outer or the inner tag is set; otherwise the row
        // prompts for them.
        itemBinding.tagInfo.text = if (item.result.ir.isNotEmpty() || item.result.or.isNotEmpty()) {
            "Outer- ${item.result.or},Inner- ${item.result.ir}"
        } else {
            "Enter Tag details"
        }

        val catCount = raceModel.cat.size

        // With one category or none there is nothing to choose, so both the chooser and the colour
        // strip are hidden.
        if (catCount > 1) {
            itemBinding.catAddScrollViewApproval1.visibility = View.VISIBLE

            // Rows are recycled, so chips from an earlier bind are removed before the group is
            // rebuilt.
            itemBinding.catAddChipGroupApproval1.removeAllViews()

            val inflater = LayoutInflater.from(itemBinding.catAddChipGroupApproval1.context)

            for (entry in raceModel.cat.entries) {
                val chip = inflater.inflate(
                    R.layout.bird_chip, itemBinding.catAddChipGroupApproval1, false
                ) as Chip

                chip.text = entry.value.name

                // The map key is stored as the chip tag; ResultActionListener reads it back as the
                // selected category.
                chip.tag = entry.key

                // The lookup uses the value's idRef, so a category whose idRef differs from its
                // map key gets a disabled chip.
                val entryValue = raceModel.cat[entry.value.idRef]

                // A category is selectable only if the bird finished after its start
                // and, once the race is complete, not after its completion time.
                val isEnabled = if (entryValue != null) {
                    val timeFinished = item.result.timefinished

                    val raceStartTime = entryValue.raceStartTime

                    val hasStarted = raceStartTime != null && timeFinished > raceStartTime

                    // Status 3 marks a completed category, and raceCompleteTime must then be set,
                    // or the !! throws. For example, start 1000, completion 5000 and finish 6000
                    // with status 3 give a disabled chip.
                    val withinRace = entryValue.status != 3 ||
                            timeFinished <= entryValue.raceCompleteTime!!

                    hasStarted && withinRace
                } else {
                    false
                }

                chip.isEnabled = isEnabled

                itemBinding.catAddChipGroupApproval1.addView(chip)

                // The chip for the result's current category starts checked.
                if (entry.key == item.result.cat) {
                    itemBinding.catAddChipGroupApproval1.check(chip.id)
                }
            }

            CategoryColorViewHolder.applyCategoryColor(
                itemBinding, raceModel, item
                    .result
                    .cat
            )

            itemBinding.catAddChipGroupApproval1.setOnCheckedChangeListener(ActionCallback(4, viewHolder, raceModel))
        } else {
            itemBinding.catAddScrollViewApproval1.visibility = View.GONE

            itemBinding.catColorApproval.visibility = View.GONE
        }

        // The input is prefilled with the stored inner tag, and the chip group is emptied on every
        // bind, so chips added through ADD_TAG do not survive a rebind.
        if (showTagInput) {
            itemBinding.innerTagConsLayout.visibility = View.VISIBLE

            if (item.result.ir.isNotEmpty()) {
                itemBinding.innerTagMan.setText(item.result.ir)
            } else {
                itemBinding.innerTagMan.setText("")
            }

            itemBinding.innerTagManAdd.visibility = View.VISIBLE

            itemBinding.innerTagManChipScrollView.visibility = View.VISIBLE

            itemBinding.innerTagManChipGroup.removeAllViews()
        } else {
            itemBinding.innerTagConsLayout.visibility = View.GONE
        }

        // Each clickable view gets its own listener carrying this item; the mode or number passed
        // in selects the action.
        val acceptButtonClickListener = ResultActionListener(clickListener, item, viewHolder, ResultActionListener.APPROVE)

        itemBinding.accept.setOnClickListener(acceptButtonClickListener)

        val rejectButtonClickListener = ResultActionClickListener(clickListener, item, 0)

        itemBinding.reject.setOnClickListener(rejectButtonClickListener)

        val birdDetailsClickListener = ResultActionListener(
            clickListener,
            item,
            viewHolder, ResultActionListener.EDIT_BIRD_COUNT
        )

        itemBinding.birdDetail.setOnClickListener(birdDetailsClickListener)

        itemBinding.tagInfo.setOnClickListener(
            ResultActionListener(
                clickListener,
                item,
                viewHolder,
                ResultActionListener.EDIT_BIRD_TAG
            )
        )

        val profileClickListener =
            ResultActionClickListener(clickListener, item, 1)

        itemBinding.profileName.setOnClickListener(profileClickListener)

        val innerTagAddClickListener = ResultActionListener(
            clickListener,
            item,
            viewHolder,
            ResultActionListener.ADD_TAG
        )

        itemBinding.innerTagManAdd.setOnClickListener(innerTagAddClickListener)

        itemBinding.phno
            .setOnClickListener(ResultActionClickListener(clickListener, item, 2))

        itemBinding.profileName
            .setOnClickListener(ResultActionClickListener(clickListener, item, 3))
    }
}
