/*
 * LayoutInflater.Factory2 that handles only FragmentContainerView and "fragment" tags; every other
 * tag returns null so the inflater uses its default. For a container it reads the class and tag,
 * calls host.prepare(), and returns the container when no class is named and the store lists no
 * fragments. For a fragment tag it loads the named class, requires a Fragment subclass and some
 * identity (id, tag or parent id), and then asks the FragmentFactory to instantiate it.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class FragmentInflaterFactory implements LayoutInflater.Factory2 {
    public final FragmentHost host;

    public FragmentInflaterFactory(FragmentHost fragmentHost) {
        this.host = fragmentHost;
    }

    /**
     * The variant without a parent delegates with a null parent view.
     */
    @Override
    public final View onCreateView(String str, Context context, AttributeSet attributeSet) {
        return onCreateView(null, str, context, attributeSet);
    }

    @Override
    public final View onCreateView(View view, String str, Context context, AttributeSet attributeSet) {
        FragmentHost fragmentHost = this.host;
        CacheFiles fragmentManager = fragmentHost.fragmentStore;
        FragmentFactory factory = fragmentHost.fragmentFactory;
        // Matched by the fully qualified class name of FragmentContainerView.
        if (FragmentContainerView.class.getName().equals(str)) {
            FragmentContainerView fragmentContainerView = new FragmentContainerView(context, attributeSet);
            fragmentContainerView.fromLayout = true;
            // The plain class attribute takes precedence over styled index 0.
            String attributeValue = attributeSet.getClassAttribute();
            int[] attrs = StyleableRes.FRAGMENT_CONTAINER_VIEW;
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, attrs);
            if (attributeValue == null) {
                attributeValue = obtainStyledAttributes.getString(0);
            }
            // Styled index 1 is the tag. Here it is used only in the failure message.
            String string2 = obtainStyledAttributes.getString(1);
            // Recycled right after reading; the TypedArray must not be touched afterwards.
            obtainStyledAttributes.recycle();
            int id = fragmentContainerView.getId();
            fragmentHost.prepare();
            if (attributeValue != null) {
                // A class name needs a positive view id. Otherwise the failure message names the
                // class and, if present, " with tag " and the tag.
                if (id > 0) {
                    context.getClassLoader();
                    factory.instantiate(attributeValue);
                    throw null;
                }
                ErrorLog.fail(StringUtil.concat("FragmentContainerView must have an android:id to add Fragment ", attributeValue,
                        string2 != null ? " with tag ".concat(string2) : ""));
                return null;
            }
            // With no class named, the bare container is returned only when the store has no
            // fragments.
            Iterator iterator = fragmentManager.getFragments().iterator();
            if (!iterator.hasNext()) {
                return fragmentContainerView;
            }
            iterator.next().getClass();
            Assertions2.unexpected();
            return null;
        } else if (!"fragment".equals(str)) {
            return null;
        } else {
            // The "class" attribute with no namespace comes first, then styled index 0. Index 1 is
            // the id (default -1) and index 2 is the tag.
            String attributeValue2 = attributeSet.getAttributeValue(null, "class");
            TypedArray obtainStyledAttributes2 = context.obtainStyledAttributes(attributeSet, StyleableRes.FRAGMENT);
            if (attributeValue2 == null) {
                attributeValue2 = obtainStyledAttributes2.getString(0);
            }
            int resourceId = obtainStyledAttributes2.getResourceId(1, -1);
            String string3 = obtainStyledAttributes2.getString(2);
            obtainStyledAttributes2.recycle();
            // A fragment tag without any class name is not handled.
            if (attributeValue2 == null) {
                return null;
            }
            ClassLoader classLoader = context.getClassLoader();
            boolean isFragmentClass = false;
            try {
                if (false) {
                    throw (ClassNotFoundException) null;
                }
                isFragmentClass = Fragment.class.isAssignableFrom(FragmentFactory.loadClass(classLoader, attributeValue2));
            } catch (ClassNotFoundException e) {
                // A class that cannot be loaded is not treated as a fragment.
            }
            if (!isFragmentClass) {
                return null;
            }
            // With no parent the id stays 0. A parent without an id gives -1.
            int parentId = 0;
            if (view != null) {
                parentId = view.getId();
            }
            // Throws only when the parent id, resource id and tag are all missing. With no parent
            // at all, parentId is 0, so this check passes.
            if (parentId == -1 && resourceId == -1 && string3 == null) {
                throw new IllegalArgumentException(attributeSet.getPositionDescription() + ": Must specify unique android:id, android:tag, or have a parent with an id for " + attributeValue2);
            }
            if (resourceId != -1) {
                fragmentHost.prepare();
            }
            // With a tag set, it scans added fragments from newest to oldest and then the active
            // fragments. Any non-null entry goes to Assertions2.unexpected().
            if (string3 != null) {
                ArrayList k1 = (ArrayList) fragmentManager.addedFragments;
                for (int index = k1.size() - 1; index >= 0; index--) {
                    if (k1.get(index) != null) {
                        Assertions2.unexpected();
                        return null;
                    }
                }
                for (Object fragment : ((HashMap) fragmentManager.activeFragments).values()) {
                    if (fragment == null) {
                        continue;
                    }
                    Assertions2.unexpected();
                    return null;
                }
            }
            if (parentId != -1) {
                fragmentHost.prepare();
            }
            context.getClassLoader();
            factory.instantiate(attributeValue2);
            throw null;
        }
    }
}
