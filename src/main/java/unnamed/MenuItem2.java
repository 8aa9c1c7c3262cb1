/*
 * Menu entry that can be ticked: a label, an on/off state and the command run when it is chosen.
 * Its two commands are SelectMenuItemAction (run the command) and ToggleMenuItemAction (tick or
 * untick it).
 */
package unnamed;

final class MenuItem2 {
    public String label;
    public boolean checked;
    public Action2 action;
    /** Command that chooses this entry. */
    public final Action2 selectCommand;
    /** Command that ticks or unticks this entry. */
    public final Action2 toggleCommand;

    MenuItem2(String label, boolean checked, Action2 action) {
        this.label = label;
        this.checked = checked;
        this.action = action;
        this.selectCommand = new SelectMenuItemAction(this);
        this.toggleCommand = new ToggleMenuItemAction(this);
    }

    /** Runs the entry's command. */
    public final void select() {
        if (this.action != null) {
            this.action.execute();
        }
    }

    /** Ticks the entry if it was not ticked, and unticks it otherwise. */
    static void toggle(MenuItem2 item) {
        item.checked = !item.checked;
    }

    /** Label with a tick mark in front. */
    public final String text() {
        return (this.checked ? "[x] " : "[ ] ") + this.label;
    }
}
