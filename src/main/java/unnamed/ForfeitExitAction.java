/*
 * "Có" of the question asked by ExitConfirmScreenAction while the player's side is still in play:
 * leaving now counts as a loss, which the server records when it gets the leave packet. Otherwise
 * the same as ExitAction.
 */
package unnamed;

final class ForfeitExitAction implements Action2 {
    ForfeitExitAction(ExitConfirmScreenAction owner) {
    }

    public final void execute() {
        new ExitAction(null).execute();
    }
}
