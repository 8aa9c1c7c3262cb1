/*
 * Dialog screen that wraps a text to the display width and draws it centred above a text field
 * (FrameLayout). show must run before the first paint, because paint reads the wrapped lines that
 * show stores. paint, keyPressed and update each pass the call to the field first and then to
 * BaseScreen.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

public final class TextDialog extends BaseScreen
{
    public FrameLayout textField = new FrameLayout();
    private Action2 okCommand;
    private Action2 closeCommand;
    private String[] lines;

    static
    {
        MultiME.classLoaded("in");
    }

    public TextDialog()
    {
        this.textField.height = 16;
        this.textField.y = GameState.height - (GameCanvas2.titleHeight + 44);
        this.textField.width = GameState.width - 32;
        this.textField.x = GameCanvas2.titleHeight + 2;
        this.textField.focused = true;
        // The field's soft key is also stored in the BaseScreen slot, so both refer to the
        // same object.
        this.rightButton = this.textField.modeButton;
    }

    public final void show(String text, Action2 ok, Action2 close, int inputMode)
    {
        this.textField.setText("");
        this.textField.setInputMode(inputMode);
        
            // Wraps to 40 pixels less than the display width, so a 240-wide screen gives lines up
            // to 200 wide.
            this.lines = TextRenderer.font.wrap(text, GameState.width - 40);

        this.okCommand = ok;
        this.closeCommand = close;
        // Both buttons are built again on every show call: the left one runs the close command and
        // the centre one the ok command.
        this.leftButton = new MenuButton("Đóng", this.closeCommand);
        this.centerButton = new MenuButton("OK", this.okCommand);
    }

    public final void paint(Graphics g)
    {
        GameCanvas2.drawBackground(g);
        // Starts half the line count above a fixed baseline to keep the block roughly centred:
        // height 320 and 4 lines of 12 px give 320-85-24 = 211.
        int y = GameState.height - 35 - 50 - (this.lines.length >> 1) * TextRenderer.font.getHeight();

        for (int i = 0; i < this.lines.length; ++i)
        {
            TextRenderer.font.drawString(g, this.lines[i], GameState.centerX, y, TextRenderer.CENTER);
            y += TextRenderer.font.getHeight();
        }

        // The field is painted after the text, so it is drawn over it.
        this.textField.paint(g);
        super.paint(g);
    }

    public final void keyPressed(int key)
    {
        this.textField.keyPressed(key);
        super.keyPressed(key);
    }

    public final void update()
    {
        this.textField.update();
        super.update();
    }

    public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("in");
	}


public static void staticSuperCleaningRoutine()
 {
 }
}
