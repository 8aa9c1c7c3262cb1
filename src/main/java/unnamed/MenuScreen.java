/*
 * Main menu screen: eleven entries are drawn in a scrolling band under the logo, moved through
 * with the up and down keys, and acted on in handleSelection. handleInput changes the selected
 * index and computes a target scroll offset. update eases the drawn offset toward that target each
 * frame and moves the clouds. paint draws the sky, ground strip and logo, then clips and
 * translates to the list band. viewHeight is written by paint and read by handleInput, so the
 * clamp in handleInput uses the band height from the most recent paint.
 */
package unnamed;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Graphics;

import multime.MultiME;

/**
 * Menu chinh.
 */
public final class MenuScreen extends GameCanvas2
{

    /**
     * Index into labels of the highlighted entry; the wraparound in handleInput keeps it in
     * 0..itemCount-1.
     */
    private int selected = 0;
    /**
     * Must not exceed labels.length, because paint indexes labels up to itemCount-1 and the
     * selection wraps at this value.
     */
    private int itemCount = 11;
    private String[] labels = {
        "CHƠI NGAY",
        "ĐẾN KHU VỰC",
        "LUYỆN TẬP",
        "CỬA HÀNG ITEM",
        "BẢNG XẾP HẠNG",
        "BẠN BÈ",
        "THÀNH TÍCH",
        "TIN NHẮN",
        "NẠP TIỀN",
        "CẤU HÌNH",
        "GAME KHÁC"
    };
    /**
     * Target scroll position in pixels: a multiple of 20 clamped by handleInput, which scrollY
     * chases frame by frame.
     */
    private int scrollTarget;
    private int scrollY;
    /**
     * Leftover easing movement in sixteenths of a pixel; after each step only the low four bits
     * are kept, so it stays in 0..15.
     */
    private int scrollVelocity;
    private int scrollDelta;
    /**
     * Height of the visible list band, rounded down in paint to whole 20-pixel rows.
     */
    private int viewHeight;

    static
    {
        MultiME.classLoaded("jn");
    }

    public MenuScreen()
    {
        super();
        GameCanvas2.screenWidth = GameState.width;
        GameCanvas2.screenHeight = GameState.height;
        // The left and center soft buttons share one command instance; the right button asks for
        // exit confirmation.
        Action2 action = new ResumeCommand(this);
        this.leftButton = new MenuButton("Chọn", action);
        this.centerButton = new MenuButton("", action);
        this.rightButton = new MenuButton("Thoát", new ExitConfirmCommand(this));
    }

    public void update()
    {
        if (scrollY != scrollTarget) {
            // Each frame moves about a quarter of the remaining gap. With scrollY 0 and target 60,
            // velocity becomes 240, scrollY advances 15 and the remainder is 0. The next frame
            // gives 45*4=180, a step of 11 and a remainder of 4, so small gaps still close once
            // the remainder builds up.
            scrollDelta = (scrollTarget - scrollY) << 2;
            scrollVelocity += scrollDelta;
            scrollY += (scrollVelocity >> 4);
            scrollVelocity &= 15;
        }
        SkyBackground2.moveClouds();
        super.update();
    }

