package resultreport;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.functions.HttpsCallableResult;
import com.dranolix.racemanager.races.resultReport.ResultReportFragment;

import app.core.SharedUtils;
import app.listeners2.SuccessCallback;

/**
 * Success of the two steps of a report download. Built with (dialog, fragment) it receives the
 * "appRequest" callable's result (callType 2), the stored report's download URL, and hands it to
 * SuccessCallback's download branch. Built with (fragment, dialog) it receives the report's bytes,
 * keeps them in the view model and asks for a document to write them to (request CREATE_FILE,
 * written in ResultReportFragment.onActivityResult). The view model's count is the report type:
 * 1 PDF, otherwise CSV.
 */
public final class ReportSuccessListener implements OnSuccessListener {
    public final boolean bytesStep;
    public final AlertDialog dialog;
    public final ResultReportFragment fragment;

    public ReportSuccessListener(AlertDialog dialog, ResultReportFragment fragment) {
        this.bytesStep = false;
        this.dialog = dialog;
        this.fragment = fragment;
    }

    public ReportSuccessListener(ResultReportFragment fragment, AlertDialog dialog) {
        this.bytesStep = true;
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(Object result) {
        dialog.dismiss();
        if (!bytesStep) {
            Object data = result instanceof HttpsCallableResult ? ((HttpsCallableResult) result).getData() : result;
            if (data == null || String.valueOf(data).isEmpty()) {
                SharedUtils.showMessageDialog(fragment, "Report Failed to download, Try Again");
                return;
            }
            // The download branch (any kind above 13) reads the bytes behind the URL.
            new SuccessCallback(fragment, 14).onSuccess(Uri.parse(String.valueOf(data)));
            return;
        }
        if (fragment.getContext() == null) {
            return;
        }
        ResultReportViewModel viewModel = fragment.viewModel;
        viewModel.fileBytes = (byte[]) result;
        boolean pdf = viewModel.count == 1;
        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(pdf ? "application/pdf" : "text/csv");
        intent.putExtra(Intent.EXTRA_TITLE, pdf ? "Result Report.pdf" : "Result Report.csv");
        fragment.startActivityForResult(intent, ResultReportFragment.CREATE_FILE);
    }
}
