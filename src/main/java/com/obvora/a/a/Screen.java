/*
 * The base for one view shown on a ScreenCanvas: subclasses must paint, and may react to game
 * actions, which by default do nothing.
 */
package com.obvora.a.a;

import javax.microedition.lcdui.Graphics;

public abstract class Screen
{
    protected com.obvora.a.a.a.ScreenCanvas canvas;

    public Screen(com.obvora.a.a.a.ScreenCanvas canvas) {
        this.canvas = canvas;
    }

    public abstract void paint(Graphics g);

    public void keyPressed(int gameAction) {
    }
}
