package viewmodels

/**
 * The legacy race screen's activity view model under the name PdfResultGenerationFragment gives
 * it: RaceInfoActivity creates app.race2.RaceViewModel, and the fragment shares that instance
 * through ViewModelProvider(activity).
 */
typealias MainViewModel = app.race2.RaceViewModel
