/*
 * The text field of TextDialog: an InputField that belongs to no page.
 */
package unnamed;

public class FrameLayout extends InputField {
    public FrameLayout() {
        super(null);
    }
}
