package app.work;

import android.app.AlertDialog;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.support2.DialogButtonListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Static helpers the shrinker merged into one class: string building, the activity-scoped view
 * model lookups of by activityViewModels(), and the "negative button + show" tail of the app's
 * confirmation dialogs.
 */
public final class StringFormatter {

    private StringFormatter() {
    }

    /** String.valueOf of each part, joined without separator. */
    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static String join(Object... parts) {
        return concat(parts);
    }

    public static String j(Object... parts) {
        return concat(parts);
    }

    public static String n(Object... parts) {
        return concat(parts);
    }

    /** requireActivity().defaultViewModelProviderFactory; message is the inlined null-check text. */
    public static ViewModelProvider.Factory activityViewModelFactory(Fragment fragment, String message) {
        ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, message);
        return factory;
    }

    /** requireActivity().viewModelStore; message is the inlined null-check text. */
    public static ViewModelStore activityViewModelStore(Fragment fragment, String message) {
        ViewModelStore store = fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, message);
        return store;
    }

    /** Adds the negative button (closing through DialogButtonListener(kind)), then creates and shows. */
    public static void showDialog(int kind, AlertDialog.Builder builder, String negativeText) {
        builder.setNegativeButton(negativeText, new DialogButtonListener(kind)).create().show();
    }

    public static void showWithNegativeButton(int kind, AlertDialog.Builder builder, String negativeText) {
        showDialog(kind, builder, negativeText);
    }

    public static void finishDialog(int kind, AlertDialog.Builder builder, String negativeText) {
        showDialog(kind, builder, negativeText);
    }

    /** Adds the positive button (closing through DialogButtonListener(kind)), then creates and shows. */
    public static void log(int kind, AlertDialog.Builder builder, String positiveText) {
        builder.setPositiveButton(positiveText, new DialogButtonListener(kind)).create().show();
    }

    public static void logResult(Object value) {
        value.getClass();
    }
}
