/*
 * A task that is run on its own (ForwardAction and ForwardCommand hand their execute() on to it).
 */
package unnamed;

interface Action {
    void run();
}
