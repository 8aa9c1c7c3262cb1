/*
 * A player as the server describes it: in a room seat, a friend or search result, a ranking row,
 * and the logged-in user (MidletHost.player).
 */
package unnamed;

public class PlayerInfo {
    public int id = -1;
    public String name = "";
    public int money;
    /** Look of the player's gunner (0..2). */
    public byte character;
    public int unitType;
    public int energy;
    public int position;
    public boolean ready;
    /** Set on the room's owner. */
    public boolean isOwner;
    public int status;

    /** 0 empty seat, 1 taken. */
    public final void setStatus(int status) {
        this.status = status;
    }
}
