/*
 * Wraps a Java Class and answers Kotlin-style reflection queries about it: simple and qualified
 * names, instance checks, equality and hashing. Name lookups ask KotlinClassNames first and fall
 * back to the Java names, with separate handling for anonymous, local and array classes. Instance
 * checks consult primitiveWrapperIds, a table built once in the static initializer that maps
 * Function0 through Function22 to their positions, so function types are tested by arity. Equality
 * and hashCode both go through JvmClassMapping.getJavaObjectType, and toString reports the wrapped
 * class.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

public final class ClassReference implements KClass {
    public final Class jClass;
    /**
     * Filled only by the static initializer: keys are the function interface classes and values
     * are their Integer positions.
     */
    public static final Map primitiveWrapperIds;

    /**
     * Anonymous classes give null. Local classes lose the enclosing method or constructor name and
     * its '$', or failing that everything up to the first '$'. Arrays are named after a primitive
     * component when KotlinClassNames.simpleName knows it, and other classes try
     * KotlinClassNames.simpleName before Class.getSimpleName.
     */
    public final String getSimpleName() {
        String arrayName = null;
        if (this.jClass.isAnonymousClass()) {
            return null;
        }
        if (this.jClass.isLocalClass()) {
            String simpleName = this.jClass.getSimpleName();
            Method enclosingMethod = this.jClass.getEnclosingMethod();
            if (enclosingMethod != null) {
                // substringAfter returns the text after the first "name$", or the whole name when
                // that delimiter is absent, so simpleName "run$Local" inside method run gives
                // "Local".
                return StringsKt.substringAfter(simpleName, enclosingMethod.getName() + "$", simpleName);
            }
            Constructor enclosingConstructor = this.jClass.getEnclosingConstructor();
            if (enclosingConstructor != null) {
                return StringsKt.substringAfter(simpleName, enclosingConstructor.getName() + "$", simpleName);
            }
            // With no enclosing method or constructor, the name is cut after its first '$':
            // "Outer$Inner" gives "Inner", and a name without '$' is returned unchanged.
            int dollarIndex = StringsKt.indexOf(simpleName, '$', 0, false);
            if (dollarIndex == -1) {
                return simpleName;
            }
            dollarIndex++;
            return simpleName.substring(dollarIndex, simpleName.length());
        }
        if (this.jClass.isArray()) {
            Class componentType = this.jClass.getComponentType();
            if (componentType.isPrimitive()) {
                String primitiveName = KotlinClassNames.simpleName(componentType.getName());
                if (primitiveName != null) {
                    // A name N from KotlinClassNames.simpleName becomes N followed by "Array".
                    arrayName = primitiveName.concat("Array");
                }
            }
            // Arrays of reference types, and primitive arrays KotlinClassNames.simpleName cannot
            // name, all report "Array".
            if (arrayName == null) {
                return "Array";
            }
            return arrayName;
        }
        String kotlinName = KotlinClassNames.simpleName(this.jClass.getName());
        if (kotlinName == null) {
            return this.jClass.getSimpleName();
        }
        return kotlinName;
    }

    /**
     * Returns null for local classes as well as anonymous ones, unlike getSimpleName. Arrays and
     * other classes follow the same lookup order as getSimpleName, using classFqName and
     * getCanonicalName, and non-primitive arrays give "kotlin.Array".
     */
    public final String getQualifiedName() {
        String arrayName = null;
        if (this.jClass.isAnonymousClass() || this.jClass.isLocalClass()) {
            return null;
        }
        if (this.jClass.isArray()) {
            Class componentType = this.jClass.getComponentType();
            if (componentType.isPrimitive()) {
                String primitiveName = KotlinClassNames.classFqName(componentType.getName());
                if (primitiveName != null) {
                    arrayName = primitiveName.concat("Array");
                }
            }
            if (arrayName == null) {
                return "kotlin.Array";
            }
            return arrayName;
        }
        String kotlinName = KotlinClassNames.classFqName(this.jClass.getName());
        if (kotlinName == null) {
            // Used when KotlinClassNames.classFqName gives no name for the class.
            return this.jClass.getCanonicalName();
        }
        return kotlinName;
    }

    public final boolean isInstanceOfClass(Object value) {
        // Classes listed in primitiveWrapperIds are tested by TypeIntrinsics.isFunctionOfArity with
        // their table index, not by isInstance.
        Number arity = (Integer) primitiveWrapperIds.get(this.jClass);
        if (arity != null) {
            // Each table value equals the N in FunctionN, so a reference to Function2 checks for
            // arity 2.
            return kotlin.jvm.internal.TypeIntrinsics.isFunctionOfArity(value, arity.intValue());
        }
        // Class.isInstance on a primitive class is always false, so it is first mapped through
        // Reflection.getOrCreateKotlinClass and JvmClassMapping.getJavaObjectType.
        return (this.jClass.isPrimitive() ? JvmClassMapping.getJavaObjectType(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(this.jClass)) : this.jClass).isInstance(value);
    }

    @Override
    public final boolean equals(Object other) {
        // Equality and hashCode both use JvmClassMapping.getJavaObjectType, keeping them consistent.
        return other instanceof ClassReference && JvmClassMapping.getJavaObjectType(this).equals(JvmClassMapping.getJavaObjectType((ClassReference) other));
    }

    @Override
    public final int hashCode() {
        return JvmClassMapping.getJavaObjectType(this).hashCode();
    }

    @Override
    public final String toString() {
        return this.jClass + " (Kotlin reflection is not available)";
    }

    public ClassReference(Class jClass) {
        this.jClass = jClass;
    }

    static {
        // Each class's array index becomes its id in primitiveWrapperIds. Reordering changes the
        // ids passed to TypeIntrinsics.isFunctionOfArity.
        Class[] classes = new Class[23];
        int index = 0;
        classes[0] = kotlin.jvm.functions.Function0.class;
        classes[1] = kotlin.jvm.functions.Function1.class;
        classes[2] = kotlin.jvm.functions.Function2.class;
        classes[3] = kotlin.jvm.functions.Function3.class;
        classes[4] = kotlin.jvm.functions.Function4.class;
        classes[5] = kotlin.jvm.functions.Function5.class;
        classes[6] = kotlin.jvm.functions.Function6.class;
        classes[7] = kotlin.jvm.functions.Function7.class;
        classes[8] = kotlin.jvm.functions.Function8.class;
        classes[9] = kotlin.jvm.functions.Function9.class;
        classes[10] = kotlin.jvm.functions.Function10.class;
        classes[11] = kotlin.jvm.functions.Function11.class;
        classes[12] = kotlin.jvm.functions.Function12.class;
        classes[13] = kotlin.jvm.functions.Function13.class;
        classes[14] = kotlin.jvm.functions.Function14.class;
        classes[15] = kotlin.jvm.functions.Function15.class;
        classes[16] = kotlin.jvm.functions.Function16.class;
        classes[17] = kotlin.jvm.functions.Function17.class;
        classes[18] = kotlin.jvm.functions.Function18.class;
        classes[19] = kotlin.jvm.functions.Function19.class;
        classes[20] = kotlin.jvm.functions.Function20.class;
        classes[21] = kotlin.jvm.functions.Function21.class;
        classes[22] = kotlin.jvm.functions.Function22.class;
        // Pairs each class with its position, Function0 with 0 up to Function22 with 22, and
        // MapsKt.toMap turns the 23 pairs into primitiveWrapperIds.
        Iterable classList = CollectionsKt.listOf(classes);
        ArrayList pairs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(classList, 10));
        for (Object item : classList) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            Class cls = (Class) item;
            Integer position = index;
            pairs.add(new Pair(cls, position));
            index = nextIndex;
        }

        primitiveWrapperIds = MapsKt.toMap(pairs);
    }
}
