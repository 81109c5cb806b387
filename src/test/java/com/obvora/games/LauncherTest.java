/*
 * Runs the launcher MIDlet in a headless emulator under a chosen profile, and checks what it
 * paints by painting the current display into a Recorder. Screens appear through timers and events
 * on other threads, so the helpers poll with await. The tests cover the splash, the instructions
 * and their commands under MIDP-2.0 and MIDP-1.0, scrolling, both ending commands, and line
 * wrapping.
 */
package com.obvora.games;

import java.util.Vector;
import java.util.function.BooleanSupplier;
import javax.microedition.lcdui.*;
import org.junit.Test;
import org.microemu.*;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;
import org.microemu.app.util.MIDletSystemProperties;
import org.microemu.device.ui.CommandUI;
import static org.junit.Assert.*;

public class LauncherTest
{
    // records what is painted, and the y of the last string
    static class Recorder extends Graphics {
        Vector items = new Vector();
        int lastY;
        public void setColor(int rgb) {}
        public void setFont(Font font) {}
        public void fillRect(int x, int y, int w, int h) {}
        public void drawImage(Image image, int x, int y, int anchor) { items.add(image); }
        /**
         * The translation is added so that lastY is in canvas coordinates even if the origin was
         * moved before painting.
         */
        public void drawString(String s, int x, int y, int anchor) { items.add(s); lastY = y + getTranslateY(); }
    }

    Launcher m;
    Font font;

    void launch(String profile) {
        // The profile is set before the emulator starts, so that the MIDlet reads the chosen one.
        MIDletSystemProperties.setProperty("microedition.profiles", profile);
        // Record stores are kept in memory, and the MIDlet class is loaded from the test
        // classpath.
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "com.obvora.games.Launcher"});
        m = (Launcher) MIDletBridge.getCurrentMIDlet();
        font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    }

    DisplayAccess display() { return MIDletBridge.getMIDletAccess(m).getDisplayAccess(); }

    Recorder paint() {
        Recorder g = new Recorder();
        display().paint(g);
        return g;
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Polls at most 100 times every 50 ms, about five seconds in all, then checks once more so
        // that a timeout fails the test.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) Thread.sleep(50);
        assertTrue(done.getAsBoolean());
    }

    // returns what the instructions paint, then the commands
    Vector instructions() throws InterruptedException {
        // Waits for the title, because the instructions appear only after the delay passed to
        // show.
        await(() -> paint().items.contains("Gamehub Games"));
        Vector items = paint().items;
        // Commands are appended after the painted items, in the order the display UI lists them.
        for (Object ui : display().getCurrentUI().getCommandsUI()) items.add(((CommandUI) ui).getCommand());
        return items;
    }

    // presses the key 30 times; the last line's y once they are taken
    int press(int action) throws InterruptedException {
        Vector done = new Vector();
        // Each game action is turned back into a key code, because the canvas takes key codes.
        for (int i = 0; i < 30; i++) display().keyPressed(((Canvas) display().getCurrent()).getKeyCode(action));
        // The queued serial call serves as a marker that the key presses queued before it have
        // been handled.
        display().getDisplay().callSerially(() -> done.add(""));
        await(() -> !done.isEmpty());
        return paint().lastY;
    }

    void end(Command command) throws InterruptedException {
        instructions();
        display().commandAction(command, display().getCurrent());
        // The test passes once the emulator no longer reports this MIDlet as the current one.
        await(() -> MIDletBridge.getCurrentMIDlet() != m);
    }

    @Test
    public void startPaintsTheSplash() throws Exception {
        launch("MIDP-2.0");
        // The white fill is not recorded, so the splash should show exactly one item, its image.
        await(() -> paint().items.size() == 1);
        assertTrue(paint().items.get(0) instanceof Image);
    }

    @Test
    public void midp2ShowsInstructionsWithDownload() throws Exception {
        launch("MIDP-2.0");
        Vector items = instructions();
        assertEquals("Gamehub Games", items.get(0));
        assertTrue(items.contains(" http://gamehub.example/wap"));
        // Download is expected second to last among the commands, and Exit last.
        assertEquals(Launcher.downloadCommand, items.get(items.size() - 2));
        assertEquals(Launcher.exitCommand, items.lastElement());
    }

    @Test
    public void midp1ShowsInstructionsWithoutDownload() throws Exception {
        launch("MIDP-1.0");
        Vector items = instructions();
        // Under MIDP-1.0 only Exit follows the painted lines, so the item before it is the last
        // line of text.
        assertEquals("3. Follow the download link.", items.get(items.size() - 2));
        assertEquals(Launcher.exitCommand, items.lastElement());
    }

    @Test
    public void upAndDownScroll() throws Exception {
        launch("MIDP-2.0");
        instructions();
        // After 30 DOWN presses, the bottom of the last line is expected to lie within one line
        // height of the canvas bottom, the limit that keyPressed sets.
        int startY = paint().lastY, bottom = press(Canvas.DOWN) + font.getHeight(), height = display().getCurrent().getHeight();
        assertTrue(bottom <= height && bottom > height - font.getHeight());
        // 30 UP presses bring the scroll back to 0, so the last line returns to its starting y.
        assertEquals(startY, press(Canvas.UP));
    }

    @Test
    public void downloadRequestsTheSiteAndEnds() throws Exception {
        StringBuffer messages = new StringBuffer();
        // The emulator reports the platform request as a message, which this listener gathers for
        // the check below.
        Message.addListener((level, title, text, e) -> messages.append(text));
        launch("MIDP-2.0");
        end(Launcher.downloadCommand);
        await(() -> messages.indexOf("http://www.gamehub.example/wap/") >= 0);
    }

    @Test
    public void exitEnds() throws Exception {
        launch("MIDP-1.0");
        end(Launcher.exitCommand);
    }

    @Test
    public void linesBreakAtNewlinesAndTheLastSpaceThatFits() {
        launch("MIDP-2.0");
        // The width is that of "ab cd", so "ab cd ef" breaks after cd. The empty line between the
        // newlines stays. "wwwwwwww" is wider than the width but has no inner space, so it stays
        // whole before "g".
        assertArrayEquals(new String[] {"ab cd", "ef", "", "wwwwwwww", "g"},
            com.obvora.a.a.Text.wrap("ab cd ef\n\nwwwwwwww g", font, font.stringWidth("ab cd")));
    }
}
