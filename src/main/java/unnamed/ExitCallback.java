/*
 * "Có" of the leave-the-battle question asked by ExitConfirmAction2: as ExitAction, with the leave
 * packet sent through PacketSender.
 */
package unnamed;

final class ExitCallback implements Action2 {
    ExitCallback(ExitConfirmAction2 owner) {
    }

    public final void execute() {
        ExitAction.leaveBattle(new SendLeave());
    }

    /** Leave packet through PacketSender. */
    private static final class SendLeave implements Action {
        public void run() {
            PacketSender.getInstance().leaveBoard();
        }
    }
}
