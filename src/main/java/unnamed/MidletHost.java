/*
 * Entry point that builds the trig tables and the main screen, restores a saved server address
 * over the default host and port, and wires the networking singletons together before showing the
 * screen. Music uses one static Player that loadMusic replaces, setVolume adjusts and startMusic
 * starts, and each of them swallows errors. staticClinitSuperClone repeats the static initializer,
 * and staticSuperCleaningRoutine resets every static to null or zero.
 */
package unnamed;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

import multime.FakeDisplay;
import multime.FakeMIDlet;
import multime.MultiME;

public class MidletHost extends FakeMIDlet {
  private GameState screen;
  static MidletHost instance;
  public static int port;
  public static String host;
  // The signed-in user's info.
  public static PlayerInfo player;
  private static Player music;
  private static int trackId;
  private static int musicVolume;

  public static void doNothing(int value) {
  }

  /**
   * Runs the send task on a new thread and returns at once; the two callbacks are handed to
   * SmsSendTask rather than called here.
   */
  public static void startRequest(String content, String address, Action2 onSuccess, Action2 onFailure) {
    (new Thread(new SmsSendTask(address, content, onSuccess, onFailure))).start();
  }

  protected void startApp() {
    // Called again on resume from a pause, when the running game just goes on.
    if (this.screen != null) {
      return;
    }

    player = new PlayerInfo();
    TrigMath.buildTables();
    this.screen = new GameState();

    // a saved server is stored as "host:port"
    String savedServer;
    if ((savedServer = GameServerApi.readSavedServerIp()) != null) {
      try {
        // Text with no colon or a non-numeric port throws and counts as no saved server.
        int separator = savedServer.indexOf(":");
        String savedHost = savedServer.substring(0, separator);
        String savedPort = savedServer.substring(separator + 1);
        host = savedHost;
        port = Integer.parseInt(savedPort);
      } catch (Exception e) {
        savedServer = null;
      }
    }

    // Socket events flow from Connection2 to SocketListener to GameServerApi, and PacketSender
    // sends through the same Connection2 instance.
    SocketListener.getInstance().setApi(GameServerApi.getInstance());
    Connection2.getInstance().setListener(SocketListener.getInstance());
    PacketSender sender = PacketSender.getInstance();
    Connection2 sharedConnection = Connection2.getInstance();
    sender.connection = sharedConnection;
    ServerMessenger.getInstance().connection = sharedConnection;
    NetworkClient.getInstance().setListener(SocketListener.getInstance());
    // No saved server yet: fetch its address (saved as TLIP) and connect.
    if (savedServer == null) {
      GameServerApi.getInstance().loadServerAddress();
    }
    FakeDisplay.getDisplay(this).setCurrent(this.screen);
    instance = this;
    // The login screen asks about sound, plays the intro, then shows the login form.
    GameState.loginScreen.show();
  }

  protected void destroyApp(boolean unconditional) {
    if (this.screen != null) {
      GameState.shutdown();
    }

    this.notifyDestroyed();
  }

  protected void pauseApp() {
    this.notifyPaused();
  }

  public static void startMusic() {
    try {
      music.start();
    } catch (Exception e) {
    }

  }

  public static void setVolume(int level) {
    try {
      ((VolumeControl)music.getControl("VolumeControl")).setLevel(level);
      // Skipped when the control lookup or setLevel throws, so a failed call keeps the stored
      // volume.
      musicVolume = level;
    } catch (Exception e) {
    }

  }

  /** Same as startRequest. */
  public static void sendSms(String content, String address, Action2 onSuccess, Action2 onFailure) {
    startRequest(content, address, onSuccess, onFailure);
  }

  public static void loadMusic(int track) {
    // trackId is -1 by default but 0 after staticSuperCleaningRoutine, and at 0 loadMusic does
    // nothing.
    if (trackId != 0) {
      try {
        if (music != null) {
          music.stop();
          music.deallocate();
          music = null;
          System.gc();
        }

        music = Manager.createPlayer(MultiME.getResourceAsStream("".getClass(), "/" + track + ".mid", "mf"), "audio/midi");
        music.realize();
        music.prefetch();
        music.setLoopCount(1);
        // Reapplies the stored volume, 100 by default, to the new player.
        setVolume(musicVolume);
      } catch (Exception e) {
        e.printStackTrace();
        System.gc();
      }

    }
  }

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("mf");
    port = 19127;
    host = "203.0.113.10";
    trackId = -1;
    musicVolume = 100;
  }

  public static void staticSuperCleaningRoutine() {
    instance = null;
    port = 0;
    host = null;
    player = null;
    music = null;
    trackId = 0;
    musicVolume = 0;
  }

  static {
    MultiME.classLoaded("mf");
    port = 19127;
    host = "203.0.113.10";
    trackId = -1;
    musicVolume = 100;
  }
}
