/*
 * One gunner on the battle field, kept by UnitSlots in the slot of its player's seat. x and y are
 * its feet in world pixels; it stands on the Terrain, falls when the ground under it is blown away
 * and dies when its hit points run out or it falls out of the world. The local player's
 * unit takes the keys in act(): left/right walk a limited distance per turn, up/down aim, and
 * holding fire charges the power that is let go as a shot on release. Other players' units walk
 * to the destination and fire the shots that the server reports.
 *
 * state: 0 idle, 1 walking, 2 charging, 3 fired, 4 hit, 5 dead, 6 falling, 8 cheering at the end
 * of a won battle (kept across turns).
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

class UnitSprite {
    static final int MAX_HP = 100;
    /** Pixels a unit may walk in one turn. */
    static final int MAX_WALK = 60;
    static final int MAX_POWER = 100;

    static final int IDLE = 0;
    static final int WALK = 1;
    static final int CHARGE = 2;
    static final int FIRED = 3;
    static final int HIT = 4;
    static final int DEAD = 5;
    static final int FALL = 6;
    static final int CHEER = 8;

    /** Set once the unit whose turn it is has fired; its controls stay locked until the next turn. */
    static boolean locked;

    final int userId;
    final byte slot;
    /** Look of the gunner (PlayerInfo.character). */
    final int look;
    /** True for every unit but the local player's. */
    boolean enemy;
    /** 2 faces right, 0 faces left. */
    int facing;

    String name = "";
    int unitType;
    /** Items the local player took into the battle (room item slots). */
    int[] items;

    int x;
    int y;
    /** Position last reported for this unit. */
    int reportedX;
    /** Where the server says the unit walks to. */
    int destX;
    int destY;

    /** Hit points. */
    int hp = MAX_HP;
    int state;
    /** The state as of the last frame; the exit confirmation reads it. */
    int status;
    /** Aim in degrees above the horizontal, toward the facing side. */
    int angle = 45;
    int power;

    /** Moved (or died) this turn, so its position goes into the turn result. */
    boolean moved;
    /** Still busy this turn: the active unit until its shot is over, others while they fall. */
    boolean acting;
    /** It is this unit's turn. */
    boolean hasTurn;
    /** Walking this frame under the player's keys. */
    boolean walking;
    /** Fell out of the world; not drawn. */
    boolean hidden;
    /** Power is being charged (fire held). */
    boolean charging;
    /** The camera goes back to following the unit when its turn starts. */
    boolean autoCamera = true;
    /** Pixels walked this turn. */
    int walked;
    /** Item picked for this turn's shot, -1 for the plain shell. */
    int pickedItem = -1;

    /** A shot that came while another shell was still flying, fired by fireQueuedShot. */
    boolean hasQueuedShot;
    byte queuedFacing;
    short queuedX;
    short queuedY;
    short queuedAngle;
    byte queuedPower;
    byte queuedWeapon;

    private int fallSpeed;
    private int frame;
    private boolean walkedByKeys;

    UnitSprite(int userId, byte slot, short x, short y, boolean enemy, int side, int look) {
        this.userId = userId;
        this.slot = slot;
        this.x = this.reportedX = this.destX = x;
        this.y = this.destY = y;
        this.enemy = enemy;
        this.facing = side;
        this.look = look;
    }

    final int team() {
        return this.slot % 2;
    }

    final boolean isDead() {
        return this.state == DEAD;
    }

    /** Muzzle of the gun, where shells start. */
    final int muzzleX() {
        int dir = this.facing == 2 ? 1 : -1;
        return this.x + dir * ((10 * GameMath.cos(this.angle)) >> GameMath.FRACTION_BITS);
    }

    final int muzzleY() {
        return this.y - 10 - ((10 * GameMath.sin(this.angle)) >> GameMath.FRACTION_BITS);
    }

    private static boolean solid(int wx, int wy) {
        Terrain t = FightScreen.terrain;
        return t != null && t.isSolid(wx, wy);
    }

    /** One frame: walking to the destination, falling, dying. */
    void update() {
        this.frame++;
        if (this.isDead()) {
            this.status = this.state;
            if (this.hidden) {
                return;
            }
        }
        if (!this.isDead() && this.state != CHEER && !this.walkedByKeys && this.fallSpeed == 0
                && this.x != this.destX) {
            int dir = this.destX > this.x ? 1 : -1;
            this.facing = dir > 0 ? 2 : 0;
            if (step(dir)) {
                this.state = WALK;
            } else {
                this.destX = this.x;
            }
            if (this.x == this.destX && this.state == WALK) {
                this.state = IDLE;
            }
        }
        this.walkedByKeys = false;
        fall();
        if (!this.isDead() && this.hp <= 0) {
            die();
        }
        if (this.state == HIT && this.frame % 12 == 0) {
            this.state = IDLE;
        }
        this.status = this.state;
    }

    /** Walks one pixel, climbing up to four pixels of slope; false when the way is blocked. */
    private boolean step(int dir) {
        int nx = this.x + dir;
        if (nx < WorldBounds.left + 5 || nx > WorldBounds.right - 5) {
            return false;
        }
        int ny = this.y;
        while (solid(nx, ny) && ny > this.y - 4) {
            ny--;
        }
        if (solid(nx, ny)) {
            return false;
        }
        this.x = nx;
        this.y = ny;
        this.moved = true;
        return true;
    }

    /** Drops the unit while nothing is under its feet; it is busy until it lands. */
    private void fall() {
        // A unit put inside the ground (a start point under a hill) climbs out onto it.
        while (solid(this.x, this.y) && this.y > WorldBounds.top) {
            this.y--;
        }
        if (solid(this.x, this.y + 1)) {
            if (this.fallSpeed > 0) {
                this.fallSpeed = 0;
                this.acting = this.hasTurn && !locked;
                if (this.state == FALL) {
                    this.state = IDLE;
                }
                this.destX = this.x;
                this.destY = this.y;
            }
            return;
        }
        if (this.fallSpeed < 8) {
            this.fallSpeed++;
        }
        if (this.fallSpeed > 1 && !this.isDead()) {
            this.state = FALL;
        }
        this.acting = true;
        this.moved = true;
        for (int i = 0; i < this.fallSpeed; i++) {
            if (solid(this.x, this.y + 1)) {
                break;
            }
            this.y++;
        }
        if (WorldBounds.isLost(this.x, this.y)) {
            this.hp = 0;
            die();
            this.hidden = true;
            this.fallSpeed = 0;
            this.acting = false;
        }
    }

    private void die() {
        this.state = DEAD;
        this.hp = 0;
        this.moved = true;
        this.charging = false;
    }

    /** The local player's keys, while it is this unit's turn and its shot is not yet fired. */
    final void act() {
        if (!UnitSlots.isOwnTurn() || !this.hasTurn || !this.acting || locked || this.isDead()
                || FightScreen.message != "" || !FightScreen.acceptsInput()) {
            return;
        }
        boolean[] down = GameCanvas2.keysDown;
        boolean walking = false;
        if (!this.charging && FightScreen.canWalk() && this.fallSpeed == 0 && this.walked < MAX_WALK
                && (down[2] || down[3])) {
            int dir = down[2] ? -1 : 1;
            this.facing = dir > 0 ? 2 : 0;
            if (step(dir)) {
                this.walked++;
                walking = true;
                this.state = WALK;
                this.destX = this.x;
                this.destY = this.y;
            }
        }
        this.walkedByKeys = walking;
        if (this.walking && !walking) {
            // The walk is over: the others learn where the unit stopped.
            this.state = IDLE;
            if (!FightScreen.offlineMode) {
                ServerMessenger.getInstance().sendPosition((short) this.x, (short) this.y);
            }
            this.reportedX = this.x;
        }
        this.walking = walking;
        if (!FightScreen.canShoot()) {
            return;
        }
        if (down[0] && this.angle < 90) {
            this.angle++;
        }
        if (down[1] && this.angle > 0) {
            this.angle--;
        }
        if (down[4]) {
            if (!this.charging) {
                this.charging = true;
                this.power = 0;
                this.state = CHARGE;
            }
            this.power += 2;
            if (this.power > MAX_POWER) {
                this.power = MAX_POWER;
            }
        } else if (this.charging) {
            // Fire let go: the shot leaves with the charged power.
            this.charging = false;
            FightScreen.current.shoot(this, this.pickedItem < 0 ? 0 : this.pickedItem);
        }
    }

    /**
     * Uses the item the player put in a room item slot (0 for the first): the bombs (6 Bom phá
     * đất, 7 Lựu đạn, 8 Bom hủy diệt) become this turn's shell. The slot is used up, and so is one
     * of the player's stock. False when the slot holds no bomb or one is already picked.
     */
    final boolean useItem(int itemSlot) {
        if (this.items == null || itemSlot < 0 || itemSlot >= GameCanvas.SLOT_COUNT || this.pickedItem >= 0) {
            return false;
        }
        int item = this.items[itemSlot];
        if (item < 6 || item > 8) {
            return false;
        }
        this.pickedItem = item;
        this.items[itemSlot] = -1;
        ShopScreen.getItem(item).quantity--;
        return true;
    }

    /** The shot that the server reports: facing, start point, angle, power and weapon. */
    final void fireShot(byte facing, short x, short y, short angle, byte power, byte weapon) {
        this.hasQueuedShot = false;
        this.facing = facing;
        this.x = this.destX = x;
        this.y = this.destY = y;
        this.angle = angle;
        this.power = power;
        FightScreen.current.fire(this, weapon);
    }

    final void fireQueuedShot() {
        fireShot(this.queuedFacing, this.queuedX, this.queuedY, this.queuedAngle, this.queuedPower,
                this.queuedWeapon);
    }

    /** Back to standing still with nothing charged. */
    final void resetMove() {
        this.charging = false;
        this.walking = false;
        this.power = 0;
        this.destX = this.x;
        this.destY = this.y;
    }

    /** Called on the local player's unit at every turn change. */
    final void onTurnStart() {
        this.power = 0;
        this.charging = false;
        if (UnitSlots.activeSlot != this.slot) {
            this.walking = false;
        }
    }

    /** The server put the local unit at (x, y): any walk of its own stops there. */
    final void moveTo(int wx, int wy) {
        this.walking = false;
        this.walkedByKeys = false;
        this.reportedX = wx;
        this.destX = wx;
        this.destY = wy;
    }

    /** Plays an animation state the server reports (a hit, a cheer...). */
    final void setState(byte state, boolean keep, int startFrame) {
        if (this.isDead() && state != DEAD) {
            return;
        }
        this.state = state;
        this.frame = startFrame;
        if (state == DEAD) {
            die();
        }
    }

    /** Hit points as the server counts them. */
    final void setHp(short hp) {
        this.hp = hp;
        if (hp <= 0 && !this.isDead()) {
            die();
        }
    }

    /** Cheers for a won battle; the pose stays until the battle ends. */
    final void toggleCheer() {
        if (!this.isDead()) {
            this.state = this.state == CHEER ? IDLE : CHEER;
        }
    }

    /** Takes damage from an explosion and is thrown a little away from it. */
    final void hit(int damage, int fromX) {
        if (this.isDead()) {
            return;
        }
        this.hp -= damage;
        this.state = HIT;
        this.frame = 1;
        this.moved = true;
        // Busy (acting) only if the blow makes it fall; fall() sets that.
        int push = damage / 8;
        int dir = this.x >= fromX ? 1 : -1;
        for (int i = 0; i < push; i++) {
            if (!step(dir)) {
                break;
            }
        }
        this.destX = this.x;
        if (this.hp <= 0) {
            die();
        }
    }

    private static final int[] SHIRTS = { 0x2050C0, 0x20A040, 0xC08020 };

    final void paint(Graphics g) {
        if (this.hidden) {
            return;
        }
        int px = this.x;
        int py = this.y;
        if (px < Camera.x - 30 || px > Camera.x + GameCanvas2.screenWidth + 30 || py < Camera.y - 40
                || py > Camera.y + GameCanvas2.screenHeight + 30) {
            return;
        }
        if (this.isDead()) {
            g.setColor(0x606060);
            g.fillRect(px - 1, py - 12, 3, 12);
            g.fillRect(px - 4, py - 9, 9, 3);
            return;
        }
        int bob = (this.state == WALK && (this.frame & 2) != 0) || (this.state == CHEER && (this.frame & 4) != 0) ? 1
                : 0;
        // legs, body, head
        g.setColor(0x303030);
        g.fillRect(px - 3, py - 4, 2, 4);
        g.fillRect(px + 1, py - 4, 2, 4);
        g.setColor(this.state == HIT && (this.frame & 1) != 0 ? 0xFFFFFF
                : SHIRTS[(this.look & 0xFF) % SHIRTS.length]);
        g.fillRect(px - 4, py - 12 - bob, 8, 8);
        g.setColor(0xF0C090);
        g.fillArc(px - 3, py - 18 - bob, 6, 6, 0, 360);
        g.setColor(this.team() == 0 ? 0x2040FF : 0xFF2020);
        g.fillRect(px - 4, py - 19 - bob, 8, 2);
        // gun
        g.setColor(0x202020);
        g.drawLine(px, py - 9 - bob, muzzleX(), muzzleY() - bob);
        // name and hit points
        g.setColor(0x000000);
        g.fillRect(px - 11, py - 26, 22, 4);
        g.setColor(this.hp > 30 ? 0x20E020 : 0xFF3020);
        g.fillRect(px - 10, py - 25, 20 * Math.max(0, this.hp) / MAX_HP, 2);
        TextRenderer.small.drawString(g, this.name, px, py - 28 - TextRenderer.small.getHeight(),
                TextRenderer.CENTER);
        if (this.hasTurn && (GameState.frame & 4) != 0) {
            g.setColor(0xFFFF00);
            g.fillTriangle(px - 3, py - 44, px + 3, py - 44, px, py - 40);
        }
    }
}
