/* Something to run when an action fires; DelegateAction turns one into an Action2. */
package unnamed;

interface Handler {
    void handle();
}
