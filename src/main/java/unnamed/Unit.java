/*
 * The other copy's unit, as Input knows it: a UnitSprite under that copy's member names
 * (posX = x, teamA = enemy, hp = actions, hasTurn = resting, acting = ready, moved = alive,
 * charging = pendingMove, locked = UnitSprite.moving, the queued* shot = pending*...). Each
 * method copies those fields into the unit, runs the UnitSprite method and copies them back.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class Unit extends UnitSprite {
    static boolean locked;

    int posX;
    int posY;
    int lastX;
    int targetX;
    int targetY;
    int hp;
    int turnTicks;
    int actionId;
    boolean teamA;
    boolean hasTurn;
    boolean acting;
    boolean moved;
    boolean charging;
    boolean autoCamera;
    int[] selection;

    boolean hasQueuedMove;
    byte queuedDirection;
    short queuedOriginX;
    short queuedOriginY;
    short queuedTargetX;
    byte queuedSpeed;
    byte queuedFlag;

    Unit(int id, byte slot, short x, short y, boolean enemy, int side, int look) {
        super(id, slot, x, y, enemy, side, look);
        push();
    }

    private void pull() {
        this.x = this.posX;
        this.y = this.posY;
        this.rawX = this.lastX;
        this.destX = this.targetX;
        this.destY = this.targetY;
        this.actions = this.hp;
        this.moves = this.turnTicks;
        this.target = this.actionId;
        this.enemy = this.teamA;
        this.resting = this.hasTurn;
        this.ready = this.acting;
        this.alive = this.moved;
        this.pendingMove = this.charging;
        this.needsReset = this.autoCamera;
        this.owner = this.selection;
        this.queued = this.hasQueuedMove;
        this.pendingFlag = this.queuedDirection;
        this.pendingA = this.queuedOriginX;
        this.pendingB = this.queuedOriginY;
        this.pendingC = this.queuedTargetX;
        this.pendingModeA = this.queuedSpeed;
        this.pendingModeB = this.queuedFlag;
        UnitSprite.moving = locked;
    }

    private void push() {
        this.posX = this.x;
        this.posY = this.y;
        this.lastX = this.rawX;
        this.targetX = this.destX;
        this.targetY = this.destY;
        this.hp = this.actions;
        this.turnTicks = this.moves;
        this.actionId = this.target;
        this.teamA = this.enemy;
        this.hasTurn = this.resting;
        this.acting = this.ready;
        this.moved = this.alive;
        this.charging = this.pendingMove;
        this.autoCamera = this.needsReset;
        this.selection = this.owner;
        this.hasQueuedMove = this.queued;
        this.queuedDirection = this.pendingFlag;
        this.queuedOriginX = this.pendingA;
        this.queuedOriginY = this.pendingB;
        this.queuedTargetX = this.pendingC;
        this.queuedSpeed = this.pendingModeA;
        this.queuedFlag = this.pendingModeB;
        locked = UnitSprite.moving;
    }

    void update() {
        pull();
        super.update();
        push();
    }

    final void handleInput() {
        pull();
        act();
        push();
    }

    final void applyQueuedMove() {
        pull();
        applyPending();
        push();
    }

    final void draw(Graphics g) {
        pull();
        paint(g);
    }

    final void resetPose() {
        pull();
        resetMove();
        push();
    }

    final void onTurnChanged() {
        pull();
        onTurnStart();
        push();
    }

    final void focusAt(int wx, int wy) {
        pull();
        moveTo(wx, wy);
        push();
    }

    final void move(byte direction, short originX, short originY, short toX, byte speed, byte flag) {
        pull();
        applyState(direction, originX, originY, toX, speed, flag);
        push();
    }

    final void playAnimation(byte animation, boolean loop, int frame) {
        pull();
        setFlag(animation, loop, frame);
        push();
    }

    final void setRange(short range) {
        pull();
        setValue(range);
        push();
    }

    final void deactivate() {
        pull();
        toggleRest();
        push();
    }
}
