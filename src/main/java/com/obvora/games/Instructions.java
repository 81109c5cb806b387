/*
 * The screen is set up through its setters, then show installs it on the canvas from the shared
 * timer after a delay. paint lays out the title and then each line from top to bottom, starting at
 * y minus the scroll. keyPressed bounds the scroll by the height recorded in the last paint, so
 * scrolling needs at least one paint first. Lines are either centred or set 15 pixels from the
 * left, and both are shifted by x.
 */
package com.obvora.games;

import com.obvora.a.a.Controller;
import com.obvora.a.a.Title;

import java.util.TimerTask;

import javax.microedition.lcdui.*;

/** The instructions: a title and lines over the background, scrolled by UP and DOWN. */
public class Instructions
extends Background
{
    private Controller controller;
    private Title title;
    private boolean centred;
    private String lines[];
    // height: of the title and lines, as last painted
    private int x, y, scroll, height;

    public Instructions(com.obvora.a.a.a.ScreenCanvas canvas, Controller controller, CommandListener listener) {
        super(canvas, null);
        this.controller = controller;
        // The listener is set on the shared canvas, so it receives the commands of any screen
        // shown there.
        canvas.setCommandListener(listener);
    }

    public void setTitle(Title title) {
        this.title = title;
    }

    public void setCentred(boolean centred) {
        this.centred = centred;
    }

    public void setLines(String lines[]) {
        this.lines = lines;
    }

    public void addCommand(Command command) {
        canvas.addCommand(command);
    }

    /** Sets the image and the offset of title and text; shows this screen after delay ms. */
    public void show(Image image, long delay, int x, int y) {
        this.image = image;
        this.x = x;
        this.y = y;
        // The switch runs on the timer thread once delay ms have passed; setScreen then asks for a
        // repaint.
        controller.timer.schedule(new TimerTask() {
            public void run() {
                canvas.setScreen(Instructions.this);
            }
        }, delay);
    }

    public void paint(Graphics g) {
        super.paint(g);
        int top = y - scroll;
        height = title.paint(g, x, top);
        g.setFont(controller.font);
        for (int i = 0; i < lines.length; i++) {
            g.drawString(lines[i], (centred ? canvas.getWidth() / 2 : 15) + x, top + height,
                         Graphics.TOP | (centred ? Graphics.HCENTER : Graphics.LEFT));
            height += controller.font.getHeight();
        }
    }

    public void keyPressed(int gameAction) {
        int lineHeight = controller.font.getHeight();
        if (gameAction == Canvas.DOWN) {
            // Scrolling stops where the bottom of the content meets the bottom of the canvas: with
            // y 10, height 300 and a canvas 200 high, the limit is 110, and content shorter than
            // the canvas gives 0.
            scroll = Math.min(scroll + lineHeight, Math.max(0, y + height - canvas.getHeight()));
        } else if (gameAction == Canvas.UP) {
            scroll = Math.max(scroll - lineHeight, 0);
        }
    }
}
