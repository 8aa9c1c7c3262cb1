/*
 * One-line text field typed with the phone keypad (multi-tap: each number key cycles through its
 * letters while it is pressed again within a short time) or with a keyboard that sends characters.
 * setInputMode picks the kind of text: 0 free text, 1 digits only, 2 password (drawn as '*'),
 * 3 account name (lower-case letters and digits). The field's soft key, the same action under
 * command (MenuItem) and modeButton (MenuButton), switches between lower case, upper case and
 * digits and shows the current choice; '#' does the same, and '*' or the clear key deletes the
 * last character. The owning page passes key codes to keyPressed while the field has focus, calls
 * update every frame and paints it at x, y, width, height.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class InputField {
    public static final int TEXT = 0;
    public static final int NUMBER = 1;
    public static final int PASSWORD = 2;
    public static final int ACCOUNT = 3;

    /** Letters of each number key, '0' to '9'. */
    private static final String[] KEY_CHARS = {
        " 0", ".,?!-_@1", "abc2", "def3", "ghi4", "jkl5", "mno6", "pqrs7", "tuv8", "wxyz9"
    };
    private static final String[] CASE_LABELS = { "abc", "ABC", "123" };
    /** Frames within which another press of the same key changes the last letter. */
    private static final int TAP_FRAMES = 16;

    public int x;
    public int y;
    public int width;
    public int height;
    public boolean focused;
    /** Kind of text: TEXT, NUMBER, PASSWORD or ACCOUNT. */
    public int inputMode;
    public int maxLength = 100;
    /** Soft key of the field; its label shows the letter case and its action switches it. */
    public MenuItem command;
    /** Same soft key for pages that use MenuButton. */
    public MenuButton modeButton;

    protected GameCanvas2 owner;
    private StringBuffer text = new StringBuffer();
    /** 0 lower case, 1 upper case, 2 digits. */
    private int caseMode;
    private int lastKey = -1;
    private int tapIndex;
    private int tapTimer;

    public InputField(GameCanvas2 owner) {
        this.owner = owner;
        Action2 switchCase = new SwitchCase(this);
        this.command = new MenuItem(CASE_LABELS[0], switchCase);
        this.modeButton = new MenuButton(CASE_LABELS[0], switchCase);
    }

    public void setInputMode(int mode) {
        this.inputMode = mode;
        this.maxLength = mode == TEXT ? 100 : mode == NUMBER ? 9 : 20;
        setCase(mode == NUMBER ? 2 : 0);
    }

    public String getText() {
        return this.text.toString();
    }

    public void setText(String value) {
        this.text.setLength(0);
        if (value != null) {
            this.text.append(value.length() > this.maxLength ? value.substring(0, this.maxLength) : value);
        }
        endTap();
    }

    /** Switches lower case, upper case and digits in turn; a number field stays on digits. */
    public void nextCase() {
        endTap();
        if (this.inputMode == NUMBER) {
            setCase(2);
        } else if (this.inputMode == ACCOUNT) {
            setCase(this.caseMode == 2 ? 0 : 2);
        } else {
            setCase((this.caseMode + 1) % 3);
        }
    }

    private void setCase(int mode) {
        this.caseMode = mode;
        this.command.label = CASE_LABELS[mode];
        this.modeButton.label = CASE_LABELS[mode];
    }

    /** Removes the last character. */
    public void deleteLast() {
        endTap();
        if (this.text.length() > 0) {
            this.text.setLength(this.text.length() - 1);
        }
    }

    private void endTap() {
        this.lastKey = -1;
        this.tapTimer = 0;
    }

    /** Counts down the multi-tap time, after which the next press starts a new letter. */
    public void update() {
        if (this.tapTimer > 0 && --this.tapTimer == 0) {
            this.lastKey = -1;
        }
    }

    public void keyPressed(int keyCode) {
        if (!this.focused) {
            return;
        }
        if (keyCode == Canvas.KEY_POUND) {
            nextCase();
        } else if (keyCode == Canvas.KEY_STAR || keyCode == -8 || keyCode == 8 || keyCode == 127) {
            deleteLast();
        } else if (keyCode >= Canvas.KEY_NUM0 && keyCode <= Canvas.KEY_NUM9) {
            typeKey(keyCode - Canvas.KEY_NUM0);
        } else if (keyCode > 32 && keyCode < 0x10000) {
            // a keyboard that sends characters: take the character as it is
            endTap();
            append((char) keyCode);
        } else if (keyCode == 32) {
            endTap();
            append(' ');
        }
    }

    private void typeKey(int digit) {
        if (this.caseMode == 2) {
            endTap();
            append((char) ('0' + digit));
            return;
        }
        String chars = KEY_CHARS[digit];
        if (this.inputMode == ACCOUNT && digit == 0) {
            chars = "0";
        }
        if (digit == this.lastKey && this.tapTimer > 0 && this.text.length() > 0) {
            this.tapIndex = (this.tapIndex + 1) % chars.length();
            this.text.setCharAt(this.text.length() - 1, letter(chars.charAt(this.tapIndex)));
        } else {
            this.tapIndex = 0;
            if (!append(chars.charAt(0))) {
                return;
            }
            this.lastKey = digit;
        }
        this.tapTimer = TAP_FRAMES;
    }

    private char letter(char c) {
        return this.caseMode == 1 ? Character.toUpperCase(c) : c;
    }

    /** Adds a character if the field's kind allows it and there is room. */
    private boolean append(char c) {
        c = letter(c);
        if (this.text.length() >= this.maxLength) {
            return false;
        }
        if (this.inputMode == NUMBER && (c < '0' || c > '9')) {
            return false;
        }
        if (this.inputMode == ACCOUNT) {
            c = Character.toLowerCase(c);
            if (!((c >= 'a' && c <= 'z') || (c >= '0' && c <= '9') || c == '_' || c == '.')) {
                return false;
            }
        }
        this.text.append(c);
        return true;
    }

    /** Text as drawn: a password shows '*' except for the letter still being chosen. */
    private String shownText() {
        if (this.inputMode != PASSWORD) {
            return this.text.toString();
        }
        int length = this.text.length();
        StringBuffer stars = new StringBuffer();
        for (int i = 0; i < length; i++) {
            stars.append(i == length - 1 && this.tapTimer > 0 ? this.text.charAt(i) : '*');
        }
        return stars.toString();
    }

    public void paint(Graphics g) {
        g.setColor(this.focused ? 0xFFFFFF : 0xDDDDDD);
        g.fillRect(this.x, this.y, this.width, this.height);
        g.setColor(this.focused ? 0xFF8000 : 0x404040);
        g.drawRect(this.x, this.y, this.width - 1, this.height - 1);
        TextRenderer font = TextRenderer.font;
        String shown = shownText();
        int textWidth = font.stringWidth(shown);
        int room = this.width - 6;
        // a text wider than the box is scrolled so that its end stays visible
        int textX = this.x + 3 - (textWidth > room ? textWidth - room : 0);
        int textY = this.y + (this.height - font.getHeight() >> 1);
        int cx = g.getClipX();
        int cy = g.getClipY();
        int cw = g.getClipWidth();
        int ch = g.getClipHeight();
        g.clipRect(this.x + 1, this.y + 1, this.width - 2, this.height - 2);
        font.drawString(g, shown, textX, textY, TextRenderer.LEFT);
        if (this.focused && GameState.frame % 10 < 6) {
            int cursorX = textX + textWidth + 1;
            g.setColor(0x000000);
            g.drawLine(cursorX, textY, cursorX, textY + font.getHeight() - 1);
        }
        g.setClip(cx, cy, cw, ch);
    }

    /** Soft-key action of a field: switches its letter case. */
    private static final class SwitchCase implements Action2 {
        private final InputField field;

        SwitchCase(InputField field) {
            this.field = field;
        }

        public void execute() {
            this.field.nextCase();
        }
    }
}
