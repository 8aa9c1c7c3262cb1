/*
 * Dialog screen that wraps a text to the display width and draws it centred over a frame, with a
 * FrameLayout handling padding, position and the middle button. show must run before the first
 * paint, because paint reads the wrapped lines that show stores. paint, keyPressed and update each
 * pass the call to the layout first and then to BaseScreen.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

public final class TextDialog extends BaseScreen
{
    public FrameLayout layout = new FrameLayout();
    private Action2 okCommand;
    private Action2 closeCommand;
    private String[] lines;

    static
    {
        MultiME.classLoaded("in");
    }

    public TextDialog()
    {
        this.layout.padding = 16;
        this.layout.top = GameState.height - (GameCanvas2.titleHeight + 44);
        this.layout.width = GameState.width - 32;
        this.layout.left = GameCanvas2.titleHeight + 2;
        this.layout.centered = true;
        // The layout's middle button is also stored in the BaseScreen slot, so both refer to the
        // same object.
        this.middleButton = this.layout.middleButton;
    }

    public final void show(String text, Action2 ok, Action2 close, int type)
    {
        this.layout.setTitle("");
        this.layout.setSpacing(type);
        
            // Wraps to 40 pixels less than the display width, so a 240-wide screen gives lines up
            // to 200 wide.
            this.lines = TextRenderer.font.wrap(text, GameState.width - 40);

        this.okCommand = ok;
        this.closeCommand = close;
        // Both buttons are built again on every show call: the left one runs the close command and
        // the right one the ok command.
        this.leftButton = new MenuButton("Đóng", this.closeCommand);
        this.rightButton = new MenuButton("OK", this.okCommand);
    }

    public final void paint(Graphics canvas)
    {
        GameCanvas2.drawBackground(canvas);
        // Starts half the line count above a fixed baseline to keep the block roughly centred:
        // height 320 and 4 lines of 12 px give 320-85-24 = 211.
        int y = GameState.height - 35 - 50 - (this.lines.length >> 1) * TextRenderer.font.getHeight();

        for (int i = 0; i < this.lines.length; ++i)
        {
            TextRenderer.font.drawString(canvas, this.lines[i], GameState.centerX, y, 2);
            y += TextRenderer.font.getHeight();
        }

        // The layout is painted after the text, so it is drawn over it.
        this.layout.paint(canvas);
        super.paint(canvas);
    }

    public final void keyPressed(int key)
    {
        this.layout.keyPressed(key);
        super.keyPressed(key);
    }

    public final void update()
    {
        this.layout.update();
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
