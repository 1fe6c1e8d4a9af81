package app.listeners

import app.databinding.BirdFormBaseBinding
import birds.BirdsAddArgs

/**
 * Names this package's listeners use for views and args of other classes, mapped onto the
 * fields those classes have (the binding's fields follow the layout's view ids).
 */
internal val BirdFormBaseBinding.ringNoInput get() = textLayoutRingNo
internal val BirdFormBaseBinding.yearInput get() = textLayoutYear
internal val BirdFormBaseBinding.colorInput get() = textLayoutColor
internal val BirdFormBaseBinding.maleRadio get() = radioMale
internal val BirdFormBaseBinding.femaleRadio get() = radioFemale
/** The form's save button: its text turns to "Update" for an existing bird. */
internal val BirdFormBaseBinding.deleteButton get() = birdSave
internal val BirdFormBaseBinding.outerNoInput get() = textLayoutOuterNo
internal val BirdFormBaseBinding.innerNoInput get() = textLayoutInnerNo
internal val BirdFormBaseBinding.innerNoLayout get() = textLayoutInnerNoBorder
internal val BirdFormBaseBinding.outerNoLayout get() = textLayoutOuterNoBorder
internal val BirdFormBaseBinding.scrollView get() = catAddScrollViewBird
internal val BirdsAddArgs.category get() = catList
