/*
 * Text drawing in one style: an lcdui Font and a colour, with an optional outline colour so text
 * stays readable over the sky and the battle field. The shared styles are static: font (dialog
 * text), normal (menus, shop), label (labels, soft keys, notices), small (the version string,
 * item counts) and titleFont (page titles). drawString places text by an anchor: 0 left, 1 right,
 * 2 centred on x, always with y as the top. wrap breaks a text into lines that fit a width.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class TextRenderer {
    public static final int LEFT = 0;
    public static final int RIGHT = 1;
    public static final int CENTER = 2;

    public static TextRenderer font;
    public static TextRenderer normal;
    public static TextRenderer label;
    public static TextRenderer small;
    public static TextRenderer titleFont;

    private final Font lcdFont;
    private final int color;
    /** Outline colour, or -1 for none. */
    private final int outline;

    static {
        font = new TextRenderer(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL), 0x000000, -1);
        normal = new TextRenderer(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL), 0x000000, -1);
        label = new TextRenderer(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL), 0xFFFFFF, 0x000000);
        small = new TextRenderer(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL), 0xFFFFFF, -1);
        titleFont = new TextRenderer(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM), 0xFFD200, 0x000000);
    }

    public TextRenderer(Font lcdFont, int color, int outline) {
        this.lcdFont = lcdFont;
        this.color = color;
        this.outline = outline;
    }

    public int getHeight() {
        return this.lcdFont.getHeight();
    }

    public int stringWidth(String text) {
        return text == null ? 0 : this.lcdFont.stringWidth(text);
    }

    /** Draws text with its top at y; anchor 0 puts x at the left end, 1 at the right end, 2 in the middle. */
    public void drawString(Graphics g, String text, int x, int y, int anchor) {
        if (text == null || text.length() == 0) {
            return;
        }
        int lcdAnchor = Graphics.TOP | (anchor == RIGHT ? Graphics.RIGHT : anchor == CENTER ? Graphics.HCENTER : Graphics.LEFT);
        g.setFont(this.lcdFont);
        if (this.outline >= 0) {
            g.setColor(this.outline);
            g.drawString(text, x - 1, y, lcdAnchor);
            g.drawString(text, x + 1, y, lcdAnchor);
            g.drawString(text, x, y - 1, lcdAnchor);
            g.drawString(text, x, y + 1, lcdAnchor);
        }
        g.setColor(this.color);
        g.drawString(text, x, y, lcdAnchor);
    }

    /**
     * Splits text into lines no wider than maxWidth, breaking at spaces and at '\n'; a word wider
     * than maxWidth is cut between characters. Never returns an empty array for a non-null text.
     */
    public String[] wrap(String text, int maxWidth) {
        Vector lines = new Vector();
        if (text == null) {
            text = "";
        }
        int start = 0;
        int length = text.length();
        while (start <= length) {
            int newline = text.indexOf('\n', start);
            int end = newline < 0 ? length : newline;
            wrapParagraph(text.substring(start, end), maxWidth, lines);
            if (newline < 0) {
                break;
            }
            start = newline + 1;
        }
        String[] result = new String[lines.size()];
        lines.copyInto(result);
        return result;
    }

    private void wrapParagraph(String text, int maxWidth, Vector lines) {
        String line = "";
        int i = 0;
        int length = text.length();
        while (i < length) {
            int space = text.indexOf(' ', i);
            int end = space < 0 ? length : space;
            String word = text.substring(i, end);
            String candidate = line.length() == 0 ? word : line + " " + word;
            if (stringWidth(candidate) <= maxWidth) {
                line = candidate;
            } else {
                if (line.length() > 0) {
                    lines.addElement(line);
                }
                // a word longer than the whole width is cut into pieces that fit
                while (stringWidth(word) > maxWidth && word.length() > 1) {
                    int cut = word.length() - 1;
                    while (cut > 1 && stringWidth(word.substring(0, cut)) > maxWidth) {
                        cut--;
                    }
                    lines.addElement(word.substring(0, cut));
                    word = word.substring(cut);
                }
                line = word;
            }
            i = end + 1;
        }
        lines.addElement(line);
    }
}
