/*
 * Binds pending-request rows for a RecyclerView list. Each bind sets which parts of the row show
 * from the request's finish state, loads the profile and uploaded images, builds the category
 * chips and inner-tag area, and attaches the row's listeners. Per-row numbers live in the
 * binding's view hints: onCreateViewHolder seeds them and the listeners read them back when
 * tapped. A fresh count holder is made per bind and shared by the tag-count listener and
 * AcceptClickListener.
 */
package fendavel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import adapters.ItemDiffCallback
import adapters.LoadStateListener
import adapters.MultiActionLongClickListener
import app.databinding.ProfileApprovalBindingBase
import app.ui.listeners.DispatchingClickListener
import chips.CheckedChangeListener
import com.bumptech.glide.Glide
import com.google.android.material.chip.Chip
import com.dranolix.racemanager.datamodel.PendingRequestData
import com.dranolix.racemanager.datamodel.RaceModel
import editor.TextEditorActionListener
import kotlin.jvm.internal.Ref
import app.profile.ProfileDialogListener
import fendavel.RaceActionClickListener as ItemClickListener

/**
 * A non-empty selectedCat turns the category chips on, catData gives each category's race window,
 * colorList goes to the background-colour helpers, and innerTagEnabled controls the inner-tag
 * area.
 */
