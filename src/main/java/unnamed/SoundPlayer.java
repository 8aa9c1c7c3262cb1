/*
 * Plays a short sound on a polling background thread. start loads one WAV player and starts the
 * thread once; triggerPlay posts a request through pendingIndex, which run checks every 50 ms,
 * plays at the set volume and sets back to -1. All state is static and shared between the calling
 * thread and the sound thread.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

import multime.MultiME;

public final class SoundPlayer implements Runnable {
    private static Thread thread;
    private static boolean playing;
    private static int volume;
    private static Player[] players;
    /**
     * -1 means no request waiting; the static initializer sets it to -1.
     */
    private static int pendingIndex;
    private static SoundPlayer instance;

    public static void start() {
        if (instance == null) {
            // Two slots are made but only slot 0 is filled; load errors are printed and the thread
            // still starts.
            players = new Player[2];
            try {
                players[0] = Manager.createPlayer(
                        MultiME.getResourceAsStream("".getClass(), "/fire.wav", "cw"),
                        "audio/x-wav");
                players[0].prefetch();

            } catch (IOException ex) {
                ex.printStackTrace();
            } catch (MediaException exs) {
                exs.printStackTrace();
            }
            // instance doubles as the started flag, so later calls do nothing until
            // staticSuperCleaningRoutine clears it.
            instance = new SoundPlayer();
            playing = true;
            thread = new Thread(instance);
            thread.start();
        }
    }

    // Only the first sound is loaded, so the argument is ignored
    public static void triggerPlay(int sound) {
        pendingIndex = 0;
    }

    public static void setVolume(int volume) {
        SoundPlayer.volume = volume;
    }

    public final void run() {
        while (playing) {
            // The range check keeps a -1 index from touching the array.
            if (SoundPlayer.pendingIndex > -1 && SoundPlayer.pendingIndex < players.length) {
                try {
                    // With volume 0 or below the request is consumed silently; the level is
                    // volume*20, so volume 5 gives 100, the top of the VolumeControl scale.
                    if (volume > 0) {
                        ((VolumeControl) players[SoundPlayer.pendingIndex].getControl("VolumeControl")).setLevel(volume * 20);
                        // Rewinding makes a repeated trigger restart the clip from its beginning.
                        players[pendingIndex].setMediaTime(0L);
                        players[pendingIndex].start();
                    }
                    SoundPlayer.pendingIndex = -1;
                } catch (MediaException e) {
                }
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException ex) {
            }
        }
    }

    static {
        MultiME.classLoaded("cw");
        pendingIndex = -1;
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("cw");
        pendingIndex = -1;
    }

    public static void staticSuperCleaningRoutine() {
        thread = null;
        // Clearing playing lets run's loop exit after its current 50 ms sleep.
        playing = false;
        volume = 0;
        players = null;
        pendingIndex = 0;
        instance = null;
    }
}
