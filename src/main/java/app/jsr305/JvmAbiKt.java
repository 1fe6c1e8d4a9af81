/*
 * Derives JVM accessor names from a property name, following the is-prefix rule. For a name like
 * isOpen, the getter keeps isOpen and the setter becomes setOpen. Other names get get or set plus
 * SharedUtils.capitalize of the name. startsWithIsPrefix decides which rule applies.
 */
package app.jsr305;

import app.core.SharedUtils;

import ce.Intrinsics;

import names.ClassReference;
import names.QualifiedName;

import text.StringUtils;

public abstract class JvmAbiKt {

    public static final QualifiedName JVM_FIELD_ANNOTATION = new QualifiedName("kotlin.jvm.JvmField");

    static {
        // Runs once when the class loads; the returned reference is not kept.
        ClassReference.fromName(new QualifiedName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl"));
    }

    public static final String getterName(String str) {
        Intrinsics.checkNotNullParameter(str, "propertyName");
        if (startsWithIsPrefix(str)) {
            return str;
        }
        String strCapitalize = SharedUtils.capitalize(str);
        return Intrinsics.stringPlus("get", strCapitalize);
    }

    public static final String setterName(String str) {
        String name;
        if (startsWithIsPrefix(str)) {
            // Drops the two-letter prefix, so isOpen gives Open and then setOpen.
            name = str.substring(2);
            Intrinsics.checkNotNullExpressionValue(name, "(this as java.lang.String).substring(startIndex)");
        } else {
            name = SharedUtils.capitalize(str);
        }
        return Intrinsics.stringPlus("set", name);
    }

    public static final boolean startsWithIsPrefix(String str) {
        Intrinsics.checkNotNullParameter(str, "name");
        // The name needs a third character after is: a bare is, or island with its lowercase l,
        // does not qualify.
        if (!StringUtils.startsWith(str, "is") || str.length() == 2) {
            return false;
        }
        char cCharAt = str.charAt(2);
        // the character after "is" must not be a lowercase ASCII letter
        return Intrinsics.compare(97, cCharAt) > 0 || Intrinsics.compare(cCharAt, 122) > 0;
    }
}
