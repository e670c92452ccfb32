// Stand-in for androidx.appcompat.view.menu.MenuItemWrapperICS: a platform MenuItem in front of a
// WrappableMenuItem, passing every call on; it also carries the menu-wrapper side of
// ReceiverBinder (one wrapper per item, made on demand).
package unnamed;

import android.content.Context;
import android.content.IntentFilter;

public final class MenuItemWrapper extends ReceiverBinder implements android.view.MenuItem {
    public final WrappableMenuItem item;

    public MenuItemWrapper(Context context, WrappableMenuItem item) {
        super(context);
        if (item == null) {
            throw new IllegalArgumentException("Wrapped Object can not be null.");
        }
        this.item = item;
    }

    /** The wrapper for another item of the same menu, made once and then reused. */
    public android.view.MenuItem wrap(android.view.MenuItem menuItem) {
        return wrapMenuItem(menuItem);
    }

    /** A menu wrapper listens to no broadcasts, so register() registers nothing for it. */
    @Override
    public IntentFilter createIntentFilter() {
        return new IntentFilter();
    }

    @Override
    public void dispatch() {
    }

    @Override
    public int getMode() {
        return AppCompatDelegate.nightMode;
    }

    @Override
    public int getItemId() {
        return item.getItemId();
    }

    @Override
    public int getGroupId() {
        return item.getGroupId();
    }

    @Override
    public int getOrder() {
        return item.getOrder();
    }

    @Override
    public android.view.MenuItem setTitle(java.lang.CharSequence a0) {
        item.setTitle(a0);
        return this;
    }

    @Override
    public android.view.MenuItem setTitle(int a0) {
        item.setTitle(a0);
        return this;
    }

    @Override
    public java.lang.CharSequence getTitle() {
        return item.getTitle();
    }

    @Override
    public android.view.MenuItem setTitleCondensed(java.lang.CharSequence a0) {
        item.setTitleCondensed(a0);
        return this;
    }

    @Override
    public java.lang.CharSequence getTitleCondensed() {
        return item.getTitleCondensed();
    }

    @Override
    public android.view.MenuItem setIcon(android.graphics.drawable.Drawable a0) {
        item.setIcon(a0);
        return this;
    }

    @Override
    public android.view.MenuItem setIcon(int a0) {
        item.setIcon(a0);
        return this;
    }

    @Override
    public android.graphics.drawable.Drawable getIcon() {
        return item.getIcon();
    }

    @Override
    public android.view.MenuItem setIconTintList(android.content.res.ColorStateList a0) {
        item.setIconTintList(a0);
        return this;
    }

    @Override
    public android.content.res.ColorStateList getIconTintList() {
        return item.getIconTintList();
    }

    @Override
    public android.view.MenuItem setIconTintMode(android.graphics.PorterDuff.Mode a0) {
        item.setIconTintMode(a0);
        return this;
    }

    @Override
    public android.view.MenuItem setIconTintBlendMode(android.graphics.BlendMode a0) {
        item.setIconTintBlendMode(a0);
        return this;
    }

    @Override
    public android.graphics.PorterDuff.Mode getIconTintMode() {
        return item.getIconTintMode();
    }

    @Override
    public android.graphics.BlendMode getIconTintBlendMode() {
        return item.getIconTintBlendMode();
    }

    @Override
    public android.view.MenuItem setIntent(android.content.Intent a0) {
        item.setIntent(a0);
        return this;
    }

    @Override
    public android.content.Intent getIntent() {
        return item.getIntent();
    }

    @Override
    public android.view.MenuItem setShortcut(char a0, char a1) {
        item.setShortcut(a0, a1);
        return this;
    }

    @Override
    public android.view.MenuItem setShortcut(char a0, char a1, int a2, int a3) {
        item.setShortcut(a0, a1, a2, a3);
        return this;
    }

    @Override
    public android.view.MenuItem setNumericShortcut(char a0) {
        item.setNumericShortcut(a0);
        return this;
    }

    @Override
    public android.view.MenuItem setNumericShortcut(char a0, int a1) {
        item.setNumericShortcut(a0, a1);
        return this;
    }

