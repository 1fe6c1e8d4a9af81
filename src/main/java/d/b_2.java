package d;

import android.content.Intent;

import androidx.activity.h_2;

import ce.s_2;

import gh.g_2;

/**
 * Contract, das den übergebenen Intent unverändert startet und den Ergebnis-Code
 * zusammen mit den zurückgelieferten Daten weiterreicht.
 */
public final class b_2 extends g_2 {

    @Override
    public final Intent i(h_2 context, Object inputObj) {
        // Non-Intent input throws ClassCastException; the Intent is returned unchanged.
        Intent intent = (Intent) inputObj;
        s_2.j(context, "context");
        s_2.j(intent, "input");
        return intent;
    }

    @Override
    public final Object u(Intent intent, int resultCode) {
        // Passes the result code and the returned Intent on together.
        return new androidx.activity.result.a_2(intent, resultCode);
    }
}
