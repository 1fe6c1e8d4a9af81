/*
 * Holds the register page's phno and uid arguments as an immutable value, with equality and
 * hashing over both fields. The constructor takes phno first and uid second, the reverse of the
 * other argument holders in this package, so callers must pass them in this order.
 */
package login;

import java.util.Objects;

public final class RegisterPageArgs {

    public final String phno;

    public final String uid;

    public RegisterPageArgs(String phno, String uid) {
        this.phno = phno;
        this.uid = uid;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RegisterPageArgs)) {
            return false;
        }
        RegisterPageArgs registerPageArgs = (RegisterPageArgs) obj;
        return Objects.equals(this.phno, registerPageArgs.phno) && Objects.equals(this.uid, registerPageArgs.uid);
    }

    @Override
    public final int hashCode() {
        // The hash is 31·h(phno) + h(uid). phno is dereferenced without a check, so it must be
        // non-null; a null uid counts as 0.
        int hashCode = this.phno.hashCode() * 31;
        String str = this.uid;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    @Override // java.lang.Object
    public final String toString() {
        return new StringBuilder("RegisterPageArgs(phno=").append(this.phno).append(", uid=").append(this.uid).append(")").toString();
    }
}
