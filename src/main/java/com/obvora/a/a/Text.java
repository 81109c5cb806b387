package com.obvora.a.a;

import java.util.Vector;

import javax.microedition.lcdui.Font;

public class Text
{
    /** Breaks text into lines at each \n, and where a line is wider than width. */
    public static String[] wrap(String text, Font font, int width) {
        Vector lines = new Vector();
        int from = 0;
        while (from <= text.length()) {
            int end = text.indexOf('\n', from);
            if (end < 0) {
                end = text.length();
            }
            while (font.substringWidth(text, from, end - from) > width) {
                // the last space that still fits, else the first, so a wider word stays whole
                int space = text.indexOf(' ', from + 1);
                if (space < 0 || space >= end) {
                    break;
                }
                int next;
                while ((next = text.indexOf(' ', space + 1)) > 0 && next < end
                       && font.substringWidth(text, from, next - from) <= width) {
                    space = next;
                }
                lines.addElement(text.substring(from, space));
                from = space + 1;
            }
            lines.addElement(text.substring(from, end));
            from = end + 1;
        }
        String out[] = new String[lines.size()];
        lines.copyInto(out);
        return out;
    }
}
