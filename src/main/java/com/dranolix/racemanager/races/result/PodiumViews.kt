package com.dranolix.racemanager.races.result

import app.databinding.ProfileBase

/**
 * The podium views of the included top-three layout (podium_result) under the names this screen
 * uses. ProfileBase's fields follow its constructor order: container is first_layout,
 * profileLayout1/2 are second_layout/third_layout and profileLayout3 is the root.
 */
val ProfileBase.topThreeLayout get() = profileLayout3
val ProfileBase.firstLayout get() = container
val ProfileBase.firstVelocity get() = trackerDeveloper
val ProfileBase.firstImage get() = profile1
val ProfileBase.firstName get() = label1
val ProfileBase.secondLayout get() = profileLayout1
val ProfileBase.secondVelocity get() = trackerProdDesign
val ProfileBase.secondImage get() = profile2
val ProfileBase.secondName get() = label2
val ProfileBase.thirdLayout get() = profileLayout2
val ProfileBase.thirdVelocity get() = trackerProject
val ProfileBase.thirdImage get() = profile3
val ProfileBase.thirdName get() = label3