class RequestAdapter(listeners: ApprovalHolder, val selectedCat: String, val catData: LinkedHashMap<String, RaceModel>, val colorList: LinkedHashMap<String, Int>, val innerTagEnabled: Boolean) :
    ListAdapter<PendingRequestData, PendingRequestViewHolder>(ItemDiffCallback(13) as androidx.recyclerview.widget.DiffUtil.ItemCallback<PendingRequestData>) {
    val listeners: ApprovalHolder = listeners

    override fun onBindViewHolder(holder: PendingRequestViewHolder, position: Int) {
        val item = getItem(position)
        val myNumberHolder = Ref.IntRef()
        val binding = holder.binding

        // Seeded from the hint rather than from the item, so a new row starts at 1; the same
        // holder later receives AcceptClickListener's zero-based value.
        myNumberHolder.element = binding.noOfTags.hint.toString().toInt()
        val finishedTime = item.finishedTime
        val tagsView = binding.noOfTags
        val tagDetails = binding.tagDetails
        // A finish time above zero marks a finished entry, which gets tag count, tag details, time
        // and the options menu; an unfinished one shows the profile layout instead.
        if (finishedTime > 0L) {
            tagDetails.visibility = View.VISIBLE
            tagsView.visibility = View.VISIBLE
            binding.timeTaken.visibility = View.VISIBLE

            val optionsListener = ApprovalClickListener(holder, listeners, item)
            binding.optionsMore.setOnClickListener(optionsListener)
        } else {
            tagDetails.visibility = View.GONE
            tagsView.visibility = View.GONE
            binding.timeTaken.visibility = View.GONE

            val profileLayout = binding.profileLayout
            profileLayout.visibility = View.VISIBLE
            profileLayout.setOnClickListener(ProfileDialogListener(binding, listeners, holder, item, 1))
        }
        binding.userName.text = item.name
        binding.phoneNumber.text = item.phno
        val locationText =
            "Lat- " + item.locationlat + " Lon- " + item.locationlon
        binding.location.text = locationText

        val profileImage = item.profilepic
        Glide.with(binding.root).load(profileImage).into(binding.profilePic)

        val showimage = item.showImage
        val imageStatus = binding.imageStatus
        // Case-sensitive prefix test. Any other value counts as not uploaded and clears any image
        // Glide left from an earlier binding of this recycled row.
        if (showimage.startsWith("https:", false)) {
            Glide.with(binding.root)
                .load(item.showImage)
                .listener(LoadStateListener(holder, 3) as com.bumptech.glide.request.RequestListener<android.graphics.drawable.Drawable>)
                .into(binding.showImage)

            imageStatus.visibility = View.INVISIBLE
        } else {
            Glide.with(binding.root).clear(binding.showImage)
            imageStatus.text = "Image Not Uploaded"
            imageStatus.visibility = View.VISIBLE
        }

        val reqLic = item.reqLic
        // A license request forces the status label visible even when an image exists;
        // AcceptClickListener reads that visibility to choose its license-checking path.
        if (reqLic) {
            imageStatus.visibility = View.VISIBLE
        }

        if (selectedCat.length > 0 && item.finishedTime > 0L) {
            val chipGroup = binding.catChipGroup
            // Cleared first because a recycled view still holds chips from its previous item.
            chipGroup.removeAllViews()

            binding.catLayout.visibility = View.VISIBLE
            val inflater = LayoutInflater.from(chipGroup.context)

            for (mutableEntry in catData.entries) {
                val chip = inflater.inflate(
                    com.dranolix.racemanager.R.layout.bird_chip, chipGroup, false
                ) as Chip

                chip.text = mutableEntry.key
                chip.tag = mutableEntry.key
                val value = mutableEntry.value

                // a category is selectable only if the finish falls inside its race window
                val enableChip = item.finishedTime >= value.racestarttime &&
                        !(value.racecompleted && item.finishedTime > value.racecompletetime)

                chip.isEnabled = enableChip
                chipGroup.addView(chip)
                // The item's current category starts checked.
                if (mutableEntry.key == item.cat) {
                    chipGroup.check(chip.id)
                }
            }

            PendingRequestViewHolder.applyBackgroundColor(
                binding,
                colorList,
                item.cat
            )
            chipGroup.setOnCheckedChangeListener(
                CheckedChangeListener(
                    binding,
                    holder,
                    colorList,
                    13
                )
            )
        } else {
            binding.catLayout.visibility = View.GONE
        }

        val z = innerTagEnabled
        val innerTagLayout = binding.innerTagLayout

        if (z && item.finishedTime > 0L) {
            innerTagLayout.visibility = View.VISIBLE
            val innerTag = item.ir
            // Prefills the input with the item's existing inner tag, or empties it so text from a
            // previous item does not remain.
            if (innerTag.length > 0) {
                binding.innerTagInput.setText(innerTag)
            } else {
                binding.innerTagInput.setText("")
            }
            val addTagListener = ApprovalClickListener(listeners, holder, item, 1)
            binding.addInnerTag.setOnClickListener(addTagListener)
            binding.innerTagInput.setOnEditorActionListener(TextEditorActionListener(holder, 1))
            // With a hint count above 0, the add button and chip container show.
            val counter = tagsView.hint.toString().toInt()
            if (counter > 0) {
                binding.addInnerTag.visibility = View.VISIBLE
                binding.innerTagContainer.visibility = View.VISIBLE
            } else {
                binding.addInnerTag.visibility = View.GONE
                binding.innerTagManChipGroup.removeAllViews()
                binding.innerTagContainer.visibility = View.GONE
            }
            // Chips are removed on every bind, so inner tags added but not yet accepted are lost
            // when the row rebinds.
            binding.innerTagManChipGroup.removeAllViews()
        } else {
            innerTagLayout.visibility = View.GONE
        }

        // Shows the holder's value, which at this point equals the hint read at the start of the
        // bind.
        tagsView.text = "No of Tags- ${myNumberHolder.element}"
        val tagsListener = ItemClickListener(myNumberHolder, binding, listeners, holder, item)
        tagsView.setOnClickListener(tagsListener)
        val stringBuilder = "Enter Tag details"
        // For example, outer tag "12" with no inner tag gives "Outer- 12,Inner- "; the prompt
        // shows only when both tags are empty.
        val tagText = if (item.ir.length == 0 && item.or.length == 0) {
            stringBuilder.toString()
        } else {
            (((((("Outer- " + item.or) + ",") + "Inner- ") + item.ir))).toString()
        }
        tagDetails.text = tagText
        val tagDetailsListener = ItemClickListener(holder, binding, selectedCat, item, listeners)
        tagDetails.setOnClickListener(tagDetailsListener)

        val acceptListener = AcceptClickListener(myNumberHolder, binding, listeners, holder, item, selectedCat)
        binding.accept.setOnClickListener(acceptListener)

        // Kind 2 reaches the reject-dialog branch of ApprovalClickListener.
        val rejectListener = ApprovalClickListener(listeners, holder, item, 2)
        binding.reject.setOnClickListener(rejectListener)

        val multiActionLongClickListener =
            MultiActionLongClickListener(listeners, item, 5)
        binding.location.setOnLongClickListener(multiActionLongClickListener)

        binding.userName.setOnClickListener(
            DispatchingClickListener(
                18,
                listeners,
                item
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PendingRequestViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val inflate =
            ProfileApprovalBindingBase.inflate(layoutInflater, parent, false)
        // A new row counts one bird (tag) with no delay between them: onBindViewHolder and the row
        // listeners parse these two hints.
        inflate.noOfTags.hint = "1"
        inflate.timeTaken.hint = "0"

        return PendingRequestViewHolder(inflate)
    }
}
