package com.obvora.a.a.a;

import com.obvora.a.a.c;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/** The canvas: paints the current screen and hands it the keys. */
public class a
extends Canvas
{
    private c screen;

    public void a(c screen) {
        this.screen = screen;
        repaint();
    }

    protected void paint(Graphics g) {
        screen.a(g);
    }

    protected void keyPressed(int keyCode) {
        screen.a(getGameAction(keyCode));
        repaint();
    }
}
