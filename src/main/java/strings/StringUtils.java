package strings;

import java.util.ArrayList;
import java.util.List;

/**
 * String helpers of the legacy race screen's dialogs.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** Splits on every occurrence of the literal delimiter, keeping empty parts: "07:15" -> [07, 15]. */
    public static List<String> split(String text, String delimiter) {
        List<String> parts = new ArrayList<>();
        if (delimiter.isEmpty()) {
            parts.add(text);
            return parts;
        }
        int start = 0;
        int index;
        while ((index = text.indexOf(delimiter, start)) >= 0) {
            parts.add(text.substring(start, index));
            start = index + delimiter.length();
        }
        parts.add(text.substring(start));
        return parts;
    }
}
