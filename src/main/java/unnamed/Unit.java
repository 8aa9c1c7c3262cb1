/*
 * The gunner that Input keeps in its slots; all its behaviour is UnitSprite's.
 */
package unnamed;

final class Unit extends UnitSprite {
    Unit(int id, byte slot, short x, short y, boolean enemy, int side, int look) {
        super(id, slot, x, y, enemy, side, look);
    }
}
