/*
 * The text field of PopupDialog: an InputField that belongs to no page.
 */
package unnamed;

public class InfoPanel extends InputField {
    public InfoPanel() {
        super(null);
    }
}
