/*
 * The command interface: menu buttons, dialogs and screens hold an Action2 and call execute()
 * when it is chosen.
 */
package unnamed;

interface Action2 {
    void execute();
}
