/*
 * The text field of TextDialog, under the names that dialog uses: left and top place it, padding
 * is its height, centered gives it the keys, middleButton is its soft key, setTitle sets its text
 * and setSpacing its kind of input. Everything else is InputField; the names are copied onto the
 * InputField ones by place.
 */
package unnamed;

public class FrameLayout extends InputField {
    public int left;
    public int top;
    public int padding;
    public boolean centered;
    /** Same object as modeButton. */
    public MenuButton middleButton;

    public FrameLayout() {
        super(null);
        this.middleButton = this.modeButton;
    }

    /** Same as setText. */
    public void setTitle(String text) {
        setText(text);
    }

    /** Same as setInputMode. */
    public void setSpacing(int mode) {
        setInputMode(mode);
    }

    protected void place() {
        this.x = this.left;
        this.y = this.top;
        this.height = this.padding;
        this.focused = this.centered;
    }
}
