/*
 * Declares the callbacks a controller supplies: attaching to an item group, resetting, accepting
 * or adding group items, receiving events, tracking selection and handling actions.
 */
package unnamed;

import android.content.Context;

public interface ControllerCallback
{
    void attach(final Context p0, final ItemGroup p1);
    
    void reset();
    
    boolean isActive();
    
    boolean canHandle(final GroupItem p0);
    
    boolean tryAdd(final GroupItem p0);
    
    void onEvent(final GroupListener p0);
    
    void setSelected(final ItemGroup p0, final boolean p1);
    
    boolean handleAction(final ItemAction p0);
}
