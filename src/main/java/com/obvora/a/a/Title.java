package com.obvora.a.a;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class Title
{
    private Screen screen;
    private String text;
    private Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);

    public Title(Screen screen, String text) {
        this.screen = screen;
        this.text = text;
    }

    /** Paints the title moved by x, y and returns the height that it takes. */
    public int paint(Graphics g, int x, int y) {
        g.setColor(0x000000);
        g.setFont(font);
        g.drawString(text, screen.canvas.getWidth() / 2 + x, y, Graphics.TOP | Graphics.HCENTER);
        return font.getHeight();
    }
}
