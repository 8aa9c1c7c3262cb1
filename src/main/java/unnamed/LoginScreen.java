/*
 * Login screen that runs three phases in order: a sound prompt, an intro animation, then the
 * account form. The constructor restores saved sound, graphics and credential settings and loads
 * the intro sprites. update and handleInput advance the phases, and paint draws whichever one is
 * active, based on soundMenuOpen and then introPlaying. In the intro, a fighter drops eight bombs,
 * the team picture rises, the bombs fall and explode, and the logo slides up. Afterwards the input
 * fields slide in from opposite sides, keys 0 and 1 swap focus, and the soft-key commands log in
 * or start registration.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import multime.MultiME;

public final class LoginScreen extends GameCanvas2 {
    public InputField userField;
    public InputField passField;
    /**
     * 0 means the user field has focus and 1 means the password field; both keyPressed and
     * handleInput branch on it.
     */
    int focusIndex;
    /**
     * The resting x of both input fields, which slide toward it from offscreen.
     */
    private int fieldX;
    /**
     * Width of each input field, clamped to 70 to 99 pixels in the constructor.
     */
    private int fieldWidth;
    public static Image logoImage;
    private static Image fighterImage;
    /**
     * Set when the sound prompt is answered and cleared when the logo reaches its place or the
     * intro is skipped; while true, update runs only the animation.
     */
    private boolean introPlaying;
    private boolean planeFlying;
    /**
     * Cleared only by skipping the intro, which also stops clouds from moving or being drawn on
     * the form.
     */
    private boolean cloudsEnabled;
    /**
     * Starts true, so the volume prompt is always the first phase shown.
     */
    private boolean soundMenuOpen = true;
    /**
     * Intro phase: 0 while the plane drops bombs, 1 while the team picture rises, 2 during the
     * countdown while bombs fall to the ground, and 3 while the logo slides into place.
     */
    public int state = 0;
    private int planeX;
    private int planeY;
    private int planeSpeedX;
    private int planeSpeedY;
    private int teamY;
    private int teamX;
    private int logoX;
    private int logoY;
    /**
     * Four clouds: even indices use the first cloud image and move at twice their speed, odd
     * indices use the second image at their plain speed.
     */
    private int[] cloudX;
    private int[] cloudY;
    private int[] cloudSpeedX;
    private int[] cloudSpeedY;
    public SpriteSheet smokeEffect;
    public SpriteSheet bombEffect;
    public SpriteSheet explosionEffect;
    private Image teamImage;
    /**
     * smokes holds MapNode puffs, bombs holds the FallingBomb objects still falling, and explosions
     * holds the MapCell explosions.
     */
    public Vector smokes;
    public Vector bombs;
    public Vector explosions;
    /**
     * Frames left before phase 3 begins; 0 means no countdown is running.
     */
    private int countdown;
    /**
     * Static, though the constructor and handleInput write it through this; it is kept within 0 to
     * 100 in steps of 10.
     */
    private static int soundVolume;

    static {
        MultiME.classLoaded("dl");
        soundVolume = 50;
    }

    public final void onEnter() {
        this.layoutFields();
        super.onEnter();
    }

    public LoginScreen() {
        this.soundVolume = RecordStorage.readByte("sound");

        // A stored value of 0, from a missing record or a saved mute, is read as the default 50.
        if (this.soundVolume == 0) {
            this.soundVolume = 50;
        }

        this.teamImage = GameMath.loadImage("/gui/team.png");
        this.teamY = GameState.height + 50;
        this.teamX = GameState.centerX;
        this.logoX = GameState.centerX;
        this.logoY = GameState.height + 15;
        this.fighterImage = GameMath.loadImage("/gui/fighter.png");
        // The plane starts just left of the screen and moves right 2 pixels per frame.
        this.planeX = -this.fighterImage.getWidth();
        this.planeY = 20;
        this.planeSpeedX = 2;
        this.planeFlying = true;
        // The clouds begin at or just beyond the right edge and drift left.
        this.cloudX = new int[] { GameState.width, GameState.width + 100, GameState.width - 10, GameState.width + 50 };
        this.cloudY = new int[] { 40, 70, 90, 160 };
        this.cloudSpeedX = new int[] { -5, -3, -4, -3 };
        this.cloudSpeedY = new int[4];
        this.cloudsEnabled = true;
        this.smokeEffect = new SpriteSheet(GameMath.loadImage("/effect/smoke.png"), 14, 15);
        this.bombEffect = new SpriteSheet(GameMath.loadImage("/item/bomb.png"), 24, 24);
        this.explosionEffect = new SpriteSheet(GameMath.loadImage("/effect/ex3.png"), 59, 64);
        this.smokes = new Vector();
        this.bombs = new Vector();
        this.explosions = new Vector();
        this.logoImage = GameMath.loadImage("/gui/logoGame.png");
        // Both settings are read as bytes: a stored drawRGB of 0, including a missing record,
        // turns RGB drawing on.
        FightScreen.graphicsLevel = (byte) RecordStorage.readByte("graphic");
        EffectSprite.useRgbDraw = (RecordStorage.readByte("drawRGB") == 0);
        this.fieldWidth = GameState.width - 30;
        if (this.fieldWidth < 70) {
            this.fieldWidth = 70;
        }

        if (this.fieldWidth > 99) {
            this.fieldWidth = 99;
        }

        // Example: on a 240-pixel screen, fieldWidth is clamped to 99 and fieldX = (141 >> 1) +
        // 29 = 99.
        this.fieldX = ((GameState.width - this.fieldWidth) >> 1) + 29;
        this.userField = new InputField(this);
        // The user field sits just above the vertical centre and the password field just below it.
        this.userField.y = GameState.centerY - GameCanvas2.lineHeight - 9;
        this.userField.width = this.fieldWidth;
        this.userField.height = GameCanvas2.lineHeight + 2;
        this.userField.focused = true;
        this.userField.setInputMode(InputField.ACCOUNT);
        this.passField = new InputField(this);
        this.passField.y = GameState.centerY - 4;
        this.passField.width = this.fieldWidth;
        this.passField.height = GameCanvas2.lineHeight + 2;
        this.passField.focused = false;
        this.passField.setInputMode(InputField.PASSWORD);
        // Restores the saved credentials; a missing record fills the field with an empty string.
        this.userField.setText(RecordStorage.readString("caroun"));
        this.passField.setText(RecordStorage.readString("caropass"));
        this.layoutFields();
        this.focusIndex = 0;
        // The centre command is not fixed: it follows whichever field has focus, as handleInput
        // shows.
        this.leftCommand = new MenuItem("Đăng nhập", new LoginAction(this));
        this.rightCommand = new MenuItem("Đăng ký", new RegisterAction(this));
        this.centerCommand = this.userField.command;
    }

    /**
     * Validates in order: an empty Game ID (lowercased and trimmed) gives an alert, an empty
     * password gives a prompt dialog, and otherwise the input dialog asks for the password again.
     */
    protected final void onRegisterPressed() {
        String gameId = this.userField.getText().toLowerCase().trim();
        String password = this.passField.getText();
        if (gameId.equals("")) {
            GameState.showMessage("Vui lòng nhập Game ID muốn đăng ký vào ô trên.");
        } else if (password.equals("")) {
            GameState.messageBox.show("Bạn phải nhập password đăng ký.", null,
                    new MenuItem("OK", new RegisterPasswordPromptAction(this)), null);
            GameState.activeDialog = GameState.messageBox;
        } else {
            GameState.inputDialog.show("Nhập lại password trên:", new ConfirmPasswordAction(this),
                    new CancelPasswordAction(this), InputField.PASSWORD);
            GameState.activeDialog = GameState.inputDialog;
        }
    }

    /**
     * Connects first if needed, then sends packet 35 carrying the lowercased Game ID.
     */
    protected final void onOkPressed() {
        if (!Connection2.getInstance().connected) {
            GameState.showWaiting("Đang kết nối...");
            Connection2.getInstance().connect(MidletHost.host, MidletHost.port);
            // sendHandshake is issued straight after connect, before the request packet is built.
            ServerMessenger.getInstance().sendHandshake();
        } else {
            GameState.showWaiting("Đang đăng ký...");
        }

        ServerMessenger messenger = ServerMessenger.getInstance();
        String gameId = this.userField.getText().toLowerCase();
        Packet packet = new Packet(35);

        try {
            packet.output().writeUTF(gameId);
        } catch (IOException ex) {
        }

        messenger.connection.send(packet);
        packet.close();
    }

    protected final void onLoginPressed() {
        String gameId = this.userField.getText().toLowerCase().trim();
        String password = this.passField.getText();
        if (gameId.equals("")) {
            GameState.showMessage("Nhập Game ID muốn đăng nhập.");
        } else if (password.equals("")) {
            GameState.messageBox.show("Nhập password để đăng nhập.", null,
                    new MenuItem("OK", new LoginPasswordPromptAction(this)), null);
            GameState.activeDialog = GameState.messageBox;
        } else {
            if (!Connection2.getInstance().connected) {
                GameState.showWaiting("Đang kết nối...");
                Connection2.getInstance().connect(MidletHost.host, MidletHost.port);
                ServerMessenger.getInstance().sendHandshake();
            } else {
                GameState.showWaiting("Đang đăng nhập...");
            }

            ServerMessenger messenger = ServerMessenger.getInstance();
            String userId = this.userField.getText().toLowerCase();
            String userPass = this.passField.getText();
            // Packet 1 carries the lowercased user id, the password and the string "1.3.1", which
            // is also painted in the corner of the form.
            Packet packet = new Packet(1);

            // The send sits inside the try, so if any write throws, nothing is sent and the packet
            // is not closed.
            try {
                packet.output().writeUTF(userId);
                packet.output().writeUTF(userPass);
                packet.output().writeUTF("1.3.1");
                messenger.connection.send(packet);
                packet.close();
            } catch (IOException ex) {
            }
        }
    }

    public final void update() {
        if (this.cloudsEnabled) {
            for (int i = 0; i < 4; i++) {
                // Example: a cloud with speed -5 at even index i moves -10 per frame, and one with
                // speed -3 at an odd index moves -3.
                this.cloudX[i] += this.cloudSpeedX[i] * (2 - i % 2);
                this.cloudY[i] += this.cloudSpeedY[i] * (2 - i % 2);

                // In phase 0, clouds that leave the left edge wrap back to 50 pixels past the
                // right edge.
                if (this.state == 0 && this.cloudX[i] + SkyBackground.cloudImages[i % 2].getWidth() < 0) {
                    this.cloudX[i] = GameState.width + 50;
                }

                // In phase 1, clouds that leave the top restart below the screen rising 10 pixels
                // per frame. For example, i=2 at frame 345 restarts at x = 45 + 60 = 105, y =
                // height + 60.
                if (this.state == 1 && this.cloudY[i] + SkyBackground.cloudImages[i % 2].getHeight() < 0) {
                    this.cloudY[i] = GameState.height + i * 30;
                    this.cloudSpeedY[i] = -10;
                    this.cloudSpeedX[i] = 0;
                    this.cloudX[i] = GameState.frame % 100 + i * 30;
                }
            }
        }

        // Until a sound choice is made, only the sky clouds move and the intro does not advance.
        if (this.soundMenuOpen) {
            SkyBackground.updateClouds();
            return;
        }

        if (this.introPlaying) {
            if (this.planeFlying) {
                this.planeX += this.planeSpeedX;
                this.planeY += this.planeSpeedY;

                // Once the fighter is wholly above the top edge it stops moving and is no longer
                // drawn.
                if (this.planeY < -this.fighterImage.getHeight()) {
                    this.planeFlying = false;
                }

                // Two smoke trails are left behind the plane, one puff every 5th frame and one
                // every 7th.
                if (GameState.frame % 5 == 0) {
                    this.smokes.addElement(new MapNode(this, this.planeX - 15,
                            this.planeY + 18));
                }

                if (GameState.frame % 7 == 0) {
                    this.smokes.addElement(new MapNode(this, this.planeX - 10,
                            this.planeY + 13));
                }

                // Once the plane passes centerX - 120, it drops one bomb every 8th frame, up to
                // eight. The eighth bomb starts phase 1, sends the plane climbing 8 pixels per
                // frame and lifts the first two clouds.
                if ((this.planeX > GameState.centerX - 120)
                        && (this.bombs.size() < 8)) {
                    if (GameState.frame % 8 == 0) {
                        this.bombs.addElement(new FallingBomb(this,
                                this.planeX + 24, this.planeY + 28,
                                this.bombs.size()));

                        if (this.bombs.size() == 8) {
                            this.state = 1;
                            this.planeSpeedY = -8;

                            for (int i = 0; i < 2; i++) {
                                this.cloudSpeedY[i] = -8;
                            }
                        }
                    }
                }
            }

            for (int i = 0; i < this.smokes.size(); i++) {
                MapNode smoke = (MapNode) this.smokes.elementAt(i);
                smoke.frame++;

                // Each smoke puff shows frames 0 to 3 and is removed when its frame reaches 4.
                if (smoke.frame == 4) {
                    smoke.owner.smokes.removeElement(smoke);
                    i--;
                }
            }

            for (int i = 0; i < this.bombs.size(); i++) {
                FallingBomb bomb = (FallingBomb) this.bombs.elementAt(i);
                if (bomb.owner.state == 0) {
                    // Shift binds looser than minus, so the bonus is (8 - index) >> 1: 4 for the
                    // first bomb and 0 for the eighth. Phase 0 adds 4 more and phase 2 adds 8.
                    bomb.y += bomb.speed + 4 + (8 - bomb.index >> 1);
                } else if (bomb.owner.state == 1) {
                    bomb.y += bomb.speed + (8 - bomb.index >> 1);
                } else if (bomb.owner.state == 2) {
                    bomb.y += bomb.speed + 8 + (8 - bomb.index >> 1);
                    int diff = bomb.y - GameState.height;

                    // Explode once the bomb reaches the ground line
                    if ((diff >= 0) && (diff < 30)) {
                        // The explosion is placed 60 pixels above the bomb's position, and the
                        // bomb is removed in the same step.
                        bomb.owner.explosions.addElement(new MapCell(bomb.owner, bomb.x,
                                bomb.y - 60));
                        bomb.owner.bombs.removeElement(bomb);
                        i--;
                    }
                }

                if (GameState.frame % 5 == 0) {
                    bomb.owner.smokes.addElement(new MapNode(bomb.owner, bomb.x - 3,
                            bomb.y - 3));
                }

                if (GameState.frame % 3 == 0) {
                    // Switches the bomb between sprite frames 0 and 1 every third frame.
                    bomb.frame = bomb.frame == 0 ? 1 : 0;
                }
            }

            for (int i = 0; i < this.explosions.size(); i++) {
                MapCell explosion = (MapCell) this.explosions.elementAt(i);
                explosion.frame++;

                // Explosions show frames 0 to 4 and are removed at 5.
                if (explosion.frame == 5) {
                    explosion.owner.explosions.removeElement(explosion);
                    i--;
                }
            }

            // In phase 1 the team picture moves 1 pixel left and 5 up per frame. When it is fully
            // off the top, phase 2 starts, the first two clouds slow to -4 and a 20-frame
            // countdown begins.
            if (this.state == 1) {
                this.teamX--;
                this.teamY -= 5;

                if (this.teamY < -this.teamImage.getHeight()) {
                    this.state = 2;
                    for (int i = 0; i < 2; i++) {
                        this.cloudSpeedY[i] = -4;
                    }

                    this.countdown = 20;
                }
            }

            if (this.countdown > 0) {
                this.countdown--;

                // When the countdown ends, phase 3 starts and the effect sheets are released; the
                // null checks in the paint helpers then skip the effect lists.
                if (this.countdown == 0) {
                    this.state = 3;
                    this.clearEffects();
                }
            }

            if (this.state == 3) {
                this.logoY -= 5;

                // The logo rises 5 pixels per frame and is clamped 40 pixels above the user field,
                // which ends the intro.
                if (this.logoY < this.userField.y - 40) {
                    this.logoY = this.userField.y - 40;
                    this.introPlaying = false;
                }
            }
            return;
        }

        SkyBackground.updateClouds();

        // Slide the input fields towards their resting position
        if (this.userField.x != this.fieldX) {
            // Each field moves half the remaining gap per frame, rounded up from the left.
            // Example from -99 toward 99: 0, 50, 75, 87, 93, 96, 98, 99.
            // From the right, a gap of -1 shifts to -1 and the gap closes.
            this.userField.x += this.fieldX - this.userField.x + 1 >> 1;
        }

        if (this.passField.x != this.fieldX) {
            this.passField.x += this.fieldX - this.passField.x >> 1;
        }

        this.userField.update();
        this.passField.update();
    }

    public final void keyPressed(int keyCode) {
        // Keys reach the focused field only while no dialog is open; the base class receives every
        // key either way.
        if (GameState.activeDialog == null) {
            if (this.focusIndex == 0) {
                this.userField.keyPressed(keyCode);
            } else {
                this.passField.keyPressed(keyCode);
            }
        }

        super.keyPressed(keyCode);
    }

    public final void paint(Graphics g) {
        // Every phase starts with a flat fill and a row of ground tiles every 32 pixels, placed 62
        // pixels above the bottom.
        g.setColor(GameCanvas2.BACKGROUND_COLOR);
        g.fillRect(0, 0, GameCanvas2.screenWidth, GameCanvas2.screenHeight);

        for (int x = 0; x <= GameState.width; x += 32) {
            g.drawImage(GameCanvas.groundTile, x, GameState.height - 62, 0);
        }

        // In the sound prompt, the volume percentage sits between two arrows that wobble 0 to 2
        // pixels with frame, and the two choices are labelled in the bottom corners.
        if (this.soundMenuOpen) {
            SkyBackground.drawSky(g);

            int centerY = GameState.centerY - 38;

            TextRenderer.label.drawString(g, "Bật âm thanh?", GameState.centerX, centerY, TextRenderer.CENTER);
            TextRenderer.label.drawString(g, new StringBuffer(String.valueOf(this.soundVolume)).append("%").toString(),
                    GameState.centerX, centerY + 18, TextRenderer.CENTER);

            int arrowOffset = 30;

            g.drawRegion(GameCanvas.icons[7], 0, 0, 13, 11, Sprite.TRANS_MIRROR_ROT270, GameState.centerX - arrowOffset
                    + (GameState.frame % 3), centerY + 27, Graphics.HCENTER | Graphics.VCENTER);

            g.drawRegion(GameCanvas.icons[7], 0, 0, 13, 11, Sprite.TRANS_MIRROR_ROT90, GameState.centerX + arrowOffset
                    - (GameState.frame % 3), centerY + 27, Graphics.HCENTER | Graphics.VCENTER);
            TextRenderer.label.drawString(g, "Bật", 3, GameState.height - 18, TextRenderer.LEFT);
            TextRenderer.label.drawString(g, "Im lặng", GameState.width - 3, GameState.height
                    - 18, TextRenderer.RIGHT);
        } else if (this.introPlaying) {
            g.drawImage(SkyBackground.sunImage, 30, 40, 0);
            // The skip label is drawn before the clip, and the clip then leaves out the bottom 20
            // pixels, so the intro sprites cannot cover the label.
            TextRenderer.label.drawString(g, "Qua nhanh", GameState.width - 3,
                    GameState.height - 18, TextRenderer.RIGHT);
            g.setClip(0, 0, GameState.width, GameState.height - 20);
            g.drawImage(this.logoImage, this.logoX, this.logoY, Graphics.HCENTER | Graphics.VCENTER);

            if (this.teamImage != null) {
                // The team picture bobs by frame % 6 / 2, which is 0, 1 or 2 pixels; the
                // fighter below uses frame % 8 / 3 for the same range.
                g.drawImage(this.teamImage, this.teamX,
                        this.teamY
                        + GameState.frame % 6 / 2, 0);
            }

            if (this.planeFlying) {
                if (this.fighterImage != null) {
                    g.drawImage(this.fighterImage, this.planeX,
                            this.planeY
                            + GameState.frame % 8 / 3, 0);
                }
            }

            // Drawn in this order, explosions appear on top of the clouds, the smoke and the
            // falling bombs.
            this.paintBombs(g);

            if (this.cloudsEnabled) {
                this.paintClouds(g);
            }

            this.paintSmokes(g);
            this.paintExplosions(g);
        } else {
            // The form draws the version string at the top right, then the sky, clouds, logo, both
            // fields with labels 56 pixels to their left, and a registration hint.
            TextRenderer.small.drawString(g, "1.3.1", GameState.width - 2,
                    2, TextRenderer.RIGHT);
            SkyBackground.drawSky(g);

            if (this.cloudsEnabled) {
                this.paintClouds(g);
            }

            g.drawImage(this.logoImage, this.logoX, this.logoY, Graphics.HCENTER | Graphics.VCENTER);
            TextRenderer.label.drawString(g, "Tên TK:", this.userField.x - 56,
                    this.userField.y + 4, TextRenderer.LEFT);
            this.userField.paint(g);
            // Restores a full-screen clip before the remaining labels and the password field are
            // drawn.
            g.setClip(0, 0, GameState.width, GameState.height);
            TextRenderer.label.drawString(g, "Mật khẩu:", this.passField.x - 56,
                    this.passField.y + 4, TextRenderer.LEFT);
            TextRenderer.label.drawString(g, "Nếu chưa có tài khoản,", this.fieldX - 56,
                    GameState.centerY + 36, TextRenderer.LEFT);
            TextRenderer.label.drawString(g, "xin bấm đăng ký.", this.fieldX - 56,
                    GameState.centerY + 50, TextRenderer.LEFT);
            this.passField.paint(g);
            // The base class paints last, so its drawing lands on top of the form.
            super.paint(g);
        }
    }

    private void paintBombs(Graphics g) {
        if (this.bombEffect != null) {
            for (int i = 0; i < this.bombs.size(); i++) {
                FallingBomb bomb = (FallingBomb) this.bombs.elementAt(i);
                // Each bomb is drawn from its owner's sheet using the two-frame index that update
                // toggles.
                bomb.owner.bombEffect.drawFrame(bomb.frame,
                        bomb.x,
                        bomb.y,
                        0, 0, g);
            }
        }
    }

    private void paintSmokes(Graphics g) {
        if (this.smokeEffect != null) {
            for (int i = 0; i < this.smokes.size(); i++) {
                MapNode smoke = (MapNode) this.smokes.elementAt(i);
                smoke.owner.smokeEffect.drawFrame(smoke.frame,
                        smoke.x,
                        smoke.y,
                        0, 0, g);
            }
        }
    }

    private void paintExplosions(Graphics g) {
        if (this.explosionEffect != null) {
            for (int i = 0; i < this.explosions.size(); i++) {
                MapCell explosion = (MapCell) this.explosions.elementAt(i);
                explosion.owner.explosionEffect.drawFrame(explosion.frame,
                        explosion.x,
                        explosion.y,
                        0, 0, g);
            }
        }
    }

    private void paintClouds(Graphics g) {
        for (int i = 0; i < 4; i++) {
            g.drawImage(SkyBackground.cloudImages[i % 2],
                    this.cloudX[i],
                    this.cloudY[i], 0);
        }
    }

    /**
     * Releases the three sprite sheets and drops the fighter and team images once the intro ends
     * or is skipped. The null checks skip sheets that were already released, so it can run twice.
     * fighterImage is static, so this clears it for every instance.
     */
    private void clearEffects() {
        if (this.smokeEffect != null) {
            this.smokeEffect.release();
        }

        if (this.explosionEffect != null) {
            this.explosionEffect.release();
        }

        if (this.bombEffect != null) {
            this.bombEffect.release();
        }

        this.smokeEffect = null;
        this.explosionEffect = null;
        this.bombEffect = null;
        this.fighterImage = null;
        this.teamImage = null;
    }

    public final void handleInput() {
        // Outside the sound prompt, key 0 or 1 swaps focus between the fields and moves the centre
        // command to the newly focused field.
        if (GameCanvas2.keys[0] || GameCanvas2.keys[1]) {
            if (!this.soundMenuOpen) {
                GameCanvas2.clearKeys();

                if (this.focusIndex == 0) {
                    this.focusIndex = 1;
                    this.userField.focused = false;
                    this.passField.focused = true;
                    this.centerCommand = this.passField.command;
                } else {
                    this.focusIndex = 0;
                    this.userField.focused = true;
                    this.passField.focused = false;
                    this.centerCommand = this.userField.command;
                }
            }
        }

        if (this.soundMenuOpen) {
            // Key 5 starts the intro and music at the chosen volume and saves it under "sound";
            // key 6 does the same but mutes and saves 0.
            if (GameCanvas2.keys[5]) {
                this.soundMenuOpen = false;
                this.introPlaying = true;
                MidletHost.loadMusic(0);
                MidletHost.startMusic();
                MidletHost.setVolume(this.soundVolume);
                SoundPlayer.setVolume(this.soundVolume);
                RecordStorage.saveByte("sound", this.soundVolume);
                GameCanvas2.clearKeys();
            }

            if (GameCanvas2.keys[6]) {
                this.soundMenuOpen = false;
                this.introPlaying = true;
                MidletHost.loadMusic(0);
                MidletHost.startMusic();
                this.soundVolume = 0;
                MidletHost.setVolume(0);
                this.soundVolume = 0;
                SoundPlayer.setVolume(0);
                RecordStorage.saveByte("sound", this.soundVolume);
                GameCanvas2.clearKeys();
            }

            // Keys 2 and 3 step the volume by 10 within 0 to 100, for example 50 to 40 or 60.
            if (GameCanvas2.keys[2]) {
                this.soundVolume -= 10;

                if (this.soundVolume < 0) {
                    this.soundVolume = 0;
                }

                GameCanvas2.clearKeys();
            }

            if (GameCanvas2.keys[3]) {
                this.soundVolume += 10;

                if (this.soundVolume > 100) {
                    this.soundVolume = 100;
                }

                GameCanvas2.clearKeys();
            }
        } else if (this.introPlaying) {
            // Key 6 skips the intro: clouds stop, the effect sheets are released and the logo
            // jumps straight to its final position.
            if (GameCanvas2.keys[6]) {
                this.cloudsEnabled = false;
                this.clearEffects();
                this.logoY = this.userField.y - 40;
                this.introPlaying = false;
                GameCanvas2.clearKeys();
            }
        } else {
            // Once the intro is over, input goes to the base class, which runs the soft-key
            // commands.
            super.handleInput();
        }
    }

    private void layoutFields() {
        // Places the user field off the left edge and the password field off the right edge, so
        // update slides them in toward fieldX.
        this.userField.x = -this.fieldX;
        this.passField.x = GameState.width + this.fieldX;
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("dl");
        soundVolume = 50;
    }

    public static void staticSuperCleaningRoutine() {
        logoImage = null;
        fighterImage = null;
        // Unlike the static initializer's 50, this leaves soundVolume at 0 until
        // staticClinitSuperClone sets it again.
        soundVolume = 0;
    }
}
