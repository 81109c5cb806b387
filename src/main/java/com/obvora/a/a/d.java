package com.obvora.a.a;

import java.util.Timer;

import javax.microedition.lcdui.Font;
import javax.microedition.midlet.MIDlet;

/** Holds the MIDlet, the text font and the Timer that shows screens. */
public class d
{
    public MIDlet midlet;
    public Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    public Timer timer;

    public d(MIDlet midlet, Timer timer) {
        this.midlet = midlet;
        this.timer = timer;
    }
}
