/*
 * Builds a space-separated "name/version" description once from a set given at construction, and
 * on each describe call appends whatever versions the ValueHolder's set currently contains.
 */
package app.libversion;

import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionSet {

    public final String description;

    public final ValueHolder versionHolder;

    public LibraryVersionSet(Set<LibraryVersion> versions, ValueHolder holder) {
        this.description = joinLibraryVersions(versions);
        this.versionHolder = holder;
    }

    /**
     * Entries follow the set's iteration order, with a single space only between entries: a set
     * iterating a/1 then b/2 yields "a/1 b/2", and an empty set yields an empty string.
     */
    public static String joinLibraryVersions(Set<LibraryVersion> versions) {
        StringBuilder builder = new StringBuilder();
        Iterator<LibraryVersion> iterator = versions.iterator();

        while (iterator.hasNext()) {
            LibraryVersion version = iterator.next();
            builder
                    .append(version.libraryName)
                    .append('/')
                    .append(version.version);
            if (iterator.hasNext()) {
                builder.append(' ');
            }
        }

        return builder.toString();
    }

    public final String describe() {

        Set<LibraryVersion> session = this.versionHolder.getUnmodifiableSet();
        // Returning the fixed description alone when the holder's set is empty avoids a trailing
        // space.
        if (session.isEmpty()) {
            return description;
        }
        return description + ' ' + joinLibraryVersions(this.versionHolder.getUnmodifiableSet());
    }

}
