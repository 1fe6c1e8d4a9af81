/*
 * ViewModel that declares no fields or methods of its own.
 */
package fendavel;

import androidx.lifecycle.ViewModel;

public final class ApprovalScreenViewModel extends ViewModel {
}
