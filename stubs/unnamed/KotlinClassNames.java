// Stand-in for the name tables of kotlin.jvm.internal.ClassReference's companion (classFqNames and
// simpleNames).
package unnamed;

import java.util.HashMap;

public final class KotlinClassNames {
    private static final HashMap<String, String> FQ_NAMES = new HashMap<>();

    static {
        String[][] primitives = {
                {"boolean", "Boolean"}, {"char", "Char"}, {"byte", "Byte"}, {"short", "Short"},
                {"int", "Int"}, {"float", "Float"}, {"long", "Long"}, {"double", "Double"}};
        String[][] boxed = {
                {"java.lang.Boolean", "Boolean"}, {"java.lang.Character", "Char"}, {"java.lang.Byte", "Byte"},
                {"java.lang.Short", "Short"}, {"java.lang.Integer", "Int"}, {"java.lang.Float", "Float"},
                {"java.lang.Long", "Long"}, {"java.lang.Double", "Double"}};
        for (String[] p : primitives) {
            FQ_NAMES.put(p[0], "kotlin." + p[1]);
        }
        for (String[] p : boxed) {
            FQ_NAMES.put(p[0], "kotlin." + p[1]);
        }
        String[][] others = {
                {"java.lang.Object", "kotlin.Any"}, {"java.lang.String", "kotlin.String"},
                {"java.lang.CharSequence", "kotlin.CharSequence"}, {"java.lang.Throwable", "kotlin.Throwable"},
                {"java.lang.Cloneable", "kotlin.Cloneable"}, {"java.lang.Number", "kotlin.Number"},
                {"java.lang.Comparable", "kotlin.Comparable"}, {"java.lang.Enum", "kotlin.Enum"},
                {"java.lang.annotation.Annotation", "kotlin.Annotation"}, {"java.lang.Iterable", "kotlin.collections.Iterable"},
                {"java.util.Iterator", "kotlin.collections.Iterator"}, {"java.util.Collection", "kotlin.collections.Collection"},
                {"java.util.List", "kotlin.collections.List"}, {"java.util.Set", "kotlin.collections.Set"},
                {"java.util.ListIterator", "kotlin.collections.ListIterator"}, {"java.util.Map", "kotlin.collections.Map"},
                {"java.util.Map$Entry", "kotlin.collections.Map.Entry"},
                {"kotlin.jvm.internal.StringCompanionObject", "kotlin.String.Companion"},
                {"kotlin.jvm.internal.EnumCompanionObject", "kotlin.Enum.Companion"}};
        for (String[] p : others) {
            FQ_NAMES.put(p[0], p[1]);
        }
        for (String[] p : boxed) {
            FQ_NAMES.put("kotlin.jvm.internal." + p[1] + "CompanionObject", "kotlin." + p[1] + ".Companion");
        }
        for (int arity = 0; arity <= 22; arity++) {
            FQ_NAMES.put("kotlin.jvm.functions.Function" + arity, "kotlin.Function" + arity);
        }
    }

    private KotlinClassNames() {
    }

    /** The Kotlin qualified name for a Java class name, or null when Kotlin has none of its own. */
    public static String classFqName(String javaName) {
        return FQ_NAMES.get(javaName);
    }

    /** The Kotlin simple name: the qualified name's last segment, or null. */
    public static String simpleName(String javaName) {
        String fqName = FQ_NAMES.get(javaName);
        return fqName == null ? null : fqName.substring(fqName.lastIndexOf('.') + 1);
    }
}
