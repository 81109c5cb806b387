/*
 * A MIDlet that shows a background screen on a canvas, then replaces it with a wrapped
 * instructions screen for fetching games from the Gamehub WAP page. The constructor builds the
 * canvas, background and controller, and picks a mode from the microedition.profiles property.
 * startApp shows the canvas and starts one low-priority worker, whose run builds the instructions
 * after a short delay. In MIDP 2 mode run adds a Download command, and it always adds Exit.
 * commandAction answers both commands by destroying the display and calling notifyDestroyed
 * through the controller's midlet field.
 */
package com.obvora.games;

import com.obvora.a.a.Controller;
import com.obvora.a.a.Text;
import com.obvora.a.a.Title;

import java.util.Timer;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class Launcher
extends MIDlet
implements CommandListener, Runnable
{

    /**
     * Values for mode: MODE_MIDP2 when the profile string contains "MIDP-2.", otherwise
     * MODE_MIDP1.
     */
    public final static int MODE_MIDP1 = 0;
    public final static int MODE_MIDP2 = 1;
    private Background background;
    private int mode;
    private com.obvora.a.a.a.ScreenCanvas canvas;
    private Image backgroundImage;
    private Thread worker;
    /**
     * The commands are shared static instances, so commandAction can tell them apart by reference
     * comparison.
     */
    public static final Command downloadCommand = new Command("Download", Command.OK, 1);
    public static final Command exitCommand = new Command("Exit", Command.CANCEL, 1);
    private Controller controller;
    public static final String instructionsWithoutDownload =
        "Instructions:\n"
        + "1. Exit this program and point your phone's WAP browser to\n gamehub.example/wap\n"
        + "2. Choose the game you would like to download.\n"
        + "3. Follow the download link.";

    public static final String instructionsWithDownload =
        "Instructions:\n"
        + "1. Press 'Download' to go to the Gamehub download page\n gamehub.example/wap\n"
        + "2. Choose the game you would like to download.\n"
        + "3. Follow the download link.\n\n"
        + "Note:\n"
        + "On some phones you may need to exit this program and manually point your phone's WAP browser to\n gamehub.example/wap";


    public Launcher() {
        canvas = new com.obvora.a.a.a.ScreenCanvas();

        try {
            // If loading fails, backgroundImage stays null and the Background is still built with
            // it.
            backgroundImage = Image.createImage("/img/bg.png");
        } catch (Exception e) { /* ignore */ }

        background = new Background(canvas, backgroundImage);
        canvas.setScreen(background);

        // The controller receives this MIDlet and a new Timer. run later uses its font to wrap
        // text, and commandAction uses its midlet field to exit.
        controller = new Controller(this, new Timer());

        // Only MIDP 2 provides platformRequest, so this mode decides whether a Download command
        // is offered.
        if (System.getProperty("microedition.profiles").indexOf("MIDP-2.") >= 0) {
            mode = MODE_MIDP2;
        } else {
            mode = MODE_MIDP1;
        }
    }

    public synchronized void startApp() {

        Display.getDisplay(this).setCurrent(canvas);

        // startApp runs again on resume after pauseApp. The null check starts the instructions
        // thread only once per instance.
        if (worker == null) {
            (worker = new Thread(this)).start();
        }
    }

    public void pauseApp() {
        // do nothing
    }

    public void destroyApp(boolean unconditional) {
        Display.getDisplay(this).setCurrent(null);
    }

    public void commandAction(Command command, Displayable disp)
    {
        if (command == downloadCommand) {
            try {
                // A ConnectionNotFoundException is swallowed, so Download always ends the app,
                // whether or not the browser request was accepted.
                platformRequest("http://www.gamehub.example/wap/");
            } catch (ConnectionNotFoundException e) {/* ignore */}

            destroyApp(false);
            controller.midlet.notifyDestroyed();
        } else if (command==exitCommand) {
            destroyApp(false);
            controller.midlet.notifyDestroyed();
        }
        // dont do anything we dont know about
    }

    /**
     * Synchronized on this, like startApp, so the worker cannot build the screen while startApp is
     * still running.
     */
    public synchronized void run()
    {
        Thread.currentThread().setPriority(Thread.MIN_PRIORITY);
        try {
            // Keeps the background screen on show for about two seconds before the instructions
            // replace it.
            Thread.sleep(2000);
        } catch (Exception e) { /* do nothing */}
        Instructions screen = new Instructions(canvas, controller, this);
        screen.setTitle(new Title(screen, "Gamehub Games"));

        screen.setCentred(false);

        String out[];

        // if we are MIDP2 include a download command,
        // else tell user to exit and manually download
        if (mode == MODE_MIDP2) {
            // Add the instructions
            out = Text.wrap(
                    instructionsWithDownload,
                    controller.font,
                    (canvas.getWidth()-30)); // -30 so we have a margin

            // If screen is bigger than 128, change it automatically to
            // http://
            if (canvas.getWidth() > 128) {
                for (int i=0; i < out.length; i++) {
                    if (out[i].indexOf("gamehub.example/wap") >= 0) {
                        out[i] =
                                (out[i].substring(0, out[i].indexOf("gamehub.example/wap")) +
                                 "http://" +
                                 out[i].substring(out[i].indexOf("gamehub.example/wap")));
                    }
                }
            }

            screen.setLines(out);

            // Add download command
            screen.addCommand(downloadCommand);
        } else {
            // Add the instructions
            out = Text.wrap(
                    instructionsWithoutDownload,
                    controller.font,
                    (canvas.getWidth()-30)); // -30 so we have a margin

            // If screen is bigger than 128, change it automatically to
            // http://
            if (canvas.getWidth() > 128) {
                for (int i=0; i < out.length; i++) {
                    if (out[i].indexOf("gamehub.example/wap") >= 0) {
                        out[i] =
                                (out[i].substring(0, out[i].indexOf("gamehub.example/wap")) +
                                 "http://" +
                                 out[i].substring(out[i].indexOf("gamehub.example/wap")));
                    }
                }
            }

            screen.setLines(out);
        }

        // Exit is added in both modes, so the user can always leave.
        screen.addCommand(exitCommand);

        screen.show(null, 0L, 0, 0);
    }

}
