// Stand-in for androidx.appcompat.view.menu.ActionMenuItem: a lone menu item (the toolbar's home
// item) that keeps what is set on it and runs its click listener or intent when invoked.
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

/**
 * Flag bits: 1 checkable, 2 checked, 4 exclusive, 8 hidden, 16 enabled.
 */
public final class MenuItemImpl2 implements MenuItemModel {
    public int itemId;
    public int groupId;
    public int order;
    public CharSequence title;
    public CharSequence titleCondensed;
    public Intent intent;
    public char numericShortcut;
    public int numericModifiers = 4096;
    public char alphabeticShortcut;
    public int alphabeticModifiers = 4096;
    public Drawable icon;
    public ColorStateList iconTintList;
    public PorterDuff.Mode iconTintMode;
    public boolean hasIconTint;
    public boolean hasIconTintMode;
    public int flags = 16;
    public Context context;
    public MenuItem.OnMenuItemClickListener clickListener;

    public boolean invoke() {
        if (clickListener != null && clickListener.onMenuItemClick(this)) {
            return true;
        }
        if (intent != null && context != null) {
            context.startActivity(intent);
            return true;
        }
        return false;
    }

    @Override
    public int getItemId() {
        return itemId;
    }

    @Override
    public int getGroupId() {
        return groupId;
    }

    @Override
    public int getOrder() {
        return order;
    }

    @Override
    public MenuItem setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    @Override
    public MenuItem setTitle(int title) {
        this.title = context.getResources().getString(title);
        return this;
    }

    @Override
    public CharSequence getTitle() {
        return title;
    }

    @Override
    public MenuItem setTitleCondensed(CharSequence title) {
        this.titleCondensed = title;
        return this;
    }

    @Override
    public CharSequence getTitleCondensed() {
        return titleCondensed != null ? titleCondensed : title;
    }

    @Override
    public MenuItem setIcon(Drawable icon) {
        this.icon = icon;
        applyIconTint();
        return this;
    }

    @Override
    public MenuItem setIcon(int iconRes) {
        this.icon = context.getDrawable(iconRes);
        applyIconTint();
        return this;
    }

    @Override
    public Drawable getIcon() {
        return icon;
    }

    @Override
    public MenuItem setIconTintList(ColorStateList tint) {
        iconTintList = tint;
        hasIconTint = true;
        applyIconTint();
        return this;
    }

    @Override
    public ColorStateList getIconTintList() {
        return iconTintList;
    }

    @Override
    public MenuItem setIconTintMode(PorterDuff.Mode mode) {
        iconTintMode = mode;
        hasIconTintMode = true;
        applyIconTint();
        return this;
    }

    @Override
    public PorterDuff.Mode getIconTintMode() {
        return iconTintMode;
    }

    private void applyIconTint() {
        if (icon != null && (hasIconTint || hasIconTintMode)) {
            icon = icon.mutate();
            if (hasIconTint) {
                icon.setTintList(iconTintList);
            }
            if (hasIconTintMode) {
                icon.setTintMode(iconTintMode);
            }
        }
    }

    @Override
    public MenuItem setIntent(Intent intent) {
        this.intent = intent;
        return this;
    }

    @Override
    public Intent getIntent() {
        return intent;
    }

    @Override
    public MenuItem setShortcut(char numericChar, char alphaChar) {
        numericShortcut = numericChar;
        alphabeticShortcut = Character.toLowerCase(alphaChar);
        return this;
    }

    @Override
    public MenuItem setNumericShortcut(char numericChar) {
        numericShortcut = numericChar;
        return this;
    }

    @Override
    public char getNumericShortcut() {
        return numericShortcut;
    }

    @Override
    public int getNumericModifiers() {
        return numericModifiers;
    }

    @Override
    public MenuItem setAlphabeticShortcut(char alphaChar) {
        alphabeticShortcut = Character.toLowerCase(alphaChar);
        return this;
    }

    @Override
    public char getAlphabeticShortcut() {
        return alphabeticShortcut;
    }

    @Override
    public int getAlphabeticModifiers() {
        return alphabeticModifiers;
    }

    @Override
    public MenuItem setCheckable(boolean checkable) {
        flags = (flags & ~1) | (checkable ? 1 : 0);
        return this;
    }

    @Override
    public boolean isCheckable() {
        return (flags & 1) != 0;
    }

    @Override
    public MenuItem setChecked(boolean checked) {
        flags = (flags & ~2) | (checked ? 2 : 0);
        return this;
    }

    @Override
    public boolean isChecked() {
        return (flags & 2) != 0;
    }

    @Override
    public MenuItem setVisible(boolean visible) {
        flags = (flags & ~8) | (visible ? 0 : 8);
        return this;
    }

    @Override
    public boolean isVisible() {
        return (flags & 8) == 0;
    }

    @Override
    public MenuItem setEnabled(boolean enabled) {
        flags = (flags & ~16) | (enabled ? 16 : 0);
        return this;
    }

    @Override
    public boolean isEnabled() {
        return (flags & 16) != 0;
    }

    @Override
    public boolean hasSubMenu() {
        return false;
    }

    @Override
    public SubMenu getSubMenu() {
        return null;
    }

    @Override
    public MenuItem setOnMenuItemClickListener(MenuItem.OnMenuItemClickListener listener) {
        clickListener = listener;
        return this;
    }

    @Override
    public ContextMenu.ContextMenuInfo getMenuInfo() {
        return null;
    }

    @Override
    public void setShowAsAction(int show) {
    }

    @Override
    public MenuItem setShowAsActionFlags(int actionEnum) {
        return this;
    }

    /** A lone item has no action view. */
    @Override
    public MenuItem setActionView(View view) {
        throw new UnsupportedOperationException();
    }

    @Override
    public MenuItem setActionView(int resId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public View getActionView() {
        return null;
    }

    @Override
    public MenuItem setActionProvider(ActionProvider actionProvider) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ActionProvider getActionProvider() {
        return null;
    }

    @Override
    public boolean expandActionView() {
        return false;
    }

    @Override
    public boolean collapseActionView() {
        return false;
    }

    @Override
    public boolean isActionViewExpanded() {
        return false;
    }

    @Override
    public MenuItem setOnActionExpandListener(MenuItem.OnActionExpandListener listener) {
        throw new UnsupportedOperationException();
    }
}
