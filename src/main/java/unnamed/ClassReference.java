package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

public final class ClassReference implements hp {
    public final Class jClass;
    public static final Map primitiveWrapperIds;

    public final String getSimpleName() {
        // Anonymous classes have no simple name and give null.
        String arrayName = null;
        if (this.jClass.isAnonymousClass()) {
            return null;
        }
        if (this.jClass.isLocalClass()) {
            String simpleName = this.jClass.getSimpleName();
            Method enclosingMethod = this.jClass.getEnclosingMethod();
            if (enclosingMethod != null) {
                // The enclosing method's name plus '$' is the prefix dropped from a local class's
                // name.
                return StringsKt.substringAfter(simpleName, enclosingMethod.getName() + "$", simpleName);
            }
            Constructor enclosingConstructor = this.jClass.getEnclosingConstructor();
            if (enclosingConstructor != null) {
                return StringsKt.substringAfter(simpleName, enclosingConstructor.getName() + "$", simpleName);
            }
            // With no enclosing member, only the part after the first '$' is kept. If there is no
            // '$', the name is returned whole.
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
                String primitiveName = ym1.Y(componentType.getName());
                if (primitiveName != null) {
                    arrayName = primitiveName.concat("Array");
                }
            }
            // Arrays of reference types, and primitive arrays ym1.Y cannot name, all report
            // "Array".
            if (arrayName == null) {
                return "Array";
            }
            return arrayName;
        }
        String kotlinName = ym1.Y(this.jClass.getName());
        if (kotlinName == null) {
            return this.jClass.getSimpleName();
        }
        return kotlinName;
    }

    public final String getQualifiedName() {
        String arrayName = null;
        // Anonymous and local classes have no qualified name.
        if (this.jClass.isAnonymousClass() || this.jClass.isLocalClass()) {
            return null;
        }
        if (this.jClass.isArray()) {
            Class componentType = this.jClass.getComponentType();
            if (componentType.isPrimitive()) {
                String primitiveName = ym1.p(componentType.getName());
                if (primitiveName != null) {
                    arrayName = primitiveName.concat("Array");
                }
            }
            if (arrayName == null) {
                return "kotlin.Array";
            }
            return arrayName;
        }
        String kotlinName = ym1.p(this.jClass.getName());
        if (kotlinName == null) {
            // Used when ym1.p gives no name for the class.
            return this.jClass.getCanonicalName();
        }
        return kotlinName;
    }

    public final boolean isInstanceOfClass(Object value) {
        // Classes listed in primitiveWrapperIds are tested by pj2.n with their table index, not by
        // isInstance.
        Number arity = (Integer) primitiveWrapperIds.get(this.jClass);
        if (arity != null) {
            return pj2.n(arity.intValue(), value);
        }
        // Class.isInstance on a primitive class is always false, so it is first mapped through
        // dr1.a and cu1.B.
        return (this.jClass.isPrimitive() ? cu1.B(dr1.a(this.jClass)) : this.jClass).isInstance(value);
    }

    @Override
    public final boolean equals(Object other) {
        // Equality and hashCode both use cu1.B, keeping them consistent.
        return other instanceof ClassReference && cu1.B(this).equals(cu1.B((ClassReference) other));
    }

    @Override
    public final int hashCode() {
        return cu1.B(this).hashCode();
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
        // ids passed to pj2.n.
        Class[] classes = new Class[23];
        int index = 0;
        classes[0] = de0.class;
        classes[1] = fe0.class;
        classes[2] = te0.class;
        classes[3] = ue0.class;
        classes[4] = ve0.class;
        classes[5] = we0.class;
        classes[6] = kq2.class;
        classes[7] = xe0.class;
        classes[8] = ye0.class;
        classes[9] = ze0.class;
        classes[10] = ee0.class;
        classes[11] = ge0.class;
        classes[12] = he0.class;
        classes[13] = ie0.class;
        classes[14] = je0.class;
        classes[15] = ke0.class;
        classes[16] = le0.class;
        classes[17] = me0.class;
        classes[18] = ne0.class;
        classes[19] = oe0.class;
        classes[20] = qe0.class;
        classes[21] = re0.class;
        classes[22] = se0.class;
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
