package pridevan;

import app.work.StringFormatter;

import java.util.Objects;

/**
 * Arguments for the tag gallery, naming a user by uid and userName.
 */
public final class PrideVanArgs {
    public final String uid;
    public final String userName;

    public PrideVanArgs(String str, String str2) {
        this.uid = str;
        this.userName = str2;
    }

    /** The gallery's title name: the user's name. */
    public final String getTagName() {
        return userName;
    }

    /** Reads the "uid" and "userName" arguments, as generated Safe Args code does. */
    public static PrideVanArgs fromBundle(android.os.Bundle bundle) {
        bundle.setClassLoader(PrideVanArgs.class.getClassLoader());
        return new PrideVanArgs(bundle.getString("uid"), bundle.getString("userName"));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrideVanArgs)) {
            return false;
        }
        PrideVanArgs prideVanFragmentArgs = (PrideVanArgs) obj;
        if (Objects.equals(this.uid, prideVanFragmentArgs.uid) && Objects.equals(this.userName, prideVanFragmentArgs.userName)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Both fields must be non-null, or hashCode throws NullPointerException. toString labels
        // itself PrideVanFragmentArgs.
        return this.userName.hashCode() + (this.uid.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return StringFormatter.concat(new StringBuilder("PrideVanFragmentArgs(uid=").append(this.uid).append(", userName="), this.userName, ")");
    }
}
