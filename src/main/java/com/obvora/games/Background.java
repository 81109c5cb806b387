/*
 * A screen that clears the canvas to white and centres an optional image on it; subclasses paint
 * their content over this.
 */
package com.obvora.games;

import com.obvora.a.a.Screen;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Background
extends Screen
{
    protected Image image;

    public Background(com.obvora.a.a.a.ScreenCanvas canvas, Image image) {
        super(canvas);
        this.image = image;
    }

    public void paint(Graphics g) {
        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, canvas.getWidth(), canvas.getHeight());
        // A null image, which Instructions passes until show is called, leaves only the white
        // fill.
        if (image != null) {
            g.drawImage(image, canvas.getWidth() / 2, canvas.getHeight() / 2,
                        Graphics.HCENTER | Graphics.VCENTER);
        }
    }
}
