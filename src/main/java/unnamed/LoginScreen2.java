/*
 * Runs the start screen in three stages: a sound prompt that sets and saves the volume, an
 * animated intro, then a login form with user name and password fields. soundMenuOpen and
 * introPlaying pick the stage, and update, paint and handleInput all branch on them in that order.
 * During the intro, phase goes from 0 to 3 as a fighter drops eight bombs, the team image rises,
 * the bombs explode and the logo slides into place. When the intro ends or is skipped, the sprite
 * sheets are freed and the two fields slide in from opposite sides. The login and register buttons
 * connect when needed and send the entered account to the server.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import multime.MultiME;

public final class LoginScreen2 extends GameCanvas2 {

    public InputField userField;
    public InputField passwordField;
    /**
     * 0 while the user field has focus, 1 for the password field; keyPressed sends text keys to
     * the focused field.
     */
    int focusIndex;
    /**
     * Resting x of both fields, derived in the constructor from fieldWidth.
     */
    private int fieldX;
    private int fieldWidth;
    public static Image logoImage;
    private static Image fighterImage;
    /**
     * Set when the sound prompt is answered; cleared when phase 3 ends or the intro is skipped.
     */
    private boolean introPlaying;
    private boolean fighterActive;
    private boolean cloudsActive;
    /**
     * True only for the first stage; closing it starts the intro.
     */
    private boolean soundMenuOpen = true;
    // intro: 0 fighter drops bombs, 1 fighter and team rise, 2 bombs fall and explode, 3 logo slides up
    public int phase = 0;
    private int fighterX;
    private int fighterY;
    private int fighterSpeedX;
    private int fighterSpeedY;
    private int teamY;
    private int teamX;
    private int logoX;
    private int logoY;
    /**
     * Four intro clouds; even indices move at twice their speed values, odd ones at the speed
     * itself.
     */
    private int[] cloudX;
    private int[] cloudY;
    private int[] cloudSpeedX;
    private int[] cloudSpeedY;
    public SpriteSheet smokeEffect;
    public SpriteSheet bombEffect;
    public SpriteSheet explosionEffect;
    private Image teamImage;
    public Vector smokeSprites;
    public Vector bombs;
    public Vector explosions;
    /**
     * Frames left between the team leaving the screen and phase 3; 0 means no countdown is
     * running.
     */
    private int explodeDelay;
    /**
     * Volume percent, 0 to 100 in steps of 10, saved as the "sound" byte.
     */
    private static int soundVolume;

    static {
        MultiME.classLoaded("jg");
        soundVolume = 50;
    }

    /**
     * Calls layoutFields first, so the fields slide in again each time the screen is entered.
     */
    public final void onEnter() {
        this.layoutFields();
        super.onEnter();
    }

    public LoginScreen2() {
        // A missing or zero "sound" record falls back to 50 percent.
        if ((soundVolume = AvatarStore.loadByte("sound")) == 0) {
            soundVolume = 50;
        }

        this.teamImage = TrigMath.loadImage("/gui/team.png");
        this.teamY = GameState.height + 50;
        this.teamX = GameState.centerX;
        this.logoX = GameState.centerX;
        this.logoY = GameState.height + 15;
        fighterImage = TrigMath.loadImage("/gui/fighter.png");
        this.fighterX = -fighterImage.getWidth();
        this.fighterY = 20;
        this.fighterSpeedX = 2;
        this.fighterActive = true;
        // Clouds start at or past the right edge and drift left.
        this.cloudX = new int[]{GameState.width, GameState.width + 100, GameState.width - 10, GameState.width + 50};
        this.cloudY = new int[]{40, 70, 90, 160};
        this.cloudSpeedX = new int[]{-5, -3, -4, -3};
        this.cloudSpeedY = new int[4];
        this.cloudsActive = true;
        this.smokeEffect = new SpriteSheet(TrigMath.loadImage("/effect/smoke.png"), 14, 15);
        this.bombEffect = new SpriteSheet(TrigMath.loadImage("/item/bomb.png"), 24, 24);
        this.explosionEffect = new SpriteSheet(TrigMath.loadImage("/effect/ex3.png"), 59, 64);
        this.smokeSprites = new Vector();
        this.bombs = new Vector();
        this.explosions = new Vector();
        logoImage = TrigMath.loadImage("/gui/logoGame.png");
        FightScreen.graphicsLevel = (byte) AvatarStore.loadByte("graphic");
        // A missing "drawRGB" record reads as 0, which turns useRgbDraw on.
        EffectSprite.useRgbDraw = AvatarStore.loadByte("drawRGB") == 0;
        // Field width is the screen width less 30, clamped to 70..99.
        this.fieldWidth = GameState.width - 30;
        if (this.fieldWidth < 70) {
            this.fieldWidth = 70;
        }

        if (this.fieldWidth > 99) {
            this.fieldWidth = 99;
        }

        // For a 240 px screen: width 210 is clamped to 99, then (240 - 99) >> 1 = 70, plus 29
        // gives fieldX 99; labels are drawn 56 px left of it.
        this.fieldX = (GameState.width - this.fieldWidth >> 1) + 29;
        this.userField = new InputField(this);
        this.userField.y = GameState.centerY - GameCanvas2.lineHeight - 9;
        this.userField.width = this.fieldWidth;
        this.userField.height = GameCanvas2.lineHeight + 2;
        this.userField.focused = true;
        this.userField.setInputMode(InputField.ACCOUNT);
        this.passwordField = new InputField(this);
        this.passwordField.y = GameState.centerY - 4;
        this.passwordField.width = this.fieldWidth;
        this.passwordField.height = GameCanvas2.lineHeight + 2;
        this.passwordField.focused = false;
        this.passwordField.setInputMode(InputField.PASSWORD);
        // Saved credentials prefill the fields; missing records give empty text.
        this.userField.setText(AvatarStore.loadString("caroun"));
        this.passwordField.setText(AvatarStore.loadString("caropass"));
        // Places both fields off screen so update can slide them in.
        this.layoutFields();
        this.focusIndex = 0;
        this.leftButton = new MenuButton("Đăng nhập", new LoginCommand(this));
        this.rightButton = new MenuButton("Đăng ký", new RegisterCommand(this));
        // The center button follows the focused field; handleInput swaps it whenever focus
        // changes.
        this.centerButton = this.userField.modeButton;
    }

    protected final void onRegisterClick() {
        // The name is lowercased and trimmed here only for the emptiness check.
        String userName = this.userField.getText().toLowerCase().trim();
        String password = this.passwordField.getText();
        if (userName.equals("")) {
            GameState.showMessage("Vui lòng nhập Game ID muốn đăng ký vào ô trên.");
        } else if (password.equals("")) {
            GameState.dialog.setContent("Bạn phải nhập password đăng ký.", null,
                    new MenuButton("OK", new RegisterAlertAction(this)), null);
            GameState.activeDialog = GameState.dialog;
        } else {
            // With both fields filled, asks for the password again; ConfirmPasswordAction receives
            // that second entry.
            GameState.inputDialog.show("Nhập lại password trên:", new ConfirmPasswordAction(this), new ScreenClearAction(this), InputField.PASSWORD);
            GameState.activeDialog = GameState.inputDialog;
        }
    }

    protected final void requestRegistration() {
        // When offline, connects and sends the handshake first, so the request below goes out
        // after the handshake on the new connection.
        if (!Connection2.getInstance().connected) {
            GameState.showWaiting("Đang kết nối...");
            Connection2.getInstance().connect(MidletHost.host, MidletHost.port);
            PacketSender.getInstance().sendHandshake();
        } else {
            GameState.showWaiting("Đang đăng ký...");
        }

        PacketSender sender = PacketSender.getInstance();
        String userName = this.userField.getText().toLowerCase();
        // Packet type 35 carries only the lowercased user name.
        Packet packet = new Packet(35);

        try {
            packet.output().writeUTF(userName);
        } catch (IOException e) {
        }

        sender.connection.send(packet);
        packet.close();
    }

    protected final void onLoginClick() {
        String userName = this.userField.getText().toLowerCase().trim();
        String password = this.passwordField.getText();
        if (userName.equals("")) {
            GameState.showMessage("Nhập Game ID muốn đăng nhập.");
        } else if (password.equals("")) {
            GameState.dialog.setContent("Nhập password để đăng nhập.", null, new MenuButton("OK", new ResetBattleAction(this)), null);
            GameState.activeDialog = GameState.dialog;
        } else {
            if (!Connection2.getInstance().connected) {
                GameState.showWaiting("Đang kết nối...");
                Connection2.getInstance().connect(MidletHost.host, MidletHost.port);
                PacketSender.getInstance().sendHandshake();
            } else {
                GameState.showWaiting("Đang đăng nhập...");
            }

            PacketSender sender = PacketSender.getInstance();
            // The name sent is lowercased; the password is sent exactly as typed.
            userName = this.userField.getText().toLowerCase();
            password = this.passwordField.getText();
            // The same text is painted in the top-right corner of the form.
            String version = "1.3.1";
            // login packet: user name, password, client version
            Packet packet = new Packet(1);
            try {
                packet.output().writeUTF(userName);
                packet.output().writeUTF(password);
                packet.output().writeUTF(version);
                sender.connection.send(packet);
                packet.close();
            } catch (IOException e) {
            }
        }
    }

    public final void update() {
        int i;
        // Clouds move in every stage while cloudsActive is set; cloud 0 with speed -5 moves 10 px
        // per frame, cloud 1 with -3 moves 3 px.
        if (this.cloudsActive) {
            for (i = 0; i < 4; ++i) {
                this.cloudX[i] += this.cloudSpeedX[i] * (2 - i % 2);
                this.cloudY[i] += this.cloudSpeedY[i] * (2 - i % 2);
                // In phase 0, a cloud that has left past the left edge comes back 50 px beyond the
                // right edge.
                if (this.phase == 0 && this.cloudX[i] + SkyBackground2.cloudImages[i % 2].getWidth() < 0) {
                    this.cloudX[i] = GameState.width + 50;
                }

                // In phase 1, a cloud that has risen above the top restarts below the screen, 30
                // px lower per index, and then only rises, 20 px per frame for even indices and 10
                // for odd ones.
                if (this.phase == 1 && this.cloudY[i] + SkyBackground2.cloudImages[i % 2].getHeight() < 0) {
                    this.cloudY[i] = GameState.height + i * 30;
                    this.cloudSpeedY[i] = -10;
                    this.cloudSpeedX[i] = 0;
                    this.cloudX[i] = GameState.frame % 100 + i * 30;
                }
            }
        }

        // The sound prompt animates only the shared background clouds.
        if (this.soundMenuOpen) {
            SkyBackground2.moveClouds();
        } else {
            if (this.introPlaying) {
                if (this.fighterActive) {
                    this.fighterX += this.fighterSpeedX;
                    this.fighterY += this.fighterSpeedY;
                    // The fighter is dropped once it has climbed fully above the top edge.
                    if (this.fighterY < -fighterImage.getHeight()) {
                        this.fighterActive = false;
                    }

                    // Two smoke trails behind the fighter, one spawned every 5th frame and one
                    // every 7th.
                    if (GameState.frame % 5 == 0) {
                        this.smokeSprites.addElement(new Cell(this, this.fighterX - 15, this.fighterY + 18));
                    }

                    if (GameState.frame % 7 == 0) {
                        this.smokeSprites.addElement(new Cell(this, this.fighterX - 10, this.fighterY + 13));
                    }

                    // Bombs drop every 8th frame once the fighter is past 120 px left of center;
                    // the eighth bomb ends phase 0, sends the fighter up 8 px per frame and lifts
                    // the first two clouds.
                    if (this.fighterX > GameState.centerX - 120 && this.bombs.size() < 8 && GameState.frame % 8 == 0) {
                        this.bombs.addElement(new Bomb(this, this.fighterX + 24, this.fighterY + 28, this.bombs.size()));
                        if (this.bombs.size() == 8) {
                            this.phase = 1;
                            this.fighterSpeedY = -8;

                            for (i = 0; i < 2; ++i) {
                                this.cloudSpeedY[i] = -8;
                            }
                        }
                    }
                }


                Cell smoke;
                // Smoke lasts four frames; after a removal i steps back so the element that moved
                // into slot i is not skipped.
                for (i = 0; i < this.smokeSprites.size(); ++i) {
                    smoke = (Cell) this.smokeSprites.elementAt(i);
                    ++smoke.frame;
                    if (smoke.frame == 4) {
                        smoke.owner.smokeSprites.removeElement(smoke);
                        --i;
                    }
                }


                Bomb bomb;
                for (i = 0; i < this.bombs.size(); ++i) {
                    bomb = (Bomb) this.bombs.elementAt(i);
                    if (bomb.owner.phase == 0) {
                        // Lower indices fall faster: (8 - index) >> 1 adds 4 for bomb 0 and 0 for
                        // bomb 7, on top of speed and a per-phase base of 4, 0 or 8.
                        bomb.y += bomb.speed + 4 + (8 - bomb.index >> 1);
                    } else if (bomb.owner.phase == 1) {
                        bomb.y += bomb.speed + (8 - bomb.index >> 1);
                    } else if (bomb.owner.phase == 2) {
                        bomb.y += bomb.speed + 8 + (8 - bomb.index >> 1);
                        int distance;
                        // A bomb explodes when it is 0 to 29 px below the screen bottom; its
                        // explosion is placed 60 px higher.
                        if ((distance = bomb.y - GameState.height) >= 0 && distance < 30) {
                            bomb.owner.explosions.addElement(new Marker(bomb.owner, bomb.x, bomb.y - 60));
                            bomb.owner.bombs.removeElement(bomb);
                            --i;
                        }
                    }

                    if (GameState.frame % 5 == 0) {
                        bomb.owner.smokeSprites.addElement(new Cell(bomb.owner, bomb.x - 3, bomb.y - 3));
                    }

                    if (GameState.frame % 3 == 0) {
                        // Bomb sprites switch between frames 0 and 1 every third frame.
                        bomb.frame = bomb.frame == 0 ? 1 : 0;
                    }
                }


                Marker explosion;
                // Explosions last five frames and are removed the same way as smoke.
                for (i = 0; i < this.explosions.size(); ++i) {
                    explosion = (Marker) this.explosions.elementAt(i);
                    ++explosion.frame;
                    if (explosion.frame == 5) {
                        explosion.owner.explosions.removeElement(explosion);
                        --i;
                    }
                }

                // In phase 1 the team rises 5 px and drifts 1 px left per frame; once fully above
                // the top, phase 2 starts, the two clouds slow to 4 px per frame (8 for cloud 0)
                // and a 20 frame countdown begins.
                if (this.phase == 1) {
                    --this.teamX;
                    this.teamY -= 5;
                    if (this.teamY < -this.teamImage.getHeight()) {
                        this.phase = 2;

                        for (i = 0; i < 2; ++i) {
                            this.cloudSpeedY[i] = -4;
                        }

                        this.explodeDelay = 20;
                    }
                }

                if (this.explodeDelay > 0) {
                    --this.explodeDelay;
                    // At zero, phase 3 starts and the sprite sheets are freed; any bombs still
                    // listed are then not drawn, because bombEffect is null.
                    if (this.explodeDelay == 0) {
                        this.phase = 3;
                        this.releaseEffects();
                    }
                }

                if (phase == 3) {
                    this.logoY -= 5;
                    // The logo rises 5 px per frame and stops 40 px above the user field, which
                    // ends the intro.
                    if (this.logoY < this.userField.y - 40) {
                        this.logoY = this.userField.y - 40;
                        this.introPlaying = false;
                    }
                }

                // Returning here keeps field motion and field updates from running during the
                // intro.
                return;
            }

            SkyBackground2.moveClouds();
            // Each field covers half its remaining gap per frame, and the +1 makes a 1 px gap
            // still move 1 px; with fieldX 99 the user field goes -99, 0, 50, 75 and so on.
            if (this.userField.x != this.fieldX) {
                this.userField.x += this.fieldX - this.userField.x + 1 >> 1;
            }

            if (this.passwordField.x != this.fieldX) {
                // Here the gap is negative and >> 1 rounds toward minus infinity, so a gap of -1
                // still moves 1 px.
                this.passwordField.x += this.fieldX - this.passwordField.x >> 1;
            }

            this.userField.update();
            this.passwordField.update();
        }

    }

    public final void keyPressed(int key) {
        // Text keys reach the focused field only while no dialog is open; the base class gets
        // every key either way.
        if (GameState.activeDialog == null) {
            if (this.focusIndex == 0) {
                this.userField.keyPressed(key);
            } else {
                this.passwordField.keyPressed(key);
            }
        }

        super.keyPressed(key);
    }

    public final void paint(Graphics graphics) {
        graphics.setColor(GameCanvas2.BACKGROUND_COLOR);
        graphics.fillRect(0, 0, GameCanvas2.screenWidth, GameCanvas2.screenHeight);

        // Ground tiles are drawn every 32 px along a row 62 px above the bottom.
        for (int x = 0; x <= GameState.width; x += 32) {
            graphics.drawImage(GameCanvas.groundTile, x, GameState.height - 62, 0);
        }

        if (this.soundMenuOpen) {
            SkyBackground2.drawClouds(graphics);
            int top = GameState.centerY - 38;
            TextRenderer.label.drawString(graphics, "Bật âm thanh?", GameState.centerX, top, TextRenderer.CENTER);
            TextRenderer.label.drawString(graphics, new StringBuffer(String.valueOf(soundVolume)).append("%").toString(), GameState.centerX, top + 18, TextRenderer.CENTER);
            // The two arrows beside the percentage shift by frame % 3, 0 to 2 px, toward and away
            // from it.
            graphics.drawRegion(GameCanvas.icons[7], 0, 0, 13, 11, Sprite.TRANS_MIRROR_ROT270, GameState.centerX - 30 + GameState.frame % 3, top + 27, Graphics.HCENTER | Graphics.VCENTER);
            graphics.drawRegion(GameCanvas.icons[7], 0, 0, 13, 11, Sprite.TRANS_MIRROR_ROT90, GameState.centerX + 30 - GameState.frame % 3, top + 27, Graphics.HCENTER | Graphics.VCENTER);
            TextRenderer.label.drawString(graphics, "Bật", 3, GameState.height - 18, TextRenderer.LEFT);
            TextRenderer.label.drawString(graphics, "Im lặng", GameState.width - 3, GameState.height - 18, TextRenderer.RIGHT);
        } else if (this.introPlaying) {
            graphics.drawImage(SkyBackground2.sunImage, 30, 40, 0);
            TextRenderer.label.drawString(graphics, "Qua nhanh", GameState.width - 3, GameState.height - 18, TextRenderer.RIGHT);
            // Clipping keeps the intro sprites out of the bottom 20 px, where the skip label is
            // drawn.
            graphics.setClip(0, 0, GameState.width, GameState.height - 20);
            graphics.drawImage(logoImage, this.logoX, this.logoY, Graphics.HCENTER | Graphics.VCENTER);
            if (this.teamImage != null) {
                // frame % 6 / 2 bobs the team image by 0 to 2 px; the fighter uses frame % 8 / 3
                // for the same range.
                graphics.drawImage(this.teamImage, this.teamX, this.teamY + GameState.frame % 6 / 2, 0);
            }
            if (this.fighterActive) {
                if (fighterImage != null) {
                    graphics.drawImage(fighterImage, this.fighterX, this.fighterY + GameState.frame % 8 / 3, 0);
                }
            }
            this.paintBombs(graphics);
            if (this.cloudsActive) {
                this.paintClouds(graphics);
            }
            this.paintSmokes(graphics);
            this.paintExplosions(graphics);
        } else {
            TextRenderer.small.drawString(graphics, "1.3.1", GameState.width - 2, 2, TextRenderer.RIGHT);
            SkyBackground2.drawClouds(graphics);
            if (this.cloudsActive) {
                this.paintClouds(graphics);
            }
            graphics.drawImage(logoImage, this.logoX, this.logoY, Graphics.HCENTER | Graphics.VCENTER);
            TextRenderer.label.drawString(graphics, "Tên TK:", this.userField.x - 56, this.userField.y + 4, TextRenderer.LEFT);
            this.userField.paint(graphics);
            graphics.setClip(0, 0, GameState.width, GameState.height);
            TextRenderer.label.drawString(graphics, "Mật khẩu:", this.passwordField.x - 56, this.passwordField.y + 4, TextRenderer.LEFT);
            TextRenderer.label.drawString(graphics, "Nếu chưa có tài khoản,", this.fieldX - 56, GameState.centerY + 36, TextRenderer.LEFT);
            TextRenderer.label.drawString(graphics, "xin bấm đăng ký.", this.fieldX - 56, GameState.centerY + 50, TextRenderer.LEFT);
            this.passwordField.paint(graphics);
            super.paint(graphics);
        }

    }

    private void paintBombs(Graphics graphics) {
        if (this.bombEffect != null) {
            for (int i = 0; i < this.bombs.size(); ++i) {
                Bomb bomb = (Bomb) this.bombs.elementAt(i);
                bomb.owner.bombEffect.drawFrame(bomb.frame, bomb.x, bomb.y, 0, 0, graphics);
            }
        }

    }

    private void paintSmokes(Graphics graphics) {
        if (this.smokeEffect != null) {
            for (int i = 0; i < this.smokeSprites.size(); ++i) {
                Cell smoke = (Cell) this.smokeSprites.elementAt(i);
                smoke.owner.smokeEffect.drawFrame(smoke.frame, smoke.x, smoke.y, 0, 0, graphics);
            }
        }

    }

    private void paintExplosions(Graphics graphics) {
        if (this.explosionEffect != null) {
            for (int i = 0; i < this.explosions.size(); ++i) {
                Marker explosion = (Marker) this.explosions.elementAt(i);
                explosion.owner.explosionEffect.drawFrame(explosion.frame, explosion.x, explosion.y, 0, 0, graphics);
            }
        }

    }

    private void paintClouds(Graphics graphics) {
        for (int i = 0; i < 4; ++i) {
            graphics.drawImage(SkyBackground2.cloudImages[i % 2], this.cloudX[i], this.cloudY[i], 0);
        }

    }

    /**
     * Frees the intro graphics; the paint methods check these fields for null, and fighterImage is
     * static, so it is cleared for every instance.
     */
    private void releaseEffects() {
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
        fighterImage = null;
        this.teamImage = null;
    }

    public final void handleInput() {
        // Keys 0 and 1 both toggle focus between the fields once the sound prompt is closed, and
        // the center button moves to the newly focused field.
        if ((GameCanvas2.keys[0] || GameCanvas2.keys[1]) && !this.soundMenuOpen) {
            GameCanvas2.clearKeys();
            if (this.focusIndex == 0) {
                this.focusIndex = 1;
                this.userField.focused = false;
                this.passwordField.focused = true;
                this.centerButton = this.passwordField.modeButton;
            } else {
                this.focusIndex = 0;
                this.userField.focused = true;
                this.passwordField.focused = false;
                this.centerButton = this.userField.modeButton;
            }
        }

        if (this.soundMenuOpen) {
            // Key 5 keeps the shown volume and key 6 chooses silence; both start music 0, apply
            // and save the volume, and begin the intro.
            if (GameCanvas2.keys[5]) {
                this.soundMenuOpen = false;
                this.introPlaying = true;
                MidletHost.loadMusic(0);
                MidletHost.startMusic();
                MidletHost.setVolume(soundVolume);
                SoundPlayer.setVolume(soundVolume);
                AvatarStore.saveByte("sound", soundVolume);
                GameCanvas2.clearKeys();
            }

            if (GameCanvas2.keys[6]) {
                this.soundMenuOpen = false;
                this.introPlaying = true;
                MidletHost.loadMusic(0);
                MidletHost.startMusic();
                MidletHost.setVolume(soundVolume = 0);
                SoundPlayer.setVolume(soundVolume = 0);
                AvatarStore.saveByte("sound", soundVolume);
                GameCanvas2.clearKeys();
            }

            // Keys 2 and 3 change the volume by 10, clamped to 0..100.
            if (GameCanvas2.keys[2]) {
                if ((soundVolume -= 10) < 0) {
                    soundVolume = 0;
                }

                GameCanvas2.clearKeys();
            }

            if (GameCanvas2.keys[3]) {
                if ((soundVolume += 10) > 100) {
                    soundVolume = 100;
                }

                GameCanvas2.clearKeys();
            }
        } else if (this.introPlaying) {
            // Key 6 skips the intro: clouds stop, effects are freed and the logo jumps to its
            // final position.
            if (GameCanvas2.keys[6]) {
                this.cloudsActive = false;
                this.releaseEffects();
                this.logoY = this.userField.y - 40;
                this.introPlaying = false;
                GameCanvas2.clearKeys();
            }
        } else {
            // Only the form stage passes input on to the base class.
            super.handleInput();
        }

    }

    private void layoutFields() {
        // Puts the user field fieldX px left of the screen and the password field fieldX px past
        // the right edge; update slides both to fieldX.
        this.userField.x = -this.fieldX;
        this.passwordField.x = GameState.width + this.fieldX;
    }

    /**
     * Repeats the static initializer, setting the volume back to 50.
     */
    public static void staticClinitSuperClone() {
        MultiME.classLoaded("jg");
        soundVolume = 50;
    }

    /**
     * Drops the static images and sets the volume to 0.
     */
    public static void staticSuperCleaningRoutine() {
        logoImage = null;
        fighterImage = null;
        soundVolume = 0;
    }
}
