/*
 * Immutable pair of a library name and a version string, compared by value on both fields so equal
 * pairs collapse to one entry in hashed sets such as the ones LibraryVersionSet joins.
 */
package app.libversion;

public final class LibraryVersion {

    public final String libraryName;

    public final String version;

    /**
     * Both arguments are required; a null for either throws NullPointerException naming that
     * field, so equals and hashCode can dereference the fields without checks.
     */
    public LibraryVersion(String libraryName, String version) {
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        }
        this.libraryName = libraryName;
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof LibraryVersion) {
            LibraryVersion other = (LibraryVersion) o;
            return (this.libraryName.equals(other.libraryName) && this.version.equals(other.version));

        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Multiplies by 1000003 and XORs in each field hash in turn, so name and version
        // contribute in different positions; equal objects always hash alike because the inputs
        // are the same fields equals compares.
        int h = 1;
        h *= 1000003;
        h ^= this.libraryName.hashCode();
        h *= 1000003;
        h ^= this.version.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        return "LibraryVersion{libraryName=" + libraryName + ", version=" + version + "}";
    }

}
