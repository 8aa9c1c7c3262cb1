/*
 * The battle page: gunners of up to eight seats on a destructible Terrain take turns to walk, aim
 * and fire a shell that flies under gravity and the turn's wind, cuts a crater where it lands and
 * hurts every unit near it. Online the server says whose turn it is and passes the shots of the
 * other players on (onPacket); the shooter reports where every unit ended up. Training
 * (trainingMode, or tutorial from MenuScreen) is offline against a bot in slot 1 that aims at
 * the player, with a few hints first.
 *
 * Much of the state is static because the actions, the unit list and the timer reach it directly.
 * graphicMode is -1 until the settings page sets it; onEnter then copies it to graphicsLevel and
 * effectLevel.
 *
 * Server to client (types 41..52, all else goes elsewhere):
 *   41 start: byte map, byte wind, byte turn seconds, 8 x short x, 8 x short y (-1 empty seat)
 *   42 turn: byte slot, byte wind      43 walk: byte slot, short x, short y
 *   45 shot: byte slot, byte facing, short x, short y, short angle, byte power, byte weapon
 *   46 unit state: byte slot, byte state   47 hit points: byte slot, short hp
 *   48 place: byte slot, short x, short y  50 end: boolean lost   52 turn over, nobody's turn
 * Client to server: 49 skip turn (TurnTimer), 53 own position (ServerMessenger.sendPosition),
 *   57 shot: byte facing, short x, short y, short angle, byte power, byte weapon,
 *   55 turn result (TurnSync.sendTurn).
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class FightScreen extends GameCanvas2 {
    static final int WORLD_WIDTH = 900;
    static final int WORLD_HEIGHT = 400;

    /** The battle page. */
    public static FightScreen current;
    /** The units of the battle. */
    public static UnitSlots match;
    public static Camera camera = new Camera();
    public static TurnTimer turnTimer = new TurnTimer();
    public static Hud hud = new Hud();
    static Terrain terrain;
    static ParticleList particles = new ParticleList();

    /** Slot of the local player's unit. */
    public static byte ownSlot;

    public static boolean trainingMode;
    public static boolean tutorial;
    /** Training hints: 0 start, 1 walking hint shown, 2 fight, 3 won, 4 done. */
    public static int tutorialStep;
    /** Training: 1 once the walking hint is closed (EnableFlagAction), 2 once aiming was explained. */
    public static int hintStep;
    /** Frames the bot has thought in its turn. */
    public static int turnTime;

    public static boolean menuOpen;
    /** Nothing more is reported to the server (battle over or offline). */
    public static boolean paused;
    public static boolean inGame;
    /** Training: no packets, turns are switched here. */
    public static boolean offlineMode;
    /** Big text in the middle (the result); while it is set no turn starts. */
    public static String message = "";

    public static byte graphicsLevel;
    public static byte graphicMode = -1;
    public static byte effectLevel;

    /** Wind of the turn, in 1/64 of the shell's speed units per step. */
    static int wind;

    private static final Vector inbox = new Vector();

    private Shell shell;
    private int linger;
    private int botShots;
    private int walkHintFrames;
    private final String[] speech = new String[GameCanvas.SEAT_COUNT];
    private final int[] speechTime = new int[GameCanvas.SEAT_COUNT];

    public FightScreen() {
        GameMath.initTrigTables();
        current = this;
    }

    static boolean isTraining() {
        return trainingMode || tutorial;
    }

    // ---- battle set-up and page ----

    /**
     * Builds the battle: the map, the wind and the units at their start points (-1 for an empty
     * seat), from the room's player list.
     */
    public final void setup(byte map, byte startWind, short[] xs, short[] ys) {
        current = this;
        terrain = new Terrain(map & 0xFF, WORLD_WIDTH, WORLD_HEIGHT);
        wind = startWind;
        ownSlot = 0;
        match = new UnitSlots();
        match.initSlots(xs, ys);
        UnitSlots.activeSlot = 0;
        UnitSprite.locked = false;
        particles = new ParticleList();
        inbox.removeAllElements();
        this.shell = null;
        this.linger = 0;
        this.botShots = 0;
        this.walkHintFrames = 0;
        TurnSync.reset();
        setMessage("");
        paused = false;
        offlineMode = false;
        menuOpen = false;
        inGame = true;
        hintStep = 0;
        turnTime = 0;
        turnTimer = new TurnTimer();
        turnTimer.turnSeconds = 30;
        turnTimer.secondsLeft = 30;
        turnTimer.active = false;
        for (int i = 0; i < GameCanvas.SEAT_COUNT; i++) {
            this.speech[i] = null;
            this.speechTime[i] = 0;
        }
        camera.moveTo(ownSlot);
    }

    public final void onEnter() {
        if (graphicMode >= 0) {
            graphicsLevel = graphicMode;
        }
        effectLevel = graphicsLevel;
        this.leftCommand = new MenuItem("Menu", new OpenMenu(this));
        this.rightCommand = new MenuItem("Thoát", new ExitConfirmScreenAction(this));
    }

    static void setMessage(String text) {
        message = text;
    }

    /** 0 the camera follows the unit whose turn it is, 1 free look, 2 follows a shell. */
    public static void setCameraMode(int mode) {
        camera.mode = mode;
        if (mode == Camera.FOLLOW_UNIT) {
            camera.followSlot(UnitSlots.activeSlot);
        }
    }

    public final UnitSprite getActivePlayer() {
        return match.getSelectedUnit();
    }

    static boolean acceptsInput() {
        return GameState.activeDialog == null && camera.mode != Camera.FREE_LOOK;
    }

    static boolean canWalk() {
        return !isTraining() || hintStep >= 1;
    }

    static boolean canShoot() {
        return !isTraining() || tutorialStep >= 2;
    }

    public final void handleInput() {
        if (camera.mode == Camera.FREE_LOOK) {
            boolean[] down = GameCanvas2.keysDown;
            camera.scroll(down[2] ? -8 : (down[3] ? 8 : 0), down[0] ? -8 : (down[1] ? 8 : 0));
            if (GameCanvas2.keys[4]) {
                GameCanvas2.keys[4] = false;
                setCameraMode(Camera.FOLLOW_UNIT);
            }
            super.handleInput();
            return;
        }
        super.handleInput();
        if (match != null) {
            match.actOwnUnit();
        }
        // The unit reads fire held (keysDown); the press is used up here, so that it does not
        // close the next notice (a result) as well.
        GameCanvas2.keys[4] = false;
    }

    /** Number keys 1 to 6 use the item of that room item slot in the own turn, before firing. */
    public final void keyPressed(int keyCode) {
        UnitSprite own = match == null ? null : match.getOwnUnit();
        if (own != null && UnitSlots.isOwnTurn() && own.acting && !own.charging && !UnitSprite.locked
                && message == "" && acceptsInput() && canShoot()) {
            own.useItem(keyCode - javax.microedition.lcdui.Canvas.KEY_NUM1);
        }
    }

    public final void update() {
        SkyBackground.updateClouds();
        if (match == null || terrain == null) {
            return;
        }
        if (menuOpen && !GameState.menu.visible) {
            menuOpen = false;
        }
        while (!inbox.isEmpty()) {
            Packet p = (Packet) inbox.elementAt(0);
            inbox.removeElementAt(0);
            handle(p);
        }
        if (isTraining() && !offlineMode) {
            // Training runs without the server, and slot 0 is the player.
            offlineMode = true;
            paused = true;
            match.slots[ownSlot].enemy = false;
        }
        TurnSync.turnFrames++;
        match.updateSlots();
        updateShell();
        for (int i = particles.items.size() - 1; i >= 0; i--) {
            Particle p = (Particle) particles.items.elementAt(i);
            if (!p.update()) {
                particles.removeParticle(p);
            }
        }
        if (this.shell == null && this.linger > 0 && --this.linger == 0 && camera.mode == Camera.FOLLOW_POINT) {
            setCameraMode(Camera.FOLLOW_UNIT);
        }
        if (camera.mode == Camera.FOLLOW_UNIT) {
            camera.followSlot(UnitSlots.activeSlot);
        }
        camera.update();
        updateTimer();
        for (int i = 0; i < GameCanvas.SEAT_COUNT; i++) {
            if (this.speechTime[i] > 0 && --this.speechTime[i] == 0) {
                this.speech[i] = null;
            }
        }
        if (offlineMode) {
            updateOffline();
        }
        if (isTraining()) {
            updateTraining();
        }
    }

    /** Counts the own turn down by the second; when it runs out the turn is skipped. */
    private void updateTimer() {
        TurnTimer t = turnTimer;
        long now = System.currentTimeMillis();
        if (!t.active || !UnitSlots.isOwnTurn() || !canShoot() || GameState.activeDialog != null
                || message != "") {
            t.lastTick = now;
            return;
        }
        if (now - t.lastTick >= 1000) {
            t.lastTick = now;
            if (t.secondsLeft > 0) {
                t.secondsLeft--;
            }
            if (t.secondsLeft == 0 && !UnitSprite.locked && this.shell == null) {
                getActivePlayer().charging = false;
                t.skipTurn();
            }
        }
    }

    /** Offline: hands the turn on once the active unit is done, and ends the battle. */
    private void updateOffline() {
        if (this.shell != null || TurnSync.busy || message != "") {
            return;
        }
        int[] living = new int[2];
        for (int i = 0; i < match.slots.length; i++) {
            UnitSprite u = match.slots[i];
            if (u != null && !u.isDead()) {
                living[u.team()]++;
            }
        }
        int ownTeam = ownSlot % 2;
        if (living[ownTeam] == 0 || living[1 - ownTeam] == 0) {
            endBattle(living[ownTeam] == 0);
            return;
        }
        UnitSprite active = getActivePlayer();
        if (active != null && (!active.acting || active.isDead())) {
            TurnSync.sending = true;
        }
    }

    /** Offline: the next living unit after the active one takes its turn, with a new wind. */
    final void nextTurn() {
        int next = UnitSlots.activeSlot;
        for (int k = 1; k <= GameCanvas.SEAT_COUNT; k++) {
            int s = (UnitSlots.activeSlot + k) % GameCanvas.SEAT_COUNT;
            if (match.slots[s] != null && !match.slots[s].isDead()) {
                next = s;
                break;
            }
        }
        wind = GameMath.randomRange(-100, 101);
        turnTime = 0;
        match.selectUnit((byte) next);
    }

    private void updateTraining() {
        if (GameState.activeDialog != null) {
            return;
        }
        UnitSprite own = match.getOwnUnit();
        switch (tutorialStep) {
            case 0:
                hintStep = 0;
                tutorialStep = 1;
                new TutorialAction(this).execute();
                return;
            case 1:
                if (hintStep == 1) {
                    this.walkHintFrames++;
                    if ((own != null && own.walked >= 20) || this.walkHintFrames > 200) {
                        hintStep = 2;
                        if (tutorial) {
                            new ShootHintAction(this).execute();
                        } else {
                            new ShowControlsHintAction(this).execute();
                        }
                    }
                }
                return;
            case 3:
                tutorialStep = 4;
                GameState.showMessage("Bạn đã hoàn thành phần luyện tập.", leaveTraining());
                return;
            default:
                break;
        }
        if (tutorialStep == 2 && message == "" && !UnitSlots.isOwnTurn()) {
            botTurn();
        }
    }

    private Action2 leaveTraining() {
        return tutorial ? new ResetStateAction(this) : new ResetFightAction(this);
    }

    /** The bot thinks a moment, turns to the player, aims and fires. */
    private void botTurn() {
        UnitSprite bot = getActivePlayer();
        UnitSprite own = match.getOwnUnit();
        if (bot == null || own == null || bot.isDead() || !bot.acting || UnitSprite.locked || this.shell != null
                || TurnSync.busy) {
            return;
        }
        turnTime++;
        if (turnTime == 20) {
            bot.facing = own.x >= bot.x ? 2 : 0;
            bot.angle = 55;
            bot.power = aimPower(bot, own);
            // A miss by a few points of power at first, fewer with each shot.
            int error = 8 - 2 * this.botShots;
            if (error > 0) {
                bot.power += GameMath.randomInt(error + 1);
            }
            if (bot.power > UnitSprite.MAX_POWER) {
                bot.power = UnitSprite.MAX_POWER;
            }
            if (bot.power < 5) {
                bot.power = 5;
            }
        } else if (turnTime == 40) {
            this.botShots++;
            fire(bot, 0);
        }
    }

    /** The power whose shell, at the unit's angle and the wind of the turn, lands nearest the target. */
    static int aimPower(UnitSprite from, UnitSprite to) {
        int best = 50;
        int bestGap = Integer.MAX_VALUE;
        for (int p = 10; p <= UnitSprite.MAX_POWER; p += 2) {
            Shell s = new Shell(from, p, 0);
            int steps = 0;
            while (steps++ < 3000 && s.step(false) == Shell.FLYING) {
                if (s.y() >= to.y - 10 && Math.abs(s.x() - to.x) < 4) {
                    break;
                }
            }
            int gap = Math.abs(s.x() - to.x) + Math.abs(s.y() - to.y) / 2;
            if (gap < bestGap) {
                bestGap = gap;
                best = p;
            }
        }
        return best;
    }

    // ---- shots ----

    /** The local player lets go of fire: the shot is reported and fired. */
    final void shoot(UnitSprite unit, int weapon) {
        turnTimer.active = false;
        if (!offlineMode) {
            Packet p = new Packet(57);
            try {
                p.output().writeByte(unit.facing);
                p.output().writeShort(unit.x);
                p.output().writeShort(unit.y);
                p.output().writeShort(unit.angle);
                p.output().writeByte(unit.power);
                p.output().writeByte(weapon);
            } catch (IOException e) {
            }
            ServerMessenger.getInstance().connection.send(p);
            p.close();
        }
        fire(unit, weapon);
    }

    /** A shell leaves the unit's gun; the turn is busy until it lands. */
    final void fire(UnitSprite unit, int weapon) {
        UnitSprite.locked = true;
        unit.state = UnitSprite.FIRED;
        unit.charging = false;
        this.shell = new Shell(unit, unit.power, weapon);
        TurnSync.busy = true;
        SoundPlayer.triggerPlay(0);
        particles.addParticle(unit.muzzleX(), unit.muzzleY(), Particle.SMOKE);
        if (camera.mode != Camera.FREE_LOOK) {
            camera.mode = Camera.FOLLOW_POINT;
        }
    }

    private void updateShell() {
        Shell s = this.shell;
        if (s == null) {
            return;
        }
        // Two steps a frame make the flight quick enough to watch.
        for (int i = 0; i < 2; i++) {
            int result = s.step(true);
            if (result == Shell.FLYING) {
                continue;
            }
            if (result == Shell.HIT) {
                explode(s.x(), s.y(), s.weapon);
            }
            shellDone(s);
            return;
        }
        if ((GameState.frame & 1) == 0) {
            particles.addParticle(s.x(), s.y(), Particle.TRAIL);
        }
        if (camera.mode == Camera.FOLLOW_POINT) {
            camera.follow(s.x(), s.y());
        }
    }

    private void shellDone(Shell s) {
        this.shell = null;
        this.linger = 20;
        TurnSync.busy = false;
        UnitSprite shooter = match.slots[s.slot];
        if (shooter != null) {
            shooter.acting = false;
            if (shooter.state == UnitSprite.FIRED) {
                shooter.state = UnitSprite.IDLE;
            }
        }
        // The shooter's game tells the server where every unit ended up.
        if (!offlineMode && s.slot == ownSlot) {
            TurnSync.sending = true;
        }
    }

    /** Crater, flash and dirt, and damage to every unit near the blast. */
    final void explode(int x, int y, int type) {
        terrain.explode(x, y, type);
        int radius = EffectSprite.holeWidth(type) / 2 + 10;
        particles.addParticleWithTarget(x, y, x + radius, y, Particle.FLASH);
        for (int i = 0; i < 6; i++) {
            particles.addParticleWithTarget(x, y, x + GameMath.randomInt(radius), y - GameMath.randomRange(5, radius),
                    i % 2 == 0 ? Particle.DIRT : Particle.SPARK);
        }
        particles.addParticle(x, y - 4, Particle.SMOKE);
        for (int i = 0; i < match.slots.length; i++) {
            UnitSprite u = match.slots[i];
            if (u == null || u.isDead() || u.hidden) {
                continue;
            }
            int dx = Math.abs(u.x - x);
            int dy = Math.abs(u.y - 8 - y);
            int d = dx > dy ? dx + dy / 2 : dy + dx / 2;
            if (d < radius) {
                u.hit(50 * (radius - d) / radius + 5, x);
            }
        }
    }

    /** The battle is over: the winners cheer and the result stays in the middle of the screen. */
    final void endBattle(boolean lost) {
        setMessage(lost ? "Bạn đã thua!" : "Bạn đã chiến thắng!");
        match.cheerWinners(lost);
        paused = true;
        turnTimer.active = false;
        UnitSprite.locked = true;
        if (isTraining()) {
            if (lost) {
                tutorialStep = 4;
                GameState.showMessage("Bạn đã bị hạ. Hãy luyện tập lại nhé!", leaveTraining());
            } else {
                GameState.showMessage("Chúc mừng! Bạn đã bắn hạ đối thủ.", new SetStateThreeAction(this));
            }
        }
    }

    // ---- server ----

    /** A battle packet from the server: the start is handled at once, the rest by the next frame. */
    public static void onPacket(Packet packet) {
        if (packet.type == 41) {
            DataInputStream in = packet.input;
            try {
                byte map = in.readByte();
                byte startWind = in.readByte();
                int seconds = in.readByte();
                short[] xs = new short[GameCanvas.SEAT_COUNT];
                short[] ys = new short[GameCanvas.SEAT_COUNT];
                for (int i = 0; i < GameCanvas.SEAT_COUNT; i++) {
                    xs[i] = in.readShort();
                }
                for (int i = 0; i < GameCanvas.SEAT_COUNT; i++) {
                    ys[i] = in.readShort();
                }
                FightScreen fight = GameState.fightScreen;
                trainingMode = tutorial = false;
                tutorialStep = 0;
                fight.setup(map, startWind, xs, ys);
                turnTimer.turnSeconds = turnTimer.secondsLeft = seconds;
                GameState.closeDialog();
                fight.show();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return;
        }
        if (inGame) {
            inbox.addElement(packet);
        }
    }

    private void handle(Packet packet) {
        DataInputStream in = packet.input;
        try {
            switch (packet.type) {
                case 42: {
                    byte slot = in.readByte();
                    wind = in.readByte();
                    match.selectUnit(slot);
                    break;
                }
                case 43: {
                    byte slot = in.readByte();
                    short x = in.readShort();
                    match.setUnitDestination(slot, x, in.readShort());
                    break;
                }
                case 45: {
                    byte slot = in.readByte();
                    byte facing = in.readByte();
                    short x = in.readShort();
                    short y = in.readShort();
                    short angle = in.readShort();
                    byte power = in.readByte();
                    match.fireUnitShot(slot, facing, x, y, angle, power, in.readByte());
                    break;
                }
                case 46: {
                    byte slot = in.readByte();
                    match.setUnitState(slot, in.readByte());
                    break;
                }
                case 47: {
                    byte slot = in.readByte();
                    match.setUnitHp(slot, in.readShort());
                    break;
                }
                case 48: {
                    byte slot = in.readByte();
                    short x = in.readShort();
                    match.setUnitPosition(slot, x, in.readShort());
                    break;
                }
                case 50:
                    endBattle(in.readBoolean());
                    break;
                case 52:
                    match.endTurn();
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** A chat line of a player in this battle, shown over the player's unit. */
    public final void showSpeech(int userId, String text) {
        if (match == null) {
            return;
        }
        for (int i = 0; i < match.slots.length; i++) {
            if (match.slots[i] != null && match.slots[i].userId == userId) {
                this.speech[i] = text;
                this.speechTime[i] = 90;
            }
        }
    }

    /** The player's standing changed: the HUD is drawn from it next frame. */
    public final void refresh() {
        hud.refreshSlot(UnitSlots.activeSlot);
    }

    public final void updateEnergy() {
        hud.energy = MidletHost.player.energy;
    }

    // ---- drawing ----

    public final void paint(Graphics g) {
        drawBackground(g);
        SkyBackground.drawSky(g);
        if (terrain == null || match == null) {
            render(g);
            return;
        }
        g.translate(-Camera.x, -Camera.y);
        terrain.paint(g);
        match.renderSlots(g);
        for (int i = 0; i < particles.items.size(); i++) {
            ((Particle) particles.items.elementAt(i)).paint(g);
        }
        if (this.shell != null) {
            g.setColor(0x202020);
            g.fillArc(this.shell.x() - 2, this.shell.y() - 2, 5, 5, 0, 360);
        }
        drawSpeech(g);
        match.renderMarkers(g);
        g.translate(Camera.x, Camera.y);
        hud.paint(g);
        render(g);
    }

    private void drawSpeech(Graphics g) {
        TextRenderer font = TextRenderer.font;
        for (int i = 0; i < GameCanvas.SEAT_COUNT; i++) {
            UnitSprite u = match.slots[i];
            if (this.speech[i] == null || u == null || u.hidden) {
                continue;
            }
            int w = font.stringWidth(this.speech[i]) + 6;
            int h = font.getHeight() + 4;
            int bx = u.x - w / 2;
            int by = u.y - 46 - h;
            g.setColor(0xFFFFFF);
            g.fillRect(bx, by, w, h);
            g.setColor(0x000000);
            g.drawRect(bx, by, w, h);
            font.drawString(g, this.speech[i], u.x, by + 2, TextRenderer.CENTER);
        }
    }

    /** Opens the battle menu: free look and leaving. */
    private static final class OpenMenu implements Action2 {
        private final FightScreen fight;

        OpenMenu(FightScreen fight) {
            this.fight = fight;
        }

        public void execute() {
            Vector entries = new Vector();
            entries.addElement(new MenuItem("Xem bản đồ", new ActivateFightHandlerAction(this.fight)));
            entries.addElement(new MenuItem("Thoát trận", new ExitConfirmScreenAction(this.fight)));
            menuOpen = true;
            GameState.menu.show(entries, 0);
        }
    }

    /**
     * The shell in flight. Position and speed are in 1/256 pixel; each step gravity pulls it down
     * and the wind pushes it sideways, and it stops on ground, on a unit or out of the world.
     */
    static final class Shell {
        static final int FLYING = 0;
        static final int HIT = 1;
        static final int LOST = 2;
        static final int GRAVITY = 16;
        static final int SPEED_PER_POWER = 18;

        private int px;
        private int py;
        private int vx;
        private int vy;
        private int windRest;
        private int age;
        final int slot;
        final int weapon;

        Shell(UnitSprite from, int power, int weapon) {
            this.slot = from.slot;
            this.weapon = weapon;
            this.px = from.muzzleX() << 8;
            this.py = from.muzzleY() << 8;
            int v = power * SPEED_PER_POWER;
            int dir = from.facing == 2 ? 1 : -1;
            this.vx = dir * ((v * GameMath.cos(from.angle)) >> GameMath.FRACTION_BITS);
            this.vy = -((v * GameMath.sin(from.angle)) >> GameMath.FRACTION_BITS);
        }

        final int x() {
            return this.px >> 8;
        }

        final int y() {
            return this.py >> 8;
        }

        /** One step; units are hit only when hitUnits is set (the bot's aiming ignores them). */
        final int step(boolean hitUnits) {
            this.age++;
            this.windRest += wind;
            this.vx += this.windRest / 64;
            this.windRest %= 64;
            this.vy += GRAVITY;
            this.px += this.vx;
            this.py += this.vy;
            int x = x();
            int y = y();
            if (WorldBounds.isLost(x, y)) {
                return LOST;
            }
            if (terrain.isSolid(x, y)) {
                return HIT;
            }
            if (hitUnits && match != null) {
                for (int i = 0; i < match.slots.length; i++) {
                    UnitSprite u = match.slots[i];
                    if (u == null || u.isDead() || u.hidden || (i == this.slot && this.age < 20)) {
                        continue;
                    }
                    if (Math.abs(u.x - x) <= 4 && y >= u.y - 18 && y <= u.y) {
                        return HIT;
                    }
                }
            }
            return FLYING;
        }
    }

    /**
     * Top bar of the battle: whose turn, the turn's seconds, the wind, and the local player's
     * angle and power.
     */
    static final class Hud {
        /** Slot whose name the bar shows (the unit whose turn it is). */
        int shownSlot;
        int energy;
        private int flash;

        /** A new turn: the bar shows that slot, and flashes when it is the local player's. */
        final void refreshSlot(int slot) {
            this.shownSlot = slot;
            this.flash = slot == ownSlot ? 40 : 0;
        }

        final void paint(Graphics g) {
            int w = GameCanvas2.screenWidth;
            TextRenderer font = TextRenderer.small;
            g.setColor(0x000000);
            g.fillRect(0, 0, w, font.getHeight() + 4);
            UnitSprite u = match.slots[this.shownSlot];
            if (u != null) {
                font.drawString(g, u.name, 3, 2, TextRenderer.LEFT);
            }
            if (UnitSlots.isOwnTurn() && turnTimer.active) {
                font.drawString(g, String.valueOf(turnTimer.secondsLeft), w - 3, 2, TextRenderer.RIGHT);
            }
            // wind arrow in the middle
            int cx = w / 2;
            int len = wind / 5;
            int wy = font.getHeight() / 2 + 2;
            g.setColor(0xFFFFFF);
            g.drawLine(cx - 20, wy, cx + 20, wy);
            g.setColor(0x40C0FF);
            g.fillRect(Math.min(cx, cx + len), wy - 1, Math.abs(len) + 1, 3);
            if (len != 0) {
                int tip = cx + len;
                int d = len > 0 ? 1 : -1;
                g.fillTriangle(tip + 4 * d, wy, tip, wy - 3, tip, wy + 3);
            }
            UnitSprite own = match.getOwnUnit();
            if (own != null && !own.isDead()) {
                int by = GameCanvas2.screenHeight - GameCanvas2.SOFTKEY_BAR - 10;
                int bw = w / 2;
                int bx = (w - bw) / 2;
                g.setColor(0x000000);
                g.drawRect(bx - 1, by - 1, bw + 1, 7);
                g.setColor(0xFF6000);
                g.fillRect(bx, by, bw * own.power / UnitSprite.MAX_POWER, 6);
                font.drawString(g, own.angle + "°", bx - 4, by - 2, TextRenderer.RIGHT);
                if (own.pickedItem >= 0) {
                    font.drawString(g, Item.names[own.pickedItem], bx + bw + 4, by - 2, TextRenderer.LEFT);
                }
            }
            if (this.flash > 0) {
                this.flash--;
                if ((this.flash & 4) == 0) {
                    TextRenderer.normal.drawString(g, "Đến lượt bạn!", w / 2, GameCanvas2.screenHeight / 3,
                            TextRenderer.CENTER);
                }
            }
            if (message != "") {
                TextRenderer.normal.drawString(g, message, w / 2, GameCanvas2.screenHeight / 2 - 10, TextRenderer.CENTER);
            }
        }
    }
}
