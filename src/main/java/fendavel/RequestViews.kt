package fendavel

import app.databinding.ProfileApprovalBindingBase

/**
 * Views of a pending-request row (layout request_info, ProfileApprovalBindingBase) under the names
 * the request adapter and its listeners use. The hint of noOfTags keeps the number of birds
 * (tags) and the hint of timeTaken the delay in seconds between them.
 */
val ProfileApprovalBindingBase.profilePic get() = textImage
val ProfileApprovalBindingBase.profileLayout get() = textImage
val ProfileApprovalBindingBase.userName get() = textImageName
val ProfileApprovalBindingBase.phoneNumber get() = textApproval
val ProfileApprovalBindingBase.timeTaken get() = textApprovalH
val ProfileApprovalBindingBase.location get() = textApprovalHn
val ProfileApprovalBindingBase.imageStatus get() = infoApp
val ProfileApprovalBindingBase.optionsMore get() = shareApproval
val ProfileApprovalBindingBase.showImage get() = imageViewApprovalLarge
val ProfileApprovalBindingBase.progressBar get() = PGB
val ProfileApprovalBindingBase.catLayout get() = imageActionScrollViewApproval1
val ProfileApprovalBindingBase.catChipGroup get() = imageActionGroupApproval1
val ProfileApprovalBindingBase.tagDetails get() = headApp
val ProfileApprovalBindingBase.noOfTags get() = variantAcceptTextApp
val ProfileApprovalBindingBase.innerTagLayout get() = imageConstraintLayoutApproval
val ProfileApprovalBindingBase.innerTagInput get() = imageEditTextApproval
val ProfileApprovalBindingBase.addInnerTag get() = imageInputBtnApproval
val ProfileApprovalBindingBase.innerTagContainer get() = imageInputScrollViewApproval
val ProfileApprovalBindingBase.innerTagManChipGroup get() = imageInputGroupApproval
val ProfileApprovalBindingBase.accept get() = buttonAcceptApp
val ProfileApprovalBindingBase.reject get() = variantAcceptButtonApp
