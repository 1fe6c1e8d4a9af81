/*
 * Holds the license screen's views as public final fields: a progress bar, two buttons, a
 * searchable list and three text counters. LicenseBinding fills them from mapped views. The
 * constructor only stores references and declares no observable local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractLicenseBinding extends ViewDataBinding {
    public final ContentLoadingProgressBar licenseProgress;
    public final Button licenseButton;
    public final Button licenseFinalOk;
    public final RecyclerView licenseList;
    public final EditText licenseSearch;
    public final TextView reqLicense;
    public final TextView totalUser;
    public final TextView upLicenseCount;

    /**
     * The three TextViews arrive as reqLicense, totalUser and upLicenseCount, in that order.
     * Because they share a type, a swap would compile and show the wrong counts.
     */
    public AbstractLicenseBinding(Object object, View view, ContentLoadingProgressBar contentLoadingProgressBar, Button button, Button button2, RecyclerView recyclerView, EditText editText, TextView textView, TextView textView2, TextView textView3) {
        super(object, view, 0);
        this.licenseProgress = contentLoadingProgressBar;
        this.licenseButton = button;
        this.licenseFinalOk = button2;
        this.licenseList = recyclerView;
        this.licenseSearch = editText;
        this.reqLicense = textView;
        this.totalUser = textView2;
        this.upLicenseCount = textView3;
    }
}
