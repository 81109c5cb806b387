package com.obvora.a.a;

import javax.microedition.lcdui.Graphics;

/** A screen that the canvas paints and hands its keys to. */
public abstract class c
{
    protected com.obvora.a.a.a.a canvas;

    public c(com.obvora.a.a.a.a canvas) {
        this.canvas = canvas;
    }

    public abstract void a(Graphics g);

    /** Takes the game action of a pressed key; by default does nothing. */
    public void a(int gameAction) {
    }
}
