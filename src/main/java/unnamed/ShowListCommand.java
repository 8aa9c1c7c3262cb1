/*
 * Command that gathers items from a shared TradeState into a new Vector and hands them to the
 * trade view, starting at index 0.
 */
package unnamed;

import java.util.Vector;

import multime.MultiME;

final class ShowListCommand
implements Action2 {
    private ListView state;

    static {
        MultiME.classLoaded("hh");
    }

    ShowListCommand(ListView tradeState) {
        this.state = tradeState;
    }

    @Override
    public final void execute() {
        ListView tradeState = this.state;
        Vector vector = new Vector();
        // In phase 2 the list is the offered item plus, when selectedIndex lies inside items, the
        // selected item; any other phase lists both sides' items.
        if (tradeState.mode == 2) {
            vector.addElement(tradeState.primaryOption);
            // The bounds check keeps a negative or out-of-range index from adding selectedItem.
            if (tradeState.selectedIndex >= 0 && tradeState.selectedIndex < tradeState.items.size()) {
                vector.addElement(tradeState.selectedOption);
            }
        } else {
            vector.addElement(tradeState.defaultOption);
            vector.addElement(tradeState.cancelOption);
        }
        GameState.menu.show(vector, 0);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("hh");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
