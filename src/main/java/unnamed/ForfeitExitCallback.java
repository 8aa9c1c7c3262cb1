/*
 * "Có" of the question asked by ExitConfirmAction2 while the player's side is still in play:
 * leaving now counts as a loss, which the server records when it gets the leave packet. Otherwise
 * the same as ExitCallback.
 */
package unnamed;

final class ForfeitExitCallback implements Action2 {
    ForfeitExitCallback(ExitConfirmAction2 owner) {
    }

    public final void execute() {
        new ExitCallback(null).execute();
    }
}
