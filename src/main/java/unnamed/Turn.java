/*
 * The other copy's name for TurnSync, as Input and TurnTimer use it: whether it is the local
 * player's turn, the busy and send-pending flags (TurnSync keeps them equal to its own) and the
 * frame count of the turn.
 */
package unnamed;

final class Turn {
    static boolean syncPending;
    static boolean busy;
    static int turnTime;

    static boolean isOwnTurn() {
        return UnitSlots.isOwnTurn();
    }

    static void sendPositions(int count, int[] order, int[] xs, int[] ys) {
        TurnSync.sendTurn(count, order, xs, ys);
    }
}
