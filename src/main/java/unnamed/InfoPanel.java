/*
 * The text field of PopupDialog, under the names that dialog uses: x is its left edge and height
 * its height as in InputField, but width holds its top edge and y its width (PopupDialog sets
 * width from the screen height and y from the screen width, as TextDialog sets top and width of
 * the same field). visible gives it the keys, content is its soft key, setType sets its kind of
 * input, getName reads its text. Everything else is InputField; the names are copied onto the
 * InputField ones by place.
 */
package unnamed;

public class InfoPanel extends InputField {
    /** Top edge of the field. */
    public int width;
    /** Width of the field. */
    public int y;
    public boolean visible;
    /** Same object as command. */
    public MenuItem content;

    public InfoPanel() {
        super(null);
        this.content = this.command;
    }

    /** Same as setInputMode. */
    public void setType(int mode) {
        setInputMode(mode);
    }

    /** Same as getText. */
    public String getName() {
        return getText();
    }

    protected void place() {
        super.y = this.width;
        super.width = this.y;
        this.focused = this.visible;
    }
}
