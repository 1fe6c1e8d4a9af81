package app.text;

/** Kotlin's CharSequence.trim() as a static call (whitespace by Character.isWhitespace removed at both ends). */
public final class StringUtils {
    private StringUtils() {
    }

    public static CharSequence trim(CharSequence text) {
        return kotlin.text.StringsKt.trim(text);
    }
}
