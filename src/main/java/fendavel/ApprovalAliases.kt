package fendavel

/**
 * The approval screen's listener holder (the FendaVel fragment and the nos-bird label helper),
 * under the name the request rows use: FendaVel hands its NosBirdLabelUpdater to RequestAdapter,
 * and MultiActionLongClickListener (kind 5) casts it back to NosBirdLabelUpdater.
 */
typealias ApprovalHolder = NosBirdLabelUpdater

/** The approval screen's own (empty) view model, under the name FendaVel asks its provider for. */
typealias CredentialHelper = ApprovalScreenViewModel
