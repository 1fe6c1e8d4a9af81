package app.clicks

import app.databinding.TagInputBaseBinding

/**
 * Names this package's click listeners use for views of other classes, mapped onto the fields
 * those classes have (the binding's fields follow the layout's view ids).
 */
/** Outer tag number ("or"). */
internal val TagInputBaseBinding.tagNumberInput get() = tagOuterEdittext
/** Inner tag number ("ir"). */
internal val TagInputBaseBinding.tagInput get() = tagInnerEdittext
/** Outer tag number ("or") of the result's tag dialog. */
internal val app.databinding.TagDialogBinding2.tagInput get() = outerTagInput
/** The signed-in user's id. */
internal val rf.RaceViewModel.uid: String get() = userId
