package com.obvora.a.a.a;

import com.obvora.a.a.Screen;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/** The canvas: paints the current screen and hands it the keys. */
public class a
extends Canvas
{
    private Screen screen;

    public void a(Screen screen) {
        this.screen = screen;
        repaint();
    }

    protected void paint(Graphics g) {
        screen.paint(g);
    }

    protected void keyPressed(int keyCode) {
        screen.keyPressed(getGameAction(keyCode));
        repaint();
    }
}