    protected void handleSelection()
    {
        // Cases follow the order of labels, so reordering the array means reordering these cases
        // too.
        switch (selected) {
            case 0:
                PacketSender sender = PacketSender.getInstance();
                Packet msg = new Packet(28);
                sender.connection.send(msg);
                msg.close();
                GameState.showWaiting("Xin chờ..");
                return;
            case 1:
                PacketSender.getInstance().requestZoneList();
                GameState.showWaiting("Xin chờ..");
                return;
            case 2:
                // Practice builds a local two-player match: the own player with an avatar picked
                // from the frame counter modulo 3, plus a fixed opponent. It then starts the game
                // screen with the tutorial state reset.
                GameState.roomScreen.players.removeAllElements();
                PlayerInfo player = new PlayerInfo();
                player.name = MidletHost.player.name;
                player.character = (byte) (GameState.frame % 3);
                GameState.roomScreen.players.addElement(player);
                PlayerInfo bot = new PlayerInfo();
                bot.name = "kethu1";
                GameState.roomScreen.players.addElement(bot);
                GameState.fightScreen.setup((byte) 2, (byte) -112, new short[] {
                            350,
                            500,
                            -1,
                            -1,
                            -1,
                            -1,
                            -1,
                            -1
                        }, new short[] {
                            200,
                            250,
                            -1,
                            -1,
                            -1,
                            -1,
                            -1,
                            -1
                        });
                GameState.fightScreen.show();
                FightScreen.tutorial = true;
                FightScreen.camera.moveTo(0);
                FightScreen.match.selectUnit((byte) 0);
                FightScreen.match.slots[0].locked = false;
                FightScreen.tutorialStep = 0;
                FightScreen.match.slots[0].angle = 70;
                FightScreen.turnTime = 0;
                return;
            case 3:
                ShopScreen.resetCounts();
                GameState.shopScreen.show();
                return;
            case 4:
                GameState.rankScreen.tab = 0; // the ranking opens on its first page
                PacketSender.getInstance().requestRanking(0);
                return;
            case 5:
                PacketSender.getInstance().requestFriendList();
                GameState.showWaiting("Xin chờ..");
                return;
            case 6:
                PacketSender.getInstance().requestAchievements(MidletHost.player.id);
                GameState.showWaiting("Xin chờ..");
                return;
            case 7:
                GameState.chatList.open(this);
                return;
            case 8:
                PacketSender sender2 = PacketSender.getInstance();
                Packet msg2 = new Packet(44);
                sender2.connection.send(msg2);
                GameState.showWaiting("Xin chờ..");
                return;
            case 9:
                GameState.settingsScreen.show();
                return;
            case 10:
                // The midlet ends only after platformRequest returns; if it throws
                // ConnectionNotFoundException, the menu stays open and nothing is shown.
                try {
                    MidletHost.instance.platformRequest("http://wap.publisher.example");
                    MidletHost.instance.notifyDestroyed();
                } catch (ConnectionNotFoundException ex) {}
                return;
            default:
                return;

        }
    }

    // ve giao dien.
    public void paint(Graphics graphics)
    {
        GameCanvas2.drawBackground(graphics);
        TextRenderer.small.drawString(graphics, "1.3.1", GameState.width - 2, 2, TextRenderer.RIGHT);
        SkyBackground2.drawClouds(graphics);
        for (int x = 0; x <= GameState.width; x += 32) {
            graphics.drawImage(GameCanvas.groundTile, x, GameState.height - 62, 0);
        }
        graphics.drawImage(LoginScreen2.logoImage, GameState.centerX, GameState.centerY - 60, Graphics.HCENTER | Graphics.VCENTER);
        // ve khung.
        int top = (GameCanvas2.screenHeight >> 1) - 10;
        // Example: centerY 160 gives 140, which is 7 rows of 20; the integer divide drops any
        // partial row.
        viewHeight = (GameState.centerY - 20) / 20 * 20;
        graphics.setClip(0, top, GameState.width, viewHeight);
        // Shifting the origin up by scrollY scrolls every row and the highlight together, and the
        // clip keeps rows outside the band hidden.
        graphics.translate(0, -scrollY);
        graphics.setColor(0xFFD200);
        // The highlight is 22 pixels tall, 2 more than the row pitch.
        graphics.fillRect(0, top + selected * 20, GameCanvas2.screenWidth, 22);
        for (int i = 0; i < itemCount; i++)
            TextRenderer.normal.drawString(graphics, labels[i], GameCanvas2.screenWidth >> 1, top + i * 20, TextRenderer.CENTER);
        super.paint(graphics);
    }

    // xu ly phim bam.
    public void handleInput()
    {
        boolean moved = false;
        // keysHandled marks the press as used, so a held key moves the selection only once per
        // press.
        if (GameCanvas2.keysDown[0] && !GameCanvas2.keysHandled[0]) {
            GameCanvas2.keysHandled[0] = true;
            moved = true;

            selected--;
            if (selected < 0)
                selected = itemCount - 1;
        } else if (GameCanvas2.keysDown[1] && !GameCanvas2.keysHandled[1]) {
            moved = true;
            GameCanvas2.keysHandled[1] = true;

            selected++;
            if (selected == itemCount)
                selected = 0;
        }

        if (moved) {
            // Clamped so the last row sits at the bottom of the band. With viewHeight 140 the
            // maximum is 220-140=80, so selecting entry 10 (offset 200) scrolls only to 80. If the
            // band is taller than the list, the maximum is negative and the next check sets it to
            // 0.
            scrollTarget = selected * 20;
            if (scrollTarget > itemCount * 20 - viewHeight)
                scrollTarget = itemCount * 20 - viewHeight;
            if (scrollTarget < 0)
                scrollTarget = 0;
        }
        super.handleInput();
    }

    /**
     * Calls MultiME.classLoaded with the same key as the static initializer.
     */
    public static void staticClinitSuperClone()
    {
        MultiME.classLoaded("jn");
    }

    public static void staticSuperCleaningRoutine()
    {
    }

}
