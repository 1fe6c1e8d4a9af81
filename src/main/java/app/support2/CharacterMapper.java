/*
 * Swaps six characters in either direction by running one String.replace per charMap pair. No key
 * character is also a value character, so one replacement never feeds a later one, and the pair
 * order does not change the result.
 */
package app.support2;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public abstract class CharacterMapper {
    public static final Map charMap;

    static {
        // Pairs run from key to value. For example, mapBackward("a-1") gives ".$]" and
        // mapForward(".$]") gives back "a-1".
        charMap = MapsKt.mapOf(new Pair[]{
                new Pair('-', '$'),
                new Pair('a', '.'),
                new Pair('b', '['),
                new Pair('1', ']'),
                new Pair('2', '#'),
                new Pair('3', '/')
        });
    }

    // Replaces every mapped value character with its key character.
    public static String mapForward(String input) {
        Intrinsics.checkNotNullParameter(input, "input");
        String output = input;
        Iterator iterator = charMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            // The round trip loses information when the input already held a value character:
            // mapBackward leaves "$" unchanged, and mapForward then turns it into "-".
            output = output.replace((Character) entry.getValue(), (Character) entry.getKey());
        }
        return output;
    }

    // Replaces every mapped key character with its value character.
    public static String mapBackward(String input) {
        Intrinsics.checkNotNullParameter(input, "input");
        String output = input;
        Iterator iterator = charMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            output = output.replace((Character) entry.getKey(), (Character) entry.getValue());
        }
        return output;
    }
}
