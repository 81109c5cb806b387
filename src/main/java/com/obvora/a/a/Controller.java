/*
 * Holds the state that screens share: the running MIDlet, a small plain system font for body text,
 * and the timer that delays screen changes.
 */
package com.obvora.a.a;

import java.util.Timer;

import javax.microedition.lcdui.Font;
import javax.microedition.midlet.MIDlet;

public class Controller
{
    public MIDlet midlet;
    public Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    public Timer timer;

    public Controller(MIDlet midlet, Timer timer) {
        this.midlet = midlet;
        this.timer = timer;
    }
}
