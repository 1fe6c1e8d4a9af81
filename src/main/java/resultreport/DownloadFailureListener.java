/*
 * Reacts to a failed task on the result report screen. Both kinds first dismiss the progress
 * dialog; kind 0 then shows the exception's own message, while any other kind shows a fixed
 * request to try again.
 */
package resultreport;

import app.core.SharedUtils;

import android.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.OnFailureListener;
import com.dranolix.racemanager.races.resultReport.ResultReportFragment;

public final /* synthetic */ class DownloadFailureListener implements OnFailureListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ AlertDialog f$0;
    public final /* synthetic */ ResultReportFragment f$1;

    public /* synthetic */ DownloadFailureListener(AlertDialog alertDialog, ResultReportFragment resultReportFragment, int i) {
        // Selects the branch in onFailure: 0 for the exception text, any other value for the fixed
        // text.
        this.$r8$classId = i;
        this.f$0 = alertDialog;
        this.f$1 = resultReportFragment;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        switch (this.$r8$classId) {
            case 0:
                AlertDialog alertDialog = this.f$0;
                ResultReportFragment resultReportFragment = this.f$1;
                int initMessage = ResultReportFragment.$r8$clinit;
                Intrinsics.checkNotNullParameter(alertDialog, "$progressAl");
                Intrinsics.checkNotNullParameter(resultReportFragment, "this$0");
                Intrinsics.checkNotNullParameter(exc, "it");
                // The progress dialog is dismissed before the message dialog is shown, so it does
                // not stay on screen behind the message.
                alertDialog.dismiss();
                // String.valueOf turns a null message into the text "null" rather than failing.
                SharedUtils.showMessageDialog(resultReportFragment, String.valueOf(exc.getMessage()));
                return;
            default:
                AlertDialog alertDialog2 = this.f$0;
                ResultReportFragment resultReportFragment2 = this.f$1;
                int initRetry = ResultReportFragment.$r8$clinit;
                Intrinsics.checkNotNullParameter(alertDialog2, "$progressAl");
                Intrinsics.checkNotNullParameter(resultReportFragment2, "this$0");
                Intrinsics.checkNotNullParameter(exc, "it");
                alertDialog2.dismiss();
                // The exception's details are not shown in this branch.
                SharedUtils.showMessageDialog(resultReportFragment2, "Report Failed to download, Try Again");
                return;
        }
    }
}