    @Override
    public char getNumericShortcut() {
        return item.getNumericShortcut();
    }

    @Override
    public int getNumericModifiers() {
        return item.getNumericModifiers();
    }

    @Override
    public android.view.MenuItem setAlphabeticShortcut(char a0) {
        item.setAlphabeticShortcut(a0);
        return this;
    }

    @Override
    public android.view.MenuItem setAlphabeticShortcut(char a0, int a1) {
        item.setAlphabeticShortcut(a0, a1);
        return this;
    }

    @Override
    public char getAlphabeticShortcut() {
        return item.getAlphabeticShortcut();
    }

    @Override
    public int getAlphabeticModifiers() {
        return item.getAlphabeticModifiers();
    }

    @Override
    public android.view.MenuItem setCheckable(boolean a0) {
        item.setCheckable(a0);
        return this;
    }

    @Override
    public boolean isCheckable() {
        return item.isCheckable();
    }

    @Override
    public android.view.MenuItem setChecked(boolean a0) {
        item.setChecked(a0);
        return this;
    }

    @Override
    public boolean isChecked() {
        return item.isChecked();
    }

    @Override
    public android.view.MenuItem setVisible(boolean a0) {
        item.setVisible(a0);
        return this;
    }

    @Override
    public boolean isVisible() {
        return item.isVisible();
    }

    @Override
    public android.view.MenuItem setEnabled(boolean a0) {
        item.setEnabled(a0);
        return this;
    }

    @Override
    public boolean isEnabled() {
        return item.isEnabled();
    }

    @Override
    public boolean hasSubMenu() {
        return item.hasSubMenu();
    }

    @Override
    public android.view.SubMenu getSubMenu() {
        return item.getSubMenu();
    }

    @Override
    public android.view.MenuItem setOnMenuItemClickListener(android.view.MenuItem.OnMenuItemClickListener a0) {
        item.setOnMenuItemClickListener(a0);
        return this;
    }

    @Override
    public android.view.ContextMenu.ContextMenuInfo getMenuInfo() {
        return item.getMenuInfo();
    }

    @Override
    public void setShowAsAction(int a0) {
        item.setShowAsAction(a0);
    }

    @Override
    public android.view.MenuItem setShowAsActionFlags(int a0) {
        item.setShowAsActionFlags(a0);
        return this;
    }

    @Override
    public android.view.MenuItem setActionView(android.view.View a0) {
        item.setActionView(a0);
        return this;
    }

    @Override
    public android.view.MenuItem setActionView(int a0) {
        item.setActionView(a0);
        return this;
    }

    @Override
    public android.view.View getActionView() {
        return item.getActionView();
    }

    @Override
    public android.view.MenuItem setActionProvider(android.view.ActionProvider a0) {
        item.setActionProvider(a0);
        return this;
    }

    @Override
    public android.view.ActionProvider getActionProvider() {
        return item.getActionProvider();
    }

    @Override
    public boolean expandActionView() {
        return item.expandActionView();
    }

    @Override
    public boolean collapseActionView() {
        return item.collapseActionView();
    }

    @Override
    public boolean isActionViewExpanded() {
        return item.isActionViewExpanded();
    }

    @Override
    public android.view.MenuItem setOnActionExpandListener(android.view.MenuItem.OnActionExpandListener a0) {
        item.setOnActionExpandListener(a0);
        return this;
    }

    @Override
    public android.view.MenuItem setContentDescription(java.lang.CharSequence a0) {
        item.setContentDescription(a0);
        return this;
    }

    @Override
    public java.lang.CharSequence getContentDescription() {
        return item.getContentDescription();
    }

    @Override
    public android.view.MenuItem setTooltipText(java.lang.CharSequence a0) {
        item.setTooltipText(a0);
        return this;
    }

    @Override
    public java.lang.CharSequence getTooltipText() {
        return item.getTooltipText();
    }

    @Override
    public boolean requiresActionButton() {
        return item.requiresActionButton();
    }

    @Override
    public boolean requiresOverflow() {
        return item.requiresOverflow();
    }
}
