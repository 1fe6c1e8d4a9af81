/*
 * Empty ViewModel for the result detail screen, holding no state.
 */
package app.resultdetail;

import androidx.lifecycle.ViewModel;

public final class ResultDetailViewModel extends ViewModel {}
