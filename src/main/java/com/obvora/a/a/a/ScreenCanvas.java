/*
 * A canvas that passes painting and keys to the Screen set last, and repaints after each key so
 * that scroll changes show.
 */
package com.obvora.a.a.a;

import com.obvora.a.a.Screen;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class ScreenCanvas
extends Canvas
{
    private Screen screen;

    public void setScreen(Screen screen) {
        this.screen = screen;
        repaint();
    }

    protected void paint(Graphics g) {
        screen.paint(g);
    }

    protected void keyPressed(int keyCode) {
        // The key code becomes a game action such as UP or DOWN, so screens never handle device
        // key codes.
        screen.keyPressed(getGameAction(keyCode));
        repaint();
    }
}
