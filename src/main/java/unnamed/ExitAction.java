/*
 * "Có" of the leave-the-battle question asked by ExitConfirmScreenAction: closes the question and
 * leaves the battle. A practice battle just ends; an online one first tells the server that the
 * player leaves the board (packet 15). The main menu is shown afterwards.
 */
package unnamed;

final class ExitAction implements Action2 {
    ExitAction(ExitConfirmScreenAction owner) {
    }

    /** Leaves the current battle; online, leaveBoard sends the leave packet first. */
    static void leaveBattle(Action leaveBoard) {
        GameState.closeDialog();
        if (FightScreen.tutorial || FightScreen.trainingMode) {
            FightScreen.tutorial = false;
            FightScreen.trainingMode = false;
            FightScreen.tutorialStep = 0;
        } else {
            leaveBoard.run();
        }
        FightScreen.inGame = false;
        GameState.mainMenu.show();
    }

    public final void execute() {
        leaveBattle(new SendLeave());
    }

    /** Leave packet through ServerMessenger. */
    private static final class SendLeave implements Action {
        public void run() {
            ServerMessenger.getInstance().sendLeaveBoard();
        }
    }
}
